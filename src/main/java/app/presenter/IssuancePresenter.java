/*
 * Sends a coupon issuance request for the RetryView screen, showing the progress dialog while it
 * runs and closing it in the callback. The server message is always shown as a tip marked by the
 * success flag, and only a successful issue triggers the view's onRetry; transport failures become
 * a toast instead.
 */
package app.presenter;

import app.api.IssuanceRemoteApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.IssuanceRemoteSource;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.IssuanceParam;
import view.RetryView;

public class IssuancePresenter extends BasePresenter<RetryView> {

    public IssuanceRemoteApi model = new IssuanceRemoteSource();

    public void issue(final IssuanceParam param) {
        if (view == null) {
            return;
        }

        view.getDialog().show();

        model.issueCoupon(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();
                view.showTip(result.getmsg(), result.isSuccess());

                // onRetry runs after the tip and only when isSuccess is true, so a refused issue
                // leaves the screen unchanged.
                if (result.isSuccess()) {
                    view.onRetry();
                }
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

    }
}
