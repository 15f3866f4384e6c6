/*
 * Declares one abstract callback that hands an OrderEntity to an implementing view.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.OrderEntity;

public interface OrderView extends BaseView {
    void showOrder(OrderEntity entity);
}
