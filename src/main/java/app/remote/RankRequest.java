/*
 * Fetches rank data by sending a parameter map to ShopApi.getTuanTimeRankByMchId and reports
 * either the CodeBean<RankEntity> or a localized error string to a ResultCallback, with the
 * request on an io thread and the callbacks on the main thread.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.RankEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.RankApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RankRequest implements RankApi {
    @Override
    public void getRank(final Activity activity, Map<String, Object> param, final ResultCallback<CodeBean<RankEntity>> callback) {
        ApiObserver<CodeBean<RankEntity>> observer = new ApiObserver<CodeBean<RankEntity>>() {
            @Override
            public void onResult(CodeBean<RankEntity> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                // Example: a SocketTimeoutException yields http_err1; an exception that only wraps
                // one as its cause is not matched by instanceof and yields http_err2.
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        // param is passed through unchanged, and getRank returns as soon as the subscription is
        // made.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getTuanTimeRankByMchId(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
