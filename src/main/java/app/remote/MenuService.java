/*
 * Implements MenuApi by reading and editing menu groups and their categories through ShopApi, with
 * one Retrofit request per method. Every method follows the same path. OkHttpUtils builds a
 * Retrofit proxy from the activity, the request is subscribed on the io scheduler and observed on
 * the Android main thread, and an anonymous ApiObserver hands the reply bean to onSuccess or turns
 * the error into the http_err1 or http_err2 string for onFailure. No handler checks the activity
 * (named ctx in the write methods) for null, so each method expects a live one. No state is shared
 * between calls.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.MenuManParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.api.MenuApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MenuService implements MenuApi {
    /**
     * Calls getGroupCategoryList, the same endpoint getMenuManList uses, and returns the same
     * result type.
     */
    @Override
    public void getMenuMen(final Activity activity, final ResultCallback<CodeBean<List<MenuManEntity>>> callback) {
        ApiObserver<CodeBean<List<MenuManEntity>>> observer = new ApiObserver<CodeBean<List<MenuManEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MenuManEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                // Timeouts and refused connections give http_err1; any other Throwable, for
                // instance an UnknownHostException, gives http_err2.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException){
                    err = activity.getResources().getString(R.string.http_err1);
                }else{
                    err = activity.getResources().getString(R.string.http_err2);
                }
                // Runs on the main thread, because errors pass observeOn(main) before they reach
                // this observer.
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getGroupCategoryList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads the child categories of menuId through retailChildren. The id is not checked for null
     * or empty here.
     */
    @Override
    public void getCategories(final Activity activity, String menuId, final ResultCallback<CodeBean<List<CategoryEntity>>> callback) {
        ApiObserver<CodeBean<List<CategoryEntity>>> observer = new ApiObserver<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onResult(CodeBean<List<CategoryEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException){
                    err = activity.getResources().getString(R.string.http_err1);
                }else{
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .retailChildren(menuId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same request and result type as getMenuMen; both are declared on MenuApi, so callers can use
     * either.
     */
    @Override
    public void getMenuManList(final Activity activity, final ResultCallback<CodeBean<List<MenuManEntity>>> callback) {
        ApiObserver<CodeBean<List<MenuManEntity>>> observer = new ApiObserver<CodeBean<List<MenuManEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MenuManEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException){
                    err = activity.getResources().getString(R.string.http_err1);
                }else{
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getGroupCategoryList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the id list to saveGroupSort in the order given. Nothing here reorders it, removes
     * duplicates or rejects an empty list.
     */
    @Override
    public void saveMenuOrder(final Activity activity, List<String> menuIds, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException){
                    err = activity.getResources().getString(R.string.http_err1);
                }else{
                    err = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .saveGroupSort(menuIds)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void saveMenu(final Activity ctx, MenuManParam menuManParam, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException){
                    err = ctx.getResources().getString(R.string.http_err1);
                }else{
                    err = ctx.getResources().getString(R.string.http_err2);
                }
                // err is always a resource string here, since both branches read one from ctx.
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(ctx).create(ShopApi.class)
                .addTuanMan(menuManParam)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateMenu(final Activity ctx, MenuManParam menuManParam, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException){
                    err = ctx.getResources().getString(R.string.http_err1);
                }else{
                    err = ctx.getResources().getString(R.string.http_err2);
                }
                // Runs on the main thread, so the callback may update views directly.
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(ctx).create(ShopApi.class)
                .editTuanMan(menuManParam)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteMenu(final Activity ctx, String menuId, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException){
                    err = ctx.getResources().getString(R.string.http_err1);
                }else{
                    err = ctx.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        // The proxy is created per call. subscribe(observer) returns nothing, so this method keeps
        // no handle to cancel the request.
        OkHttpUtils.getRetrofit(ctx).create(ShopApi.class)
                .deleteTuanMenuList(menuId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
