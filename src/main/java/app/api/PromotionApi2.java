/*
 * Declares callback-based promotion settings calls; every read takes only the Activity, and saving
 * sends a PromotionParams whose result is a raw CodeBean.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PickupDisEntity;
import com.dalmezo.business.bean.PromotionDetailEntity;
import com.dalmezo.business.bean.params.PromotionParams;

/**
 * 推广 相关接口
 */
public interface PromotionApi2 {

    /** 获取自提距离 */
    void getPickupDistance(Activity activity, ResultCallback<CodeBean<PickupDisEntity>> callback);

    /**
     * Delivers a PromotionDetailEntity; the status, rules, stats, items and history calls below
     * share this same result type.
     */
    void getPromotionDetail(Activity activity, ResultCallback<CodeBean<PromotionDetailEntity>> callback);

    /** 保存推广设置 */
    void savePromotion(Activity activity, PromotionParams param, ResultCallback<CodeBean> callback);

    void getPromotionStatus(Activity activity, ResultCallback<CodeBean<PromotionDetailEntity>> callback);

    void getPromotionRules(Activity activity, ResultCallback<CodeBean<PromotionDetailEntity>> callback);

    void getPromotionStats(Activity activity, ResultCallback<CodeBean<PromotionDetailEntity>> callback);

    void getPromotionItems(Activity activity, ResultCallback<CodeBean<PromotionDetailEntity>> callback);

    void getPromotionHistory(Activity activity, ResultCallback<CodeBean<PromotionDetailEntity>> callback);
}
