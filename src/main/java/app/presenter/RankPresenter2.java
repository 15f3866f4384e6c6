/*
 * Loads rank statistics for the "scenes" value "2" through the rank repository and hands them to
 * the view, showing the view's dialog while each request runs. execute() runs a single load.
 * startPolling() keeps one interval timer in timerDisposable that repeats the same load on each
 * tick. stopPolling() disposes that timer and clears the field so polling can be started again.
 */
package app.presenter;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.RankEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.RankStatsApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.RankRepository;
import app.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import view.RankView;

/**
 * Presenter for the rank screen; execute() loads once and polling reloads the same request.
 */
public class RankPresenter2 extends BasePresenter<RankView> {
    public RankStatsApi rankModel = new RankRepository();
    public Disposable timerDisposable;

    @Override
    public void execute() {
        loadRank();
    }

    public void loadRank(){
        // Both callbacks dismiss this dialog, so a success, an error code or a failure each close
        // it. If view is null by then, they return before dismissing.
        view.getDialog().show();
        Map<String, Object> params = new HashMap<>(1);
        params.put("scenes", "2");
        rankModel.getRankStats(view.getHostActivity(), params, new ResultCallback<CodeBean<RankEntity>>() {
            @Override
            public void onSuccess(CodeBean<RankEntity> data) {
                // The response can arrive after the view is gone, so the callback returns before
                // touching it.
                if (view == null) return;
                view.getDialog().dismiss();
                if (data.isSuccess()){
                    view.showRank(data.getData());
                }else {
                    // A response whose success flag is false shows its message as a tip instead of
                    // rank data.
                    view.showTip(data.getmsg(), data.isSuccess());
                }
            }

            @Override
            public void onFailure(String throwable) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), throwable);
            }
        });
    }
    // Reloads the rank every 10 seconds until stopped
    public void startPolling() {
        // The null check keeps repeated calls from stacking timers; only stopPolling clears the
        // field, so a second startPolling while running does nothing.
        if (timerDisposable == null) {
            // The first tick comes 10 seconds after starting, not immediately; ticks are handled
            // on the scheduler from AndroidSchedulers.
            timerDisposable = Observable.interval(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            tick -> onTick(tick),
                            throwable -> onPollError(throwable)

                    );
        }
    }
    public void stopPolling() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            // Clearing the field after disposing lets a later startPolling create a fresh timer.
            timerDisposable = null;
        }
    }
    private void onTick(Long tick) throws Exception {
        // A tick while view is null loads nothing, but the timer keeps running; each tick that
        // loads also shows the dialog again.
        if (view != null) {
            loadRank();
        }
    }

    public static void onPollError(Throwable throwable) throws Exception {
    }

    @Override
    public void setup(Class type) {
    }
}
