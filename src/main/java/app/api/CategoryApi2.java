package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;

import java.util.Map;

/**
 * Every call here yields a single CategoryEntity rather than a list.
 */
public interface CategoryApi2 {
    /**
     * The category to save is passed only through the map.
     */
    void saveCategory(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<CategoryEntity>> callback);
}
