/*
 * Declares callbacks for a ShopDecBean and for a result message with an int code.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.ShopDecBean;

public interface ShopDecView extends BaseView {
    void showShopDec(ShopDecBean entity);

    void showShopDecResult(String message, int code);
}
