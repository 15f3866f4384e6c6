package view;

import app.mvp.BaseView;

/**
 * Feedback form on FeedbackPresenter; it needs nothing beyond BaseView.
 */
public interface FeedbackView extends BaseView {
}
