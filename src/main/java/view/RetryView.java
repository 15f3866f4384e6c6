/*
 * Declares one abstract callback, onRetry, which every implementing view must provide.
 */
package view;

import app.mvp.BaseView;

public interface RetryView extends BaseView {
    void onRetry();
}
