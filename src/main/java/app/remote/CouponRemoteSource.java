/*
 * Runs the coupon operations of CouponApi as network calls. Each method builds a one-off
 * ApiObserver, gets a Retrofit instance from OkHttpUtils.getRetrofit(activity), creates the
 * ShopApi proxy and subscribes to one ShopApi endpoint. The request runs on the IO scheduler and
 * its outcome comes back on the main thread. There, onResult hands the bean unchanged to
 * resultCallback.onSuccess, and onError turns the throwable into a message for
 * resultCallback.onFailure. The class keeps no fields, so no state links one call to the next.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CouponEntity;
import com.dalmezo.business.bean.params.CouponParams;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.CouponApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CouponRemoteSource implements CouponApi {
    @Override
    public void getCoupon(Activity activity, ResultCallback<CodeBean<CouponEntity>> resultCallback) {
        // The observer is created per call so that onResult and onError can use this call's
        // activity and resultCallback, which the anonymous class captures as effectively final
        // parameters.
        ApiObserver<CodeBean<CouponEntity>> observer = new ApiObserver<CodeBean<CouponEntity>>() {
            @Override
            public void onResult(CodeBean<CouponEntity> bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                // Errors fall into two groups: a SocketTimeoutException or ConnectException maps
                // to the http_err1 string resource, and anything else maps to http_err2.
                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    // With no activity to resolve the string, a timeout or refused connection ends
                    // here and resultCallback gets neither onSuccess nor onFailure, so a caller
                    // passing null must not wait on a callback for these errors.
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    // For other failures a null activity falls back to the exception's own
                    // message, and String.valueOf turns a missing message into the text "null".
                    // For example, no activity and an exception with message "closed" gives
                    // onFailure("closed").
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        // subscribeOn puts the request on an IO thread, and observeOn moves onResult and onError
        // to the main thread, so resultCallback may update views directly.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getVouchers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateCouponStatus(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> resultCallback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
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
                .voucherUpStatus(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void saveCoupon(Activity activity, CouponParams params, ResultCallback<CodeBean> resultCallback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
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
                .saveVoucher(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteCoupon(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> resultCallback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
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
                .voucherDelete(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void listCategories(Activity activity, ResultCallback<CodeBean<List<CategoryEntity>>> resultCallback) {
        ApiObserver<CodeBean<List<CategoryEntity>>> observer = new ApiObserver<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onResult(CodeBean<List<CategoryEntity>> bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                // Unlike the other methods in this class, onError here reads the activity's
                // resources with no null check, so activity must be non-null for a failure to be
                // reported.
                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getRetailCategoryList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
