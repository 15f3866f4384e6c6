/*
 * Declares abstract callbacks for order info, status and result messages, empty orders, loading,
 * completion, config and map data. It also requires two String getters, getTabValue and getType,
 * that the implementing view supplies.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OrderEntity;

import java.util.List;

public interface OrderDetailView extends BaseView {
    void showOrderInfo(boolean hasData, OrderEntity entity);

    /**
     * showOrderStatus and showOrderResult share one parameter list: a message, an Order and a
     * hasAppeal flag.
     */
    void showOrderStatus(String message, OrderEntity.Order order, boolean hasAppeal);

    void onOrderEmpty();

    void showOrderResult(String message, OrderEntity.Order order, boolean hasAppeal);

    void showOrderMessage(String message);

    void setLoading(boolean isLoading);

    void onLoadComplete();
    void showConfig(ConfigEntity entity);
    void showOrderMap(String title, String message, List<MapEntity> list);
  String  getTabValue();

  String getType();
}
