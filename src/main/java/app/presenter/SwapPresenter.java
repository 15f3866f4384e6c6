/*
 * Drives the swap screen: it loads swap details and promotions, submits a swap, and submits a code
 * through the cancel endpoint, all through the SwapApi model, with the view's loading dialog shown
 * while each request runs. Replies reach the view as data, a tip or a toast. The two submit paths
 * share one success flow that closes an optional caller dialog, shows a result tip with a
 * countdown, and calls onSwapDone when the countdown finishes. Every callback checks that a view
 * is still attached before it touches the UI.
 */
package app.presenter;

import android.app.Dialog;

import app.api.ResultCallback;
import app.api.SwapApi;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.remote.SwapRequest;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.SwapDetailEntity;
import com.dalmezo.business.bean.params.SwapParam;
import view.SwapView;

import java.util.HashMap;
import java.util.Map;

public class SwapPresenter extends BasePresenter<SwapView> {
    /**
     * Public and non-final; it is set to a SwapRequest in the constructor and read by each request
     * method at call time.
     */
    public SwapApi model;

    public SwapPresenter() {
        model = new SwapRequest();
    }

    public void loadSwapDetail(String id) {
        view.getDialog().show();

        model.getSwapDetail(view.getHostActivity(), id, new ResultCallback<CodeBean<SwapDetailEntity>>() {
            @Override
            public void onSuccess(CodeBean<SwapDetailEntity> response) {
                // If the view is gone when the reply arrives, the method returns at once and
                // leaves the dialog as it is.
                if (view == null) return;
                view.getDialog().dismiss();

                if (response.isSuccess()) {
                    view.showSwapDetail(response.getData());
                } else {
                    view.showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    public void loadPromote(String couponId, String goodsId, String goodsType, boolean isLate) {
        // This is the only method here that checks for a view before showing the dialog; without
        // one, no request is sent.
        if (view == null) return;
        view.getDialog().show();
        // Capacity 2 for the two entries. goodsType is sent under the key "type", and couponId
        // travels as a separate argument.
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("goodsId", goodsId);
        param.put("type", goodsType);
        model.getSwapPromote(view.getHostActivity(), couponId, param, new ResultCallback<CodeBean<PromoteBean>>() {
            @Override
            public void onSuccess(CodeBean<PromoteBean> response) {
                if (view == null) return;
                view.getDialog().dismiss();

                if (response.isSuccess()) {
                    // couponId and isLate are captured from the call and handed back unchanged to
                    // showPromote along with the data.
                    view.showPromote(response.getData(), couponId, isLate);
                } else {
                    // A failed reply goes to a toast here, where the other methods use showTip.
                    ToastUtils.show(view.getHostActivity(), response.getmsg());
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    /**
     * The dialog argument is separate from the view's loading dialog, may be null, and is closed
     * only when the reply succeeds.
     */
    public void submitSwap(SwapParam param, Dialog dialog) {
        view.getDialog().show();
        model.submitSwap(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                if (view == null) return;
                view.getDialog().dismiss();

                if (response.isSuccess()) {
                    if (dialog != null) dialog.dismiss();
                    // The countdown callback ignores ticks and the isFallover flag; only its end
                    // triggers onSwapDone.
                    view.showResultTip(response.getmsg(), true, new CountdownCallback() {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish(boolean isFallover) {
                            // Checked again because the countdown can end after the view has been
                            // detached.
                            if (view == null) return;
                            view.onSwapDone();
                        }
                    });
                } else {
                    // A failed reply leaves the caller's dialog open and shows the server message
                    // as a tip.
                    view.showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    /**
     * Follows the same success flow as submitSwap, but posts the code under the key "id" through
     * cancelSwap.
     */
    public void verifyCode(String code, Dialog dialog) {
        view.getDialog().show();
        // The code is sent under the key "id" in a single-entry map.
        Map<String, Object> param = new HashMap<>(1);
        param.put("id", code);
        model.cancelSwap(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                if (view == null) return;
                view.getDialog().dismiss();

                if (response.isSuccess()) {
                    if (dialog != null) dialog.dismiss();
                    view.showResultTip(response.getmsg(), true, new CountdownCallback() {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish(boolean isFallover) {
                            if (view == null) return;
                            view.onSwapDone();
                        }
                    });
                } else {
                    view.showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    /**
     * Both lifecycle overrides have empty bodies, so this presenter does no work through them.
     */
    @Override
    public void execute() {

    }

    @Override
    public void setup(Class cls) {

    }
}
