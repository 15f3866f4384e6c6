/*
 * Requests String results through two required methods and two optional ones.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;

import java.util.Map;

public interface TextApi {
    void requestText(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<String>> callback);

    /**
     * Empty default: unless overridden, the callback is never called.
     */
    default void requestTextOptional(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<String>> callback) {

    }

    void requestTextSecondary(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<String>> callback);

    /**
     * Same empty default as requestTextOptional.
     */
    default void requestTextFallback(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<String>> callback) {

    }
}
