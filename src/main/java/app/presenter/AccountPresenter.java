/*
 * Drives an account detail screen: fetching one account, saving edits and deleting it, each
 * through the AccountApi requester. Every action shows the view's progress dialog before the
 * request, and both callbacks dismiss it. Each callback first returns if the view is null by then.
 * A transport failure shows its code string as a toast, while an unsuccessful response shows its
 * message through showTip. Successful save and delete show a countdown result tip and act only
 * when that countdown finishes.
 */
package app.presenter;

import android.app.Dialog;

import app.api.AccountApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.remote.AccountRequester;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.dalmezo.business.bean.AccountInfoEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.AccountParams;

import java.util.HashMap;
import java.util.Map;

import view.AccountInfoView;

public class AccountPresenter extends BasePresenter<AccountInfoView> {
    public AccountApi api = new AccountRequester();

    @Override
    public void setup(Class clazz) {

    }

    @Override
    public void execute() {

    }

    public void loadAccountInfo(String id) {
        // An id that StringUtils.isEmpty reports as empty returns here, before the dialog is
        // shown, so nothing needs dismissing.
        if (StringUtils.isEmpty(id)) {
            return;
        }
        view.getDialog().show();
        api.getAccountInfo(view.getHostActivity(), id, new ResultCallback<CodeBean<AccountInfoEntity>>() {
            @Override
            public void onSuccess(CodeBean<AccountInfoEntity> response) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (response.isSuccess()) {
                    view.showAccountInfo(response.getData());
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
                // Unlike the unsuccessful-response path, a transport failure shows the raw code
                // string as a toast.
                ToastUtils.show(view.getHostActivity(), code);
            }
        });
    }

    /**
     * params is passed to updateAccount unchanged; this method does no checking of it.
     */
    public void saveAccount( AccountParams params) {
        view.getDialog().show();
        api.updateAccount(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (response.isSuccess()) {
                    // After the success tip's countdown ends, the host activity is finished,
                    // closing the screen; nothing happens on each tick.
                    view.showResultTip(response.getmsg(), true, new CountdownCallback() {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish(boolean success) {
                            if (view == null) {
                                return;
                            }
                            view.getHostActivity().finish();
                        }
                    });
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

    public void deleteAccount(String id, Dialog confirmDialog) {
        view.getDialog().show();
        // Capacity 1 matches the single id entry sent to deleteAccount.
        Map<String,Object>params=new HashMap<>(1);
        params.put("id",id);
        api.deleteAccount(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (response.isSuccess()) {
                    // The confirmation dialog is closed only on a successful delete, so after a
                    // rejected delete it stays open while the tip is shown. A null dialog is
                    // allowed.
                    if (confirmDialog!=null&&confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    view.showResultTip(response.getmsg(), true, new CountdownCallback() {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish(boolean success) {
                            if (view == null) {
                                return;
                            }
                            // Once the countdown finishes, the deleted id is passed to
                            // showAccountError.
                            view.showAccountError(id);
                        }
                    });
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
