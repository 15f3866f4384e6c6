/*
 * Sends a refund handling request and reads back an after-sale result, both built from a
 * RefundHandleParam, and reports each outcome through a ResultCallback. Each method wraps its
 * ShopApi call in an ApiObserver, runs it on the IO scheduler and delivers the result on the main
 * thread. Timeouts and connection failures map to one message resource and all other errors to
 * another.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.RefundHandleBean;
import com.dalmezo.business.bean.params.RefundHandleParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.api.RefundHandleApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RefundHandleRequester implements RefundHandleApi {

    /**
     * Posts params to ShopApi.orderSubmitRefund. onError reads activity resources without a check,
     * so activity must be non-null.
     */
    @Override
    public void submitRefundHandle(Activity activity, RefundHandleParam params, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                // Only these two exception types count as network errors. An UnknownHostException,
                // for example, is neither, so it falls through to http_err2.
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
                .orderSubmitRefund(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes the same parameter type as submitRefundHandle but calls ShopApi.getAfterSale and
     * decodes a RefundHandleBean payload.
     */
    @Override
    public void getRefundHandleResult(Activity activity, RefundHandleParam params, ResultCallback<CodeBean<RefundHandleBean>> callback) {
        ApiObserver<CodeBean<RefundHandleBean>> observer = new ApiObserver<CodeBean<RefundHandleBean>>() {
            @Override
            public void onResult(CodeBean<RefundHandleBean> response) {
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
        // subscribeOn and unsubscribeOn keep the request and its disposal on IO, and observeOn
        // returns the result to the main thread.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getAfterSale(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
