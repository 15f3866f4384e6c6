package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SortEntity;

import java.util.List;
import java.util.Map;

/**
 * Menu ordering, status and per-menu food data.
 */
public interface MenuListApi {
    /**
     * 获取排序菜单列表
     * @param activity
     * @param callBack
     */
    void getMenuList(Activity activity, ResultCallback<CodeBean<List<MenuListEntity>>> callBack);
    /**
     * 菜单排序
     * @param activity
     * @param param
     * @param callBack
     */
    void sortMenus(Activity activity, List<SortEntity> param, ResultCallback<CodeBean> callBack);
    /**
     * Same BugGiveParam type as the other give methods; there is no result payload.
     */
    void giveMenuBug(Activity activity, BugGiveParam param, ResultCallback<CodeBean> callBack);
    /**
     * 改变菜单状态
     * @param activity
     * @param param
     * @param callBack
     */
    void updateMenuStatus(Activity activity, Map<String,Object> param, ResultCallback<CodeBean> callBack);
    /**
     * 获取每个菜单的菜品情况
     * @param activity
     * @param param
     * @param callBack
     */
    void getMenuFoodData(Activity activity, Map<String,Object> param, ResultCallback<CodeBean<FoodDataEntity>> callBack);
    /**
     * 获取筛选后菜单
     * @param activity
     * @param param
     * @param callBack
     */
    void getMenuListByMap(Activity activity, Map<String,Object> param, ResultCallback<CodeBean<List<MenuListEntity>>> callBack);
    /**
     * 获取筛选的菜单列表
     * @param activity
     * @param callBack
     */
    void getMenuManEntities(Activity activity, ResultCallback<CodeBean<List<MenuManEntity>>> callBack);
}
