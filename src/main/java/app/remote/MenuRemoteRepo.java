/*
 * Implements MenuListApi by sending ShopApi requests that save the product sort order, list
 * products, post promotion info, save recommend flags, load food data, search products and load
 * the category list. Each method builds an ApiObserver that forwards the response bean unchanged
 * to ResultCallback.onSuccess and maps a throwable to a localized message for onFailure. It then
 * subscribes that observer to one ShopApi call run on the IO scheduler. No state is shared between
 * methods, so calls are independent and may be made in any order.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SortEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.MenuListApi;
import app.api.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;

/**
 * Has no fields. Each method's observer captures only that call's activity and callback.
 */
public class MenuRemoteRepo implements MenuListApi {

    /**
     * Posts the whole list of SortEntity objects in one saveGoodsSort request, so the server
     * receives the complete order at once. An empty list is sent as is.
     */
    @Override
    public void sortMenus(final Activity activity, List<SortEntity> sortEntities, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> sortEntityApiObserver = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The activity must be non-null here, because both branches read a string from its
                // resources.
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };


        // The request is subscribed on Schedulers.io() and observed on AndroidSchedulers.mainThread(). Both callbacks run on the
        // thread AndroidSchedulers.mainThread() supplies, so they must not assume the worker thread.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .saveGoodsSort(sortEntities)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sortEntityApiObserver);
    }

    /**
     * 获取店铺的团购活动列表
     */
    @Override
    public void getMenuList(final Activity activity, final ResultCallback<CodeBean<List<MenuListEntity>>> callback) {
        // Sends no parameters, unlike getMenuListByMap, which narrows its results through a params
        // map.
        ApiObserver<CodeBean<List<MenuListEntity>>> observer =
                new ApiObserver<CodeBean<List<MenuListEntity>>>() {
                    @Override
                    public void onResult(CodeBean<List<MenuListEntity>> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timeout or refused connection maps to http_err1, and any other
                        // throwable to http_err2. Only the resulting string reaches the caller.
                        String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                                activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                        callback.onFailure(err);
                    }
                };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getTuanProductList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /***
     * 设置赠送比例
     */
    @Override
    public void giveMenuBug(final Activity activity, BugGiveParam bugGiveParam, final ResultCallback<CodeBean> callback) {
        // Uses savePromoteInfo with a BugGiveParam, exactly like GoodsRemoteRepo.giveGoodBug, so
        // both methods produce the same request for the same parameter.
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
        // The reply is a raw CodeBean, so no typed payload is available to the caller.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .savePromoteInfo(bugGiveParam)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /***
     * 设置商品的热销与新品与否
     */
    @Override
    public void updateMenuStatus(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean> callback) {
        // params go unchanged to saveRecommends. Which keys the map must hold is decided by the
        // endpoint, not checked here.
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
        // Each call sends one request, and sending the same map twice sends it twice.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .saveRecommends(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 加载食品数据
     */
    @Override
    public void getMenuFoodData(final Activity activity, Map<String, Object> map, final ResultCallback<CodeBean<FoodDataEntity>> callback) {
        // map is forwarded to getFoodAllData, and the single FoodDataEntity arrives inside the
        // CodeBean.
        ApiObserver<CodeBean<FoodDataEntity>> observer = new ApiObserver<CodeBean<FoodDataEntity>>() {
            @Override
            public void onResult(CodeBean<FoodDataEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getFoodAllData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 通过map加载团购数据
     */
    @Override
    public void getMenuListByMap(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<List<MenuListEntity>>> callback) {
        // Calls searchGroupProducts with the caller's map, the same endpoint as
        // MenuDetailRemoteRepo.getMenuListsFiltered.
        ApiObserver<CodeBean<List<MenuListEntity>>> observer = new ApiObserver<CodeBean<List<MenuListEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MenuListEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Same error mapping as the other methods. A null activity at this point throws
                // instead of reporting a failure.
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .searchGroupProducts(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取服务的分类的数据
     */
    @Override
    public void getMenuManEntities(final Activity activity, final ResultCallback<CodeBean<List<MenuManEntity>>> callback) {
        // Reads getGroupCategoryList, matching MenuDetailRemoteRepo.getMenuMenList rather than
        // that class's getMenuManEntities, which reads getFacilityList.
        ApiObserver<CodeBean<List<MenuManEntity>>> observer = new ApiObserver<CodeBean<List<MenuManEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MenuManEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };

        // No parameters are sent, so the request is the same every time it is made.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getGroupCategoryList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
