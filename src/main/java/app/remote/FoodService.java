/*
 * Implements FoodApi: each method sends one ShopApi request (saveGoodsSort, savePromoteInfo,
 * setRecommend or getFoodAllData) and reports back through a ResultCallback. The pattern is fixed.
 * OkHttpUtils builds a Retrofit proxy from the activity, the request is subscribed on the io
 * scheduler and observed on the Android main thread, and an anonymous ApiObserver forwards the
 * bean or maps the error. Timeouts and refused connections map to http_err1 and anything else to
 * http_err2. None of the error handlers checks activity for null, so every method expects a live
 * activity.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SortEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.FoodApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FoodService implements FoodApi {
    @Override
    public void sortFoods(final Activity activity, List<SortEntity> sorts, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                // Example: a SocketTimeoutException yields the http_err1 text, while any other
                // IOException, such as an UnknownHostException, yields http_err2.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .saveGoodsSort(sorts)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void giveFoodBug(final Activity activity, BugGiveParam bugGiveParam, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }
            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .savePromoteInfo(bugGiveParam)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateFoods(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .setRecommend(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getFoodData(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<FoodDataEntity>> callback) {
        ApiObserver<CodeBean<FoodDataEntity>> observer = new ApiObserver<CodeBean<FoodDataEntity>>() {
            @Override
            public void onResult(CodeBean<FoodDataEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        // The proxy is created per call and nothing is cached. subscribe(observer) returns
        // nothing, so no handle to the request is kept.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getFoodAllData(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
