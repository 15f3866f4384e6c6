/*
 * Reads and writes server-side configuration through the ConfigApi interface. Each method builds
 * an ApiObserver, gets a Retrofit instance for the activity and calls one ShopApi endpoint off the
 * main thread, with results delivered on the main thread. The observer passes the CodeBean wrapper
 * through on success. On failure it reports one of two localized strings, chosen by whether the
 * error was a timeout or connection failure.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.ConfigApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConfigRepository2 implements ConfigApi {
    /**
     * Posts the params map through feedbackAdd and returns the raw CodeBean with no typed payload.
     * The activity parameter is not declared final, but the observer can capture it because it is
     * effectively final.
     */
    @Override
    public void saveConfig(Activity activity, Map<String,Object> params, final ResultCallback<CodeBean> callback) {
        ApiObserver observer = new ApiObserver<CodeBean>(){
            @Override
            public void onResult(CodeBean configEntity) {
                callback.onSuccess(configEntity);
            }
            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // The activity's resources are read without a null check, so a non-null
                    // activity is required whenever an error can be reported.
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .feedbackAdd(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches the common configuration from getCommonConfig with no request arguments and delivers
     * it typed as a ConfigEntity wrapper.
     */
    @Override
    public void getConfigInfo(Activity activity, final ResultCallback<CodeBean<ConfigEntity>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<ConfigEntity>>(){
            @Override
            public void onResult(CodeBean<ConfigEntity> configEntity) {
                    callback.onSuccess(configEntity);
            }
            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .getCommonConfig()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
