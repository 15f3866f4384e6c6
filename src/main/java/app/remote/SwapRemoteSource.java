/*
 * Connects SwapEntityApi to the server. getSwapEntity reads from ShopApi.getSwapList, and the
 * other two methods pass the caller's map as given to swapGoodChangeStatus or swapGoodDelete.
 * Every call builds its own ApiObserver and forwards the response bean to
 * resultCallback.onSuccess. On error it reports a string resource chosen by exception type, or the
 * exception message when there is no activity. Work runs on the IO scheduler and callbacks run on
 * the main thread; no fields are kept between calls.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.SwapEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.ResultCallback;
import app.api.SwapEntityApi;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SwapRemoteSource implements SwapEntityApi {
    @Override
    public void getSwapEntity(Activity activity, ResultCallback<CodeBean<SwapEntity>> resultCallback) {
        ApiObserver<CodeBean<SwapEntity>> observer = new ApiObserver<CodeBean<SwapEntity>>() {
            @Override
            public void onResult(CodeBean<SwapEntity> bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    // A timeout or refused connection with no activity returns without any
                    // callback, so the caller gets neither success nor failure.
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    // For example, a null activity and an exception with message "refused" give
                    // onFailure("refused"); a null message gives "null".
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        // Callbacks run on the scheduler from AndroidSchedulers.mainThread(); work and unsubscription use Schedulers.io().
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getSwapList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateSwapEntity(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> resultCallback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .swapGoodChangeStatus(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteSwapEntity(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> resultCallback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .swapGoodDelete(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
