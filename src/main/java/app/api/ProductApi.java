package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.SelectProductBean;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SortEntity;

import java.util.List;
import java.util.Map;

/**
 * Product list, sort and update calls; FoodApi declares a parallel set with the same argument
 * types.
 */
public interface ProductApi {

    /**
     * 查询商品（菜品）列表
     * @param activity
     * @param param
     * @param callback
     */
    void getFoodProducts(Activity activity, Map<String, Object> param, ResultCallback<CodeBean<List<FoodDataEntity.Product>>> callback);
    /**
     * 获取菜单列表
     * @param activity
     * @param callback
     */
    void getMenus(Activity activity, ResultCallback<CodeBean<List<ProductEntity.MenuBean>>> callback);
    /**
     * 菜品搜索
     * @param activity
     * @param params
     * @param callback
     */
    void getSelectProducts(Activity activity, Map<String,Object>params, ResultCallback<CodeBean<SelectProductBean>> callback);
    /**
     * 保存排序
     * @param activity
     * @param data
     * @param callback
     */
    void sortProducts(Activity activity, List<SortEntity> data, ResultCallback<CodeBean> callback);
    /**
     * Takes the same BugGiveParam type used by FoodApi, MenuListApi and GoodApi; the callback
     * carries no payload type.
     */
    void giveBug(Activity activity, BugGiveParam data, ResultCallback<CodeBean> callback);
    /**
     * 更新商品
     * @param activity
     * @param params
     * @param callback
     */
    void updateProducts(Activity activity, Map<String,Object>params, ResultCallback<CodeBean> callback);


}
