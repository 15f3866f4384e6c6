/*
 * Reads a single swap entity through SwapEntityApi and lets the view change its status or delete
 * it. Each call shows the view's dialog and sends the request with the host activity. When the
 * response arrives, it returns early if the view is gone, dismisses the dialog and reports the
 * server message. A status update reloads the swap after any server response, so the screen
 * reflects what the server now holds.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.SwapEntity;

import java.util.HashMap;
import java.util.Map;

import app.api.ResultCallback;
import app.api.SwapEntityApi;
import app.mvp.BasePresenter;
import app.remote.SwapRemoteSource;
import app.util.ToastUtils;
import view.SwapListView;

/**
 * Presenter for the swap screen; execute does nothing, so the view must call loadSwap itself for
 * the first fetch.
 */
public class SwapPresenter2 extends BasePresenter<SwapListView> {
    public SwapEntityApi swapModel;

    public SwapPresenter2() {
        // Fixed to the remote source, but the field is public, so it can be replaced after
        // construction.
        swapModel = new SwapRemoteSource();
    }

    @Override
    public void setup(Class target) {
    }

    @Override
    public void execute() {

    }

    /**
     * Sends id and status; statusDialog may be null and is closed only when the server reports
     * success.
     */
    public void updateStatus(final String id, final String status, final Dialog statusDialog) {
        view.getDialog().show();
        Map<String, Object> params = new HashMap<>(1);
        params.put("id", id);
        params.put("status", status);
        swapModel.updateSwapEntity(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                // The view may be null by the time the response arrives, so nothing is touched;
                // every callback here uses the same guard.
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (codeBean.isSuccess() && statusDialog != null) {
                    statusDialog.dismiss();
                }
                // A single call covers both outcomes, since the success flag decides how the
                // server message is styled.
                view.showTip(codeBean.getmsg(), codeBean.isSuccess());
                // Reloads after a server response whether or not it succeeded, but a transport
                // failure skips the reload.
                loadSwap();
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * statusDialog may be null and is closed only when the server reports success.
     */
    public void deleteSwap(final String id, final Dialog statusDialog) {
        view.getDialog().show();
        Map<String, Object> params = new HashMap<>(1);
        params.put("id", id);
        // Deletion goes through deleteSwapEntity with only the id, and unlike updateStatus it does
        // not reload the swap afterward.
        swapModel.deleteSwapEntity(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (codeBean.isSuccess() && statusDialog != null) {
                    statusDialog.dismiss();
                }
                view.showTip(codeBean.getmsg(), codeBean.isSuccess());
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * Fetches the current swap; on a server error the message goes to showTip marked as a failure.
     */
    public void loadSwap() {
        view.getDialog().show();
        swapModel.getSwapEntity(view.getHostActivity(), new ResultCallback<CodeBean<SwapEntity>>() {

            @Override
            public void onSuccess(CodeBean<SwapEntity> codeBean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (codeBean.isSuccess()) {
                    view.showSwap(codeBean.getData());
                } else {
                    view.showTip(codeBean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                // Transport failures only show a toast and never call showSwap.
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

}
