package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SortEntity;

import java.util.List;
import java.util.Map;

/**
 * Food counterpart of ProductApi, with the same argument types for sort, give and update.
 */
public interface FoodApi {
    /**
     * 查询商品（菜品）数据
     * @param activity
     * @param param
     * @param callback
     */
    void getFoodData(Activity activity, Map<String, Object> param, ResultCallback<CodeBean<FoodDataEntity>> callback);
    /**
     * 保存排序
     * @param activity
     * @param data
     * @param callback
     */
    void sortFoods(Activity activity, List<SortEntity> data, ResultCallback<CodeBean> callback);
    /**
     * Same BugGiveParam type as ProductApi.giveBug; the callback gets a raw CodeBean.
     */
    void giveFoodBug(Activity activity, BugGiveParam data, ResultCallback<CodeBean> callback);
    /**
     * 更新商品
     * @param activity
     * @param params
     * @param callback
     */
    void updateFoods(Activity activity, Map<String,Object>params, ResultCallback<CodeBean> callback);


}
