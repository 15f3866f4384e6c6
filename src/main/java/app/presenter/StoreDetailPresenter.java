/*
 * Loads and saves store details for StoreDetailView through StoreDetailRepository. execute starts
 * loadStoreDetail, and saveStore sends the edited parameters with an optional dialog to close.
 * Both methods show the view's progress dialog before the request. Each callback dismisses it once
 * it finds the view still attached.
 */
package app.presenter;

import android.app.Dialog;

import app.api.ResultCallback;
import app.api.StoreDetailApi;
import app.mvp.BasePresenter;
import app.remote.StoreDetailRepository;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.StoreDetailEntity;
import com.dalmezo.business.bean.params.StoreDetailParam;
import view.StoreDetailView;

public class StoreDetailPresenter extends BasePresenter<StoreDetailView> {

    public StoreDetailApi model;

    public StoreDetailPresenter() {
        model = new StoreDetailRepository();
    }

    @Override
    public void execute() {
        loadStoreDetail();
    }

    @Override
    public void setup(Class cls) {

    }

    /**
     * Uses view before any null check, so a view must be attached when this is called.
     */
    public void loadStoreDetail() {
        view.getDialog().show();
        model.getStoreDetail(view.getHostActivity(), new ResultCallback<CodeBean<StoreDetailEntity>>() {
            @Override
            public void onSuccess(CodeBean<StoreDetailEntity> bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showStoreDetail(bean.getData());
                } else
                    view.showTip(bean.getmsg(), false);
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
     * The caller's dialog is closed only when the save succeeds; the server message is then shown
     * with the success flag in both outcomes, so a successful save also produces a tip.
     */
    public void saveStore(StoreDetailParam param, final Dialog dialog) {
        view.getDialog().show();
        model.saveStoreDetail(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    // The isShowing check skips a dialog that was already closed or never shown.
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
                view.showTip(bean.getmsg(), bean.isSuccess());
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
}
