/*
 * Every callback is empty by default, so a screen implements only what it shows. The per-row
 * callbacks carry the adapter position to change, and showGood also takes an action code whose
 * values the presenter chooses. showProducts delivers the goods together with their types, section
 * start positions and headers in one call.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.bean.StockInfoEntity;

import java.util.List;

/**
 * Goods list on ProductPresenter. Every method defaults to a no-op, like ProductListCallback.
 */
public interface ProductView extends BaseView {
    default void showProductTypes(List<ProductEntity.Headers> headers, List<ProductEntity.Headers> subHeaders) {
    }

    default void showProducts(List<ProductTypeBean> types, List<Good> products, List<Integer> sectionStarts, List<ProductEntity.Headers> headers, boolean getHeaders) {
    }

    default void setLoading(boolean loading) {
    }

    default void removeGood(int position) {
    }

    default void showGood(Good good, int position, int action) {
    }

    default void showStockInfo(StockInfoEntity entity, int position) {
    }
}
