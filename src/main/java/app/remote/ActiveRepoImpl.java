/*
 * Wraps eleven ShopApi endpoints behind the ActiveApi callback interface, so callers get a
 * CodeBean response or an error string instead of an RxJava stream. Each method builds a fresh
 * anonymous ApiObserver that captures the caller's activity and callback. It then gets a ShopApi
 * proxy from OkHttpUtils.getRetrofit(activity), starts the request and returns at once. The class
 * has no fields, so its calls share no state here and this class imposes no order on them. The one
 * activity argument feeds both the Retrofit lookup and the error-string lookup.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ActiveEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.HeadEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.ActiveApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements ActiveApi, not a Repo interface. Every method shares one shape. A per-call observer
 * forwards success unchanged. On a timeout or refused connection with a null activity, it returns
 * without calling the callback. Otherwise it reports http_err1 or http_err2 (with a null activity,
 * the error's own message) through onFailure. All callbacks arrive on the main thread.
 */
public class ActiveRepoImpl implements ActiveApi {
    /**
     * Sends the properties map to getPlatformApplyList and delivers a CodeBean whose payload is a
     * list of ActiveEntity. The map is neither checked nor copied here, so its keys and values
     * must already be in the form the endpoint expects.
     */
    @Override public void queryActives(Activity activity, Map<String, Object> properties, final ResultCallback<CodeBean<List<ActiveEntity>>> callback) {
        // The anonymous observer reads activity and callback, so both must stay effectively final;
        // reassigning either parameter anywhere in this method would stop it compiling.
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<ActiveEntity>>>() {
            @Override public void onResult(CodeBean<List<ActiveEntity>> t) {
                callback.onSuccess(t);
            }

            // Worked cases: a SocketTimeoutException with a live activity yields the http_err1
            // text. The same exception with a null activity yields no callback at all. Any other
            // Throwable with a null activity and the message "closed" yields "closed". One with no
            // message yields the literal text null, because String.valueOf turns a null message
            // into that word.
            @Override public void onError(Throwable throwable) {
                String errStr;
                // The match is by instanceof, so subclasses of either exception also take the
                // http_err1 branch; every other Throwable that reaches onError falls to the
                // http_err2 branch.
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (activity == null) {
                        // Because nothing is delivered on this path, a caller cannot count on
                        // getting a terminal onSuccess or onFailure for every request it starts.
                        return;
                    }
                    // The string is looked up when the error arrives, not when the request starts,
                    // so it follows the activity's resource configuration at that moment.
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(errStr);
            }
        };
        // getRetrofit receives the same activity, null included. The Retrofit observable does
        // nothing until subscribe at the end of the chain, and this class keeps no handle to the
        // resulting subscription.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getPlatformApplyList(properties)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Passes the id to platFormApplyCancel and reports a raw CodeBean, so any payload it carries
     * reaches the caller untyped.
     */
    @Override public void queryActiveDetail(Activity activity, String id, final ResultCallback<CodeBean> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean>() {
            @Override public void onResult(CodeBean t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .platFormApplyCancel(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Same flow as queryActiveDetail, but the code string goes to platFormApplyCancel2; a null or
     * empty code is not checked here before the call.
     */
    @Override public void queryActiveByCode(Activity activity, String code, final ResultCallback<CodeBean> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean>() {
            @Override public void onResult(CodeBean t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .platFormApplyCancel2(code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Takes no query input: it calls getTuanPlatformHeads and delivers a list of HeadEntity inside
     * the CodeBean.
     */
    @Override public void queryHeads(Activity activity, final ResultCallback<CodeBean<List<HeadEntity>>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<HeadEntity>>>() {
            @Override public void onResult(CodeBean<List<HeadEntity>> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getTuanPlatformHeads()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Same map-in, ActiveEntity-list-out shape as queryActives, against getMarketingApplyList.
     * Each method here owns its own copy of the observer, so a change to error handling must be
     * repeated in every one of them.
     */
    @Override public void queryActiveFilter(Activity activity, Map<String, Object> properties, final ResultCallback<CodeBean<List<ActiveEntity>>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<ActiveEntity>>>() {
            @Override public void onResult(CodeBean<List<ActiveEntity>> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getMarketingApplyList(properties)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Calls getMarketingApplyHeader with no arguments; as in queryHeads, the payload is a
     * HeadEntity list.
     */
    @Override public void queryHeadList(Activity activity, final ResultCallback<CodeBean<List<HeadEntity>>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<HeadEntity>>>() {
            @Override public void onResult(CodeBean<List<HeadEntity>> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getMarketingApplyHeader()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Sends the properties map to getTuanMarketingApplyList; the result type matches queryActives
     * and queryActiveFilter.
     */
    @Override public void queryActiveStatistics(Activity activity, Map<String, Object> properties, final ResultCallback<CodeBean<List<ActiveEntity>>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<ActiveEntity>>>() {
            @Override public void onResult(CodeBean<List<ActiveEntity>> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getTuanMarketingApplyList(properties)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Passes the id to cancelMarketingApply and returns the raw CodeBean, with no typed payload.
     */
    @Override public void queryActiveRecord(Activity activity, String id, final ResultCallback<CodeBean> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean>() {
            @Override public void onResult(CodeBean t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .cancelMarketingApply(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Passes the id to marketingApplyCancel; apart from the endpoint it matches queryActiveRecord
     * step for step.
     */
    @Override public void queryActiveStatus(Activity activity, String id, final ResultCallback<CodeBean> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean>() {
            @Override public void onResult(CodeBean t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .marketingApplyCancel(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Fetches getPlatformApplyHeader with no input and delivers a HeadEntity list, the same result
     * type as queryHeads and queryHeadList.
     */
    @Override public void queryHeadSummary(Activity activity, final ResultCallback<CodeBean<List<HeadEntity>>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<HeadEntity>>>() {
            @Override public void onResult(CodeBean<List<HeadEntity>> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getPlatformApplyHeader()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Sends the properties map to getTuanApplyList and delivers an ActiveEntity list. It is the
     * last of the four map-based list queries, none of which validates the map before the request.
     */
    @Override public void queryActiveReport(Activity activity, Map<String, Object> properties, final ResultCallback<CodeBean<List<ActiveEntity>>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<ActiveEntity>>>() {
            @Override public void onResult(CodeBean<List<ActiveEntity>> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getTuanApplyList(properties)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }
}
