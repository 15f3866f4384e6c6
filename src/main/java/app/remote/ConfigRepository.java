/*
 * Fetches a single text value from ShopApi's getQrCodeText endpoint and returns it, wrapped in a
 * CodeBean<String>, through ResultCallback. The request runs on the io scheduler and the
 * observer's callbacks run on the Android main thread.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.api.NoticeApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConfigRepository implements NoticeApi {

    @Override
    public void getNotice(Activity activity, final ResultCallback<CodeBean<String>> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean<String>>() {

            @Override
            public void onResult(CodeBean<String> data) {
                resultCallback.onSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                String err;
                // Failures become a message read from the activity, http_err1 for a timeout or
                // refused connection and http_err2 for anything else, so the activity must be
                // non-null when an error arrives.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getQrCodeText()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
