/*
 * Sends product-related requests, which read or update goods through ShopApi, and reports each
 * outcome to a ResultCallback. Every method builds an ApiObserver first, requests ShopApi through
 * OkHttpUtils.getRetrofit(activity), and subscribes with the network call on the IO scheduler and
 * delivery on the main thread. onResult forwards the response bean, and onError picks one of two
 * localized messages depending on whether the failure was a timeout or refused connection. The
 * class keeps no state, so calls are independent.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.SelectProductBean;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SortEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.ProductApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stateless ProductApi implementation. Each method returns before the request finishes, and its
 * result reaches the callback on the main thread.
 */
public class ProductRepository implements ProductApi {

    /**
     * Sends the SortEntity list to ShopApi.saveGoodsSort. The parameter is named map but is a
     * list, and it is forwarded unchanged. The callback receives the raw CodeBean with no payload
     * type.
     */
    @Override
    public void sortProducts(Activity activity, List<SortEntity> map, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                // Timeouts and refused connections map to http_err1, and every other failure maps
                // to http_err2. Only the message reaches the caller.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        // subscribeOn(io) keeps the request off the main thread. observeOn(mainThread) lets the
        // callback update UI directly.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .saveGoodsSort(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads SelectProductBean through ShopApi.getRetailSelectMenus. Unlike the raw onResult in the
     * other repository, this override is typed, so the payload type matches the callback's
     * declaration.
     */
    @Override
    public void getSelectProducts(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<SelectProductBean>> callback) {
        ApiObserver<CodeBean<SelectProductBean>> observer = new ApiObserver<CodeBean<SelectProductBean>>() {
            @Override
            public void onResult(CodeBean<SelectProductBean> respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getRetailSelectMenus(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Posts a BugGiveParam object to ShopApi.savePromoteInfo, rather than a map.
     */
    @Override
    public void giveBug(Activity activity, BugGiveParam map, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .savePromoteInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the map to ShopApi.setRecommend. Only the untyped CodeBean comes back, so success must
     * be judged from its fields.
     */
    @Override
    public void updateProducts(Activity activity, Map<String, Object> map, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .setRecommend(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads FoodDataEntity.Product items via ShopApi.getRetailSelectData. getSelectProducts calls
     * a different endpoint and returns a different bean.
     */
    @Override
    public void getFoodProducts(Activity activity, Map<String, Object> map, ResultCallback<CodeBean<List<FoodDataEntity.Product>>> callback) {
        ApiObserver<CodeBean<List<FoodDataEntity.Product>>> observer = new ApiObserver<CodeBean<List<FoodDataEntity.Product>>>() {
            @Override
            public void onResult(CodeBean<List<FoodDataEntity.Product>> respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getRetailSelectData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The only method here without request parameters. It calls ShopApi.getRetailSimpleMenus and
     * delivers a list of ProductEntity.MenuBean.
     */
    @Override
    public void getMenus(Activity activity, ResultCallback<CodeBean<List<ProductEntity.MenuBean>>> callback) {
        ApiObserver<CodeBean<List<ProductEntity.MenuBean>>> observer = new ApiObserver<CodeBean<List<ProductEntity.MenuBean>>>() {
            @Override
            public void onResult(CodeBean<List<ProductEntity.MenuBean>> respBean) {
                callback.onSuccess(respBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                } else {
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        // The call takes no arguments, so any filtering must come from how the endpoint is defined
        // or from the Retrofit client setup.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getRetailSimpleMenus()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
