/*
 * Fetches goods menus and goods lists and saves a goods sort order, reporting each outcome as a
 * CodeBean through a callback.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.params.SortEntity;

import java.util.List;
import java.util.Map;

public interface GoodsApi2 {
    void getGoodsMenus(Activity activity, ResultCallback<CodeBean<List<ProductEntity.MenuBean>>> callback);

    void getGoodsList(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<Good>>> callback);

    /**
     * Takes a single SortEntity, not a list as sortFoods does.
     */
    void sortGoods(Activity activity, SortEntity entity, ResultCallback<CodeBean> callback);
}
