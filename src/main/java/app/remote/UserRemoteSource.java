/*
 * Sends the user and store account calls of UserRemoteApi through ShopApi and hands each reply or
 * error text to a ResultCallback. Each method builds an ApiObserver that passes the reply
 * unchanged to onSuccess and maps a socket timeout or refused connection to http_err1 and other
 * exceptions to http_err2. It then creates a ShopApi proxy from OkHttpUtils.getRetrofit(activity)
 * and subscribes on the io scheduler, with delivery on the main thread. getGroupShop, setBizStatus
 * and getGroupData accept a null activity on errors, while getUserInfo and getAccessForWm read its
 * resources without a check.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupDataEntity;
import com.dalmezo.business.bean.GroupShopEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.api.ResultCallback;
import app.api.UserRemoteApi;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserRemoteSource implements UserRemoteApi {

    /**
     * The request argument is MyApplication.appInfo as it stands when this method runs, not a
     * value the caller supplies.
     */
    @Override
    public void getUserInfo(Activity activity, ResultCallback<CodeBean<User>> callback) {
        ApiObserver<CodeBean<User>> observer = new ApiObserver<CodeBean<User>>() {
            @Override
            public void onResult(CodeBean<User> userCodeBean) {
                callback.onSuccess(userCodeBean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    // Both messages come from the activity's resources, so activity must be
                    // non-null when an error arrives.
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getUserInfo(MyApplication.appInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads the current group store through getCurrentGroupStore and passes the
     * CodeBean<GroupShopEntity> to onSuccess unchanged.
     */
    @Override
    public void getGroupShop(Activity activity, ResultCallback<CodeBean<GroupShopEntity>> callback) {
        ApiObserver<CodeBean<GroupShopEntity>> observer = new ApiObserver<CodeBean<GroupShopEntity>>() {
            @Override
            public void onResult(CodeBean<GroupShopEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    // A null activity ends error handling here, so neither callback method runs
                    // for a network failure.
                    if(activity == null){
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    // String.valueOf turns a missing message into the text null, so on this path
                    // onFailure never receives a null reference.
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getCurrentGroupStore()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The status string goes to the server as given, and this class neither checks nor limits its
     * values.
     */
    @Override
    public void setBizStatus(Activity activity, String status, ResultCallback<CodeBean<String>> callback) {
        ApiObserver<CodeBean<String>> observer = new ApiObserver<CodeBean<String>>() {
            @Override
            public void onResult(CodeBean<String> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    if(activity == null){
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        // The status argument is sent through setBizStatus, and the server reply is returned
        // unchanged as CodeBean<String>.
        shopApi.setBizStatus(status)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches the access data through getUserAccess with no arguments. It has no null guard, so
     * its error path needs a non-null activity.
     */
    @Override
    public void getAccessForWm(Activity activity, ResultCallback<CodeBean<AccessForWm>> callback) {
        ApiObserver<CodeBean<AccessForWm>> observer = new ApiObserver<CodeBean<AccessForWm>>() {
            @Override
            public void onResult(CodeBean<AccessForWm> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getUserAccess()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads the group summary through getGroupSumData, with null handling that matches
     * getGroupShop and setBizStatus.
     */
    @Override
    public void getGroupData(Activity activity, ResultCallback<CodeBean<GroupDataEntity>> callback) {
        ApiObserver<CodeBean<GroupDataEntity>> observer = new ApiObserver<CodeBean<GroupDataEntity>>() {
            @Override
            public void onResult(CodeBean<GroupDataEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    if(activity == null){
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(error);
            }
        };

        // A new ShopApi proxy is created per call from getRetrofit with the same activity, whether
        // or not it is null.
        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getGroupSumData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
