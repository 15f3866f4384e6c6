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
import view.FinancialGroupDayView;

/**
 * Pages through the group-buy settlement items of one day, 10 at a time. A refresh starts again
 * at page 1; the page advances only after a reply with items.
 */
public class FinancialGroupDayPresenter extends BasePresenter<FinancialGroupDayView> {

    public DayOrderSource model;
    public int page = 1;
    public int pageSize = 10;

    public FinancialGroupDayPresenter() {
        this.model = new DayOrderRepository();
    }

    public void loadDayOrders(String date, String settleId, final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>(4);
        params.put("date", date);
        params.put("settleId", settleId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        model.getGroupSettleDateItems(view.getHostActivity(), params, new ResultCallback<CodeBean<List<DayOrderEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<DayOrderEntity>> bean) {
                if (view == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    view.showDayOrders(refresh, bean.getData());
                    if (bean.getData() != null && !bean.getData().isEmpty()) {
                        page++;
                    }
                } else {
                    view.showTip(bean.getmsg(), false);
                }
                view.setLoadFinished(true);
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                ToastUtils.show(view.getHostActivity(), msg);
                view.setLoadFinished(true);
            }
        });
    }
}
