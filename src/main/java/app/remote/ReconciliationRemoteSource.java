/*
 * Serves ReconciliationApi with two ShopApi calls: getDailySettleOrder with a params map, and
 * savePromoteInfo with a BugGiveParam. Each builds an ApiObserver that passes the reply unchanged
 * to onSuccess and, for onFailure, maps a socket timeout or refused connection to http_err1 and
 * any other exception to http_err2. It then subscribes on the io scheduler, with callbacks on the
 * main thread.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ReconiliationBean;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.ReconciliationApi;
import app.api.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReconciliationRemoteSource implements ReconciliationApi {
    /**
     * The params map is handed straight to getDailySettleOrder, and this method does not decide
     * which keys it holds.
     */
    @Override
    public void getReconciliation(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<ReconiliationBean>> callback) {
        ApiObserver<CodeBean<ReconiliationBean>> observer = new ApiObserver<CodeBean<ReconiliationBean>>() {
            @Override
            public void onResult(CodeBean<ReconiliationBean> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    // The activity's resources supply both messages, so activity must be non-null
                    // when an error is delivered.
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getDailySettleOrder(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends its BugGiveParam through the savePromoteInfo endpoint, whose name differs from this
     * method's, and returns the raw CodeBean reply.
     */
    @Override
    public void giveBugReward(Activity activity, BugGiveParam param, ResultCallback<CodeBean> callback) {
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

        // A ShopApi proxy is created anew on each call from the activity's Retrofit instance.
        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.savePromoteInfo(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
