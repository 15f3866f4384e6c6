/*
 * Saves and loads the current store's details through ShopApi and reports results through
 * ResultCallback. Both methods create an ApiObserver that forwards the CodeBean unchanged, or maps
 * the failure to a message, and subscribe it to one Retrofit call. The call runs on the io
 * scheduler and delivers its result on the Android main thread. Both error paths accept a null
 * activity.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.StoreDetailEntity;
import com.dalmezo.business.bean.params.StoreDetailParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.api.ResultCallback;
import app.api.StoreDetailApi;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StoreDetailRepository implements StoreDetailApi {

    /**
     * Posts the StoreDetailParam to saveStore and returns only a raw CodeBean, with no typed
     * payload.
     */
    @Override
    public void saveStoreDetail(Activity activity, StoreDetailParam param, final ResultCallback<CodeBean> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean codeBean) {
                resultCallback.onSuccess(codeBean);
            }
            @Override
            public void onError(Throwable e) {
                String err ;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // Without an activity a timeout or refused connection stops here, so neither
                    // callback method runs for that request.
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    // Any other error goes to onFailure: the http_err2 text if an activity exists,
                    // otherwise String.valueOf of the exception message, which gives "null" when
                    // the message is missing.
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .saveStore(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads the current store through getCurrentStore and returns it as a
     * CodeBean<StoreDetailEntity>.
     */
    @Override
    public void getStoreDetail(Activity activity, final ResultCallback<CodeBean<StoreDetailEntity>> resultCallback) {
        final ApiObserver<CodeBean<StoreDetailEntity>> observer =  new ApiObserver<CodeBean<StoreDetailEntity>>() {
            @Override
            public void onResult(CodeBean<StoreDetailEntity> codeBean) {
                resultCallback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String err ;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(err);
            }

        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getCurrentStore()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
