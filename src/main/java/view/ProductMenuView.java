/*
 * Declares five abstract callbacks: menu beans, goods with refresh and order-detail flags, load
 * finish, load failure and an empty result.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;

import java.util.List;

public interface ProductMenuView extends BaseView {
    void showMenus(List<ProductEntity.MenuBean> entity);

    void showGoods(List<Good> entity, boolean isRefresh, boolean hasOrderDetail);

    void onLoadFinish();

    void onLoadFailed();

    void onEmpty();


}
