/*
 * Posts actions from a parameter map; results arrive through callbacks.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;

import java.util.Map;

public interface ActionApi {
    /**
     * Raw ResultCallback: the result's type is unchecked here.
     */
    void postAction(Activity activity, Map<String, Object> params, ResultCallback callback);
    void postActionResult(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);


}
