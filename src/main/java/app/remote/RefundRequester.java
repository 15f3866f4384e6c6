/*
 * Implements RefundApi with three ShopApi requests: refund info by a string parameter, a list of
 * MapEntity values by type, and an order fetched through confirmRefund. Each method creates an
 * ApiObserver that forwards success to the ResultCallback and turns a Throwable into a message,
 * then subscribes it on the IO scheduler with results on the main thread. Only getRefundInfo
 * tolerates a null activity when an error arrives. The class keeps no state.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.bean.RefundInfoBean;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.RefundApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RefundRequester implements RefundApi {

    /**
     * Passes params unchanged to ShopApi.getRefundInfo.
     */
    @Override
    public void getRefundInfo(Activity activity, String params, ResultCallback<CodeBean<RefundInfoBean>> callback) {
        ApiObserver<CodeBean<RefundInfoBean>> observer = new ApiObserver<CodeBean<RefundInfoBean>>() {
            @Override
            public void onResult(CodeBean<RefundInfoBean> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // With a null activity a network failure is swallowed here, and the callback
                    // gets neither success nor failure.
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    // Non-network errors without an activity use String.valueOf(e.getMessage()),
                    // so a null message arrives as "null".
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getRefundInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Asks ShopApi.getOrderReasonsByType for the list matching type. onError reads activity
     * resources unguarded, so activity must be non-null.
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
                    // Network timeouts and refused connections give http_err1. Everything else
                    // gives http_err2.
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        // The IO scheduler runs the request and the main thread receives onResult or onError.
        OkHttpUtils.getRetrofit(activity).
                create(ShopApi.class).
                getOrderReasonsByType(type).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    /**
     * Sends the params map to ShopApi.confirmRefund and decodes the reply as an OrderEntity.Order,
     * which is passed to onSuccess unchanged.
     */
    @Override
    public void getOrderDetail(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderEntity.Order>> callback) {
        ApiObserver<CodeBean<OrderEntity.Order>> observer = new ApiObserver<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onResult(CodeBean<OrderEntity.Order> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                // Same two-way mapping: a timeout or connect failure gives http_err1, anything
                // else gives http_err2, and activity must be non-null.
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
                confirmRefund(params).subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
