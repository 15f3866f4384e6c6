package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.AdListBean;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.UnreadInfoEntity;
import com.dalmezo.business.bean.User;

import java.util.List;
import java.util.Map;

/**
 * Home screen data: user, ads, unread counts and access rights.
 */
public interface HomeApi {
    /**
     * 获取用户信息
     * @param activity
     * @param callBack
     */
     void getUser(Activity activity, ResultCallback<CodeBean<User>> callBack);
    /**
     * 获取首页广告列表
     * @param activity
     * @param callBack
     */
    void getAdList(Activity activity,ResultCallback<CodeBean<List<AdListBean>>> callBack);
    /**
     * 获取未读数
     * @param activity
     * @param callBack
     */
    void getUnreadInfo(Activity activity,ResultCallback<CodeBean<UnreadInfoEntity>> callBack);
    /**
     * 获取开通权限
     * @param activity
     * @param callBack
     */
    void getAccessForWm(Activity activity,ResultCallback<CodeBean<AccessForWm>> callBack);
    /**
     * Sends a free-form data map; the result has no payload type.
     */
    void postHome(Activity activity, Map<String,Object> data, ResultCallback<CodeBean> callBack);
}
