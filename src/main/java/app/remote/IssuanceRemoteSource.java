/*
 * Issues a coupon by passing an IssuanceParam to ShopApi.sendVoucher and reports the raw CodeBean
 * reply or an error text to the ResultCallback, with the request on the io scheduler and callbacks
 * on the main thread.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.IssuanceParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.api.IssuanceRemoteApi;
import app.api.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class IssuanceRemoteSource implements IssuanceRemoteApi {
    @Override
    public void issueCoupon(Activity activity, IssuanceParam param, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                // For example, a ConnectException from a refused connection yields http_err1,
                // while an UnknownHostException matches neither type and yields http_err2.
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                // onFailure receives only one of two resource strings, so callers can tell network
                // failures from other errors but nothing finer.
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.sendVoucher(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
