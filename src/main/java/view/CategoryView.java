/*
 * Declares five abstract callbacks for category lists, MenuManEntity lists, an empty result and a
 * message. showMessageCode takes the message as an int and the code as a String.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.MenuManEntity;

import java.util.List;

public interface CategoryView extends BaseView {
    void showCategoryList(List<CategoryEntity> categoryList);
    void showMessageCode(int message, String code);
    void onCategoryEmpty();
    void showMenuMan(List<MenuManEntity> entity);
    void updateMenuMan(MenuManEntity menuManEntity, int position);
}
