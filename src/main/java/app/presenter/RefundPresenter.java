/*
 * Handles refund processing for a RefundHandleView through a RefundHandleApi repository.
 * submitRefund sends a RefundHandleParam through getRefundHandleResult and passes the returned
 * RefundHandleBean to showRefundHandle. It shows the server message only when the response is not
 * successful. confirmRefund sends a param through submitRefundHandle, shows the message tip for
 * any response and calls onHandleSuccess on success. Both methods skip the request when no view is
 * attached, and on a network failure they toast the message and then dismiss the dialog.
 */
package app.presenter;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.RefundHandleBean;
import com.dalmezo.business.bean.params.RefundHandleParam;

import app.api.RefundHandleApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.RefundHandleRequester;
import app.util.AppLog;
import app.util.ToastUtils;
import view.RefundHandleView;

public class RefundPresenter extends BasePresenter<RefundHandleView> {
    public RefundHandleApi model;
    public RefundPresenter () {
        model = new RefundHandleRequester();
    }

    @Override
    public void execute() {

    }

    @Override
    public void setup(Class clazz) {

    }

    public void submitRefund(RefundHandleParam handleParam) {
        if (view == null) {
            return;
        }
        // Logs the param's toString under a fixed tag before the request is sent.
        AppLog.debug("tag", handleParam.toString());
        this.view.getDialog().show();
        this.model.getRefundHandleResult(this.view.getHostActivity(),
                handleParam,
                new ResultCallback<CodeBean<RefundHandleBean>>() {
                    @Override
                    public void onSuccess(CodeBean<RefundHandleBean> bean) {
                        if (view == null) {
                            return;
                        }
                        view.getDialog().dismiss();
                        if (bean.isSuccess()) {
                            view.showRefundHandle(bean.getData());
                        } else {
                            // isSuccess is always false in this branch, so the tip is shown as a
                            // failure.
                            view.showTip(bean.getmsg(), bean.isSuccess());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view == null) {
                            return;
                        }
                        ToastUtils.show(view.getHostActivity(), message);
                        view.getDialog().dismiss();
                    }
                });
    }

    /**
     * The response data is not read. Only the message and the success flag reach the view.
     */
    public void confirmRefund(RefundHandleParam handleParam) {
        if (this.view == null) {
            return;
        }
        this.view.getDialog().show();
        this.model.submitRefundHandle(this.view.getHostActivity(), handleParam, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(bean.getmsg(), bean.isSuccess());
                if (bean.isSuccess()) {
                    view.onHandleSuccess();
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                ToastUtils.show(view.getHostActivity(), message);
                view.getDialog().dismiss();
            }
        });
    }
}
