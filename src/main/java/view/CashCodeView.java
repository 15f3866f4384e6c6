/*
 * Declares two optional callbacks, one for a cash code with a message and one for a cash check;
 * both default to doing nothing.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CashCheckEntity;
import com.dalmezo.business.bean.CashCodeEntity;

public interface CashCodeView extends BaseView {
    default void showCashCode(CashCodeEntity entity,String message){
    };
    default void showCashCheck(CashCheckEntity entity){
    }
}
