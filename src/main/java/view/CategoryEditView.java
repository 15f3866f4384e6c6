/*
 * Both callbacks lack defaults, so every implementing screen must handle the returned category and
 * then the closing step.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CategoryEntity;

/**
 * The view of the category edit screens (CategoryPresenter3): the saved category comes back
 * through setCategory, then setResultAndFinish hands it to the caller.
 */
public interface CategoryEditView extends BaseView {
    void setCategory(CategoryEntity category);

    void setResultAndFinish();
}
