/*
 * Fetches business-statistics data for Android screens by wrapping ShopApi calls in RxJava streams
 * and turning each outcome into a ResultCallback call. Every public method follows the same path:
 * build an ApiObserver whose onResult forwards the response bean and whose onError turns the
 * exception into a localized message, then obtain ShopApi through
 * OkHttpUtils.getRetrofit(activity), call one endpoint with the caller's map, run it on the IO
 * scheduler and deliver results on the main thread. Methods differ only in response type and in
 * which ShopApi method they call. Those ShopApi names do not always match the repository method
 * names. The class holds no fields, so calls share no state and may be made in any order.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ManageCustomerEntity;
import com.dalmezo.business.bean.ManageCustomerPreEntity;
import com.dalmezo.business.bean.ManageCustomerReEntity;
import com.dalmezo.business.bean.ManageFlowEntity;
import com.dalmezo.business.bean.ManageServiceEntity;
import com.dalmezo.business.bean.OrderSlotDataEntity;
import com.dalmezo.business.bean.SummaryBean;
import com.dalmezo.business.bean.TodayDataEntity;
import com.dalmezo.business.bean.WmSummaryEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.ManageDataApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stateless implementation of ManageDataApi. Each method starts its own request and returns at
 * once. The outcome arrives later, through the callback, on the main thread. Nothing is cached or
 * retried here. A second call with the same map sends a second request.
 */
public class ManageDataRepository implements ManageDataApi {

    /**
     * Requests ManageCustomerReEntity data through ShopApi.getCustomerReBuyData. The map goes to
     * the endpoint unchanged, and neither the map nor the callback is checked for null. The
     * activity serves two roles: it is the argument for OkHttpUtils.getRetrofit, and it supplies
     * the string resources for error messages.
     */
    @Override
    public void getCustomerRe(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<ManageCustomerReEntity>> callback) {
        // The observer is built before the request so that it can be handed to subscribe. It
        // captures activity and callback, so both stay referenced until the stream ends.
        ApiObserver<CodeBean<ManageCustomerReEntity>> observer = new ApiObserver<CodeBean<ManageCustomerReEntity>>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the caller only as a message string. The Throwable itself is not
                // passed on, so callers cannot tell failure kinds apart except by the text.
                String msg;
                // SocketTimeoutException and ConnectException are grouped as connection-level
                // failures. For example, an unreachable host raises ConnectException and picks
                // http_err1.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    // Every other error falls through to http_err2. That includes HTTP error
                    // responses, parse failures, and anything that ApiObserver forwards to
                    // onError.
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                // Resolving the string reads the activity's resources. Because of observeOn below,
                // this runs on the main thread.
                callback.onFailure(msg);
            }
        };
        // The order of the chain matters. subscribeOn(io) makes the network call off the main
        // thread, and unsubscribeOn(io) moves disposal there too. observeOn(mainThread) makes
        // onResult and onError run on the UI thread, so callbacks may touch views. Without
        // observeOn they would run on an IO thread.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getCustomerReBuyData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches a list of OrderSlotDataEntity via ShopApi.orderTimeSlotData. getOrderSlotsList and
     * getOrderSlotRecords return the same list type but call orderDistanceSlotData and
     * orderAmountSlotData. Choose the method by the endpoint you need, not by the response type.
     */
    @Override
    public void getOrderSlots(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<List<OrderSlotDataEntity>>> callback) {
        ApiObserver<CodeBean<List<OrderSlotDataEntity>>> observer = new ApiObserver<CodeBean<List<OrderSlotDataEntity>>>() {
            @Override
            public void onResult(CodeBean respBean) {
                // A successful response is passed through unchanged. Any check of a status code
                // inside CodeBean is left to the callback.
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .orderTimeSlotData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads ManageFlowEntity through ShopApi.getFlowData. Apart from the endpoint and the response
     * type, it handles errors and threading the same way as getCustomerRe.
     */
    @Override
    public void getFlow(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<ManageFlowEntity>> callback) {
        ApiObserver<CodeBean<ManageFlowEntity>> observer = new ApiObserver<CodeBean<ManageFlowEntity>>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getFlowData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Despite its name, this calls ShopApi.getTradeData, while getTodayDataList is the method that
     * calls ShopApi.getTodayData. Both deliver a CodeBean of TodayDataEntity, so a change to one
     * endpoint's response shape affects a screen that uses either method.
     */
    @Override
    public void getTodayData(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<TodayDataEntity>> callback) {
        ApiObserver<CodeBean<TodayDataEntity>> observer = new ApiObserver<CodeBean<TodayDataEntity>>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                // Same two-way mapping as in every method here. Changing which exceptions count as
                // connection failures means editing each copy, because the logic is not shared.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getTradeData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Retrieves ManageCustomerPreEntity via ShopApi.getCustomerPreData. getCustomerPreList returns
     * the same entity type but calls ShopApi.getCustomerFreqData, so the two are not
     * interchangeable.
     */
    @Override
    public void getCustomerPre(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<ManageCustomerPreEntity>> callback) {
        ApiObserver<CodeBean<ManageCustomerPreEntity>> observer = new ApiObserver<CodeBean<ManageCustomerPreEntity>>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getCustomerPreData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Fetches ManageCustomerEntity through ShopApi.getCustomerOrderData, passing the caller's map
     * as the request parameters.
     */
    @Override
    public void getCustomer(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<ManageCustomerEntity>> callback) {
        ApiObserver<CodeBean<ManageCustomerEntity>> observer = new ApiObserver<CodeBean<ManageCustomerEntity>>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getCustomerOrderData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns the goods list typed as WmSummaryEntity.GoodsDataBean, read from
     * ShopApi.sumGoodsData. It can be called on its own, apart from getWmSummary.
     */
    @Override
    public void getGoodsData(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<List<WmSummaryEntity.GoodsDataBean>>> callback) {
        ApiObserver<CodeBean<List<WmSummaryEntity.GoodsDataBean>>> observer = new ApiObserver<CodeBean<List<WmSummaryEntity.GoodsDataBean>>>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .sumGoodsData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads SummaryBean via ShopApi.getSummaryBean. The handling is the same as in the other
     * methods.
     */
    @Override
    public void getSummary(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<SummaryBean>> callback) {
        ApiObserver<CodeBean<SummaryBean>> observer = new ApiObserver<CodeBean<SummaryBean>>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getSummaryBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same response type as getOrderSlots, but the request goes to ShopApi.orderDistanceSlotData.
     */
    @Override
    public void getOrderSlotsList(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<List<OrderSlotDataEntity>>> callback) {
        ApiObserver<CodeBean<List<OrderSlotDataEntity>>> observer = new ApiObserver<CodeBean<List<OrderSlotDataEntity>>>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .orderDistanceSlotData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Calls ShopApi.getTodayData, which is the endpoint whose name matches getTodayData in this
     * class. The getTodayData method itself calls getTradeData instead.
     */
    @Override
    public void getTodayDataList(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<TodayDataEntity>> callback) {
        ApiObserver<CodeBean<TodayDataEntity>> observer = new ApiObserver<CodeBean<TodayDataEntity>>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getTodayData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same response type as getOrderSlots, but the request goes to ShopApi.orderAmountSlotData.
     */
    @Override
    public void getOrderSlotRecords(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<List<OrderSlotDataEntity>>> callback) {
        ApiObserver<CodeBean<List<OrderSlotDataEntity>>> observer = new ApiObserver<CodeBean<List<OrderSlotDataEntity>>>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .orderAmountSlotData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches ManageServiceEntity through ShopApi.getServiceSummaryData.
     */
    @Override
    public void getService(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<ManageServiceEntity>> callback) {
        ApiObserver<CodeBean<ManageServiceEntity>> observer = new ApiObserver<CodeBean<ManageServiceEntity>>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getServiceSummaryData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches the full WmSummaryEntity through ShopApi.getWmSummary. getGoodsData returns only a
     * list of its nested GoodsDataBean, from a different endpoint.
     */
    @Override
    public void getWmSummary(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<WmSummaryEntity>> callback) {
        ApiObserver<CodeBean<WmSummaryEntity>> observer = new ApiObserver<CodeBean<WmSummaryEntity>>() {

            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getWmSummary(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Calls ShopApi.getCustomerFreqData, not getCustomerPreData, yet delivers
     * ManageCustomerPreEntity. The response must therefore parse into the same shape that
     * getCustomerPre uses.
     */
    @Override
    public void getCustomerPreList(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<ManageCustomerPreEntity>> callback) {
        ApiObserver<CodeBean<ManageCustomerPreEntity>> observer = new ApiObserver<CodeBean<ManageCustomerPreEntity>>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getCustomerFreqData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
