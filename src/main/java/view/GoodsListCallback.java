/*
 * Declares optional callbacks for goods lists with a refresh flag, item updates by position and
 * type, tab index, loading state, completion and product detail. All six default to empty bodies.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.GoodsListEntity;
import com.dalmezo.business.bean.ProductEntity;

public interface GoodsListCallback extends BaseView {
    default void onLoadComplete() {
    }

    default void updateGoodsItem(GoodsListEntity.ListBean goodsListBean, int position, String type) {
    }

    default void setTabIndex(int index) {
    }

    default void showGoodsList(GoodsListEntity entity, boolean isRefresh) {
    }

    default void setLoading(boolean isLoading) {
    }

    default void showProductDetail(ProductEntity entity) {
    }
}
