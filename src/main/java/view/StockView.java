/*
 * Declares callbacks for stock info and for an empty stock result.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.StockInfoEntity;

public interface StockView extends BaseView {
    void showStockInfo(StockInfoEntity entity);

    void onStockEmpty();
}
