/*
 * Declares one optional callback, showTip, whose default body does nothing.
 */
package view;

import app.mvp.BaseView;

public interface TipView extends BaseView {
    default void showTip(String message) {
    }
}
