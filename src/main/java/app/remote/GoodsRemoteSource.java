/*
 * Runs goods-detail requests for GoodsDetailApi. Each method pairs one ShopApi endpoint with a
 * fresh ApiObserver, which forwards the response bean to resultCallback.onSuccess or a
 * string-resource error message to resultCallback.onFailure. The Retrofit instance comes from
 * OkHttpUtils.getRetrofit(activity) on every call. Network work runs on the IO scheduler, and both
 * callbacks arrive on the main thread. getGoodsOssToken is the only method whose error path allows
 * a null activity; the others read the activity's resources directly, so callers must pass a
 * non-null activity. No fields are kept, so nothing is shared between calls.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GoodsDetEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.params.GoodsDetParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.api.GoodsDetailApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GoodsRemoteSource implements GoodsDetailApi {

    @Override
    public void getGoodsDetail(Activity activity, String goodsId, ResultCallback<CodeBean<GoodsDetEntity>> resultCallback) {
        ApiObserver<CodeBean<GoodsDetEntity>> observer = new ApiObserver<CodeBean<GoodsDetEntity>>() {
            @Override
            public void onResult(CodeBean<GoodsDetEntity> bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                // Errors map to one of two string resources: a SocketTimeoutException or
                // ConnectException gives http_err1, and anything else gives http_err2. The
                // exception's own message is dropped, so the caller cannot tell apart failures
                // within each group.
                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void saveGoodsDetail(Activity activity, GoodsDetParam params, ResultCallback<CodeBean> resultCallback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    // activity is dereferenced with no null check here, so a null activity turns
                    // the failure report itself into an exception instead of an onFailure call.
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .editGoods(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void publishGoodsDetail(Activity activity, GoodsDetParam params, ResultCallback<CodeBean> resultCallback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .addGoods(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getGoodsOssToken(Activity activity, String storeId, ResultCallback<CodeBean<OSSBean>> resultCallback) {
        ApiObserver<CodeBean<OSSBean>> observer = new ApiObserver<CodeBean<OSSBean>>() {
            @Override
            public void onResult(CodeBean<OSSBean> bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    // Without an activity, a timeout or connection failure returns here, and
                    // resultCallback gets no call at all.
                    if (activity == null) {
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    // Other failures with a null activity report e.getMessage(), and a missing
                    // message becomes the string "null". For example, a null activity and an
                    // exception with message "reset" gives onFailure("reset").
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(error);
            }
        };
        // A new ShopApi proxy is created from the returned Retrofit instance on each call, and no
        // reference to it is kept after subscribe.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getOssConfig(storeId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void listStores(Activity activity, ResultCallback<CodeBean<List<GoodsDetEntity.StoresBean>>> resultCallback) {
        ApiObserver<CodeBean<List<GoodsDetEntity.StoresBean>>> observer = new ApiObserver<CodeBean<List<GoodsDetEntity.StoresBean>>>() {
            @Override
            public void onResult(CodeBean<List<GoodsDetEntity.StoresBean>> bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getStoreList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void listMenus(Activity activity, ResultCallback<CodeBean<List<MenuManEntity>>> resultCallback) {
        ApiObserver<CodeBean<List<MenuManEntity>>> observer = new ApiObserver<CodeBean<List<MenuManEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MenuManEntity>> bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getFacilityList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void listGoodsImages(Activity activity, String storeId, ResultCallback<CodeBean<List<String>>> resultCallback) {
        ApiObserver<CodeBean<List<String>>> observer = new ApiObserver<CodeBean<List<String>>>() {
            @Override
            public void onResult(CodeBean<List<String>> bean) {
                resultCallback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String error;
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    // As in the other list methods here, both branches read activity resources, so
                    // this call needs a non-null activity for any error to reach onFailure.
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(error);
            }
        };
        // The same scheduler setup as every other call: Schedulers.io() for subscription and
        // unsubscription, AndroidSchedulers.mainThread() for the callbacks.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getConfigValues(storeId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
