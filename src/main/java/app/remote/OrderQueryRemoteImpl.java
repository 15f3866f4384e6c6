/*
 * Runs a paged order query by passing a parameter map to ShopApi.getOrderPage and relaying the
 * result to a ResultCallback on the Android main thread. Timeouts and refused connections are
 * reported with the http_err1 string, all other errors with http_err2.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.OrderQueryApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderQueryRemoteImpl implements OrderQueryApi {
    /**
     * The map is handed over unchanged; its keys and values are not checked here.
     */
    @Override
    public void queryOrders(Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<OrderEntity>> callback) {
        ApiObserver<CodeBean<OrderEntity>> observer = new ApiObserver<CodeBean<OrderEntity>>() {
            @Override
            public void onResult(CodeBean<OrderEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                // OrderRemoteImpl.listOrderEntities calls the same endpoint but appends the
                // exception message; this path reports only the localized text.
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getOrderPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
