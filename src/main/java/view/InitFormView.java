/*
 * Declares one abstract callback that hands an InitForm to an implementing view.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.InitForm;

public interface InitFormView extends BaseView {
    void showInitForm(InitForm form);
}
