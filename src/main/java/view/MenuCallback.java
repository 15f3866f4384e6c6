/*
 * Declares optional view callbacks for empty results, page selection, loading and completion,
 * errors, product headers, a category, menu detail, menu entries and appended menu lists. All
 * eleven methods default to empty bodies, so implementers override only what they use.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.MenuDetEntity;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.ProductEntity;

import java.util.List;

public interface MenuCallback extends BaseView {

    default void onEmpty(){
    }
    default void  onPageSelected(int  position){
    }
    default void onLoadComplete() {
    }
    default void setLoading( boolean isLoading) {
    }
    default void  showError(String  message) {
    }
    default void  showHeaders(List<ProductEntity.Headers> headers) {
    }
    default void showCategory( CategoryEntity entity){

    }
    default void  showMenuDetail(MenuDetEntity entity) {
    }
    /**
     * showMenuMan and showMenuManList take the same List<MenuManEntity> type and differ only by
     * name.
     */
    default void  showMenuMan(List<MenuManEntity>  menuMan) {
    }
    default void  appendMenuList(List<MenuListEntity>  list,boolean  isEdit) {
    }
    default   void  showMenuManList(List<MenuManEntity>  menuMan){

    }

}
