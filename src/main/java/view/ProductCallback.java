/*
 * Declares optional callbacks for product info and lists, loading and completion, page changes,
 * headers, stock info, good updates and header lists. All nine default to empty bodies, so
 * implementers override only what they use.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.StockInfoEntity;

import java.util.List;

public interface ProductCallback extends BaseView {
    default  void showProductInfo(ProductEntity entity) {

    }
    /**
     * Each product batch carries three flags, isRefresh, reset and finish, for the implementer to
     * act on.
     */
    default void showProductList(List<ProductEntity.Product> products, boolean isRefresh, boolean reset, boolean finish){

    }
    default  void setLoading(boolean isLoading){

    }
    default   void onLoadComplete(){

    }
    default   void onPageChanged(int  position){

    }
    default   void showHeaders(List<ProductEntity.Headers>  headers){

    }
    default  void showStockInfo(StockInfoEntity entity,int  position){

    }
    /**
     * Takes two separate int indices, position and index, along with the Good.
     */
    default  void updateGood(Good good,int  position,int  index){
    }
    default  void showHeaderLists(List<ProductEntity.Headers>  headers,List<ProductEntity.Headers>  subheaders){
    }
}
