package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.DayOrderEntity;

import java.util.List;

/**
 * Group-buy settlement items of one day on FinancialGroupDayPresenter.
 */
public interface FinancialGroupDayView extends BaseView {
    void showDayOrders(boolean refresh, List<DayOrderEntity> list);

    void setLoadFinished(boolean isLoaded);

    void updateEmptyHint();
}
