/*
 * Drives the group-buying screen: group data, the shop list and access info are fetched by
 * independent requests whose callbacks may complete in any order. execute fires all three at once.
 * startPolling keeps group data fresh with an RxJava interval that calls loadGroupData every 60
 * seconds on the main thread until stopPolling disposes it. timerSubscription is the shared state
 * that tells whether a timer is running. Every callback returns early when the view has been
 * detached meanwhile.
 */
package app.presenter;

import android.app.Dialog;

import app.api.ResultCallback;
import app.api.UserRemoteApi;
import app.mvp.BasePresenter;
import app.remote.UserRemoteSource;
import app.util.ToastUtils;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupDataEntity;
import com.dalmezo.business.bean.GroupShopEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import view.GroupShopView;

import java.util.concurrent.TimeUnit;

public class GroupBuyPresenter extends BasePresenter<GroupShopView> {


    public UserRemoteApi model;
    /**
     * Null means no polling timer is active; startPolling and stopPolling keep this rule so at
     * most one timer exists.
     */
    public Disposable timerSubscription;

    /**
     * 构造函数
     */
    public GroupBuyPresenter() {
        this.model = new UserRemoteSource();
    }

    @Override
    public void execute() {
        loadGroupData();
        loadGroupShop(true);
        loadAccessForWm();
    }


    @Override
    public void setup(Class clazz) {

    }

    /**
     * isReload is captured by the callback and handed to the view unchanged, so the view decides
     * whether to replace or extend its list.
     */
    public void loadGroupShop(boolean isReload) {
        model.getGroupShop(view.getHostActivity(), new ResultCallback<CodeBean<GroupShopEntity>>() {
            @Override
            public void onSuccess(CodeBean<GroupShopEntity> dataResult) {
                if (view == null) return;
                if (dataResult.isSuccess()) {
                    view.showGroupShop(dataResult.getData(), isReload);
                } else {
                    view.showTip(dataResult.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }


    // 每60秒刷新一次分组数据
    public final void startPolling() {
        // Repeated startPolling calls are no-ops while a timer exists; the first tick fires 60
        // seconds after subscribing, not immediately.
        if (timerSubscription == null) {
            // Ticks are produced on the io scheduler but delivered on the main thread, so onTick
            // and the view calls in loadGroupData run on the UI thread.
            timerSubscription = Observable.interval(60, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> onTick(tick), GroupBuyPresenter::ignoreError);
        }
    }

    public void stopPolling() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
            // Clearing the field after disposing lets a later startPolling create a fresh timer.
            timerSubscription = null;
        }
    }

    /**
     * Used as the interval's error handler; an error still ends that Rx stream, and since
     * timerSubscription stays non-null, startPolling will not restart it until stopPolling runs.
     */
    public static void ignoreError(Throwable throwable) throws Exception {
        // ignore
    }

    private void onTick(Long tick) throws Exception {
        loadGroupData();
    }

    /**
     * Sends the code through setBizStatus; only on success does the view show its confirm dialog,
     * receiving the same code and the caller's loading dialog.
     */
    public void loadGroupByCode(String code, Dialog loadingDialog) {
        model.setBizStatus(view.getHostActivity(), code, new ResultCallback<CodeBean<String>>() {
            @Override
            public void onSuccess(CodeBean<String> dataResult) {
                if (view == null) return;
                if (dataResult.isSuccess()) {
                    view.showConfirmDialog(code, loadingDialog);
                } else {
                    view.showTip(dataResult.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    public void loadAccessForWm() {
        // Returns quietly when no view is attached, since the request needs the host activity.
        if (view == null) {
            return;
        }

        model.getAccessForWm(view.getHostActivity(), new ResultCallback<CodeBean<AccessForWm>>() {
            @Override
            public void onSuccess(CodeBean<AccessForWm> dataResult) {
                if (view == null) return;
                if (dataResult.isSuccess()) {
                    view.showAccessInfo(dataResult.getData());
                }
            }

            // Failures are ignored, so the access info simply stays unshown.
            @Override
            public void onFailure(String error) {
            }
        });
    }

    //获取分组数据
    public void loadGroupData() {

        model.getGroupData(view.getHostActivity(), new ResultCallback<CodeBean<GroupDataEntity>>() {
            @Override
            public void onSuccess(CodeBean<GroupDataEntity> dataResult) {
                if (view == null) return;
                if (dataResult.isSuccess()) {
                    view.showGroupData(dataResult.getData());
                }
                // The loading flag is reset after every response, whether it succeeded or not, so
                // the view can accept another load.
                view.setLoading(true);
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.setLoading(true);
            }
        });
    }
}
