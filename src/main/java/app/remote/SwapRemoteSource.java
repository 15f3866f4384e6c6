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

/**
 * Both failure branches read strings from the activity; only the timeout and connection branch
 * checks it for null first.
 */
public class SwapRemoteSource implements SwapEntityApi {
    @Override
    public void getSwapEntity(Activity activity, ResultCallback<CodeBean<SwapEntity>> resultCallback) {
        ApiObserver<CodeBean<SwapEntity>> observer = new ApiObserver<CodeBean<SwapEntity>>() {
            @Override
            public void onSuccess(CodeBean<SwapEntity> homeEntity) {
                resultCallback.onSuccess(homeEntity);
            }

            @Override
            public void onFailure(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        // Callbacks run on the scheduler from ee.a_2.c(); work and unsubscription use ef.b_2.d().
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getSwapList()
                .subscribeOn(ef.b_2.d())
                .unsubscribeOn(ef.b_2.d())
                .observeOn(ee.a_2.c())
                .subscribe(observer);
    }

    @Override
    public void updateSwapEntity(Activity activity, Map<String, Object> parmas, ResultCallback<CodeBean> resultCallback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean homeEntity) {
                resultCallback.onSuccess(homeEntity);
            }

            @Override
            public void onFailure(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .changeSwapGoodsStatus(parmas)
                .subscribeOn(ef.b_2.d())
                .unsubscribeOn(ef.b_2.d())
                .observeOn(ee.a_2.c())
                .subscribe(observer);
    }

    @Override
    public void listSwapEntities(Activity activity, Map<String, Object> parmas, ResultCallback<CodeBean> resultCallback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean homeEntity) {
                resultCallback.onSuccess(homeEntity);
            }

            @Override
            public void onFailure(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .deleteSwapGoods(parmas)
                .subscribeOn(ef.b_2.d())
                .unsubscribeOn(ef.b_2.d())
                .observeOn(ee.a_2.c())
                .subscribe(observer);
    }
}
