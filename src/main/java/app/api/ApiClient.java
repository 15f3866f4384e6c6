/*
 * Declares the session calls. checkVersion, login and fetchString send a parameter map, getConfig
 * and getUserInfo need only the activity, and each reply is a CodeBean typed to its result.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.Token;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.VersionBean;

import java.util.Map;

/**
 * Login, version, config and user requests; implemented by SystemRequester.
 */
public interface ApiClient {

    void checkVersion(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<VersionBean>> callback);

    void getConfig(Activity activity, ResultCallback<CodeBean<ConfigEntity>> callback);

    /**
     * The reply carries a Token, not the User; the user comes from the separate getUserInfo call.
     */
    void login(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<Token>> callback);

    void getUserInfo(Activity activity, ResultCallback<CodeBean<User>> callback);

    void fetchString(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<String>> callback);
}
