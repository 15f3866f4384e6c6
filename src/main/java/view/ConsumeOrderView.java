/*
 * Every callback has an empty body, so a presenter may call any of them on any screen, and the
 * calls a screen does not override do nothing. showCashCode passes the code string together with
 * the entity.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CashCodeEntity;
import com.dalmezo.business.bean.OrderEntity;

/**
 * Pickup-code and coupon-scan screens on OrderPresenter2. Every method defaults to a no-op, so
 * each screen overrides only the results it handles.
 */
public interface ConsumeOrderView extends BaseView {
    default void showCashCode(CashCodeEntity entity, String code) {
    }

    default void showOrder(OrderEntity.Order order) {
    }

    default void showOrderStatus(String orderId) {
    }

    default void showOrderDetail(String orderId) {
    }

    default void refreshOrder() {
    }

    default void closeView() {
    }
}
