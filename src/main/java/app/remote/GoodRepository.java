/*
 * Handles goods promotion and gift-giving requests through the GoodsGiveApi interface. Each method
 * pairs one ShopApi endpoint with an anonymous ApiObserver. The request runs on the io scheduler,
 * and the observer's callbacks run on the Android main thread. Successful responses go to
 * onSuccess as the unmodified CodeBean. Errors become one of two localized strings taken from the
 * activity's resources, depending on whether the failure was a timeout or a connection error.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.params.GiveParams;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.GoodsGiveApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GoodRepository implements GoodsGiveApi {

    /**
     * Sends params through cancelGoodsPromoteSecond. The result is delivered as a single Good
     * wrapper.
     */
    @Override
    public void cancelGoodsPromote(final Activity activity, Map<String,Object> params, final ResultCallback<CodeBean<Good>> callback) {
        // The Good payload inside the wrapper is not checked here, so the callback must handle a
        // wrapper without data.
        ApiObserver observer = new ApiObserver<CodeBean<Good>>(){
            @Override
            public void onResult(CodeBean<Good> data) {
                callback.onSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                String message;
                // Timeouts and refused connections report http_err1, and all other errors report
                // http_err2. Both paths need a non-null activity to read the strings.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .cancelGoodsPromoteSecond(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the whole GiveParams object to saveBuyGiveInfo, rather than a map, and returns a raw
     * CodeBean with no typed payload.
     */
    @Override
    public void giveGoods(Activity activity, GiveParams params, final ResultCallback<CodeBean> callback) {
        ApiObserver observer = new ApiObserver<CodeBean>(){
            @Override
            public void onResult(CodeBean data) {
                callback.onSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        // The Retrofit instance is obtained per call from OkHttpUtils using the activity, and a
        // fresh ShopApi proxy is created from it.
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .saveBuyGiveInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches promotion info. The promoteId string and the params map go to getPromoteInfoWithParams
     * in that order.
     */
    @Override
    public void getGivePromote(Activity activity, String promoteId,Map<String, Object> params, final ResultCallback<CodeBean<PromoteBean>> callback) {
        // The promoteId travels separately from the params map, so the two must not carry the same
        // key expecting one to override the other.
        ApiObserver observer = new ApiObserver<CodeBean<PromoteBean>>(){
            @Override
            public void onResult(CodeBean<PromoteBean> data) {
                callback.onSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        // Because observeOn targets the main thread, the callback can update views directly with
        // the PromoteBean result.
        retrofit.create(ShopApi.class)
                .getPromoteInfoWithParams(promoteId,params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
