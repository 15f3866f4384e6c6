package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderAppealBean;
import com.dalmezo.business.bean.params.OrderAppealParam;

import java.util.Map;

/**
 * Order appeal lookup uses a map, while submission uses a typed OrderAppealParam.
 */
public interface OrderAppealApi {
    /**
     * 获取申诉信息
     * @param activity
     * @param params
     * @param callBack
     */
    void getOrderAppeal(Activity activity, Map<String,Object> params, ResultCallback<CodeBean<OrderAppealBean>> callBack);
    /**
     * 提交申诉信息
     * @param activity
     * @param params
     * @param callBack
     */
    void submitOrderAppeal(Activity activity, OrderAppealParam params, ResultCallback<CodeBean> callBack);
}
