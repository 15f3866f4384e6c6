package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.User;

/**
 * User lookup whose only input besides the callback is the current page.
 */
public interface UserApi {
    /**
     * 获取用户信息
     * @param activity 当前页面
     * @param callback 结果回调
     */
    void getUserInfo(Activity activity, ResultCallback<CodeBean<User>> callback);
}
