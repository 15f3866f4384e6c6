/*
 * Declares the advert operations: submit from an ADParam, load the ADEntity, and query or delete
 * by a parameter map. Each one delivers a CodeBean to a ResultCallback.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.ADEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.ADParam;

import java.util.Map;

/**
 * Store advert requests; implemented by AdRemoteSource.
 */
public interface AdRemoteApi {

    void submitAd(Activity activity, ADParam param, ResultCallback<CodeBean> callback);

    void getAdEntity(Activity activity, ResultCallback<CodeBean<ADEntity>> callback);

    /**
     * The CodeBean here is raw, so callers must cast its payload themselves.
     */
    void getAdByParams(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

    void deleteAd(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);
}
