/*
 * Implements AttrsApi with two ShopApi requests: getProp reads attribute inventory for a food id,
 * and savePropStockInfo saves attribute stock for it. Each call wraps the ResultCallback in an
 * ApiObserver that forwards the bean to onSuccess or turns the error into the http_err1 or
 * http_err2 string. Work runs on the io scheduler and results arrive on the Android main thread.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.AttrsInventoryBean;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.AttrsParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.api.AttrsApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AttributeService implements AttrsApi {
    /**
     * foodId is passed through unchecked, and the reply bean goes to onSuccess untouched.
     */
    @Override
    public void getAttrsInventory(final Activity activity, String foodId, final ResultCallback<CodeBean<AttrsInventoryBean>> callback) {
        ApiObserver<CodeBean<AttrsInventoryBean>> observer = new ApiObserver<CodeBean<AttrsInventoryBean>>() {
            @Override
            public void onResult(CodeBean<AttrsInventoryBean> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                // Neither branch checks activity for null, so both kinds of error need a live
                // activity to build the message. Timeouts and refused connections get http_err1,
                // and everything else gets http_err2.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getProp(foodId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void saveAttrs(final Activity activity, String foodId, List<AttrsParam> attrsList, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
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
        // The proxy is built per call from the activity, and the callback runs on the main thread.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .savePropStockInfo(foodId, attrsList)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
