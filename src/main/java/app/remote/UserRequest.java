/*
 * Implements StoreApi2 with ShopApi requests for user info, the current store, a store status
 * update by id, and order print info by id. Each active method builds an anonymous ApiObserver,
 * runs the request on the RxJava IO scheduler, delivers on the Android main thread, and forwards
 * either the CodeBean or a localized error string to the callback. The error handlers differ
 * slightly: getUser adds the exception message to the generic error, and the other three each
 * check for a null activity in their own place. The class holds no fields, so calls are
 * independent.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderPrintEntity;
import com.dalmezo.business.bean.StoreDetailEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.api.ResultCallback;
import app.api.StoreApi2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;

public class UserRequest implements StoreApi2 {

    @Override
    public void getUser(Activity activity, ResultCallback<CodeBean<User>> callback) {
        ApiObserver<CodeBean<User>> apiObserver = null;
        // Typed as CodeBean<User>, matching the callback, so the user payload is forwarded with
        // its type checked at compile time.
        apiObserver = new ApiObserver<CodeBean<User>>() {
            @Override
            public void onResult(CodeBean<User> value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable throwable) {
                String desc = null;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    desc = activity.getResources().getString(R.string.http_err1);
                } else {
                    // Here alone the generic message has throwable.getMessage() appended with no
                    // separator; a throwable whose message is null adds the text null, by Java
                    // string concatenation.
                    desc = activity.getResources().getString(R.string.http_err2) + throwable.getMessage();
                }
                callback.onFailure(desc);
            }
        };
        // Sends the static MyApplication.appInfo as the request argument; whatever value it holds
        // at the moment of the call is what the server receives.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getUserInfo(MyApplication.appInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }


    @Override
    public void deleteStore(Activity activity, String orderId, ResultCallback<CodeBean> callback) {

    }

    @Override
    public void getStoreCode(Activity activity, String id, ResultCallback<CodeBean<String>> callback) {

    }

    @Override
    public void getStoreDetail(Activity activity, ResultCallback<CodeBean<StoreDetailEntity>> callback) {
        ApiObserver<CodeBean<StoreDetailEntity>> apiObserver = null;
        // Same observer pattern, typed as CodeBean<StoreDetailEntity> to match the callback.
        apiObserver = new ApiObserver<CodeBean<StoreDetailEntity>>() {
            @Override
            public void onResult(CodeBean<StoreDetailEntity> value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable throwable) {
                String desc = null;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    // A null activity on a timeout or refused connection returns without calling
                    // onFailure, so the caller hears nothing; the other branch has no such check.
                    if (null == activity) return;
                    desc = activity.getResources().getString(R.string.http_err1);
                } else {
                    desc = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(desc);
            }
        };
        // getCurrentStore takes no arguments, so nothing from the caller besides the activity
        // shapes this request.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getCurrentStore()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getStoreString(Activity activity, String id, ResultCallback<CodeBean<String>> callback) {
        ApiObserver<CodeBean<String>> apiObserver = null;
        // Typed as CodeBean<String>; the string payload is forwarded untouched.
        apiObserver = new ApiObserver<CodeBean<String>>() {
            @Override
            public void onResult(CodeBean<String> value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable throwable) {
                String desc = null;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (null == activity) return;
                    desc = activity.getResources().getString(R.string.http_err1);
                } else {
                    desc = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(desc);
            }
        };
        // Sends id to the updateStoreStatus endpoint and returns its CodeBean<String> reply as is.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).updateStoreStatus(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getStorePrint(Activity activity, String id, ResultCallback<CodeBean<OrderPrintEntity>> callback) {
        ApiObserver<CodeBean<OrderPrintEntity>> apiObserver = null;
        apiObserver = new ApiObserver<CodeBean<OrderPrintEntity>>() {
            @Override
            public void onResult(CodeBean<OrderPrintEntity> value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable throwable) {
                // Here the null check covers both branches: with no activity the handler returns
                // before building any message, and the callback is never told of the failure.
                if (null == activity) return;
                String desc = null;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    desc = activity.getResources().getString(R.string.http_err1);
                } else {
                    desc = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(desc);
            }
        };
        // Fetches print data for the given id from getOrderPrintInfo; the OrderPrintEntity reply
        // reaches onSuccess on the main thread.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getOrderPrintInfo(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }


}
