/*
 * Sends the promotion and discount-rule calls of PromotionApi through ShopApi and reports each
 * result to a ResultCallback. Every method builds an ApiObserver that passes the reply unchanged
 * to onSuccess and turns an exception into text for onFailure. It then builds a ShopApi proxy from
 * OkHttpUtils.getRetrofit(activity) and runs the request on the io scheduler, with delivery on the
 * main thread. When an error arrives with a null activity, network failures are dropped without a
 * callback and other errors report the exception's toString.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.DiscountRule;
import com.dalmezo.business.bean.PromotionEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.api.PromotionApi;
import app.api.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PromotionRemoteSource implements PromotionApi {
    /**
     * Passes the DiscountRule to saveDiscountRule and returns the server's CodeBean<String>
     * unchanged.
     */
    @Override
    public void saveDiscountRule(Activity activity, DiscountRule param, ResultCallback<CodeBean<String>> callback) {
        ApiObserver<CodeBean<String>> observer = new ApiObserver<CodeBean<String>>() {
            @Override
            public void onResult(CodeBean<String> objectCodeBean) {
                callback.onSuccess(objectCodeBean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    // With no activity there is no resource to read, so the method returns and the
                    // callback gets neither onSuccess nor onFailure for this request.
                    if(activity == null){
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    // toString gives the class name, plus a colon and the message when one exists.
                    // For example, an IllegalStateException with message x becomes
                    // java.lang.IllegalStateException: x, and one with no message becomes just the
                    // class name, so the text is never null.
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : e.toString();
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.saveDiscountRule(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads all promotions through getAllData and passes the list, wrapped in its CodeBean, to
     * onSuccess without reading it.
     */
    @Override
    public void getPromotions(Activity activity, ResultCallback<CodeBean<List<PromotionEntity>>> callback) {
        ApiObserver<CodeBean<List<PromotionEntity>>> observer = new ApiObserver<CodeBean<List<PromotionEntity>>>() {
            @Override
            public void onResult(CodeBean<List<PromotionEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    if(activity == null){
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : e.toString();
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getAllData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches a DiscountRule through getDiscountRule with no arguments, using the same error
     * handling as the other two methods.
     */
    @Override
    public void getDiscountRule(Activity activity, ResultCallback<CodeBean<DiscountRule>> callback) {
        ApiObserver<CodeBean<DiscountRule>> observer = new ApiObserver<CodeBean<DiscountRule>>() {
            @Override
            public void onResult(CodeBean<DiscountRule> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    if(activity == null){
                        return;
                    }
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity != null ? activity.getResources().getString(R.string.http_err2) : e.toString();
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getDiscountRule()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
