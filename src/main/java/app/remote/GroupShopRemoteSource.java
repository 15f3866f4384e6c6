/*
 * Sends the group-shop calls of GroupShopRemoteApi through ShopApi and reports outcomes to a
 * ResultCallback, while allowing a null activity during error handling. Each method builds an
 * ApiObserver that passes the reply unchanged to onSuccess and maps failures to text for
 * onFailure. It then creates a ShopApi proxy from OkHttpUtils.getRetrofit(activity) and subscribes
 * on the io scheduler, with delivery on the main thread. The class holds no state.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupShopEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.GroupShopParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.api.GroupShopRemoteApi;
import app.api.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Every method here skips the callback on network failures when activity is null. Other errors
 * report the exception message when activity is null.
 */
public class GroupShopRemoteSource implements GroupShopRemoteApi {
    /**
     * Posts the GroupShopParam through saveInfo and returns the raw CodeBean reply as received.
     */
    @Override
    public void saveGroupShop(Activity activity, GroupShopParam param, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                // A refused connection or a socket timeout counts as a network failure. Any other
                // exception, including an UnknownHostException, takes the else branch.
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    // Returning here means neither onSuccess nor onFailure runs for this request,
                    // so a caller with a null activity gets no callback for network failures.
                    if(activity == null){
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    // With a null activity this branch reports the exception message, because
                    // no resources are available to read the string from.
                    error = activity == null ? e.getMessage() : activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.saveInfo(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads the current group store through getCurrentGroupStore. UserRemoteSource.getGroupShop
     * calls the same endpoint with the same result type, but there a missing message becomes the
     * text null rather than a null reference.
     */
    @Override
    public void getGroupShopDetail(Activity activity, ResultCallback<CodeBean<GroupShopEntity>> callback) {
        ApiObserver<CodeBean<GroupShopEntity>> observer = new ApiObserver<CodeBean<GroupShopEntity>>() {
            @Override
            public void onResult(CodeBean<GroupShopEntity> bean) {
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
                    // When activity is null and the exception carries no message, e.getMessage()
                    // returns null and onFailure receives null rather than text.
                    error = activity == null ? e.getMessage() : activity.getResources().getString(R.string.http_err2);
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
     * Loads the menu list through the getFacilityList endpoint and passes the CodeBean of
     * MenuManEntity items to onSuccess without reading them.
     */
    @Override
    public void getMenuList(Activity activity, ResultCallback<CodeBean<List<MenuManEntity>>> callback) {
        ApiObserver<CodeBean<List<MenuManEntity>>> observer = new ApiObserver<CodeBean<List<MenuManEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MenuManEntity>> bean) {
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
                    error = activity == null ? e.getMessage() : activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        // The Retrofit instance is requested with the activity even when it is null. What
        // getRetrofit does with a null argument is decided outside this class.
        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getFacilityList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
