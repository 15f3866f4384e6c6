/*
 * Fetches bill data for a given month through BillRepository and shows it on the attached view.
 * Both loaders send the month under the key "month" and pass the result to showBill. They differ
 * only in whether getMonthBills or getMonthSummary is called, so the view receives the same kind
 * of BillEntity either way.
 */
package app.presenter;

import com.dalmezo.business.bean.BillEntity;
import com.dalmezo.business.bean.CodeBean;

import app.business.repository.BillRepository;
import app.mvp.BasePresenter;
import app.util.ToastUtils;
import app.api.ResultCallback;
import source.BillApi;
import view.BillView;

import java.util.HashMap;
import java.util.Map;

public class BillPresenter extends BasePresenter<BillView> {
    public BillApi api = new BillRepository();

    @Override
    public void setup(Class clazz) {

    }

    @Override
    public void execute() {

    }

    public void loadMonthBills(String month) {
        view.getDialog().show();
        Map<String,Object>params=new HashMap<>(1);
        // The month string is sent as given; nothing here checks its format.
        params.put("month",month);
        api.getMonthBills(view.getHostActivity(), params, new ResultCallback<CodeBean<BillEntity>>() {
            @Override
            public void onSuccess(CodeBean<BillEntity> response) {
                // The callback can run after the view is gone, so it returns without dismissing
                // anything when view is null.
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (response.isSuccess()) {
                    view.showBill(response.getData());
                } else {
                    // A response that arrived but reports failure shows its message here, while
                    // onFailure below shows the code as a toast.
                    view.showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String code) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), code);
            }
        });
    }
    public void loadMonthSummary(String month) {
        view.getDialog().show();
        Map<String,Object>params=new HashMap<>(1);
        params.put("month",month);
        api.getMonthSummary(view.getHostActivity(), params, new ResultCallback<CodeBean<BillEntity>>() {
            @Override
            public void onSuccess(CodeBean<BillEntity> response) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (response.isSuccess()) {
                    view.showBill(response.getData());
                } else {
                    view.showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String code) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), code);
            }
        });
    }
}
