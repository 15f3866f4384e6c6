/*
 * Implements SwapApi with four ShopApi requests: cancelling a promotion with a params map, reading
 * swap details by id, saving swap info from a SwapParam, and reading promotion info by id plus
 * extra params. Each method builds an anonymous ApiObserver, runs the request on the RxJava IO
 * scheduler and delivers to the Android main thread. A response goes to callback.onSuccess
 * unchanged, and an error becomes one of two localized strings passed to callback.onFailure. The
 * class keeps no state between calls.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.SwapDetailEntity;
import com.dalmezo.business.bean.params.SwapParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.ResultCallback;
import app.api.SwapApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;

public class SwapRequest implements SwapApi {
    @Override
    public void cancelSwap(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback) {
        // The result stays an untyped CodeBean all the way to the callback.
        ApiObserver<CodeBean> apiObserver = null;
        apiObserver = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable throwable) {
                String desc = null;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    // Only in the timeout or refused-connection branch, a null activity makes the
                    // handler return before onFailure, so the caller receives no callback at all
                    // for that failure; the other branch reads resources from activity with no
                    // such check.
                    if(null == activity)return;
                    desc = activity.getResources().getString(R.string.http_err1);
                } else {
                    desc = activity.getResources().getString(R.string.http_err2);
                }
                // The callback gets only the message string, never the throwable.
                callback.onFailure(desc);
            }
        };

        // The params map is passed through untouched; its keys must match the cancelPromote endpoint.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).cancelPromote(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getSwapDetail(Activity activity, String id, ResultCallback<CodeBean<SwapDetailEntity>> callback) {
        // Typed as CodeBean<SwapDetailEntity>, matching the callback, so the payload type is
        // checked at compile time.
        ApiObserver<CodeBean<SwapDetailEntity>> apiObserver = null;
        apiObserver = new ApiObserver<CodeBean<SwapDetailEntity>>() {
            @Override
            public void onResult(CodeBean<SwapDetailEntity> value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable throwable) {
                String desc = null;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    // Same mapping as above, but without the null check on activity in either
                    // branch.
                    desc = activity.getResources().getString(R.string.http_err1);
                } else {
                    desc = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(desc);
            }
        };

        // id goes straight to the getSwapDetail endpoint with no null or empty check here.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getSwapDetail(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void submitSwap(Activity activity, SwapParam params, ResultCallback<CodeBean> callback) {
        // Bare CodeBean observer, so a successful save reports only what CodeBean itself carries.
        ApiObserver<CodeBean> apiObserver = null;
        apiObserver = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable throwable) {
                String desc = null;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    desc = activity.getResources().getString(R.string.http_err1);
                } else {
                    desc = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(desc);
            }
        };

        // The SwapParam object is passed whole to the saveSwapInfo endpoint; how its fields are
        // encoded is decided by ShopApi's declaration.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).saveSwapInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getSwapPromote(Activity activity, String id, Map<String, Object> params, ResultCallback<CodeBean<PromoteBean>> callback) {
        // Typed as CodeBean<PromoteBean>, the same type the callback takes.
        ApiObserver<CodeBean<PromoteBean>> apiObserver = null;
        apiObserver = new ApiObserver<CodeBean<PromoteBean>>() {
            @Override
            public void onResult(CodeBean<PromoteBean> value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable throwable) {
                String desc = null;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    desc = activity.getResources().getString(R.string.http_err1);
                } else {
                    desc = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(desc);
            }
        };

        // id and params travel as separate arguments to getPromoteInfoWithParams; how each is
        // placed in the request is set by ShopApi's declaration, and neither is checked here.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getPromoteInfoWithParams(id, params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }


}
