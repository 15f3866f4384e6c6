package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MenuDetEntity;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.params.MenuDetParam;

import java.util.List;
import java.util.Map;

/**
 * Menu detail editing; save and update share the MenuDetParam type.
 */
public interface MenuDetailApi {

    /**
     * 删除菜单
     * @param activity
     * @param id
     * @param callBack
     */
    void deleteMenuDetail(Activity activity, String id, ResultCallback<CodeBean> callBack);
    /**
     * 更新菜单
     * @param activity
     * @param param
     * @param callBack
     */
    void updateMenuDetail(Activity activity, MenuDetParam param,ResultCallback<CodeBean> callBack);
    /**
     * 添加菜单
     * @param activity
     * @param param
     * @param callBack
     */
    void saveMenuDetail(Activity activity,MenuDetParam param, ResultCallback<CodeBean> callBack);
    /**
     * 获取OSS的Token
     * @param activity
     * @param callBack
     */
    void getOssInfo(Activity activity,  String type, ResultCallback<CodeBean<OSSBean>> callBack);
    /**
     * 保存分类信息
     * @param activity
     * @param callBack
     */
    void saveCategory(Activity activity,Map<String, Object> params, ResultCallback<CodeBean<CategoryEntity>> callBack);
    /**
     * 获取表头列表
     * @param activity
     * @param callBack
     */
    void getHeaders(Activity activity, ResultCallback<CodeBean<List<ProductEntity.Headers>>> callBack);
    /**
     * 获取菜单详情
     * @param activity
     * @param id
     * @param callBack
     */
    void getMenuDetail(Activity activity, String id, ResultCallback<CodeBean<MenuDetEntity>> callBack);
    /**
     * 获取菜单分类
     * @param activity
     * @param callBack
     */
    void getMenuManEntities(Activity activity, ResultCallback<CodeBean<List<MenuManEntity>>> callBack);
    /**
     * 获取菜单分类
     * @param activity
     * @param callBack
     */
    void getMenuMenList(Activity activity, ResultCallback<CodeBean<List<MenuManEntity>>> callBack);
    /**
     * 获取列表展示
     * @param activity
     * @param callBack
     */
    void getMenuListsPaged(Activity activity,Map<String, Object> params, ResultCallback<CodeBean<List<MenuListEntity>>> callBack);
    /**
     * Same signature as getMenuListsPaged; only the map contents distinguish the two.
     */
    void getMenuListsFiltered(Activity activity,Map<String, Object> params, ResultCallback<CodeBean<List<MenuListEntity>>> callBack);

}
