/*
 * Loads paged reconciliation data for a date and type, either to show it in a ReconciliationView
 * or to print it. With isPrint true, the rows go to a receipt or device printer chosen by
 * StringUtils flags. Otherwise the rows are shown and page advances. execute does nothing, so
 * loading starts only when loadReconciliation is called.
 */
package app.presenter;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ReconiliationBean;

import java.util.HashMap;

import app.api.ReconciliationApi;
import app.api.ResultCallback;
import app.device.PrinterManager;
import app.mvp.BasePresenter;
import app.printer.ReceiptPrinter;
import app.remote.ReconciliationRemoteSource;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.ReconciliationView;

public class ReconciliationPresenter extends BasePresenter<ReconciliationView> {
    /**
     * Next page to request; reset to 1 when reset is true and advanced only after a non-print load
     * that returns rows.
     */
    public int page = 1;
    public ReconciliationApi model = new ReconciliationRemoteSource();

    @Override
    public void setup(Class type) {

    }

    @Override
    public void execute() {

    }

    public void loadReconciliation(String date, String type, boolean reset, boolean isPrint) {
        if (view == null) return;
        view.getDialog().show();
        if (reset) {
            page = 1;
        }
        // 2 is only the initial capacity; the map grows to hold its four entries.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("date", date);
        // showAll is sent equal to isPrint, and page is still included in print requests.
        params.put("showAll", isPrint);
        params.put("type", type);
        params.put("page", page);
        model.getReconciliation(view.getHostActivity(), params, new ResultCallback<CodeBean<ReconiliationBean>>() {
            @Override
            public void onSuccess(CodeBean<ReconiliationBean> result) {
                // An IllegalArgumentException thrown anywhere in this handler is caught and
                // ignored, so the setLoading call at the end is skipped in that case.
                try {
                    if (view == null) return;
                    // The dialog is dismissed only while the activity is not finishing and the
                    // dialog is showing.
                    if (!view.getHostActivity().isFinishing() && view.getDialog().isShowing()) {
                        view.getDialog().dismiss();
                    }
                    if (result.isSuccess()) {
                        if (isPrint) {
                            // Printing needs printing enabled, non-null data and at least one row.
                            // When both printer flags are on, the receipt printer is used; when
                            // neither is on, nothing prints and no tip is shown.
                            if (StringUtils.isPrintEnabled() && result.getData() != null && result.getData().getRows().size() > 0) {
                                if (StringUtils.isReceiptPrinterEnabled()) {
                                    // 感热
                                    ReceiptPrinter.getInstance().printReconciliation(view.getHostActivity(), result.getData(), type);
                                } else if (StringUtils.isDevicePrinterEnabled()) {
                                    // 针式
                                    PrinterManager.getInstance().printReconciliation(view.getHostActivity(), result.getData(), type);
                                }
                            } else {
                                view.showTip("暫無數據", false);
                            }
                        } else {
                            // Print loads never change page; here a non-null result with at least
                            // one row moves it on by one.
                            if (result.getData() != null && result.getData().getRows().size() > 0) {
                                page++;
                            }
                            view.showReconciliation(result.getData(), reset);
                        }

                    } else {
                        ToastUtils.show(view.getHostActivity(), result.getmsg());
                    }

                    // Both success and server-side refusal pass reset to setLoading, as onFailure
                    // does.
                    view.setLoading(reset);
                } catch (IllegalArgumentException e) {

                }

            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                view.setLoading(reset);
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

}
