/*
 * Lists order appeals for one calendar month page by page and submits new appeals, reloading the
 * list after a successful submit. selectedDate, timeRange and page are shared across calls:
 * loadAppeals stores the month it was given so submitAppeal can reload the same month, and page
 * advances after each non-empty result. execute starts from the current month at page 1.
 */
package app.presenter;

import app.api.OrderAppealApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.OrderAppealRepository;
import app.util.DateUtils;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderAppealBean;
import com.dalmezo.business.bean.params.OrderAppealParam;
import view.OrderAppealView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class OrderAppealPresenter extends BasePresenter<OrderAppealView> {

    public String[] timeRange = null;
    public int page = 1;
    /**
     * Sent as type with every list request; callers can change it before the next load.
     */
    public String appealType = "1";

    public Calendar selectedDate;

    public OrderAppealApi orderAppealApi = new OrderAppealRepository();

    public void loadAppeals(Calendar calendar, boolean loadMore) {

        view.getDialog().show();
        selectedDate = calendar;

        // getMonthRange has to return at least two entries, used as the start and end of the month
        // that contains calendar.
        timeRange = DateUtils.getMonthRange(calendar);
        // Passing true resets page to 1; false keeps the current page, which the last non-empty
        // result already advanced.
        if (loadMore) {
            page = 1;
        }

        Map<String, Object> param = new HashMap<>(4);
        param.put("startTime", timeRange[0]);
        param.put("endTime", timeRange[1]);
        param.put("page", page);
        param.put("pageSize", "10");
        param.put("type", appealType);

        orderAppealApi.getOrderAppeal(view.getHostActivity(), param, new ResultCallback<CodeBean<OrderAppealBean>>() {
            @Override
            public void onSuccess(CodeBean<OrderAppealBean> codeBean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (!codeBean.isSuccess()) {
                    // showTip receives false here, since this branch runs only when isSuccess is
                    // false.
                    view.showTip(codeBean.getmsg(), codeBean.isSuccess());
                } else {
                    view.showOrderAppeal(codeBean.getData(), loadMore);
                    // 下一頁
                    if (!codeBean.getData().getList().isEmpty()) {
                        // An empty list leaves page unchanged, so the next call without a reset
                        // asks for the same page again.
                        page++;
                    }
                }
                // The flag given to showOrderAppeal also goes to setLoading, after a successful
                // response, an unsuccessful one and a transport failure alike.
                view.setLoading(loadMore);
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
                view.setLoading(loadMore);
            }
        });
    }

    public void submitAppeal(String orderId, String content) {
        view.getDialog().show();

        OrderAppealParam param = new OrderAppealParam();
        param.setEsLogId(orderId);
        param.setContent(content);

        orderAppealApi.submitOrderAppeal(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(codeBean.getmsg(), codeBean.isSuccess());
                if (codeBean.isSuccess()) {
                    // A successful submit reloads the month last passed to loadAppeals from page
                    // 1; selectedDate stays null until loadAppeals or execute has run.
                    loadAppeals(selectedDate, true);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    @Override
    public void setup(Class clazz) {

    }

    @Override
    public void execute() {
        // The assignment sets selectedDate before the call, and loadAppeals then stores the same
        // Calendar again.
        loadAppeals(selectedDate = Calendar.getInstance(), true);
    }
}
