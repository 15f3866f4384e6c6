package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.ShopDecBean;
import com.dalmezo.business.bean.params.AppealParam;
import com.dalmezo.business.bean.params.ShopDecParam;

/**
 * Store decoration; also requests upload tokens and submits appeals.
 */
public interface ShopDecApi {
    /**
     * 获取店铺信息
     * @param activity
     * @param callBack
     */
    void getShopDec(Activity activity, ResultCallback<CodeBean<ShopDecBean>> callBack);
    /**
     * 修改店铺信息
     * @param activity
     * @param params
     * @param callBack
     */
    void saveShopDec(Activity activity, ShopDecParam params,ResultCallback<CodeBean<String>> callBack);
    /**
     * 获取OSS token
     * @param activity
     * @param platform
     * @param callBack
     */
    void getOssToken(Activity activity,  String platform, ResultCallback<CodeBean<OSSBean>> callBack);
    /**
     * 提交申诉
     * @param activity
     * @param data
     * @param callBack
     */
    void submitShopAppeal(Activity activity,  AppealParam data, ResultCallback<CodeBean> callBack);

}
