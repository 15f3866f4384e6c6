/*
 * Implements ApiClient with five ShopApi requests: version check, common configuration, login with
 * a parameter map, current user info, and a public key fetched as a string. Each method builds an
 * ApiObserver that forwards the decoded response to the ResultCallback or converts a Throwable
 * into a string resource chosen by failure type. It then subscribes on the IO scheduler and
 * observes on the main thread. checkVersion is the only method that tolerates a null callback.
 * None of the methods tolerates a null activity once an error arrives. The class keeps no state
 * between calls.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.Token;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.VersionBean;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.ApiClient;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Has no fields, so every request is independent of earlier ones.
 */
public class SystemRequester implements ApiClient {

    /**
     * Passes the map to ShopApi.checkVersion and decodes a VersionBean.
     */
    @Override
    public void checkVersion(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<VersionBean>> callback) {
        ApiObserver<CodeBean<VersionBean>> observer = new ApiObserver<CodeBean<VersionBean>>() {
            @Override
            public void onResult(CodeBean<VersionBean> response) {
                // The null check covers success here, and onFailure below is guarded the same
                // way.
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                String err;
                // A SocketTimeoutException or ConnectException gives http_err1. Anything else
                // gives http_err2. The lookup runs before the callback check, so activity is
                // required even without a callback.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                if (callback != null) {
                    callback.onFailure(err);
                }
            }
        };
        // subscribeOn(io) runs the request in the background and observeOn(mainThread) brings
        // onResult and onError back to the UI thread.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .checkVersion(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches common configuration through ShopApi.getCommonConfig, which takes no request
     * arguments.
     */
    @Override
    public void getConfig(Activity activity, ResultCallback<CodeBean<ConfigEntity>> callback) {
        ApiObserver<CodeBean<ConfigEntity>> observer = new ApiObserver<CodeBean<ConfigEntity>>() {
            @Override
            public void onResult(CodeBean<ConfigEntity> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getCommonConfig()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Hands the map to ShopApi.loginByForm and passes the resulting Token payload to onSuccess.
     * onError reads activity resources, so activity must be non-null.
     */
    @Override
    public void login(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<Token>> callback) {
        ApiObserver<CodeBean<Token>> observer = new ApiObserver<CodeBean<Token>>() {
            @Override
            public void onResult(CodeBean<Token> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // Only network timeouts and connect failures get http_err1. Other errors get
                    // http_err2.
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).
                loginByForm(map).
                subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends MyApplication.appInfo rather than any caller argument, like the other user-info
     * requests.
     */
    @Override
    public void getUserInfo(Activity activity, ResultCallback<CodeBean<User>> callback) {
        ApiObserver<CodeBean<User>> observer = new ApiObserver<CodeBean<User>>() {
            @Override
            public void onResult(CodeBean<User> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class).getUserInfo(MyApplication.appInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Calls ShopApi.getPublicKey, which takes no arguments, and delivers its String payload
     * through the callback.
     */
    @Override
    public void fetchString(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<String>> callback) {
        ApiObserver<CodeBean<String>> observer = new ApiObserver<CodeBean<String>>() {
            @Override
            public void onResult(CodeBean<String> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // Errors map to http_err1 for timeouts and connect failures and to http_err2
                    // otherwise, read from a non-null activity.
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        // The request runs on IO and the result is delivered on the main thread.
        OkHttpUtils.getRetrofit(activity).
                create(ShopApi.class).
                getPublicKey().
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

}
