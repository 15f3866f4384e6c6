package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CashCodeEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.bean.OrderPrintEntity;

import java.util.Map;

/**
 * 券码相关接口
 */
public interface CashCodeApi2 {

    /** 查询券码 */
    void getCashCode(Activity activity, String secret, ResultCallback<CodeBean<CashCodeEntity>> callback);

    /** 查询订单信息 */
    void getCashOrder(Activity activity, String id, ResultCallback<CodeBean<OrderEntity.Order>> callback);

    /** 查询订单打印信息 */
    void getCashPrint(Activity activity, String no, ResultCallback<CodeBean<OrderPrintEntity>> callback);

    /** 确认券码 */
    void confirmCashCode(Activity activity, String secret, ResultCallback<CodeBean> callback);

    /** 按参数查询订单 */
    void getCashOrderByParams(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderEntity.Order>> callback);
}
