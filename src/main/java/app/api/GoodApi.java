package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.params.BugGiveParam;

import java.util.Map;

/**
 * Promotion cancel, give action and promotion lookup.
 */
public interface GoodApi {
    /**
     * 取消商品促销
     * @param activity
     * @param param
     * @param callback
     */
    void cancelGoodsPromote(Activity activity, Map<String, Object> param, ResultCallback<CodeBean<Good>> callback);
    /**
     * Same BugGiveParam type used by the product, food and menu interfaces.
     */
    void giveGoodBug(Activity activity, BugGiveParam param, ResultCallback<CodeBean> callback);
    /**
     * 获取促销信息
     * @param activity
     * @param id
     * @param param
     * @param callback
     */
    void getPromote(Activity activity, String id, Map<String, Object> param, ResultCallback<CodeBean<PromoteBean>> callback);
}
