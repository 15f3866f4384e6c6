/*
 * Declares callback-based goods giveaway operations, each taking the calling Activity and
 * delivering a CodeBean result to a ResultCallback.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.params.GiveParams;

import java.util.Map;

public interface GoodsGiveApi {
    /**
     * 取消商品促销
     */
    void cancelGoodsPromote(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<Good>> callback);

    /**
     * 赠送商品
     */
    void giveGoods(Activity activity, GiveParams param, ResultCallback<CodeBean> callback);

    /**
     * Takes both a type string and a parameter map; the result arrives as a CodeBean wrapping a
     * PromoteBean.
     */
    void getGivePromote(Activity activity, String type, Map<String, Object> params, ResultCallback<CodeBean<PromoteBean>> callback);
}
