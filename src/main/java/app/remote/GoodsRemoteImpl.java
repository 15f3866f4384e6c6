/*
 * Fetches and saves goods data by sending one asynchronous request per method through the ShopApi
 * interface built from OkHttpUtils.getRetrofit. Each method wraps its ResultCallback in an
 * ApiObserver, subscribes the request on the io scheduler and observes it on the Android main
 * thread, so onSuccess and onFailure reach the caller on the UI thread. Failures are reduced to
 * one of two localized strings: http_err1 for a socket timeout or refused connection, http_err2
 * for any other error. The class holds no fields; the only shared input is the Activity, used both
 * to build the Retrofit client and to read the error strings.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CateGory;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.InitForm;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.params.GoodsInfoEntity;
import com.dalmezo.business.bean.params.GoodsInfoParams;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.api.GoodsInfoApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsRemoteImpl implements GoodsInfoApi {

    /**
     * Loads the category list from ShopApi.getRetailCategoryList; the method returns at once and
     * the result arrives later through the callback.
     */
    @Override
    public void listCategories(Activity activity, final ResultCallback<CodeBean<List<CategoryEntity>>> callback) {
        // The observer forwards the whole CodeBean unchanged, so checking its status or payload is
        // left to the callback.
        ApiObserver<CodeBean<List<CategoryEntity>>> observer = new ApiObserver<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onResult(CodeBean<List<CategoryEntity>> bean) {

                callback.onSuccess(bean);


            }

            // Classification example: a SocketTimeoutException maps to http_err1, while any other
            // exception, such as a parsing error, maps to http_err2; the exception's own message
            // is dropped.
            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                    // activity is read only when the error arrives, so it must still be non-null
                    // at that point.
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);

            }
        };

        // subscribeOn(io) runs the request off the main thread and observeOn(mainThread) moves
        // onResult and onError back to the UI thread, so callbacks may touch views;
        // unsubscribeOn(io) keeps disposal work off the main thread as well.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getRetailCategoryList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Requests upload credentials for the given type from ShopApi.getOssConfig; unlike the other
     * methods in this class, its error path handles a null activity.
     */
    @Override
    public void getGoodsOssToken(Activity activity, String type, ResultCallback<CodeBean<OSSBean>> callback) {

        ApiObserver<CodeBean<OSSBean>> observer = new ApiObserver<CodeBean<OSSBean>>() {
            @Override
            public void onResult(CodeBean<OSSBean> bean) {
                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable t) {
                String err;
                if (t instanceof SocketTimeoutException ||
                        t instanceof ConnectException) {
                    // With no activity, a timeout or connection failure is dropped: the handler
                    // returns and the callback gets neither onSuccess nor onFailure, so a caller
                    // must not wait on a reply in that case.
                    if (activity == null) {
                        return;
                    }
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    // For other errors without an activity, the raw exception message is passed on
                    // instead; String.valueOf turns a null message into the text "null".
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(t.getMessage());
                }
                callback.onFailure(err);

            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getOssConfig(type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Fetches the initial form data through ShopApi.getInitFormData, with the same two-way error
     * mapping as the other methods.
     */
    @Override
    public void getInitForm(Activity activity, final ResultCallback<CodeBean<InitForm>> callback) {
        ApiObserver<CodeBean<InitForm>> observer = new ApiObserver<CodeBean<InitForm>>() {
            @Override
            public void onResult(CodeBean<InitForm> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getInitFormData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads one item's details by passing goodsId unchanged to ShopApi.getGoodInfo; an empty or
     * unknown id is sent as is, with no check here.
     */
    @Override
    public void getGoodsInfo(Activity activity, String goodsId
            , ResultCallback<CodeBean<GoodsInfoEntity>> callback) {

        ApiObserver<CodeBean<GoodsInfoEntity>> observer = new ApiObserver<CodeBean<GoodsInfoEntity>>() {
            @Override
            public void onResult(CodeBean<GoodsInfoEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        // Each call creates a fresh ShopApi proxy with create(ShopApi.class); no service instance
        // is kept in this class.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getGoodInfo(goodsId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads the list of CateGory entries from ShopApi.getMainCat; the element type differs from
     * listCategories although the flow is the same.
     */
    @Override
    public void listCates(Activity activity, final ResultCallback<CodeBean<List<CateGory>>> callback) {
        ApiObserver<CodeBean<List<CateGory>>> observer = new ApiObserver<CodeBean<List<CateGory>>>() {
            @Override
            public void onResult(CodeBean<List<CateGory>> bean) {
                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);

                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getMainCat()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns the same CodeBean<List<CategoryEntity>> type as listCategories but from
     * ShopApi.getProductCats2, so the two are not interchangeable when endpoints are changed.
     */
    @Override
    public void listCategoryEntities(Activity activity, final ResultCallback<CodeBean<List<CategoryEntity>>> callback) {
        ApiObserver<CodeBean<List<CategoryEntity>>> observer = new ApiObserver<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onResult(CodeBean<List<CategoryEntity>> bean) {
                callback.onSuccess(bean);


            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getProductCats2()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Submits params to ShopApi.saveGood; the callback receives a raw CodeBean with no typed
     * payload, so only the response envelope reaches the caller.
     */
    @Override
    public void saveGoodsInfo(Activity activity, GoodsInfoParams params, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {

                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        // The request is built and subscribed in one chain, so every call sends a new request;
        // calling the method twice sends two saves, and subscribe(Observer) returns nothing, so no
        // handle is kept for cancelling.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .saveGood(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
