/*
 * Implements GoodApi by sending goods promotion requests through the ShopApi Retrofit service and
 * reporting each outcome to a ResultCallback. Each method follows the same path. It builds an
 * ApiObserver whose onResult passes the response bean unchanged to callback.onSuccess, and whose
 * onError turns the throwable into a message read from the activity's resources. It then
 * subscribes that observer to one ShopApi call, which runs on Schedulers.io() and delivers on the
 * Android main thread. The class keeps no state between calls, so the methods may be called in any
 * order and each request stands alone.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.GoodApi;
import app.api.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;

/**
 * Has no fields: every request gets its own observer, which captures only that call's activity and
 * callback.
 */
public class GoodsRemoteRepo implements GoodApi {

    /***
     * 取消商品促销
     */
    @Override
    public void cancelGoodsPromote(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<Good>> callback) {
        // A new observer is built per call. The activity must still be non-null when an error
        // arrives, because onError reads its resources to build the message.
        ApiObserver<CodeBean<Good>> observer = new ApiObserver<CodeBean<Good>>() {
            @Override
            public void onResult(CodeBean<Good> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // There are two failure classes. A SocketTimeoutException, such as the server not
                // answering within the client timeout, or a ConnectException, such as a refused
                // connection, yields R.string.http_err1. Any other throwable, for example a
                // response that fails to parse, yields R.string.http_err2.
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);

                callback.onFailure(err);
            }
        };
        // The result is observed on AndroidSchedulers.mainThread(), so onResult and onFail run there.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .cancelGoodsPromoteSecond(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Posts bugGiveParam to savePromoteInfo, the same endpoint and parameter type that
     * MenuRemoteRepo.giveMenuBug uses. The reply arrives as a raw CodeBean with no payload type.
     */
    @Override
    public void giveGoodBug(final Activity activity, BugGiveParam bugGiveParam, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);

                callback.onFailure(err);
            }
        };

        // unsubscribeOn(Schedulers.io()) moves disposal of an in-flight request onto an IO thread
        // instead of the thread that disposes it.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .savePromoteInfo(bugGiveParam)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * promoteId is passed to the endpoint alongside the params map. Both go unchanged to
     * getPromoteInfoWithParams.
     */
    @Override
    public void getPromote(final Activity activity, String promoteId, Map<String, Object> params,
                           final ResultCallback<CodeBean<PromoteBean>> callback) {
        // Wraps the reply as CodeBean<PromoteBean>, so the caller receives the promotion payload
        // inside the bean.
        ApiObserver<CodeBean<PromoteBean>> observer = new ApiObserver<CodeBean<PromoteBean>>() {
            @Override
            public void onResult(CodeBean<PromoteBean> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message string reaches the caller and the throwable itself goes no
                // further. A caller can therefore tell a network failure from any other failure
                // only by comparing against the two resource strings.
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };
        // A ShopApi implementation is created from the Retrofit instance on every request rather
        // than held in a field.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getPromoteInfoWithParams(promoteId, params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
