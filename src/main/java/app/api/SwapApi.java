package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.SwapDetailEntity;
import com.dalmezo.business.bean.params.SwapParam;

import java.util.Map;

/**
 * Swap operations; cancel and submit results use a raw CodeBean, so callers must cast the payload
 * themselves.
 */
public interface SwapApi {
    /**
     * 取消换购
     */
    void cancelSwap(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

    /**
     * 获取换购详情
     */
    void getSwapDetail(Activity activity, String id, ResultCallback<CodeBean<SwapDetailEntity>> callback);

    /**
     * 提交换购
     */
    void submitSwap(Activity activity, SwapParam param, ResultCallback<CodeBean> callback);

    /**
     * Unlike getSwapDetail, this takes both an id and a parameter map; the id does not replace the
     * map.
     */
    void getSwapPromote(Activity activity, String id, Map<String, Object> params, ResultCallback<CodeBean<PromoteBean>> callback);
}
