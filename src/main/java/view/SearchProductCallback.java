/*
 * Declares optional callbacks for searched goods with a hasData flag, search headers, loading,
 * item updates by index, completion, page changes, headers, stock info and search results. All
 * nine default to empty bodies and do nothing unless overridden.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductSearchEntity;
import com.dalmezo.business.bean.StockInfoEntity;

import java.util.List;

public interface SearchProductCallback extends BaseView {
    default void showSearchGoods(List<Good> goods, boolean hasData) {
    }
    /**
     * showSearchHeaders and showHeaders take the same List<ProductEntity.Headers> type and differ
     * only by name.
     */
    default void  showSearchHeaders(List<ProductEntity.Headers>  headers) {
    }
    default void  setLoading(boolean  isLoading) {
    }

    default void  updateSearchGood(Good good,int  index) {
    }
    default void  onLoadComplete() {
    }
    default void  onPageChanged(int  position) {
    }
    default void  showHeaders(List<ProductEntity.Headers>  headers) {
    }
    default void  showStockInfo(StockInfoEntity entity,int  position) {
    }
    default void  showSearchResult(ProductSearchEntity  entity) {
    }

}
