/*
 * Wraps nine server requests behind the PlatformApi interface and reports each outcome through a
 * ResultCallback. Every method follows the same path: it builds an anonymous ApiObserver, gets a
 * Retrofit instance for the activity from OkHttpUtils, creates a ShopApi proxy, calls one
 * endpoint, runs the work on the RxJava io scheduler and delivers results on the Android main
 * thread. On success the observer hands the whole CodeBean wrapper to onSuccess. On failure it
 * turns the error into one of two localized strings for onFailure. The class keeps no fields, so
 * calls share no state and can be made in any order.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ApplyCount;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PlatformEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.PlatformApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stateless implementation: nothing is cached between calls, so each request gets a fresh observer
 * and a fresh ShopApi proxy.
 */
public class AccountRepository implements PlatformApi {

    /**
     * Loads the current user by sending MyApplication.appInfo to getUserInfo. The value is read
     * when the call is made, so whatever that static field holds at that moment is what the server
     * receives.
     */
    @Override
    public void getPlatformUser(final Activity activity, final ResultCallback<CodeBean<User>> callback) {
        // The observer is the only route back to the caller. onResult forwards the CodeBean
        // without inspecting it, so any status the server puts inside the wrapper must be checked
        // by the callback.
        ApiObserver observer = new ApiObserver<CodeBean<User>>(){

            @Override
            public void onResult(CodeBean<User> userCodeBean) {
                callback.onSuccess(userCodeBean);
            }

            @Override
            public void onError(Throwable e) {
                String message;
                // Socket timeouts and refused connections map to http_err1. Every other throwable
                // maps to http_err2, including errors raised while reading or converting the
                // response.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // The activity's resources are read with no null check here, so this method
                    // needs a live, non-null activity whenever an error can arrive.
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        // The activity is passed to OkHttpUtils, which supplies the Retrofit instance; a new
        // ShopApi proxy is built from it on every call.
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        // subscribeOn and unsubscribeOn keep the request and its disposal off the main thread.
        // observeOn moves onResult and onError back to the main thread, so callbacks may update
        // views directly.
        retrofit.create(ShopApi.class)
                .getUserInfo(MyApplication.appInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches a list of PlatformEntity from getMarketingPage, passing the caller's formdata map
     * unchanged as the request data.
     */
    @Override
    public void listPlatforms(final Activity activity, Map<String,Object> formdata, final ResultCallback<CodeBean<List<PlatformEntity>>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<List<PlatformEntity>>>() {

            @Override
            public void onResult(CodeBean<List<PlatformEntity>> code) {
                callback.onSuccess(code);
            }

            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // When the activity is null, both branches return before onFailure. The caller
                    // then gets neither success nor failure for that error, so it must not wait
                    // for one.
                    if (activity!=null) {
                        message = activity.getResources().getString(R.string.http_err1);
                    }else return;
                } else {
                    if (activity!=null) {
                        message = activity.getResources().getString(R.string.http_err2);
                    }else return;
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .getMarketingPage(formdata)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests ApplyCount data from getPlatformApplyCount. No arguments are sent from this method.
     */
    @Override
    public void getApplyCount(final Activity activity, final ResultCallback<CodeBean<ApplyCount>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<ApplyCount>>() {
            @Override
            public void onResult(CodeBean<ApplyCount> code) {
                callback.onSuccess(code);
            }

            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // A timeout or connection error with no activity is dropped silently, the same
                    // way listPlatforms handles it.
                    if (activity!=null) {
                        message = activity.getResources().getString(R.string.http_err1);
                    }else return;
                } else {
                    // For other errors with no activity, the exception's own message is used
                    // instead. String.valueOf turns a missing message into the text "null", so
                    // onFailure always receives a non-null string on this branch.
                    message = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .getPlatformApplyCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Has the same shape and result type as getApplyCount but calls getTuanApplyCount. Callers can
     * tell the two ApplyCount results apart only by which method they called.
     */
    @Override
    public void getApplyStats(final Activity activity, final ResultCallback<CodeBean<ApplyCount>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<ApplyCount>>() {
            @Override
            public void onResult(CodeBean<ApplyCount> code) {
                callback.onSuccess(code);
            }

            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity!=null) {
                        message = activity.getResources().getString(R.string.http_err1);
                    }else return;
                } else {
                    message = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .getTuanApplyCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes params unchanged to getPlatformAllList. Null-activity handling is the same as in
     * getApplyCount: network errors are dropped, and other errors fall back to the exception
     * message.
     */
    @Override
    public void listPlatformApplies(final Activity activity, Map<String,Object> params, final ResultCallback<CodeBean<List<PlatformEntity>>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<List<PlatformEntity>>>() {
            @Override
            public void onResult(CodeBean<List<PlatformEntity>> entityCodeBean) {
                callback.onSuccess(entityCodeBean);
            }

            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity!=null) {
                        message = activity.getResources().getString(R.string.http_err1);
                    } else return;
                } else {
                    message = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .getPlatformAllList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages through getPlatformPage with the caller's params. The result type, a list of
     * PlatformEntity, is shared with listPlatforms and listPlatformApplies, so one adapter can
     * consume all three.
     */
    @Override
    public void listPlatformOrders(final Activity activity, Map<String,Object> params, final ResultCallback<CodeBean<List<PlatformEntity>>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<List<PlatformEntity>>>() {

            @Override
            public void onResult(CodeBean<List<PlatformEntity>> entityCodeBean) {
                callback.onSuccess(entityCodeBean);
            }

            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity!=null) {
                        message = activity.getResources().getString(R.string.http_err1);
                    } else return;
                } else {
                    message = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .getPlatformPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Calls getMarketInfo with no arguments and delivers the answer as an ApplyCount wrapper, like
     * the other count methods in this class.
     */
    @Override
    public void getApplyTotal(final Activity activity,final  ResultCallback<CodeBean<ApplyCount>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<ApplyCount>>() {
            @Override
            public void onResult(CodeBean<ApplyCount> code) {
                callback.onSuccess(code);
            }

            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity!=null) {
                        message = activity.getResources().getString(R.string.http_err1);
                    }else return;
                } else {
                    message = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .getMarketInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Calls getTuanMarketCount with no arguments. The result arrives as an ApplyCount wrapper on
     * the main thread.
     */
    @Override
    public void getApplyPending(final Activity activity, final ResultCallback<CodeBean<ApplyCount>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<ApplyCount>>() {
            @Override
            public void onResult(CodeBean<ApplyCount> code) {
                callback.onSuccess(code);
            }

            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity!=null) {
                        message = activity.getResources().getString(R.string.http_err1);
                    }else return;
                } else {
                    message = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .getTuanMarketCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends params to getTuanMarketingAllList and returns the PlatformEntity list wrapper. For
     * failures with a null activity it follows the same rules as getApplyCount.
     */
    @Override
    public void listPlatformStores(final Activity activity,Map<String,Object> params, final ResultCallback<CodeBean<List<PlatformEntity>>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<List<PlatformEntity>>>() {

            @Override
            public void onResult(CodeBean<List<PlatformEntity>> entityCodeBean) {
                callback.onSuccess(entityCodeBean);
            }

            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity!=null) {
                        message = activity.getResources().getString(R.string.http_err1);
                    }else return;
                } else {
                    message = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .getTuanMarketingAllList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
