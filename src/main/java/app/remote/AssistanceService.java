/*
 * Implements AssistanceApi by turning each call into a single Retrofit request on ShopApi, with
 * the proxy built by OkHttpUtils.getRetrofit from the caller's activity. Each method wraps the
 * caller's ResultCallback in an anonymous ApiObserver. A reply bean goes to onSuccess unchanged.
 * An error is mapped to a message string and passed to onFailure: http_err1 for timeouts and
 * refused connections, http_err2 for anything else. Requests are subscribed on the io scheduler
 * and observed on the Android main thread, so callbacks arrive there. The class keeps no state
 * between calls, and each method builds its own proxy and observer.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.AssConEntity;
import com.dalmezo.business.bean.AssistanceEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CouponDetailEntity;
import com.dalmezo.business.bean.CouponEntity;
import com.dalmezo.business.bean.params.AssistanceParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.AssistanceApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Has no fields, so one instance can serve many calls at once; each call owns its own observer and
 * callback.
 */
public class AssistanceService implements AssistanceApi {
    /**
     * Fetches the AssConEntity configuration through ShopApi.getConfig and takes no parameters
     * besides the activity. The anonymous observer captures both activity and callback, so they
     * stay reachable until the request finishes.
     */
    @Override
    public void getAssConList(final Activity activity, final ResultCallback<CodeBean<AssConEntity>> callback) {
        ApiObserver<CodeBean<AssConEntity>> observer = new ApiObserver<CodeBean<AssConEntity>>() {
            @Override
            public void onResult(CodeBean<AssConEntity> bean) {
                // Forwards the bean without looking inside it, so any status or code carried by
                // CodeBean must be checked by the caller.
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                e.toString();
                // Timeouts and refused connections count as network failures; every other
                // Throwable, such as an UnknownHostException, falls to the else branch.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // With no activity there is no resource to read, so a network failure is
                    // dropped here: the method returns before onFailure, and the callback hears
                    // neither success nor failure.
                    if (activity == null) {
                        return;
                    }
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    // For non-network errors, a null activity falls back to the exception's own
                    // message. String.valueOf turns a null message into the text "null". Example:
                    // an IllegalStateException with message m and no activity reports m; the same
                    // error with an activity reports the http_err2 text.
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }

                // err is non-null whenever this line runs, because the one path that would leave
                // it null has already returned.
                callback.onFailure(err);
            }
        };

        // getRetrofit receives the same activity, so a null activity may fail before any request
        // is made. The request runs on Schedulers.io() and is delivered on AndroidSchedulers.mainThread(). The callback therefore
        // runs on the AndroidSchedulers.mainThread() thread, not the caller's.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getConfig()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the caller's params map to ShopApi.changeShareStatus unchanged, so the map's keys and
     * values decide what the request carries.
     */
    @Override
    public void updateAssistance(final Activity activity , Map<String, Object> params, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                // The null guard covers only the network branch, as in getAssConList. With a null
                // activity, other errors throw instead of reporting.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                // Every path that reaches this line has set err to a resource string or to a
                // String.valueOf result, and neither can be null.
                callback.onFailure(err);
            }
        };
        // A new Retrofit proxy is created on each call, and nothing here caches it.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .changeShareStatus(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads the coupon list from ShopApi.getShareList. The activity is the only input: it supplies
     * the Retrofit instance and the error strings.
     */
    @Override
    public void getCoupon(final Activity activity, final ResultCallback<CodeBean<CouponEntity>> callback) {
        ApiObserver<CodeBean<CouponEntity>> observer = new ApiObserver<CodeBean<CouponEntity>>() {
            @Override
            public void onResult(CodeBean<CouponEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }

                callback.onFailure(err);
            }
        };

        // subscribeOn(io) moves the request off the caller's thread. observeOn(main) lets the
        // callback touch views directly. unsubscribeOn(io) keeps disposal of the HTTP call off the
        // main thread.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getShareList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //Get Coupon Details
    @Override
    public void getCouponDetails(final Activity activity, final ResultCallback<CodeBean<List<CouponDetailEntity>>> callback) {
        // The result is a list wrapped in CodeBean, taken from ShopApi.getShareVoucher. Whatever
        // list the bean carries, an empty one included, reaches onSuccess unchanged.
        ApiObserver<CodeBean<List<CouponDetailEntity>>> observer = new ApiObserver<CodeBean<List<CouponDetailEntity>>>() {
            @Override
            public void onResult(CodeBean<List<CouponDetailEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }

                callback.onFailure(err);
            }
        };

        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getShareVoucher()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches one record by id through getShareById. The id is passed as given, with no null or
     * empty check here.
     */
    @Override
    public void getAssistanceParam(final Activity activity, String id, final ResultCallback<CodeBean<AssistanceParam>> callback) {
        ApiObserver<CodeBean<AssistanceParam>> observer = new ApiObserver<CodeBean<AssistanceParam>>() {
            @Override
            public void onResult(CodeBean<AssistanceParam> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                // Both branches read activity's resources, so activity must be non-null for either
                // kind of error to reach the callback.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }

                callback.onFailure(err);
            }
        };

        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getShareById(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Same shape as getAssistanceParam, but calls getShareInfo and yields an AssistanceEntity. Its
     * error handler likewise reads activity in both branches.
     */
    @Override
    public void getAssistance(final Activity activity, String id, final ResultCallback<CodeBean<AssistanceEntity>> callback) {
        ApiObserver<CodeBean<AssistanceEntity>> observer = new ApiObserver<CodeBean<AssistanceEntity>>() {
            @Override
            public void onResult(CodeBean<AssistanceEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }

                callback.onFailure(err);
            }
        };

        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getShareInfo(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Posts the AssistanceParam to ShopApi.shareSave and reports the result with the same null
     * handling as getAssConList.
     */
    @Override
    public void saveAssistance(final Activity activity, AssistanceParam param, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .shareSave(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The parameter named id is a map and is handed as is to shareDel; the caller decides which
     * fields it holds.
     */
    @Override
    public void deleteAssistance(final Activity activity, final Map<String, Object> id, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };

        // Nothing is sent until subscribe is called. subscribe(observer) returns nothing, so this
        // method keeps no handle to cancel the request.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .shareDel(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
}

}
