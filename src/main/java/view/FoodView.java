/*
 * Declares abstract callbacks for a product list, loading state, load finish or failure, and a
 * selected product.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.SelectProductBean;

import java.util.List;

public interface FoodView extends BaseView {
    /**
     * Each product batch arrives with two flags, isRefresh and isLoadOver, passed together.
     */
    void showFoodList(List<FoodDataEntity.Product> products, boolean isRefresh, boolean isLoadOver);

    void setLoading(boolean isLoading);

    void onLoadFinish();

    void onLoadFailed();

    void showSelectedProduct(SelectProductBean entity);
}
