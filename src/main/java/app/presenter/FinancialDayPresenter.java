package app.presenter;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.DayOrderEntity;

import java.util.List;
import java.util.Map;

import app.api.ResultCallback;
import view.FinancialDayView;

/**
 * Pages through the take-away settlement items of one day (see SettleDayPresenter).
 */
public class FinancialDayPresenter extends SettleDayPresenter<FinancialDayView> {

    @Override
    public void requestItems(Map<String, Object> params, ResultCallback<CodeBean<List<DayOrderEntity>>> callback) {
        model.getSettleDateItems(view.getHostActivity(), params, callback);
    }
}
