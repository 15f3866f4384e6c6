package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderPrintEntity;
import com.dalmezo.business.bean.StoreDetailEntity;
import com.dalmezo.business.bean.User;

/**
 * 门店管理相关接口
 */
public interface StoreApi2 {

    /** 获取当前用户信息 */
    void getUser(Activity activity, ResultCallback<CodeBean<User>> callback);

    /** 获取门店详情 */
    void getStoreDetail(Activity activity, ResultCallback<CodeBean<StoreDetailEntity>> callback);

    /** 获取门店字符串信息 */
    void getStoreString(Activity activity, String sid, ResultCallback<CodeBean<String>> callback);

    /** 获取门店码 */
    void getStoreCode(Activity activity, String sid, ResultCallback<CodeBean<String>> callback);

    /** 获取打印数据 */
    void getStorePrint(Activity activity, String code, ResultCallback<CodeBean<OrderPrintEntity>> callback);

    /** 删除门店 */
    void deleteStore(Activity activity, String sid, ResultCallback<CodeBean> callback);
}
