/*
 * Sends a category-save request through the ShopApi Retrofit service and reports the outcome to a
 * ResultCallback. saveCategory builds an ApiObserver whose onResult passes the CodeBean to
 * onSuccess and whose onError turns the throwable into a localized message for onFailure. The
 * request is subscribed on an io thread and observed on the main thread, so both callbacks run
 * there, and the method returns before the request completes.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.CategoryApi2;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 分类接口实现
 */
public class CategoryRequest implements CategoryApi2 {
    /**
     * 商品归类
     */
    @Override
    public void saveCategory(final Activity activity, Map<String, Object> categoryParams, final ResultCallback<CodeBean<CategoryEntity>> callback) {
        ApiObserver<CodeBean<CategoryEntity>> observer = new ApiObserver<CodeBean<CategoryEntity>>() {
            @Override
            public void onResult(CodeBean<CategoryEntity> entity) {
                // The CodeBean is forwarded exactly as received; no field of it is inspected
                // before onSuccess.
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                // Only the throwable's own type is tested: a timeout or failed connection selects
                // http_err1, while anything else, including a timeout wrapped inside another
                // exception, selects http_err2; the throwable's message is dropped.
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        // The category map is forwarded untouched. Results are delivered through AndroidSchedulers.mainThread().
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .saveCategory(categoryParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
