/*
 * Manages the printer list: loads the printers of the stored user's store and lets the view delete
 * a printer or change its status. Each request shows the view's progress dialog, goes through the
 * PrinterApi model and closes the dialog in its callback. Edits pass the list position back
 * through refreshData so the view updates one row. execute starts the first load.
 */
package app.presenter;

import android.app.Dialog;

import app.api.PrinterApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.PrinterRemoteRepo;
import app.util.SimpleOptional;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PrinterDeviceEntity;
import com.dalmezo.business.bean.User;
import view.PrinterListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrinterPresenter extends BasePresenter<PrinterListView> {

    public PrinterApi model = new PrinterRemoteRepo();

    /**
     * Deletes the printer with this id; on success the caller's dialog, if any, is closed and
     * refreshData gets a null status for that position, whereas updateItemStatus passes the new
     * status.
     */
    public void removeItem(String id, final int position, final Dialog dialog) {
        view.getDialog().show();

        Map<String, Object> param = new HashMap<>();

        param.put("id" , id);

        model.deletePrinter(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();

                if (result.isSuccess()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    view.refreshData(position, null);
                }

                // The tip shows on both outcomes, with isSuccess choosing its style; transport
                // failures below use a toast instead.
                view.showTip(result.getmsg(), result.isSuccess());
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
            }
        });
    }

    public final void loadPrinters(String storeId) {
        view.getDialog().show();

        model.getPrinters(view.getHostActivity(), storeId, new ResultCallback<CodeBean<List<PrinterDeviceEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<PrinterDeviceEntity>> result) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();

                if (result.isSuccess()) {
                    view.showPrinters(result.getData());
                }

                // showEmptyView runs on every reply, after the list is handed over when one came
                // back, and on failure as well.
                view.showEmptyView();
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
                view.showEmptyView();
            }
        });
    }

    private void loadPrintersForUser(User user) {
        // Loads by the store the user belongs to, reached through the user's store info.
        loadPrinters(user.getStoreInfo().getStoreId());
    }

    /**
     * Sends the id and the new status as a two-key map; the same status string goes to refreshData
     * on success so the row reflects it without reloading the list.
     */
    public void updateItemStatus(final String id, final String status, final int position, final Dialog dialog) {
        view.getDialog().show();

        Map<String, Object> param = new HashMap<>();

        param.put("id" , id);
        param.put("status", status);

        model.updatePrinterStatus(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();

                if (result.isSuccess()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    view.refreshData(position, status);
                }

                view.showTip(result.getmsg(), result.isSuccess());
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
            }
        });
    }

    @Override
    public void setup(Class arguments) {

    }

    @Override
    public void execute() {
        // With no stored user, ofNullable skips the call and no load happens.
        SimpleOptional.ofNullable(StringUtils.getUser(view.getHostActivity()))
                .ifPresent(user -> loadPrintersForUser(user));
    }

}
