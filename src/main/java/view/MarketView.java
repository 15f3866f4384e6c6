/*
 * Declares three abstract callbacks: a market entity, market records with an isRefresh flag, and
 * an empty result.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.MarketEntity;
import com.dalmezo.business.bean.MarketRecordEntity;

import java.util.List;

public interface MarketView extends BaseView {
    void onMarketEmpty();

    void showMarket(MarketEntity entity);

    void showMarketRecords(List<MarketRecordEntity> list, boolean isRefresh);
}
