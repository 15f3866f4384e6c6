/*
 * Declares callback-based order operations centred on OrderListEntity. The detail, summary, code
 * revocation, update, check and confirm calls each deliver a single OrderListEntity inside a
 * CodeBean, while listing delivers a list; coupon printing instead yields a CouponPrintEntity for
 * a number string.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CouponPrintEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OrderListEntity;
import com.dalmezo.business.bean.params.RevokeCodeParam;

import java.util.List;
import java.util.Map;

/**
 * 订单相关接口（使用CodeBean包装）
 */
public interface OrderApi {

    /** 获取订单列表 */
    void listOrders(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<OrderListEntity>>> callback);

    /** 获取订单详情 */
    void getOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderListEntity>> callback);

    /** 提交核销码 */
    void revokeCode(Activity activity, RevokeCodeParam param, ResultCallback<CodeBean<OrderListEntity>> callback);

    /** 获取订单概览 */
    void loadOrderSummary(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderListEntity>> callback);

    /**
     * Takes no request input beyond the Activity and delivers a CodeBean wrapping a list of
     * MapEntity records.
     */
    void loadMaps(Activity activity, ResultCallback<CodeBean<List<MapEntity>>> callback);

    /** 更新订单 */
    void updateOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderListEntity>> callback);

    /** 打印优惠券 */
    void printCoupon(Activity activity, String no, ResultCallback<CodeBean<CouponPrintEntity>> callback);

    /** 校验订单 */
    void checkOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderListEntity>> callback);

    /** 确认订单 */
    void confirmOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderListEntity>> callback);
}
