package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.RefundHandleBean;
import com.dalmezo.business.bean.params.RefundHandleParam;

/**
 * Both methods take the same RefundHandleParam type, so one param object can be reused for submit
 * and result lookup.
 */
public interface RefundHandleApi {
    /**
     * 提交退款
     * @param activity
     * @param params
     * @param callback
     */
    void submitRefundHandle(Activity activity, RefundHandleParam params, ResultCallback<CodeBean> callback);
    /**
     * 获取退款
     * @param activity
     * @param param
     * @param callback
     */
    void getRefundHandleResult(Activity activity, RefundHandleParam param, ResultCallback<CodeBean<RefundHandleBean>> callback);
}
