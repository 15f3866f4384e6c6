package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;

import java.util.List;
import java.util.Map;

/**
 * 分类Api
 */
public interface CategoryApi {

    /**
     * Lists categories without a filter; getCategoriesByKey narrows the list by mark.
     */
    void getCategories(Activity activity, ResultCallback<CodeBean<List<CategoryEntity>>> callBack);

    void getCategoriesByKey(Activity activity,String mark, ResultCallback<CodeBean<List<CategoryEntity>>> callBack);

    /**
     * Same result type as getCategories.
     */
    void getCategoryList(Activity activity, ResultCallback<CodeBean<List<CategoryEntity>>> callBack);

    /**
     * Each list entry is one category id; their order is the new sort order.
     */
    void saveCategorySort(Activity activity, List<String> id, ResultCallback<CodeBean> callBack);

    /**
     * The map carries the id of the category to delete.
     */
    void deleteCategory(Activity activity, Map<String,Object> param, ResultCallback<CodeBean> callBack);
}
