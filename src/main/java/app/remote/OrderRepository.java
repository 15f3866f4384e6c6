/*
 * Looks up, prints and confirms cash codes and orders through the CashCodeApi2 interface. Each of
 * the five methods makes one ShopApi call on the io scheduler and reports back on the Android main
 * thread through an anonymous ApiObserver. The observer forwards the CodeBean unchanged on
 * success. On failure it chooses http_err1 for timeouts and refused connections and http_err2
 * otherwise. getCashCode alone adds the exception's own message to that text. The class keeps no
 * state, so the calls do not depend on one another.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CashCodeEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.bean.OrderPrintEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.CashCodeApi2;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderRepository implements CashCodeApi2 {
    /**
     * Checks a coupon code with checkCashCoupon. The code string is passed as given, with no
     * trimming or validation here.
     */
    @Override
    public void getCashCode(final Activity activity, String code, final ResultCallback<CodeBean<CashCodeEntity>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<CashCodeEntity>>(){
            @Override
            public void onResult(CodeBean<CashCodeEntity> data) {
                callback.onSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                // The exception message is concatenated directly after the localized text with no
                // separator. For example, a timeout whose message is "timeout" yields the
                // http_err1 text immediately followed by "timeout". A throwable with no message
                // appends the text "null".
                callback.onFailure(message+e.getMessage());
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .checkCashCoupon(code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes the code to getZqInfo and returns a single OrderEntity.Order wrapper. The failure
     * text is the bare localized string, without the exception message.
     */
    @Override
    public void getCashOrder(Activity activity, String code,final ResultCallback<CodeBean<OrderEntity.Order>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<OrderEntity.Order>>(){
            @Override
            public void onResult(CodeBean<OrderEntity.Order> orderCodeBean) {
                callback.onSuccess(orderCodeBean);
            }
            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        // The request runs on the io scheduler and the callback fires on the main thread, the same
        // as for every method in this class.
        retrofit.create(ShopApi.class)
                .getZqInfo(code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches print data for a code from getOrderPrintInfo, typed as OrderPrintEntity.
     */
    @Override
    public void getCashPrint(Activity activity, String code, final ResultCallback<CodeBean<OrderPrintEntity>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<OrderPrintEntity>>(){
            @Override
            public void onResult(CodeBean<OrderPrintEntity> orderCodeBean) {
                callback.onSuccess(orderCodeBean);
            }

            @Override
            public void onError(Throwable e) {
                e.toString();
                String message;
                // Timeouts and refused connections map to http_err1, and everything else to
                // http_err2. A non-null activity is needed to read either string.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .getOrderPrintInfo(code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the code to orderPrint and returns a raw CodeBean with no typed payload, so the caller
     * judges success from the wrapper alone.
     */
    @Override
    public void confirmCashCode(Activity activity, String code, final ResultCallback<CodeBean> callback) {
        ApiObserver observer = new ApiObserver<CodeBean>(){
            @Override
            public void onResult(CodeBean data) {
                callback.onSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .orderPrint(code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Looks up an order from a params map through pick. The result has the same OrderEntity.Order
     * type as getCashOrder, so both lookups can feed the same handling code.
     */
    @Override
    public void getCashOrderByParams(Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<OrderEntity.Order>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<OrderEntity.Order>>() {

            @Override
            public void onResult(CodeBean<OrderEntity.Order> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        // The Retrofit instance and ShopApi proxy are created fresh for this call. Nothing is
        // reused from the other methods.
        retrofit.create(ShopApi.class)
                .pick(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
