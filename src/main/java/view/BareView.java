/*
 * Declares no members of its own, so an implementer needs only what BaseView requires.
 */
package view;

import app.mvp.BaseView;

public interface BareView extends BaseView {
}
