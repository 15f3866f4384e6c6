/*
 * Fetches the initial form data through ShopApi.getInitFormData and passes the reply to the
 * ResultCallback, running the request on the io scheduler and delivering onSuccess or onFailure on
 * the main thread.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.InitForm;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.api.InitFormRemoteApi;
import app.api.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class InitFormRemoteSource implements InitFormRemoteApi {
    @Override
    public void getInitForm(Activity activity, ResultCallback<CodeBean<InitForm>> callback) {
        ApiObserver<CodeBean<InitForm>> observer = new ApiObserver<CodeBean<InitForm>>() {
            @Override
            public void onResult(CodeBean<InitForm> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                // A socket timeout or refused connection maps to http_err1, and every other
                // exception maps to http_err2. Both read the activity's resources, so activity
                // must be non-null when an error arrives.
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        // A fresh ShopApi proxy is created from the activity's Retrofit instance on each call.
        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getInitFormData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
