/*
 * Loads a rank for a fixed scene and can reload it every 10 seconds. loadRank shows the view's
 * dialog, calls rankRepository and passes the result to showRank or a tip. startPolling keeps at
 * most one interval subscription in pollSubscription. stopPolling disposes it and sets it back to
 * null, so polling can be started again.
 */
package app.presenter;

import app.api.ResultCallback;
import app.api.RankApi;
import app.mvp.BasePresenter;
import app.remote.RankRequest;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.RankEntity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import view.RankView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RankPresenter extends BasePresenter<RankView> {

    public RankApi rankRepository = new RankRequest();
    /**
     * Null means no polling is active; startPolling and stopPolling both rely on this.
     */
    public Disposable pollSubscription;

    @Override
    public void setup(Class clazz) {

    }

    @Override
    public void execute() {
        // Triggers one immediate load; periodic reloads start only when startPolling is called.
        loadRank();
    }

    public void loadRank() {
        // This is called without a view check, so execute and loadRank require an attached view.
        view.getDialog().show();
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("scenes", "101");
        rankRepository.getRank(view.getHostActivity(), params, new ResultCallback<CodeBean<RankEntity>>() {
            @Override
            public void onSuccess(CodeBean<RankEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showRank(bean.getData());
                } else {
                    view.showTip(bean.getmsg(), bean.isSuccess());
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    // 每10秒刷新一次排行
    public void startPolling() {
        if (this.pollSubscription == null) {
            // The first tick comes after 10 seconds, not at once, and ticks are handled on the
            // Android main thread. An error ends the stream but leaves the field non-null, so
            // polling resumes only after stopPolling.
            this.pollSubscription = Observable.interval(10L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((x) -> {
                this.onPollTick(x);
            }, (x) -> {
                onPollError(x);
            });
        }
    }

    public void stopPolling() {
        if (this.pollSubscription != null) {
            this.pollSubscription.dispose();
            this.pollSubscription = null;
        }
    }

    private void onPollTick(Long tick) throws Exception {
        // Ticks while the view is detached are skipped, but the subscription keeps running until
        // stopPolling.
        if (view != null) {
            this.loadRank();
        }
    }

    public static void onPollError(Throwable err) throws Exception {
    }


}
