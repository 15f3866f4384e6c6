/*
 * Serves StoreListApi with three ShopApi calls: reading the current user, switching the store
 * through shiftOrder, and listing the stores through getAllStores. Each method wraps its request
 * in an ApiObserver that forwards the CodeBean to onSuccess or a localized string to onFailure,
 * and the shared scheduler chain keeps the network work off the main thread while delivering
 * results on it. No fields are kept, so calls are independent of each other.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.ResultCallback;
import app.api.StoreListApi;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 用户相关的网络业务代码
 */
public class UserRequest2 implements StoreListApi {


    /**
     * 获取当前用户
     */
    @Override
    public void getCurrentUser(final Activity activity, final ResultCallback<CodeBean<User>> callback) {
        // getCurrentUser sends the same ShopApi.getUserInfo(MyApplication.appInfo) request as
        // CurrentUserRequest.getUserInfo, with the same result type.
        ApiObserver<CodeBean<User>> observer = new ApiObserver<CodeBean<User>>() {
            @Override
            public void onResult(CodeBean<User> info) {
                callback.onSuccess(info);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    // A timeout or failed connection gives http_err1; any other throwable gives
                    // http_err2, and the activity must be non-null when onError runs.
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };



        // The call is subscribed and unsubscribed on the Schedulers.io() scheduler, and both callbacks
        // are delivered through AndroidSchedulers.mainThread(). Keep observeOn after subscribeOn so delivery stays on
        // that scheduler.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getUserInfo(MyApplication.appInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 切换店铺
     */
    @Override
    public void updateStoreUser(Activity activity, Map<String, Object> storeId, ResultCallback<CodeBean> callback) {
        // activity and callback are not declared final yet are captured by the anonymous observer,
        // which compiles only because neither is reassigned in this method; assigning to either
        // would break the build.
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean info) {
                callback.onSuccess(info);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    // Resource lookup happens on the main thread because of observeOn in the chain
                    // below.
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        // The parameter named storeId is a whole map and is sent to ShopApi.shiftOrder as given;
        // its keys are not checked here.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .shiftOrder(storeId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * listStores sends no request parameters and expects a list of StoreEntity inside the
     * CodeBean; an empty list is passed to onSuccess like any other result.
     */
    @Override
    public void listStores(Activity activity, final ResultCallback<CodeBean<List<StoreEntity>>> callback) {
        ApiObserver<CodeBean<List<StoreEntity>>> observer = new ApiObserver<CodeBean<List<StoreEntity>>>() {
            @Override
            public void onResult(CodeBean<List<StoreEntity>> info) {
                callback.onSuccess(info);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        // getAllStores takes no arguments, so the activity is used here only to obtain the
        // Retrofit instance and later, on failure, the resources.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getAllStores()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
