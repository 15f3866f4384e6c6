/*
 * Sends the advertisement calls of AdRemoteApi to the server through the ShopApi Retrofit
 * interface and reports each outcome to a ResultCallback. Every method follows one path: it builds
 * an ApiObserver whose onResult passes the reply unchanged to onSuccess and whose onError turns
 * the exception into a string resource for onFailure. It then creates a ShopApi proxy from the
 * Retrofit instance that OkHttpUtils returns for the activity and subscribes the observer to one
 * endpoint. The class keeps no state, so its methods may be called in any order.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ADEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.ADParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.AdRemoteApi;
import app.api.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AdRemoteSource implements AdRemoteApi {

    /**
     * Posts the ADParam through saveADInfo. The reply reaches the callback as a raw CodeBean with
     * no type argument, so its payload type is not checked here.
     */
    @Override
    public void submitAd(Activity activity, ADParam param, ResultCallback<CodeBean> callback) {
        // The observer captures activity and callback. The activity must still be non-null when an
        // error arrives, because its resources supply the message text.
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                // instanceof also matches subclasses. A read that runs past the socket timeout or
                // a refused connection gives http_err1, while any other failure, such as an
                // UnknownHostException, gives http_err2.
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        // A new ShopApi proxy is built on every call from the Retrofit instance for this activity,
        // and this class caches nothing.
        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        // The request runs and is disposed on the io scheduler, and observeOn moves delivery to
        // the Android main thread, so onSuccess and onFailure run there.
        shopApi.saveADInfo(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches the advertisement page through getADPage with no request arguments and hands the
     * CodeBean<ADEntity> to onSuccess as received.
     */
    @Override
    public void getAdEntity(Activity activity, ResultCallback<CodeBean<ADEntity>> callback) {
        ApiObserver<CodeBean<ADEntity>> observer = new ApiObserver<CodeBean<ADEntity>>() {
            @Override
            public void onResult(CodeBean<ADEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getADPage()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the caller's params map to checkADStatus. Its keys and values are passed through
     * without being read or checked here.
     */
    @Override
    public void getAdByParams(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.checkADStatus(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes params to deleteAD. A failure reaches onFailure only as one of the two resource
     * strings, never as the exception itself.
     */
    @Override
    public void deleteAd(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.deleteAD(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
