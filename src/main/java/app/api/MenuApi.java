package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.MenuManParam;

import java.util.List;

/**
 * Menu management; single deletes take one id string and batch deletes take a list.
 */
public interface MenuApi {

    /**
     * 排筛选分类
     * @param activity
     * @param callBack
     */
    void getCategories(Activity activity,String mark, ResultCallback<CodeBean<List<CategoryEntity>>> callBack);
    /**
     * 获取菜单列表（筛选）
     * @param activity
     * @param callBack
     */
    void getMenuMen(Activity activity, ResultCallback<CodeBean<List<MenuManEntity>>> callBack);
    /**
     * 获取菜单列表（筛选）
     * @param activity
     * @param callBack
     */
    void getMenuManList(Activity activity, ResultCallback<CodeBean<List<MenuManEntity>>> callBack);
    /**
     * 删除菜单
     * @param activity
     * @param callBack
     */
    void deleteMenu(Activity activity,String id, ResultCallback<CodeBean> callBack);
    /**
     * 添加菜单
     * @param activity
     * @param param
     * @param callBack
     */
    void saveMenu(Activity activity, MenuManParam param, ResultCallback<CodeBean> callBack);
    /**
     * 更新菜单
     * @param activity
     * @param param
     * @param callBack
     */
    void updateMenu(Activity activity, MenuManParam param, ResultCallback<CodeBean> callBack);
    /**
     * 保存菜单排序
     * @param activity
     * @param menuIds
     * @param callBack
     */
    void saveMenuOrder(Activity activity,List<String> menuIds, ResultCallback<CodeBean> callBack);
}
