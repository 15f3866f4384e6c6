package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GoodsDetEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.params.GoodsDetParam;

import java.util.List;

/**
 * 商品详情 相关接口
 */
public interface GoodsDetailApi {

    /** 获取OSS上传Token */
    void getGoodsOssToken(Activity activity, String key, ResultCallback<CodeBean<OSSBean>> callback);

    /** 获取商品图片列表 */
    void listGoodsImages(Activity activity, String id, ResultCallback<CodeBean<List<String>>> callback);

    /** 获取商品详情 */
    void getGoodsDetail(Activity activity, String id, ResultCallback<CodeBean<GoodsDetEntity>> callback);

    /** 保存商品详情 */
    void saveGoodsDetail(Activity activity, GoodsDetParam param, ResultCallback<CodeBean> callback);

    /** 发布商品 */
    void publishGoodsDetail(Activity activity, GoodsDetParam param, ResultCallback<CodeBean> callback);

    /** 获取门店列表 */
    void listStores(Activity activity, ResultCallback<CodeBean<List<GoodsDetEntity.StoresBean>>> callback);

    /** 获取菜单列表 */
    void listMenus(Activity activity, ResultCallback<CodeBean<List<MenuManEntity>>> callback);
}
