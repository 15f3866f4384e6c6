/*
 * Declares callback-based event gift lookups; each method takes the calling Activity and delivers
 * a CodeBean-wrapped result to a ResultCallback.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.EventGift2Entity;
import com.dalmezo.business.bean.EventGiftEntity;
import com.dalmezo.business.bean.StoreEntity;

import java.util.List;
import java.util.Map;

/**
 * 活动赠品 相关接口
 */
public interface EventGiftApi {

    /** 查询活动赠品列表 */
    void listEventGifts(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<EventGiftEntity>>> callback);

    /** 查询店铺列表 */
    void listEventStores(Activity activity, ResultCallback<CodeBean<List<StoreEntity>>> callback);

    /**
     * Fetches a single EventGift2Entity, unlike the list query above, with its request parameters
     * passed as a string-keyed map.
     */
    void getEventGift2(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<EventGift2Entity>> callback);
}
