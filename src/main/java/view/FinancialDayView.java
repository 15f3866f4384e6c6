/*
 * Receives pages of day items flagged by refresh, the loading state, and a cue to redraw the empty
 * hint.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.DayOrderEntity;

import java.util.List;

/**
 * Take-away settlement items of one day on FinancialDayPresenter.
 */
public interface FinancialDayView extends BaseView {
    void setOrderList(boolean refresh, List<DayOrderEntity> list);

    void setLoadingState(boolean isLoaded);

    void updateEmptyHint();
}
