/*
 * Implements TextApi with four requests, each returning a CodeBean<String> through a
 * ResultCallback. Every method wires the same kind of ApiObserver: onResult passes the model
 * straight to callback.onSuccess, and onError turns the throwable into one of two localized
 * strings for callback.onFailure. Where a ShopApi call takes the map, it is handed over unchanged,
 * so the caller chooses the keys and nothing is added here. The requests are independent and no
 * field is shared.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.ResultCallback;
import app.api.TextApi;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MapRequestRepository implements TextApi{

    @Override
    public void requestText(final Activity activity, Map<String, Object> map, final ResultCallback<CodeBean<String>> callback) {
        ApiObserver<CodeBean<String>> observer = new ApiObserver<CodeBean<String>>() {
            @Override
            public void onResult(CodeBean<String> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String err = "";
                // A timeout or refused connection selects http_err1, and anything else selects
                // http_err2. The exception's own message is dropped in both cases.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else{
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        // The request and its disposal use Schedulers.io(), and results arrive on AndroidSchedulers.mainThread().
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).checkForgotCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    @Override
    public void requestTextOptional(final Activity activity, Map<String, Object> map, final ResultCallback<CodeBean<String>> callback) {
        ApiObserver<CodeBean<String>> observer = new ApiObserver<CodeBean<String>>() {
            @Override
            public void onResult(CodeBean<String> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String err = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else{
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        // the map argument is not sent with this request
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getPublicKey()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void requestTextSecondary(final Activity activity, Map<String, Object> map, final ResultCallback<CodeBean<String>> callback) {
        ApiObserver<CodeBean<String>> observer = new ApiObserver<CodeBean<String>>() {
            @Override
            public void onResult(CodeBean<String> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else{
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).sendForgotCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void requestTextFallback(final Activity activity, Map<String, Object> map, final ResultCallback<CodeBean<String>> callback) {
        ApiObserver<CodeBean<String>> observer = new ApiObserver<CodeBean<String>>() {
            @Override
            public void onResult(CodeBean<String> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String err = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else{
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).resetPassword(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
