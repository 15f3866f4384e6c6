/*
 * showOrderDetail is required and delivers the statement; showUser is empty by default, so screens
 * without a contact row ignore it.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.OrderDetail;
import com.dalmezo.business.bean.User;

/**
 * Settlement statement detail on StatementPresenter; showUser hands over the business manager's
 * contact.
 */
public interface StatementView extends BaseView {
    void showOrderDetail(OrderDetail detail);

    default void showUser(User user) {
    }
}
