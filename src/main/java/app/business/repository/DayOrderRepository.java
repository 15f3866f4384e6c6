/*
 * Requests lists of DayOrderEntity for the given query parameters and hands them to a
 * ResultCallback as CodeBean<List<DayOrderEntity>>. Each method connects an ApiObserver to the
 * Observable of one ShopApi endpoint, built from OkHttpUtils.getRetrofit(activity). That
 * observer's onResult forwards the response, and its onError maps the failure to a string
 * resource. Network work runs on the IO scheduler and results arrive on the main thread. Nothing
 * is stored between calls.
 */
package app.business.repository;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.DayOrderEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.net.ApiObserver;
import app.net.ShopApi;

import app.api.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

import source.DayOrderSource;

public class DayOrderRepository implements DayOrderSource {

    @Override
    public void getGroupSettleDateItems(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<DayOrderEntity>>> callback) {
        // The observer reads activity resources only on failure; on success the CodeBean, list
        // included, is passed on as received.
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<DayOrderEntity>>>() {
            @Override
            public void onResult(CodeBean<List<DayOrderEntity>> info) {
                callback.onSuccess(info);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                // For example, a SocketTimeoutException yields the http_err1 text and an
                // UnknownHostException the http_err2 text; in both cases only onFailure is called
                // from here.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };
        //创建Retrofit对象
        Retrofit retrofit = OkHttpUtils.getRetrofit(activity);
        // 创建 网络请求接口 的实例
        ShopApi request = retrofit.create(ShopApi.class);
        // The params map is forwarded as is to getTuanDayOrders; its keys and values are not
        // checked in this class.
        Observable observable = request.getTuanDayOrders(params);
        // The chain is assembled first and started by subscribe; unsubscribeOn(io) keeps disposal
        // work off the main thread.
        observable
                //设置网络请求的Subscriber
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                //设置主线程显示数据
                .observeOn(AndroidSchedulers.mainThread())
                //添加到订阅者
                .subscribe(apiObserver);
    }

    @Override
    public void getSettleDateItems(Activity activity,Map<String, Object> params, ResultCallback<CodeBean<List<DayOrderEntity>>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<DayOrderEntity>>>() {
            @Override
            public void onResult(CodeBean<List<DayOrderEntity>> info) {
                callback.onSuccess(info);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    error = activity.getResources().getString(R.string.http_err1);
                } else {
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };
        //创建Retrofit对象
        Retrofit retrofit = OkHttpUtils.getRetrofit(activity);
        // 创建 网络请求接口 的实例
        ShopApi request = retrofit.create(ShopApi.class);
        // Identical to getGroupSettleDateItems apart from calling getDayOrders.
        Observable observable = request.getDayOrders(params);
        observable
                //设置网络请求的Subscriber
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                //设置主线程显示数据
                .observeOn(AndroidSchedulers.mainThread())
                //添加到订阅者
                .subscribe(apiObserver);
    }
}
