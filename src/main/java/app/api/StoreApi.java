/*
 * Loads the user, store detail, access, group data and peer analysis for the store, and posts
 * store changes; each method takes the Activity and answers through a CodeBean callback. getUser
 * and getAccessForWm have the same signatures as in HomeApi, so a class implementing both
 * interfaces needs each only once.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupDataEntity;
import com.dalmezo.business.bean.PeerAnalysisEntity;
import com.dalmezo.business.bean.StoreDetailEntity;
import com.dalmezo.business.bean.User;

import java.util.Map;

public interface StoreApi {
    /** 获取用户  */
     void getUser(Activity activity, ResultCallback<CodeBean<User>> callBack);

     /** 获取店铺信息  */
     void getStoreDetail(Activity activity, ResultCallback<CodeBean<StoreDetailEntity>> callBack);
     /**
      * Takes a place string and returns a plain String payload.
      */
     void getStoreString(Activity activity, String place, ResultCallback<CodeBean<String>> callBack);

     /** 获取权限信息  */
     void getAccessForWm(Activity activity, ResultCallback<CodeBean<AccessForWm>> callBack);

     /**获取分组数据 */
     void getGroupData(Activity activity, ResultCallback<CodeBean<GroupDataEntity>> callBack);

     /**获取同行分析 */
     void getPeerAnalysis(Activity activity, ResultCallback<CodeBean<PeerAnalysisEntity>> callBack);
     /**
      * Posts a free-form parameter map; the result carries no typed payload.
      */
     void postStore(Activity activity, Map<String,Object> params,ResultCallback<CodeBean> callBack);


}
