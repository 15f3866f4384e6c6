/*
 * Declares callback-based calls to read the current user, update a store user and list stores.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.bean.User;

import java.util.List;
import java.util.Map;

/**
 * 门店 & 店铺管理 相关接口
 */
public interface StoreListApi {

    /** 获取当前用户信息 */
    void getCurrentUser(Activity activity, ResultCallback<CodeBean<User>> callback);

    /**
     * Sends the update as a string-keyed map and answers with a raw CodeBean, whose payload type
     * is not checked at compile time.
     */
    void updateStoreUser(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

    /** 获取门店列表 */
    void listStores(Activity activity, ResultCallback<CodeBean<List<StoreEntity>>> callback);
}
