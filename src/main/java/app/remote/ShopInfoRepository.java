/*
 * Fetches user, store, access, group and peer-analysis data, changes store settings through
 * ShopApi, and reports each outcome through ResultCallback. Every method builds an ApiObserver
 * that forwards the decoded CodeBean to onSuccess and turns the throwable into a message for
 * onFailure. It then subscribes to one Retrofit call that runs on the io scheduler and is observed
 * on the Android main thread. The error handling comes in two forms: some methods need a non-null
 * activity, while others stay silent on a network failure without one and fall back to the
 * exception text.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupDataEntity;
import com.dalmezo.business.bean.PeerAnalysisEntity;
import com.dalmezo.business.bean.StoreDetailEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.ResultCallback;
import app.api.StoreApi;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShopInfoRepository implements StoreApi {

    /**
     * Loads the current user; onResult hands the whole CodeBean<User> to the callback.
     */
    @Override
    public void  getUser(Activity activity, final ResultCallback<CodeBean<User>> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean<User>>() {
            @Override
            public void onResult(CodeBean<User> user) {
                resultCallback.onSuccess(user);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                // The activity is not checked in this observer, so it must be non-null when an
                // error arrives or getResources throws a NullPointerException.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }

        };
        // MyApplication.appInfo is read when the request is built, so it must already hold its
        // value before getUser is called.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getUserInfo(MyApplication.appInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests the current store through getCurrentStore and returns its StoreDetailEntity.
     */
    @Override
    public void getStoreDetail(Activity activity, final ResultCallback<CodeBean<StoreDetailEntity>> resultCallback) {
        final ApiObserver<CodeBean<StoreDetailEntity>> observer =  new ApiObserver<CodeBean<StoreDetailEntity>>() {
            @Override
            public void onResult(CodeBean<StoreDetailEntity> codeBean) {
                resultCallback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String err ;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // With a null activity a timeout or refused connection returns here, and the
                    // caller gets neither onSuccess nor onFailure for this request.
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    // Other errors always reach onFailure, as the http_err2 text when an activity
                    // exists or otherwise as String.valueOf of the exception message.
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(err);
            }

        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getCurrentStore()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Calls updateStoreStatus with storeId and returns its string result through the callback.
     */
    @Override
    public void getStoreString(Activity activity, String storeId, final ResultCallback<CodeBean<String>> resultCallback) {
        ApiObserver<CodeBean<String>> observer = new ApiObserver<CodeBean<String>>() {
            @Override
            public void onResult(CodeBean<String> stringCodeBean) {
                resultCallback.onSuccess(stringCodeBean);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(err);
            }

        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).updateStoreStatus(storeId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests the user's access data via getUserAccess with no arguments.
     */
    @Override
    public void getAccessForWm(Activity activity, final ResultCallback<CodeBean<AccessForWm>> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean<AccessForWm>>() {
            @Override
            public void onResult(CodeBean<AccessForWm> data) {
                resultCallback.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }

        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getUserAccess()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests summary data from getGroupSumData; a null activity is allowed on the error path
     * here, as in getStoreDetail.
     */
    @Override
    public void getGroupData(Activity activity, final ResultCallback<CodeBean<GroupDataEntity>> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean<GroupDataEntity>>() {
            @Override
            public void onResult(CodeBean<GroupDataEntity> data) {
                resultCallback.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(err);
            }

        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getGroupSumData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests the peer analysis list; this observer reads resources without a null check, so the
     * activity must outlive the request.
     */
    @Override
    public void getPeerAnalysis(Activity activity, final ResultCallback<CodeBean<PeerAnalysisEntity>> resultCallback) {
        final ApiObserver<CodeBean<PeerAnalysisEntity>> observer = new ApiObserver<CodeBean<PeerAnalysisEntity>>() {
            @Override
            public void onResult(CodeBean<PeerAnalysisEntity> data) {
                resultCallback.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }

        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getPeerAnalysisList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the params map to setAutoOrder and hands back the raw CodeBean; nothing here checks
     * the map's keys.
     */
    @Override
    public void postStore(Activity activity, Map<String, Object> params, final ResultCallback<CodeBean> resultCallback) {
        final ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean codeBean) {
                resultCallback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String err ;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(err);
            }

        };
        // unsubscribeOn keeps disposal on the io thread too, so only onResult and onError run on
        // the main thread.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .setAutoOrder(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
