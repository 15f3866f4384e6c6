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

/**
 * Every implemented call shares the same failure mapping: timeout or connection failure gives
 * http_err1, anything else gives http_err2.
 */
public class OrderRemoteSource implements OrderApi {


    /**
     * The body is empty: no request is made and resultCallback is never called, so a caller
     * waiting on it gets no result.
     */
    @Override
    public void loadOrderSummary(Activity activity, Map<String, Object> parmas, ResultCallback<CodeBean<OrderListEntity>> resultCallback) {

    }

    @Override
    public void listOrders(Activity activity, Map<String, Object> parmas, ResultCallback<CodeBean<List<OrderListEntity>>> resultCallback) {
        // The list arrives inside one CodeBean and is handed on without checks, so an empty or
        // missing list is the caller's to handle.
        ApiObserver<CodeBean<List<OrderListEntity>>> observer = new ApiObserver<CodeBean<List<OrderListEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<OrderListEntity>> homeEntity) {
                resultCallback.onSuccess(homeEntity);
            }

            @Override
            public void onFailure(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        // Callbacks are delivered on the scheduler from ee.a_2.c(); the request is subscribed and
        // unsubscribed on the one from ef.b_2.d().
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getTuanOrderPage(parmas)
                .subscribeOn(ef.b_2.d())
                .unsubscribeOn(ef.b_2.d())
                .observeOn(ee.a_2.c())
                .subscribe(observer);
    }

    @Override
    public void getOrder(Activity activity, Map<String, Object> parmas, ResultCallback<CodeBean<OrderListEntity>> resultCallback) {
        ApiObserver<CodeBean<OrderListEntity>> observer = new ApiObserver<CodeBean<OrderListEntity>>() {
            @Override
            public void onSuccess(CodeBean<OrderListEntity> homeEntity) {
                resultCallback.onSuccess(homeEntity);
            }

            @Override
            public void onFailure(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .passRefund(parmas)
                .subscribeOn(ef.b_2.d())
                .unsubscribeOn(ef.b_2.d())
                .observeOn(ee.a_2.c())
                .subscribe(observer);
    }

    @Override
    public void revokeCode(Activity activity, RevokeCodeParam param, ResultCallback<CodeBean<OrderListEntity>> resultCallback) {
        ApiObserver<CodeBean<OrderListEntity>> observer = new ApiObserver<CodeBean<OrderListEntity>>() {
            // This takes the raw CodeBean type, so the generic check on the payload is skipped and
            // a mismatched body type would only fail where the caller reads it.
            @Override
            public void onSuccess(CodeBean homeEntity) {
                resultCallback.onSuccess(homeEntity);
            }

            @Override
            public void onFailure(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .submitRevokeCoupon(param)
                .subscribeOn(ef.b_2.d())
                .unsubscribeOn(ef.b_2.d())
                .observeOn(ee.a_2.c())
                .subscribe(observer);
    }

    @Override
    public void listMapEntities(Activity activity, ResultCallback<CodeBean<List<MapEntity>>> resultCallback) {
        ApiObserver<CodeBean<List<MapEntity>>> observer = new ApiObserver<CodeBean<List<MapEntity>>>() {
            // The raw CodeBean parameter passes the response on without a compile-time check of
            // the list element type.
            @Override
            public void onSuccess(CodeBean homeEntity) {
                resultCallback.onSuccess(homeEntity);
            }

            @Override
            public void onFailure(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getMapEntityList()
                .subscribeOn(ef.b_2.d())
                .unsubscribeOn(ef.b_2.d())
                .observeOn(ee.a_2.c())
                .subscribe(observer);
    }

    @Override
    public void queryOrder(Activity activity, Map<String, Object> parmas, ResultCallback<CodeBean<OrderListEntity>> resultCallback) {
        ApiObserver<CodeBean<OrderListEntity>> observer = new ApiObserver<CodeBean<OrderListEntity>>() {
            @Override
            public void onSuccess(CodeBean homeEntity) {
                resultCallback.onSuccess(homeEntity);
            }

            @Override
            public void onFailure(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .queryOrderInfo(parmas)
                .subscribeOn(ef.b_2.d())
                .unsubscribeOn(ef.b_2.d())
                .observeOn(ee.a_2.c())
                .subscribe(observer);
    }

    @Override
    public void getCouponPrint(Activity activity, String id, ResultCallback<CodeBean<CouponPrintEntity>> resultCallback) {
        ApiObserver<CodeBean<CouponPrintEntity>> observer = new ApiObserver<CodeBean<CouponPrintEntity>>() {
            @Override
            public void onSuccess(CodeBean<CouponPrintEntity> homeEntity) {
                resultCallback.onSuccess(homeEntity);
            }

            @Override
            public void onFailure(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getCouponPrintInfo(id)
                .subscribeOn(ef.b_2.d())
                .unsubscribeOn(ef.b_2.d())
                .observeOn(ee.a_2.c())
                .subscribe(observer);
    }

    @Override
    public void updateOrder(Activity activity, Map<String, Object> parmas, ResultCallback<CodeBean<OrderListEntity>> resultCallback) {
        ApiObserver<CodeBean<OrderListEntity>> observer = new ApiObserver<CodeBean<OrderListEntity>>() {
            @Override
            public void onSuccess(CodeBean homeEntity) {
                resultCallback.onSuccess(homeEntity);
            }

            @Override
            public void onFailure(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .updateOrderInfo(parmas)
                .subscribeOn(ef.b_2.d())
                .unsubscribeOn(ef.b_2.d())
                .observeOn(ee.a_2.c())
                .subscribe(observer);
    }

    @Override
    public void processOrder(Activity activity, Map<String, Object> parmas, ResultCallback<CodeBean<OrderListEntity>> resultCallback) {
        ApiObserver<CodeBean<OrderListEntity>> observer = new ApiObserver<CodeBean<OrderListEntity>>() {
            @Override
            public void onSuccess(CodeBean homeEntity) {
                resultCallback.onSuccess(homeEntity);
            }

            @Override
            public void onFailure(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .processOrderRequest(parmas)
                .subscribeOn(ef.b_2.d())
                .unsubscribeOn(ef.b_2.d())
                .observeOn(ee.a_2.c())
                .subscribe(observer);
    }
}
