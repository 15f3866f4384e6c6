/*
 * Adds nothing to BaseView, so implementers satisfy only the contract they inherit.
 */
package view;

import app.mvp.BaseView;

public interface SimpleView extends BaseView {
}
