/*
 * Implements SettingsApi with five ShopApi requests: current user, version check, common
 * configuration, a MapEntity list by type, and posting a parameter map through ShopApi.logout.
 * Each method wraps its request in an ApiObserver that forwards the response to a ResultCallback
 * or maps an error to a string resource. It then runs the request on the IO scheduler and delivers
 * the result on the main thread. Only getVersion accepts a null callback, and every method needs a
 * non-null activity for its error text.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.VersionBean;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.ResultCallback;
import app.api.SettingsApi;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Holds no fields, so calls do not depend on one another or on their order.
 */
public class SettingsRequester implements SettingsApi {

    /**
     * Sends MyApplication.appInfo as the request argument. The caller passes only the activity and
     * the callback.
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
                // Timeouts and connect failures map to http_err1 and all other errors to
                // http_err2, both read from the activity.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        // Requests run on IO and callbacks arrive on the main thread.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getUserInfo(MyApplication.appInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Forwards the map to ShopApi.checkVersion. The callback may be null, in which case the
     * request still runs and its result is discarded.
     */
    @Override
    public void getVersion(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<VersionBean>> callback) {
        ApiObserver<CodeBean<VersionBean>> observer = new ApiObserver<CodeBean<VersionBean>>() {
            @Override
            public void onResult(CodeBean<VersionBean> response) {
                // Success and failure both check for a null callback.
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                String err;
                // The message is looked up before the callback check, so activity is still needed
                // even when no callback was given.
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
        // Same threading as the other methods: the request runs on IO and the callback runs on the
        // main thread.
        OkHttpUtils.getRetrofit(activity).
                create(ShopApi.class).
                checkVersion(map).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);

    }

    /**
     * Calls ShopApi.getCommonConfig with no arguments and passes the ConfigEntity reply through.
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
     * Requests the list for type from ShopApi.getOrderReasonsByType, the same endpoint that
     * RefundRequester.getMapEntities uses.
     */
    @Override
    public void getMapEntities(Activity activity, String type, ResultCallback<CodeBean<List<MapEntity>>> callback) {
        ApiObserver<CodeBean<List<MapEntity>>> observer = new ApiObserver<CodeBean<List<MapEntity>>>() {
            @Override
            public void onResult(CodeBean response) {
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
        OkHttpUtils.getRetrofit(activity).
                create(ShopApi.class).
                getOrderReasonsByType(type).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    /**
     * Sends the params map to ShopApi.logout. The reply is a raw CodeBean without a typed payload.
     */
    @Override
    public void postSettings(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean response) {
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
        // The request runs on IO, and onResult and onError are delivered on the main thread.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .logout(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
