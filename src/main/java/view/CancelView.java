/*
 * Declares one abstract callback, onCancel, which every implementing view must provide.
 */
package view;

import app.mvp.BaseView;

public interface CancelView extends BaseView {
    void onCancel();
}
