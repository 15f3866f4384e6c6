/*
 * Sends order actions for OrderApi to the server. Each implemented method wraps one ShopApi
 * endpoint, passes the caller's map, parameter object or id on unchanged, and reports through
 * resultCallback. A fresh ApiObserver per call forwards the response bean to onSuccess. On error
 * it builds a message for onFailure from the activity's string resources when an activity is
 * given, and from the exception message when it is not. Requests run on the IO scheduler and
 * results come back on the main thread. The class has no fields, so no state links one call to the
 * next.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CouponPrintEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OrderListEntity;
import com.dalmezo.business.bean.params.RevokeCodeParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.OrderApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderRemoteSource implements OrderApi {


    @Override
    public void loadOrderSummary(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderListEntity>> resultCallback) {

    }

    @Override
    public void listOrders(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<OrderListEntity>>> resultCallback) {
        ApiObserver<CodeBean<List<OrderListEntity>>> observer = new ApiObserver<CodeBean<List<OrderListEntity>>>() {
            @Override
            public void onResult(CodeBean<List<OrderListEntity>> bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                // A SocketTimeoutException or ConnectException maps to http_err1; when an activity
                // exists, every other error maps to http_err2.
                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    // With a null activity these two network errors stop here, and the caller
                    // receives neither onSuccess nor onFailure for this request.
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    // With no activity, other errors go through String.valueOf(e.getMessage()).
                    // For example, an exception with message "closed" gives "closed", and one with
                    // no message gives "null".
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        // Callbacks are delivered on the scheduler from AndroidSchedulers.mainThread(); the request is subscribed and
        // unsubscribed on the one from Schedulers.io().
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getTuanOrders(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderListEntity>> resultCallback) {
        ApiObserver<CodeBean<OrderListEntity>> observer = new ApiObserver<CodeBean<OrderListEntity>>() {
            @Override
            public void onResult(CodeBean<OrderListEntity> bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        // The Retrofit instance comes from OkHttpUtils for this activity, and a new ShopApi proxy
        // is built from it on every call.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .tuanPassRefund(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void revokeCode(Activity activity, RevokeCodeParam param, ResultCallback<CodeBean<OrderListEntity>> resultCallback) {
        ApiObserver<CodeBean<OrderListEntity>> observer = new ApiObserver<CodeBean<OrderListEntity>>() {
            @Override
            public void onResult(CodeBean bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .revokeCode(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loadMaps(Activity activity, ResultCallback<CodeBean<List<MapEntity>>> resultCallback) {
        ApiObserver<CodeBean<List<MapEntity>>> observer = new ApiObserver<CodeBean<List<MapEntity>>>() {
            @Override
            public void onResult(CodeBean bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    // When no activity is given, this is the only path that can carry server or
                    // transport detail to the caller, because both resource strings are fixed
                    // texts.
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getCodeReason()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void checkOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderListEntity>> resultCallback) {
        ApiObserver<CodeBean<OrderListEntity>> observer = new ApiObserver<CodeBean<OrderListEntity>>() {
            @Override
            public void onResult(CodeBean bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .updateBookOrderTime(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void printCoupon(Activity activity, String id, ResultCallback<CodeBean<CouponPrintEntity>> resultCallback) {
        ApiObserver<CodeBean<CouponPrintEntity>> observer = new ApiObserver<CodeBean<CouponPrintEntity>>() {
            @Override
            public void onResult(CodeBean<CouponPrintEntity> bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getAllCouponInfo(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderListEntity>> resultCallback) {
        ApiObserver<CodeBean<OrderListEntity>> observer = new ApiObserver<CodeBean<OrderListEntity>>() {
            @Override
            public void onResult(CodeBean bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .tuanRejectRefund(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void confirmOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderListEntity>> resultCallback) {
        ApiObserver<CodeBean<OrderListEntity>> observer = new ApiObserver<CodeBean<OrderListEntity>>() {
            @Override
            public void onResult(CodeBean bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .confirmBookStatus(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
