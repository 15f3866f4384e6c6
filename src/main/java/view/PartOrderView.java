/*
 * Declares three callbacks. Two of them, showUser and showUserInfo, take a User, and one takes a
 * PartOrderFragment.orderType with a type String.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.mvp.view.UI.PartOrderFragment;

public interface PartOrderView extends BaseView {
    void showUser(User entity);
    void showPartOrder(PartOrderFragment.orderType orderType, String  type);
    void showUserInfo(User user);
}
