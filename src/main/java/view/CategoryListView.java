/*
 * Declares four abstract callbacks: show or update a category list, select a tab position, and
 * handle an empty category result.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CategoryEntity;

import java.util.List;

public interface CategoryListView extends BaseView {
    void showCategoryList(List<CategoryEntity> list);

    void updateCategoryList(List<CategoryEntity> list);

    void setTabIndex(int position);

    void onCategoryEmpty();
}
