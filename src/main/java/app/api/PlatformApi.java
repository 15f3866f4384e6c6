/*
 * Declares callback-based platform queries for the current user, apply counts and PlatformEntity
 * lists, with each list call taking a string-keyed parameter map.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.ApplyCount;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PlatformEntity;
import com.dalmezo.business.bean.User;

import java.util.List;
import java.util.Map;

/**
 * 平台 相关接口
 */
public interface PlatformApi {

    /** 获取用户信息 */
    void getPlatformUser(Activity activity, ResultCallback<CodeBean<User>> callback);

    /** 获取平台列表 */
    void listPlatforms(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<PlatformEntity>>> callback);

    /**
     * Takes no input besides the Activity; three other apply queries in this interface deliver the
     * same ApplyCount result type.
     */
    void getApplyCount(Activity activity, ResultCallback<CodeBean<ApplyCount>> callback);

    void getApplyStats(Activity activity, ResultCallback<CodeBean<ApplyCount>> callback);

    /**
     * Like listPlatforms, takes a parameter map and delivers a CodeBean wrapping a list of
     * PlatformEntity.
     */
    void listPlatformApplies(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<PlatformEntity>>> callback);

    void listPlatformOrders(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<PlatformEntity>>> callback);

    void getApplyTotal(Activity activity, ResultCallback<CodeBean<ApplyCount>> callback);

    void getApplyPending(Activity activity, ResultCallback<CodeBean<ApplyCount>> callback);

    void listPlatformStores(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<PlatformEntity>>> callback);
}
