package view;

import com.dalmezo.business.bean.DayOrderEntity;

import java.util.List;

/**
 * Group-buy settlement items of one day on FinancialGroupDayPresenter: the take-away day view
 * under this screen's own method names.
 */
public interface FinancialGroupDayView extends FinancialDayView {
    void showDayOrders(boolean refresh, List<DayOrderEntity> list);

    void setLoadFinished(boolean isLoaded);

    default void setOrderList(boolean refresh, List<DayOrderEntity> list) {
        showDayOrders(refresh, list);
    }

    default void setLoadingState(boolean isLoaded) {
        setLoadFinished(isLoaded);
    }
}
