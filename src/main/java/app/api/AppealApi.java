package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.params.AppealInfo;
import com.dalmezo.business.bean.params.AppealParam;

import java.util.Map;

/**
 * Appeal submission flow: getUser and getOssInfo supply the user and upload credentials that an
 * AppealParam is built from.
 */
public interface AppealApi {
    /**
     * 获取用户信息
     * @param activity
     * @param callBack
     */
    void getUser(Activity activity, ResultCallback<CodeBean<User>> callBack);
    /**
     * 获取OSS信息
     * @param activity
     * @param callBack
     */
    void getOssInfo(Activity activity, String platform,ResultCallback<CodeBean<OSSBean>> callBack);
    /**
     * 提交申诉
     * @param activity
     * @param callBack
     */
    void submitAppeal(Activity activity, AppealParam params, ResultCallback<CodeBean> callBack);
    /**
     * 获取申诉信息
     * @param activity
     * @param callBack
     */
    void getAppealInfo(Activity activity,Map<String,Object> params, ResultCallback<CodeBean<AppealInfo>> callBack);
}
