/*
 * Implements MessageApi with requests that fetch, delete and clear messages through the ShopApi
 * Retrofit service. Each method builds an ApiObserver that forwards the response model to the
 * ResultCallback on success. On error, it picks one of two localized strings from the Activity's
 * resources. The three calls share no state, so any ordering between them is up to the caller.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MessageEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.MessageApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageRepository implements MessageApi {
    @Override
    public void getMessages(final Activity activity, Map<String, Object> map, final ResultCallback<CodeBean<List<MessageEntity>>> callback) {
        ApiObserver<CodeBean<List<MessageEntity>>> observer = new ApiObserver<CodeBean<List<MessageEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MessageEntity>> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                e.toString();
                String msg = "";
                // Only timeouts and refused connections map to http_err1. The exception's message
                // text is not passed to the callback in either branch.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                }else{
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        // The request and its disposal run on Schedulers.io(), and the callbacks run on AndroidSchedulers.mainThread(), so code
        // in onSuccess and onFailure runs on the AndroidSchedulers.mainThread() scheduler.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getMessages(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void readMessages(final Activity activity, Map<String, Object> map, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String msg = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                }else{
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).deleteMessage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void clearMessages(final Activity activity, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String msg = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                }else{
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).clear()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
