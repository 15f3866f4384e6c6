/*
 * Declares the session-level requests for the user, the group-buy store and its data, AccessForWm,
 * and the business status. Every call but setBizStatus takes only the Activity and its callback,
 * and each reports a CodeBean.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupDataEntity;
import com.dalmezo.business.bean.GroupShopEntity;
import com.dalmezo.business.bean.User;

/**
 * User, access and group-buy store requests; implemented by UserRemoteSource.
 */
public interface UserRemoteApi {

    void getUserInfo(Activity activity, ResultCallback<CodeBean<User>> callback);

    void getGroupShop(Activity activity, ResultCallback<CodeBean<GroupShopEntity>> callback);

    /**
     * This is the only call here with input: the status goes as a plain string and the answer's
     * payload is a String.
     */
    void setBizStatus(Activity activity, String status, ResultCallback<CodeBean<String>> callback);

    void getAccessForWm(Activity activity, ResultCallback<CodeBean<AccessForWm>> callback);

    void getGroupData(Activity activity, ResultCallback<CodeBean<GroupDataEntity>> callback);
}
