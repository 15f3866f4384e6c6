/*
 * Wraps five ShopApi requests behind the AppealService interface, so callers get a result through
 * a ResultCallback instead of handling RxJava themselves. Each method builds an ApiObserver that
 * passes a result unchanged to onSuccess and turns an error into one of two string resources for
 * onFailure. It then creates a ShopApi proxy from the Retrofit instance that
 * OkHttpUtils.getRetrofit returns for the activity, runs the request on the IO scheduler and
 * delivers results on the Android main thread. No state is kept between calls, so the methods can
 * be called in any order.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.AppealDetEntity;
import com.dalmezo.business.bean.AppealEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.params.Appeal2Param;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.api.AppealService;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Has no fields, so each call depends only on its arguments and on what OkHttpUtils and
 * MyApplication supply.
 */
public class AppealRequester implements AppealService {

    /**
     * Takes no request argument from the caller and sends MyApplication.appInfo instead. The
     * activity supplies both the Retrofit instance and the error text, and onError reads its
     * resources without a null check, so activity must be non-null.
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
                // Only SocketTimeoutException and ConnectException count as network failures and
                // map to http_err1. Any other Throwable maps to http_err2.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        // subscribeOn(io) keeps the blocking network call off the main thread.
        // observeOn(mainThread) makes onResult and onError run on the main thread, so callbacks
        // may update views directly. unsubscribeOn(io) moves disposal of the upstream onto the IO
        // scheduler.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class).getUserInfo(MyApplication.appInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes params unchanged as the only argument of ShopApi.getOssConfig. Unlike getUserInfo and
     * getAppeal, its error handler tolerates a null activity.
     */
    @Override
    public void getOssConfig(Activity activity, String params, ResultCallback<CodeBean<OSSBean>> callback) {
        ApiObserver<CodeBean<OSSBean>> observer = new ApiObserver<CodeBean<OSSBean>>() {
            @Override
            public void onResult(CodeBean<OSSBean> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // With no activity there is no resource to read, so a timeout or connect
                    // failure is dropped and the callback is never told that the request ended.
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    // Other errors fall back to the exception message when activity is null.
                    // String.valueOf turns a null message into the text "null", so onFailure never
                    // receives a null string from this branch.
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getOssConfig(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends params to ShopApi.getBeforeAppeal. Both error branches dereference activity, so it
     * must be non-null whenever an error can arrive.
     */
    @Override
    public void getAppeal(Activity activity, String params, ResultCallback<CodeBean<AppealEntity>> callback) {
        ApiObserver<CodeBean<AppealEntity>> observer = new ApiObserver<CodeBean<AppealEntity>>() {
            @Override
            public void onResult(CodeBean<AppealEntity> response) {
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
                .getBeforeAppeal(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends params to ShopApi.getAppealDetail and decodes an AppealDetEntity payload. Error
     * handling follows the null-tolerant pattern of getOssConfig.
     */
    @Override
    public void getAppealDetail(Activity activity, String params, ResultCallback<CodeBean<AppealDetEntity>> callback) {
        ApiObserver<CodeBean<AppealDetEntity>> observer = new ApiObserver<CodeBean<AppealDetEntity>>() {
            @Override
            public void onResult(CodeBean<AppealDetEntity> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // A null activity silences network failures here, as in getOssConfig.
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
                .getAppealDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the Appeal2Param object to ShopApi.tuanAppeal. The reply is a raw CodeBean, so callers
     * get the wrapper without a typed payload.
     */
    @Override
    public void submitAppealRevision(Activity activity, Appeal2Param params, ResultCallback<CodeBean> callback) {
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
                .tuanAppeal(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
