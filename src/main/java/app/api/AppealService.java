/*
 * Declares the appeal calls. The OSS config, appeal and appeal detail lookups each take one string
 * parameter and answer with a typed bean, while submitAppealRevision sends an Appeal2Param.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.AppealDetEntity;
import com.dalmezo.business.bean.AppealEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.params.Appeal2Param;

/**
 * Group-buy comment appeal requests; implemented by AppealRequester.
 */
public interface AppealService {

    void getUserInfo(Activity activity, ResultCallback<CodeBean<User>> callback);

    void getOssConfig(Activity activity, String params, ResultCallback<CodeBean<OSSBean>> callback);

    void getAppeal(Activity activity, String params, ResultCallback<CodeBean<AppealEntity>> callback);

    void getAppealDetail(Activity activity, String params, ResultCallback<CodeBean<AppealDetEntity>> callback);

    /**
     * The reply is an untyped CodeBean, so only its success flag and message can be read without a
     * cast.
     */
    void submitAppealRevision(Activity activity, Appeal2Param params, ResultCallback<CodeBean> callback);
}
