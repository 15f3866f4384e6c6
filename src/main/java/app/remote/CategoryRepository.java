/*
 * Fetches, filters, reorders and deletes product categories through the ShopApi Retrofit service
 * and reports each outcome through a ResultCallback. Every method builds an ApiObserver whose
 * onResult hands the decoded CodeBean straight to onSuccess and whose onError turns the throwable
 * into a localized message for onFailure. It then creates the service from the activity, sends one
 * request on the io scheduler and delivers the result on the Android main thread. The class keeps
 * no state, so calls do not depend on each other and may overlap.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.CategoryApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CategoryRepository implements CategoryApi {


    /**
     * Requests the retail category list with no arguments; the whole CodeBean goes to the caller
     * unchanged, so checking its status and data is left to the callback.
     */
    @Override
    public void getCategories(Activity activity, final ResultCallback<CodeBean<List<CategoryEntity>>> resultCallback) {
        // The observer captures the activity and reads error strings from it later, on the main
        // thread, so the activity must still be non-null when a failure arrives or getResources
        // throws a NullPointerException.
        final ApiObserver observer = new ApiObserver<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onResult(CodeBean<List<CategoryEntity>> codeBean) {
                resultCallback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                // A SocketTimeoutException or ConnectException selects the http_err1 string; any
                // other throwable that reaches onError, for example an IOException of another
                // kind, selects http_err2.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }

        };
        // subscribeOn keeps the network call off the main thread, observeOn moves onResult and
        // onError back onto it so callbacks can update views, and unsubscribeOn also runs disposal
        // on io. subscribe starts the request at once, and the method returns before any result
        // arrives.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getRetailCategoryList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same flow as getCategories, but asks retailChildren for the categories under the one
     * identified by key.
     */
    @Override
    public void getCategoriesByKey(Activity activity, String key, final ResultCallback<CodeBean<List<CategoryEntity>>> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onResult(CodeBean<List<CategoryEntity>> codeBean) {
                resultCallback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                // Each observer repeats this timeout and connect check, so any change to the
                // message mapping has to be made in all five methods of this class.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }

        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .retailChildren(key)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the getCategories endpoint rather than getRetailCategoryList and hands back the same
     * CodeBean list type.
     */
    @Override
    public void getCategoryList(Activity activity, final ResultCallback<CodeBean<List<CategoryEntity>>> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onResult(CodeBean<List<CategoryEntity>> codeBean) {
                resultCallback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }

        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getCategories()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the ids in list order to saveCategorySort; the callback receives a raw CodeBean, which
     * declares no payload type.
     */
    @Override
    public void saveCategorySort(Activity activity, List<String> ids, final ResultCallback<CodeBean> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean codeBean) {
                resultCallback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }

        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .saveCategorySort(ids)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Passes the map unchanged as the arguments of deleteProductCat; nothing here checks its keys
     * or values.
     */
    @Override
    public void deleteCategory(Activity activity,Map<String,Object> map, final ResultCallback<CodeBean> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean codeBean) {
                resultCallback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }

        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .deleteProductCat(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
