/*
 * Has no members of its own, so an implementer meets only BaseView's contract.
 */
package view;

import app.mvp.BaseView;

public interface PassiveView extends BaseView {
}
