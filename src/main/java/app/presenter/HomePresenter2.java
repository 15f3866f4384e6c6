/*
 * Keeps the home screen's user data current. execute fetches and stores the user, starts a polling
 * loop that ticks every 60 seconds, and registers for push messages. While the user is logged in,
 * each tick refetches the user without storing it and runs recordLoginTime, which can clear the
 * stored token and user. scheduleNextPoll replaces the loop with one whose period comes from a
 * list of business-time windows. The pollSubscription field holds whichever loop is active, and
 * stopPolling disposes it and sets it to null so that startPolling can start a new one.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.User;

import app.api.ResultCallback;
import app.api.StoreApi2;
import app.mvp.BasePresenter;
import app.network.NetworkUtils;
import app.remote.UserRequest;
import app.util.DateUtils;
import app.util.PushHandler;
import app.util.PushManager;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.SoundPlayer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import view.PartOrderView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter2 extends BasePresenter<PartOrderView> {
    public StoreApi2 repository = new UserRequest();
    /**
     * Holds the active RxJava interval; null means no loop is running, and startPolling checks
     * this before creating one.
     */
    public Disposable pollSubscription; // 轮询订阅

    @Override
    public void execute() {
        // 刷新用户信息
        refreshUser(false, 1);
        // 开启定时任务
        startPolling();

        // 注册推送消息
       PushManager.getInstance().register(view.getHostActivity());
    }

    /**
     * 将编码提交给服务器，成功后刷新用户信息
     */
    public void submitCode(String code, final Dialog dialog) {
        repository.getStoreString(view.getHostActivity(), code, new ResultCallback<CodeBean<String>>() {
            @Override
            public void onSuccess(CodeBean<String> bean) {
                if (view == null) return;

                // Only a successful submit triggers refreshUser with type 1, which also stores the
                // new user.
                if (bean.isSuccess()) {
                    // 刷新用户信息
                    refreshUser(false, 1);
                } else {
                    // 提交失败
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String messsage) {
                if (view == null) return;

                ToastUtils.show(view.getHostActivity(),messsage);
            }
        });
    }

    /**
     * 记录最后一次登录时间，并检查网络状态
     */
    public void recordLoginTime() {
        try {
            if (view == null) return;

            // The saved time is in seconds, the same unit as now, since now is currentTimeMillis /
            // 1000.
            Long last = StringUtils.getLastLoginTime(view.getHostActivity());

            long now = System.currentTimeMillis() / 1000;

            // A saved time of zero or less is treated as having none: now is stored and the
            // comparison is skipped.
            if (last <= 0) {
                //save
                StringUtils.saveLastLoginTime(view.getHostActivity(), now);
            } else {

                int distance = DateUtils.timeDiff(last, now);
                // 间隔大于2时才重新记录时间
                if (distance > 2) {
                    // While a push is being handled the stored session is kept, and the flag is
                    // reset so that the next tick runs this check again.
                    if (!PushHandler.pushInProgress) {
                        StringUtils.clearToken();
                        StringUtils.clearUser();
                        StringUtils.saveLastLoginTime(view.getHostActivity(), now);
                    } else {
                        //跳过，重置push标识
                        //下次轮询再判断
                        PushHandler.pushInProgress = false;
                    }
                }

            }
            // This runs after whichever branch was taken; any exception in the method is caught
            // and ignored.
            showNetworkDisconnected();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 请求服务器，获取用户最新状态，更新到界面
     */
    public void refreshUser(final boolean showDialog, final int type) {
        if (view == null) return;

        repository.getUser(view.getHostActivity(), new ResultCallback<CodeBean<User>>() {
            @Override
            public void onSuccess(CodeBean<User> bean) {
                if (view == null) return;

                if (bean.isSuccess()) {
                    view.showUserInfo(bean.getData());
                    // 持久化用户信息
                    if (type==1)
                        StringUtils.saveUser(view.getHostActivity(),bean.getData());
                }
            }

            // Failures are ignored, so a tick with no network leaves the last shown user in place.
            @Override
            public void onFailure(String messsage) {

            }
        });
    }

    /**
     * 提示应用断网
     */
    public final void showNetworkDisconnected() {
        try {
            // The sound plays only when voice alerts are enabled and NetworkUtils reports no
            // connection.
            if (StringUtils.isVoiceEnabled()) {
                if (!NetworkUtils.isConnected(view.getHostActivity())) {
                    SoundPlayer.getInstance().play(view.getHostActivity(), R.raw.net_disconnected);
                }
            }
        } catch (Exception e) {

        }
    }

    public final void startPolling() {
        // The null check means repeated calls start at most one loop, and none while
        // scheduleNextPoll's loop is held; interval emits its first tick only after the first 60
        // s.
        if (pollSubscription == null) {
            pollSubscription = Observable.interval(60, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTimerTick, HomePresenter2::onTimerError);
        }
    }

    private void onTimerTick(Long tick) throws Exception {
        // view is rechecked because the timer can keep firing after the view has been cleared.
        if (view != null && StringUtils.isLoggedIn(view.getHostActivity())) {
            refreshUser(false, 2);
            recordLoginTime();
        }
    }

    /**
     * Errors from the interval are swallowed; the consumer is given so that RxJava does not route
     * them to its global error handler.
     */
    public static void onTimerError(Throwable e) throws Exception {

    }

    public void stopPolling() {
        if (pollSubscription != null) {
            pollSubscription.dispose();
            // Resetting to null lets a later startPolling create a new loop.
            pollSubscription = null;
        }
    }

    /**
     * 根据设置的时间段，调整下轮询时间
     */
    public void scheduleNextPoll(List<User.BizTimeList> list) {
        if (list == null) return;

        try {
            String now = DateUtils.formatNow("HH:mm:ss");
            // nowSec is the current time of day, turned into a count by DateUtils.toSeconds for
            // comparison with each window's start and end.
            int nowSec = DateUtils.toSeconds(now);

            int sec = 0;
            // Inside a window, the wait runs to its end; past a window, the wait runs to the next
            // window's start if it has not begun. For windows [32400,43200] and [50400,64800]:
            // nowSec 36000 gives 7200, and nowSec 45000 skips the first window and gives 50400 -
            // 45000 = 5400.
            for (int i = 0; i < list.size(); i++) {
                User.BizTimeList bizTimeList = list.get(i);
                // 在开始时间之后
                if (nowSec >= bizTimeList.getStart()) {
                    if (nowSec < bizTimeList.getEnd()) {
                        // 调整时间到设置的结束点
                        sec = bizTimeList.getEnd() - nowSec;
                        break;
                    } else {
                        if (i != list.size() - 1) {
                            // 在下个开始点之前，则调整定时到下个开始点
                            if (nowSec < list.get(i + 1).getStart()) {
                                sec = list.get(i + 1).getStart() - nowSec;
                                break;
                            }
                        }
                    }
                }
            }

            // If no window matched, such as after the last end or before the first start, the wait
            // falls back to 5 * 60 = 300 s.
            if (sec <= 0) sec = 5 * 60;

            // 如果有执行中的轮询，先取消
            if (pollSubscription != null) {
                // The old loop, whether from startPolling or an earlier call, is disposed so that
                // only one is active.
                pollSubscription.dispose();
            }

            // A 3 s margin is added, so 5400 becomes 5403 and the fallback becomes 303.
            sec += 3;
            // interval repeats at this period, not once; the field stays non-null, so startPolling
            // will not start the 60 s loop alongside it.
            pollSubscription = Observable.interval(sec, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRetryTick, HomePresenter2::onRetryError);
        } catch (Exception e) {
        }
    }

    private void onRetryTick(Long tick) throws Exception {
        // Unlike onTimerTick, this tick neither checks the login state nor runs recordLoginTime.
        if (view != null) {
            refreshUser(false, 2);
        }
    }

    public static void onRetryError(Throwable e) throws Exception {

    }

    public void loadUserInfo() {
        if (view == null) return;

        // Here, unlike refreshUser, the dialog is shown and both non-success responses and
        // failures are reported to the view.
        view.getDialog().show();
        repository.getUser(view.getHostActivity(), new ResultCallback<CodeBean<User>>() {
            @Override
            public void onSuccess(CodeBean<User> bean) {
                if (view == null) return;

                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showUser(bean.getData());
                } else {
                    view.showTip(bean.getmsg(),false);
                }
            }

            @Override
            public void onFailure(String messsage) {
                if (view == null) return;

                view.getDialog().dismiss();
                // A network failure is shown as a tip rather than the toast used by the other
                // presenters.
                view.showTip(messsage,false);
            }
        });
    }

    @Override
    public void setup(Class viewClass) {

    }
}
