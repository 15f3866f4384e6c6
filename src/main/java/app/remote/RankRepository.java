/*
 * Fetches ranking statistics through the RankStatsApi interface with one ShopApi call. The call
 * runs on the io scheduler and returns on the Android main thread through an anonymous
 * ApiObserver. The observer reports failures as one of two localized strings, chosen by whether
 * the error was a timeout or connection failure.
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

import app.api.RankStatsApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RankRepository implements RankStatsApi {
    /**
     * Requests time-based ranking data, passing params through as the request map. The response
     * wrapper goes to the caller unchanged on success.
     */
    @Override
    public void getRankStats(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<RankEntity>> callback) {
        // The RankEntity inside the wrapper is not checked before it reaches the callback.
        ApiObserver observer = new ApiObserver<CodeBean<RankEntity>>(){
            @Override
            public void onResult(CodeBean<RankEntity> data) {
                callback.onSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                String message;
                // SocketTimeoutException and ConnectException map to http_err1, and anything else
                // to http_err2. The activity must be non-null to read either string.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        // The params map goes to getTimeRankByMchId unchanged, so any key the endpoint requires
        // must be set by the caller.
        retrofit.create(ShopApi.class)
                .getTimeRankByMchId(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
