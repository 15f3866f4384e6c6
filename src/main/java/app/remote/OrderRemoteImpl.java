/*
 * Performs order actions and lookups by turning each method call into one asynchronous ShopApi
 * request built from OkHttpUtils.getRetrofit(activity). Every method pairs its request with an
 * anonymous ApiObserver that forwards the CodeBean to the caller's ResultCallback, runs the
 * network work on the io scheduler and delivers results on the Android main thread. Errors become
 * localized text: a SocketTimeoutException or ConnectException gives http_err1 and anything else
 * gives http_err2, with getOssToken and listOrderEntities differing in how they build that text.
 * The class keeps no state, so calls are independent and may overlap, and each pending call keeps
 * its Activity reachable through its observer.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.bean.OrderPrintEntity;
import com.dalmezo.business.bean.params.CancelParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.OrderActionApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * des:订单操作
 */
public class OrderRemoteImpl implements OrderActionApi {

    /**
     * Asks ShopApi.getOssConfig for upload credentials of the given type, using the same
     * null-tolerant error handling as getGoodsOssToken in GoodsRemoteImpl.
     */
    @Override
    public void getOssToken(Activity activity, String type, final ResultCallback<CodeBean<OSSBean>> callback) {
        ApiObserver<CodeBean<OSSBean>> observer = new ApiObserver<CodeBean<OSSBean>>() {
            @Override
            public void onResult(CodeBean<OSSBean> bean) {
                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    // A missing activity on a timeout or connection failure ends the handler
                    // silently, so the callback is never called for that request.
                    if (activity == null) {
                        return;
                    }
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    // Other errors still reach onFailure when activity is null, carrying
                    // t.getMessage(); a null message becomes the text "null".
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(t.getMessage());
                }
                callback.onFailure(err);

            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getOssConfig(type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Loads shared configuration from ShopApi.getCommonConfig and forwards it as
     * CodeBean<ConfigEntity> without looking at its contents.
     */
    @Override
    public void getConfig(Activity activity, final ResultCallback<CodeBean<ConfigEntity>> callback) {
        ApiObserver<CodeBean<ConfigEntity>> observer = new ApiObserver<CodeBean<ConfigEntity>>() {
            @Override
            public void onResult(CodeBean<ConfigEntity> bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    // As in most methods here, activity is dereferenced without a check, so it
                    // must be non-null when the error is delivered.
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
     * Fetches MapEntity entries for the given type through ShopApi.getOrderReasonsByType; type is
     * passed through unchanged.
     */
    @Override
    public void listOrderMaps(Activity activity, String type, final ResultCallback<CodeBean<List<MapEntity>>> callback) {
        ApiObserver<CodeBean<List<MapEntity>>> observer = new ApiObserver<CodeBean<List<MapEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MapEntity>> bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getOrderReasonsByType(type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads print data for printId from ShopApi.getOrderPrintInfo and returns it as
     * CodeBean<OrderPrintEntity>.
     */
    @Override
    public void getPrintData(Activity activity, String printId, final ResultCallback<CodeBean<OrderPrintEntity>> callback) {
        ApiObserver<CodeBean<OrderPrintEntity>> observer = new ApiObserver<CodeBean<OrderPrintEntity>>() {
            @Override
            public void onResult(CodeBean<OrderPrintEntity> bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getOrderPrintInfo(printId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the filters in params to ShopApi.getOrderPage, the same endpoint
     * OrderQueryRemoteImpl.queryOrders uses, but builds a more detailed failure text.
     */
    @Override
    public void listOrderEntities(Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<OrderEntity>> callback) {

        ApiObserver<CodeBean<OrderEntity>> observer = new ApiObserver<CodeBean<OrderEntity>>() {
            @Override
            public void onResult(CodeBean<OrderEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                t.toString();
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    // The exception message is appended with no separator: a
                    // SocketTimeoutException whose message is "timeout" yields the http_err1 text
                    // directly followed by "timeout", and a null message appends "null".
                    err = activity.getResources().getString(R.string.http_err1) + t.getMessage();
                } else {
                    // For every other error the same rule applies to http_err2, so the callback
                    // always receives the localized text followed by the raw message.
                    err = activity.getResources().getString(R.string.http_err2) + t.getMessage();
                }
                callback.onFailure(err);

            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getOrderPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);


    }

    /**
     * Sends orgId to ShopApi.orderPrint and reports a plain CodeBean; no payload type is declared,
     * so the caller sees only the response envelope.
     */
    @Override
    public void deleteOrder(Activity activity, String orgId, final ResultCallback<CodeBean> callback) {

        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };
        // subscribe(Observer) returns nothing, so this method keeps no handle for cancelling the
        // request; it runs until the observer gets a result or an error.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .orderPrint(orgId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Passes params to ShopApi.pick and returns the single OrderEntity.Order from the response.
     */
    @Override
    public void getOrderByParams(Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<OrderEntity.Order>> callback) {

        ApiObserver<CodeBean<OrderEntity.Order>> observer = new ApiObserver<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onResult(CodeBean<OrderEntity.Order> bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };
        // The map is not copied here; the same instance is handed to the ShopApi call.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .pick(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes params to ShopApi.confirmRefund; the reply is typed as one OrderEntity.Order.
     */
    @Override
    public void findOrder(Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<OrderEntity.Order>> callback) {

        ApiObserver<CodeBean<OrderEntity.Order>> observer = new ApiObserver<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onResult(CodeBean<OrderEntity.Order> bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };


        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .confirmRefund(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes params to ShopApi.orderConfirm and relays the resulting order to the callback.
     */
    @Override
    public void searchOrder(Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<OrderEntity.Order>> callback) {
        ApiObserver<CodeBean<OrderEntity.Order>> observer = new ApiObserver<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onResult(CodeBean<OrderEntity.Order> bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };


        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .orderConfirm(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches one order's detail from ShopApi.getOrderDetail using orderId, with the standard
     * two-way error mapping and no check on the id.
     */
    @Override
    public void getOrderById(Activity activity, String orderId, final ResultCallback<CodeBean<OrderEntity.Order>> callback) {
        ApiObserver<CodeBean<OrderEntity.Order>> observer = new ApiObserver<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onResult(CodeBean<OrderEntity.Order> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };

        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Submits the CancelParam body to ShopApi.orderCancel; like deleteOrder, it gets back an
     * untyped CodeBean.
     */
    @Override
    public void cancelOrder(Activity activity, CancelParam param, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };


        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .orderCancel(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes params to ShopApi.callRider and returns the resulting order as
     * CodeBean<OrderEntity.Order>.
     */
    @Override
    public void createOrder(Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<OrderEntity.Order>> callback) {
        ApiObserver<CodeBean<OrderEntity.Order>> observer = new ApiObserver<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onResult(CodeBean<OrderEntity.Order> bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };


        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .callRider(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes params to ShopApi.confirmRecStatus and relays the order in the response.
     */
    @Override
    public void payOrder(Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<OrderEntity.Order>> callback) {
        ApiObserver<CodeBean<OrderEntity.Order>> observer = new ApiObserver<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onResult(CodeBean<OrderEntity.Order> bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };


        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .confirmRecStatus(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends orgId to ShopApi.changeSelfPickup; callback is not declared final, which compiles
     * because it is effectively final where the observer captures it.
     */
    @Override
    public void refreshOrder(Activity activity, String orgId, ResultCallback<CodeBean<OrderEntity.Order>> callback) {
        ApiObserver<CodeBean<OrderEntity.Order>> observer = new ApiObserver<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onResult(CodeBean<OrderEntity.Order> bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };

        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .changeSelfPickup(orgId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes params to ShopApi.changeShippingStatus and returns the updated order through the
     * callback.
     */
    @Override
    public void closeOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderEntity.Order>> callback) {
        ApiObserver<CodeBean<OrderEntity.Order>> observer = new ApiObserver<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onResult(CodeBean<OrderEntity.Order> bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };

        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .changeShippingStatus(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes params to ShopApi.pack; the order in the response is forwarded to the callback
     * unchanged.
     */
    @Override
    public void shipOrder(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderEntity.Order>> callback) {
        ApiObserver<CodeBean<OrderEntity.Order>> observer = new ApiObserver<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onResult(CodeBean<OrderEntity.Order> bean) {

                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };
        // The request is sent once per call, and the callback fires on the main thread after the
        // io work completes.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .pack(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
