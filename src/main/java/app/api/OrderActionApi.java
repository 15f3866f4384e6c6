/*
 * Declares order actions as callback-based calls; each takes the calling Activity and request
 * input as an id or code string, a CancelParam or a string-keyed map, and delivers a CodeBean to a
 * ResultCallback. Single-order operations such as lookup, search, create, pay, refresh, close and
 * ship all answer with a CodeBean of OrderEntity.Order, while the list query answers with a whole
 * OrderEntity. Delete and cancel use a raw CodeBean, so their payload type is not checked at
 * compile time. Supporting lookups for an OSS token, configuration and map entries sit alongside.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.bean.OrderPrintEntity;
import com.dalmezo.business.bean.params.CancelParam;

import java.util.List;
import java.util.Map;

/**
 * 订单相关接口（使用CodeBean包装）
 */
public interface OrderActionApi {

    /** 获取OSS上传Token */
    void getOssToken(Activity activity, String code, ResultCallback<CodeBean<OSSBean>> callback);

    /** 获取配置 */
    void getConfig(Activity activity, ResultCallback<CodeBean<ConfigEntity>> callback);

    /**
     * Takes an auth code string and answers with a CodeBean wrapping a list of MapEntity, unlike
     * the single-object results of most methods here.
     */
    void listOrderMaps(Activity activity, String authCode, ResultCallback<CodeBean<List<MapEntity>>> callback);

    /** 获取订单打印数据 */
    void getPrintData(Activity activity, String code, ResultCallback<CodeBean<OrderPrintEntity>> callback);

    /** 查询订单列表 */
    void listOrderEntities(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderEntity>> callback);

    /** 删除订单 */
    void deleteOrder(Activity activity, String code, ResultCallback<CodeBean> callback);

    /** 按条件查询订单 */
    void getOrderByParams(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderEntity.Order>> callback);

    /** 查询订单详情 */
    void findOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderEntity.Order>> callback);

    /** 搜索订单 */
    void searchOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderEntity.Order>> callback);

    /** 根据ID获取订单 */
    void getOrderById(Activity activity, String id, ResultCallback<CodeBean<OrderEntity.Order>> callback);

    /** 取消订单 */
    void cancelOrder(Activity activity, CancelParam param, ResultCallback<CodeBean> callback);

    /** 创建订单 */
    void createOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderEntity.Order>> callback);

    /** 支付订单 */
    void payOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderEntity.Order>> callback);

    /** 刷新订单 */
    void refreshOrder(Activity activity, String id, ResultCallback<CodeBean<OrderEntity.Order>> callback);

    /** 关闭订单 */
    void closeOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderEntity.Order>> callback);

    /** 发货 */
    void shipOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderEntity.Order>> callback);
}
