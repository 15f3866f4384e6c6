/*
 * Loads the home screen's data for a UserGroupView: user info, group counts, peer analysis and
 * takeaway access info, plus a code check and a store status update, each through StoreApi with
 * the host activity. execute loads only the access info. startTimer adds a 60-second RxJava timer
 * whose ticks are observed on the main thread and reload the group counts until stopTimer disposes
 * it. Callbacks re-check view before using it, since a response can arrive after detachment. The
 * user, group and access loads open no progress dialog and drop failures without a message.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupDataEntity;
import com.dalmezo.business.bean.PeerAnalysisEntity;
import com.dalmezo.business.bean.User;

import app.api.ResultCallback;
import app.api.StoreApi;
import app.mvp.BasePresenter;
import app.remote.ShopInfoRepository;
import view.UserGroupView;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class HomePresenter extends BasePresenter<UserGroupView> {
    public StoreApi api = new ShopInfoRepository();

    @Override
    public void execute() {
        // Only the access info loads on execute; the other loads need explicit calls or the timer.
        loadAccessForWm();
    }

    @Override
    public void setup(Class clazz) {

    }

    /**
     * Title: 加载用户信息
     * <p>
     */
    public void loadUserInfo() {
        // Returns without a request when no view is attached, since the host activity comes from
        // the view.
        if (view == null) {
            return;
        }
        api.getUser(view.getHostActivity(), new ResultCallback<CodeBean<User>>() {
            @Override
            public void onSuccess(CodeBean<User> bean) {
                if (view == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    view.showUser(bean.getData());
                }
            }

            // Failures are dropped without a message.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Title: 加载用户分组数据
     * <p>
     */
    public void loadGroupData() {
        // Called directly and on every timer tick; view is checked only inside the callbacks, so
        // it needs an attached view at call time.
        api.getGroupData(view.getHostActivity(), new ResultCallback<CodeBean<GroupDataEntity>>() {
            @Override
            public void onSuccess(CodeBean<GroupDataEntity> bean) {
                if (view == null) {
                    return;
                }
                // Dismisses the progress dialog on success even though this method never shows it,
                // so a dialog opened by another request also closes here.
                view.getDialog().dismiss();
                //显示各种分組的人數信息
                if (bean.isSuccess()) {
                    view.showGroupData(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure is silent beyond the null check.
                if (view == null) {
                    return;
                }
            }
        });
    }

    /**
     * Title: 加载用户分析数据
     * <p>
     */
    public void loadPeerAnalysis() {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        api.getPeerAnalysis(view.getHostActivity(), new ResultCallback<CodeBean<PeerAnalysisEntity>>() {
            @Override
            public void onSuccess(CodeBean<PeerAnalysisEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                //显示各種分析數據
                if (bean.isSuccess()) {
                    view.showPeerAnalysis(bean.getData());
                } else {
                    // Unlike the other loads, an unsuccessful code here is reported as a failure
                    // tip.
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(msg,false);
            }
        });
    }

    /**
     * Title: 加载外卖接入信息
     * <p>
     */
    public void loadAccessForWm() {
        if (view == null) {
            return;
        }
        api.getAccessForWm(view.getHostActivity(), new ResultCallback<CodeBean<AccessForWm>>() {
            @Override
            public void onSuccess(CodeBean<AccessForWm> bean) {
                if (view == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    view.showAccessInfo(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Title:  提交校验请求，成功后交由界面显示确认弹窗
     * <p>
     */
    public void verifyCode(String code, Dialog dialog) {
        // The code is checked by the server with no progress dialog; on success the same code and
        // dialog go to showConfirmDialog, so the view carries out the confirmation step.
        api.getStoreString(view.getHostActivity(), code, new ResultCallback<CodeBean<String>>() {
            @Override
            public void onSuccess(CodeBean<String> bean) {
                if (view == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    view.showConfirmDialog(code, dialog);
                } else {
                    view.showTip(bean.getmsg()
                            , false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * Title:  更新状态
     * <p>
     * @param confirmDlg 成功后要关闭的弹窗，可为空
     */
    public void updateStatus(boolean status, Dialog confirmDlg) {
        view.getDialog().show();
        Map<String, Object> params = new HashMap<>(1);
        // The boolean is autoboxed into the map as a Boolean.
        params.put("status", status);
        api.postStore(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    if (confirmDlg != null && confirmDlg.isShowing()) {
                        confirmDlg.dismiss();
                    }
                    // onAuthResult receives the status that was requested, not a value read from
                    // the response.
                    view.onAuthResult(status);
                }
                // The tip appears for both outcomes, after the dialog handling on success.
                view.showTip(bean.getmsg(), bean.isSuccess());
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }


    /**
     * 开启定时器
     */
    public final void startTimer() {
        // The null check stops repeated calls from adding a second subscription. interval waits
        // one full period before its first tick, so the first reload comes 60 seconds after
        // starting.
        if (timer == null) {
            timer = Observable.interval(60, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTick, HomePresenter::onTickError);
        }
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        if (timer != null) {
            // Disposing stops further ticks; clearing the field lets a later startTimer subscribe
            // again.
            timer.dispose();
            timer = null;
        }
    }

    /**
     * Error handler for the timer subscription. Its body is empty, so a stream error ends the
     * ticks with nothing reported, while timer still holds the old subscription and startTimer
     * will not restart until stopTimer clears it.
     */
    public static void onTickError(Throwable throwable) throws Exception {

    }

    /**
     * 定时器发射事件
     */
    private void onTick(Long tick) throws Exception {
        // The tick count is ignored; each tick only reloads the group data.
        loadGroupData();
    }

    /**
     * Null while no timer runs; within this class, only startTimer sets it and only stopTimer
     * clears it.
     */
    public Disposable timer;
}
