/*
 * Declares callback-based calls used when editing goods: category lookups, an OSS upload token, an
 * initial form, loading one goods record by id, and saving a GoodsInfoParams. Two of the category
 * lists share the CategoryEntity element type and the third uses CateGory, so callers must pick
 * the method whose element type they need.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CateGory;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.InitForm;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.params.GoodsInfoEntity;
import com.dalmezo.business.bean.params.GoodsInfoParams;

import java.util.List;

/**
 * None of these methods returns a value, so each outcome is reported only through its callback.
 */
public interface GoodsInfoApi {

    /** 获取商品分类 */
    void listCategories(Activity activity, ResultCallback<CodeBean<List<CategoryEntity>>> callback);

    /** 获取OSS上传Token */
    void getGoodsOssToken(Activity activity, String key, ResultCallback<CodeBean<OSSBean>> callback);

    /** 获取商品初始化表单 */
    void getInitForm(Activity activity, ResultCallback<CodeBean<InitForm>> callback);

    /** 获取商品详情 */
    void getGoodsInfo(Activity activity, String id, ResultCallback<CodeBean<GoodsInfoEntity>> callback);

    /** 获取商品分类（CateGory） */
    void listCates(Activity activity, ResultCallback<CodeBean<List<CateGory>>> callback);

    /** 获取商品分类（CategoryEntity） */
    void listCategoryEntities(Activity activity, ResultCallback<CodeBean<List<CategoryEntity>>> callback);

    /** 保存商品信息 */
    void saveGoodsInfo(Activity activity, GoodsInfoParams param, ResultCallback<CodeBean> callback);
}
