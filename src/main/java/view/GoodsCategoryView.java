/*
 * Declares six abstract callbacks for a goods result message with code, CateGory lists, goods
 * info, an empty result and CategoryEntity lists. showCategories and showCategoryList take the
 * same List<CategoryEntity> type and differ only by name.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CateGory;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.params.GoodsInfoEntity;

import java.util.List;

public interface GoodsCategoryView extends BaseView {
    void showGoodsResult(String message, String code);

    void showCateGories(List<CateGory> list);

    void showGoodsInfo(GoodsInfoEntity entity);

    void onGoodsEmpty();

    void showCategories(List<CategoryEntity> list);

    void showCategoryList(List<CategoryEntity> list);
}
