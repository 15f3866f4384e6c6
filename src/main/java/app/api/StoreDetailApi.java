package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.StoreDetailEntity;
import com.dalmezo.business.bean.params.StoreDetailParam;

/**
 * Loads and saves store details; the save result has no payload type.
 */
public interface StoreDetailApi {
    /**
     * 获取店铺信息
     * @param activity
     * @param callBack
     */
    void getStoreDetail(Activity activity, ResultCallback<CodeBean<StoreDetailEntity>> callBack);
    /**
     * 保存修改的店铺信息
     * @param activity
     * @param param
     * @param callBack
     */
    void saveStoreDetail(Activity activity, StoreDetailParam param, ResultCallback<CodeBean> callBack);



}
