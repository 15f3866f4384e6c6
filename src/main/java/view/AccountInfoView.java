/*
 * Declares two callbacks for an implementing view: loaded account info and an account error
 * message.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.AccountInfoEntity;

public interface AccountInfoView extends BaseView {
    void showAccountInfo(AccountInfoEntity entity);
    void showAccountError(String message);
}
