/*
 * showPromote passes the promotion with a product id string and a warning flag; refresh takes no
 * arguments.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.PromoteBean;

/**
 * Buy-and-give form on GoodsPresenter: showPromote fills the form, refresh follows a save.
 */
public interface GiveView extends BaseView {
    void showPromote(PromoteBean promote, String productIds, boolean warning);

    void refresh();
}
