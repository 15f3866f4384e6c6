/*
 * Declares optional callbacks for loading and completion, page changes, reloads, headers, stock
 * info, good updates, header lists, filter data and products with headers. All ten default to
 * empty bodies, so an implementer overrides only the ones its screen needs, and a call to any
 * other method does nothing.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.bean.StockInfoEntity;

import java.util.List;

public interface ProductListCallback extends BaseView {
    default void onLoadComplete() {
    }
    default void  setLoading( boolean isLoading) {
    }
    default void  onPageChanged(int  position) {
    }
    default void  reloadData() {
    }
    default void  showHeaders(List<ProductEntity.Headers>  headers) {
    }
    default void  showStockInfo(StockInfoEntity entity,int  position) {
    }
    default void  updateGood(Good  good,int position,int index) {
    }
    default void  showHeaderLists(List<ProductEntity.Headers>  headerparent,List<ProductEntity.Headers>  headers) {
    }
    /**
     * Passes parent tags, goods, Integer child tags and headers in one call, and nothing here ties
     * the list sizes together.
     */
    default  void showFilterData (List<ProductTypeBean> tagparent,List<Good> goods,List<Integer> tagchild,List<ProductEntity.Headers> headers){

    }
    //显示商品及分类（带一级标签）
    default  void showProductWithHeaders(ProductEntity entity,List<ProductEntity.Headers> headers){

    }
}
