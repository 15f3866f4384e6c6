/*
 * Implements AppealApi by turning four ShopApi calls into ResultCallback notifications: user info,
 * OSS configuration, submitting an appeal, and fetching appeal info by a query map. Every method
 * follows the same path. An ApiObserver hands the response straight to onSuccess or maps a
 * Throwable to a message for onFailure. The request is built from
 * OkHttpUtils.getRetrofit(activity), subscribed on the IO scheduler and observed on the main
 * thread. Nothing is stored between calls.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.params.AppealInfo;
import com.dalmezo.business.bean.params.AppealParam;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.AppealApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Has no fields, so its calls are independent of one another.
 */
public class AppealSubmitRequester implements AppealApi {

    /**
     * Sends MyApplication.appInfo rather than any caller argument. onError reads activity
     * resources without a null check, so activity must be non-null.
     */
    @Override
    public void getUser(Activity activity, ResultCallback<CodeBean<User>> callback) {
        ApiObserver<CodeBean<User>> observer = new ApiObserver<CodeBean<User>>() {
            @Override
            public void onResult(CodeBean<User> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                // Timeouts and failed connections give http_err1. Any other Throwable gives
                // http_err2.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        // The work runs on the IO scheduler and results are delivered on the main thread, so the
        // callback may touch the UI.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class).getUserInfo(MyApplication.appInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The platform string is passed straight to getOssConfig.
     */
    @Override
    public void getOssInfo(Activity activity, String platform, ResultCallback<CodeBean<OSSBean>> callback) {
        // This method and the two after it guard against a null activity in onError. getUser does
        // not.
        ApiObserver<CodeBean<OSSBean>> observer = new ApiObserver<CodeBean<OSSBean>>() {
            @Override
            public void onResult(CodeBean<OSSBean> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // When activity is null, a timeout or connect failure returns without calling
                    // onFailure, so the caller is never notified.
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    // For non-network errors with no activity, the raw exception message is used.
                    // A null message becomes the four-character text "null".
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getOssConfig(platform)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the AppealParam to ShopApi.appealComment. The reply is an untyped CodeBean.
     */
    @Override
    public void submitAppeal(Activity activity, AppealParam params, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .appealComment(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The map goes as-is to ShopApi.getWmCommentAppeal. This method adds, checks and removes no
     * keys, so the caller must supply every field the request needs.
     */
    @Override
    public void getAppealInfo(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<AppealInfo>> callback) {
        ApiObserver<CodeBean<AppealInfo>> observer = new ApiObserver<CodeBean<AppealInfo>>() {
            @Override
            public void onResult(CodeBean<AppealInfo> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };
        // Same threading as the other calls: the request runs on IO and the callback runs on the
        // main thread.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getWmCommentAppeal(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
