/*
 * Fetches the current user's info through ShopApi.getUserInfo and hands either the CodeBean<User>
 * or a localized error string to a ResultCallback, with the network work on an io thread and the
 * callbacks on the main thread.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.api.ResultCallback;
import app.api.UserApi;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CurrentUserRequest implements UserApi {
    @Override
    public void getUserInfo(final Activity activity, final ResultCallback<CodeBean<User>> callback) {

        ApiObserver<CodeBean<User>> observer = new ApiObserver<CodeBean<User>>() {
            @Override
            public void onResult(CodeBean<User> userCodeBean) {
                // No check of the response is made here; the caller receives the CodeBean as
                // delivered.
                callback.onSuccess(userCodeBean);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    // The activity is dereferenced here, at error time, so it must be non-null for
                    // a failure to be reported.
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };


        // MyApplication.appInfo is read at the moment this method runs, so whatever it holds then
        // is what is sent; UserRequest2.getCurrentUser issues the same call with the same
        // argument.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getUserInfo(MyApplication.appInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
