/*
 * Reads and submits order appeals through ShopApi and reports results through ResultCallback. Each
 * method builds an ApiObserver that forwards the CodeBean unchanged on success and maps the
 * throwable to a localized message on failure. It then starts one Retrofit request on the io
 * scheduler, with callbacks delivered on the Android main thread.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderAppealBean;
import com.dalmezo.business.bean.params.OrderAppealParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.OrderAppealApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderAppealRepository implements OrderAppealApi {

    /**
     * Sends the params map to getScoreChangeLogs and hands the resulting OrderAppealBean to the
     * caller without checking its contents.
     */
    @Override
    public void getOrderAppeal(Activity activity, Map<String,Object> params, final ResultCallback<CodeBean<OrderAppealBean>> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean<OrderAppealBean>>() {
            @Override
            public void onResult(CodeBean<OrderAppealBean> codeBean) {
                resultCallback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                // A timeout or refused connection yields http_err1 and any other error yields
                // http_err2; both are read from the activity, which must therefore be non-null
                // when the error arrives.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getScoreChangeLogs(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Posts the appeal parameters to addChangeLogAppeal; only a raw CodeBean comes back, so the
     * callback can inspect nothing beyond that envelope.
     */
    @Override
    public void submitOrderAppeal(Activity activity, OrderAppealParam param,
                                  final ResultCallback<CodeBean> resultCallback) {

        final ApiObserver observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean codeBean) {
                resultCallback.onSuccess(codeBean);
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
        // subscribe begins the call right away; results arrive later on the main thread through
        // the observer built above.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .addChangeLogAppeal(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
