/*
 * Declares callbacks that show one FoodDataEntity and signal either load finish or load failure.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.FoodDataEntity;

public interface FoodDetailView extends BaseView {
    void showFoodData(FoodDataEntity entity);

    void onLoadFinish();

    void onLoadFailed();
}
