/*
 * Fetches the promotion list and reads and saves a discount rule through the PromotionApi model,
 * passing results to a PromotionView. Only loadPromotions shows the shared progress dialog and
 * toggles setLoading. The two rule calls run without the dialog and report through showTip or a
 * toast. Every callback returns early once view is null.
 */
package app.presenter;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.DiscountRule;
import com.dalmezo.business.bean.PromotionEntity;

import java.util.List;

import app.api.PromotionApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.PromotionRemoteSource;
import app.util.ToastUtils;
import view.PromotionView;

public class PromotionPresenter extends BasePresenter<PromotionView> {

    public PromotionApi model = new PromotionRemoteSource();

    @Override
    public void setup(final Class type) {
    }
    @Override
    public void execute() {
        // The boolean parameter of loadPromotions and loadDiscountRule is never read inside either
        // method, so the value passed here changes nothing.
        loadPromotions(false);
    }

    public void loadPromotions(boolean type) {
        // setLoading brackets the request: false here, then true again in both the success and
        // failure callbacks.
        view.setLoading(false);
        view.getDialog().show();
        model.getPromotions(view.getHostActivity(), new ResultCallback<CodeBean<List<PromotionEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<PromotionEntity>> result) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (result.isSuccess()) {
                    view.showPromotions(result.getData());
                } else {
                    view.showTip(result.getmsg(), false);
                }
                // Set after either branch, so the loading state is restored whether or not the
                // server reported success.
                view.setLoading(true);

            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                view.setLoading(true);
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    public void loadDiscountRule(boolean type) {
        // No dialog or loading state is touched here; results go to showDiscountRule, and errors
        // go to a tip or toast.
        model.getDiscountRule(view.getHostActivity(), new ResultCallback<CodeBean<DiscountRule>>() {
            @Override
            public void onSuccess(CodeBean<DiscountRule> result) {
                if (view == null) return;
                if (result.isSuccess()) {
                    view.showDiscountRule(result.getData());
                } else {
                    view.showTip(result.getmsg(), false);
                }

            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }
    public void saveDiscountRule(DiscountRule params){
        // The String payload is not used; only the message reaches the view, with showTip given
        // true or false to match isSuccess.
        model.saveDiscountRule(view.getHostActivity(), params, new ResultCallback<CodeBean<String>>() {
            @Override
            public void onSuccess(CodeBean<String> result) {
                if (view == null) return;
                if (result.isSuccess()) {
                    view.showTip(result.getmsg(), true);
                } else {
                    view.showTip(result.getmsg(), false);
                }

            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

}
