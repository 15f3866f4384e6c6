/*
 * Fetches refund info, an order's detail and a list of MapEntity values, each returned through a
 * CodeBean callback rather than a return value.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.bean.RefundInfoBean;

import java.util.List;
import java.util.Map;

public interface RefundApi {
    /**
     * 获取退款信息
     * @param activity
     * @param param
     * @param callBack
     */
    void getRefundInfo(Activity activity,String param, ResultCallback<CodeBean<RefundInfoBean>> callBack);
    /**
     * 获取订单详情
     * @param activity
     * @param params
     * @param callBack
     */
    void getOrderDetail(Activity activity, Map<String,Object>params, ResultCallback<CodeBean<OrderEntity.Order>> callBack);
    /**
     * Keyed by a bare id string; returns a list, unlike the single-object lookups above.
     */
    void getMapEntities(Activity activity,String id, ResultCallback<CodeBean<List<MapEntity>>> callBack);
}
