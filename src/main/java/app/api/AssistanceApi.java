/*
 * Declares coupon and assistance requests; every method takes the calling Activity and hands its
 * outcome to a ResultCallback wrapped in CodeBean, returning nothing itself. Lookups by id
 * (getAssistanceParam, getAssistance) return typed payloads, while writes (update, save, delete)
 * return an untyped CodeBean. The AssistanceParam fetched by getAssistanceParam has the same type
 * that saveAssistance accepts.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.AssConEntity;
import com.dalmezo.business.bean.AssistanceEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CouponDetailEntity;
import com.dalmezo.business.bean.CouponEntity;
import com.dalmezo.business.bean.params.AssistanceParam;

import java.util.List;
import java.util.Map;

public interface AssistanceApi {

    void getCoupon(Activity activity, ResultCallback<CodeBean<CouponEntity>> callBack);
    void getCouponDetails(Activity activity, ResultCallback<CodeBean<List<CouponDetailEntity>>> callBack);
    void getAssConList(Activity activity, ResultCallback<CodeBean<AssConEntity>> callBack);

    /**
     * Update and delete take a loose parameter map, while saveAssistance takes a typed
     * AssistanceParam.
     */
    void updateAssistance(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callBack);
    /**
     * 获取助力参数
     * @param activity
     * @param callBack
     */

    void getAssistanceParam(Activity activity, String id, ResultCallback<CodeBean<AssistanceParam>> callBack);
    /**
     * 获取助力详情
     * @param activity
     * @param callBack
     */
    void getAssistance(Activity activity, String id, ResultCallback<CodeBean<AssistanceEntity>> callBack);
    /**
     * 添加助力
     * @param activity
     * @param params
     * @param callBack
     */
    void saveAssistance(Activity activity, AssistanceParam params, ResultCallback<CodeBean> callBack);

    void deleteAssistance(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callBack);
}
