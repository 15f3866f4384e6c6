package app.presenter;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.DayOrderEntity;

import java.util.List;
import java.util.Map;

import app.api.ResultCallback;
import view.FinancialGroupDayView;

/**
 * Pages through the group-buy settlement items of one day (see SettleDayPresenter).
 */
public class FinancialGroupDayPresenter extends SettleDayPresenter<FinancialGroupDayView> {

    @Override
    public void requestItems(Map<String, Object> params, ResultCallback<CodeBean<List<DayOrderEntity>>> callback) {
        model.getGroupSettleDateItems(view.getHostActivity(), params, callback);
    }
}
