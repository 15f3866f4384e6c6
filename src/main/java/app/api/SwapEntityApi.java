package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.SwapEntity;

import java.util.Map;

/**
 * Swap entity operations; delete and update results use a raw CodeBean, so the payload type is not
 * checked at compile time.
 */
public interface SwapEntityApi {
    /**
     * 删除换购
     */
    void deleteSwapEntity(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

    /**
     * 获取换购信息
     */
    void getSwapEntity(Activity activity, ResultCallback<CodeBean<SwapEntity>> callback);

    /**
     * 更新换购信息
     */
    void updateSwapEntity(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);
}
