package app.presenter;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.DayOrderEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ResultCallback;
import app.business.repository.DayOrderRepository;
import app.mvp.BasePresenter;
import app.util.ToastUtils;
import source.DayOrderSource;
import view.FinancialDayView;

/**
 * Pages through the settlement items of one day, 10 at a time. A refresh starts again at page 1;
 * the page advances only after a reply with items. Subclasses pick the call.
 */
public abstract class SettleDayPresenter<V extends FinancialDayView> extends BasePresenter<V> {

    public DayOrderSource model;
    public int page = 1;
    public int pageSize = 10;

    public SettleDayPresenter() {
        this.model = new DayOrderRepository();
    }

    @Override
    public void setup(Class type) {
    }

    @Override
    public void execute() {
    }

    public abstract void requestItems(Map<String, Object> params, ResultCallback<CodeBean<List<DayOrderEntity>>> callback);

    public void loadOrderList(String date, String settleId, final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>(4);
        params.put("date", date);
        params.put("settleId", settleId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        requestItems(params, new ResultCallback<CodeBean<List<DayOrderEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<DayOrderEntity>> bean) {
                if (view == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    view.setOrderList(refresh, bean.getData());
                    if (bean.getData() != null && !bean.getData().isEmpty()) {
                        page++;
                    }
                } else {
                    view.showTip(bean.getmsg(), false);
                }
                view.setLoadingState(true);
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                ToastUtils.show(view.getHostActivity(), msg);
                view.setLoadingState(true);
            }
        });
    }
}
