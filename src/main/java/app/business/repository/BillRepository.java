/*
 * Fetches monthly bill data from the server and hands it asynchronously to a ResultCallback. Each
 * of the two methods does the same three things. It builds an ApiObserver that either forwards a
 * CodeBean<BillEntity> to onSuccess or turns a Throwable into a localized message for onFailure.
 * It gets a ShopApi from the Retrofit returned by OkHttpUtils.getRetrofit(activity). It then
 * subscribes that observer to one endpoint call. The class keeps no fields, so calls are
 * independent, and both methods return before any response arrives.
 */
package app.business.repository;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.BillEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.net.ApiObserver;
import app.net.ShopApi;

import app.api.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

import source.BillApi;

public class BillRepository implements BillApi {

    @Override
    public void getMonthSummary(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<BillEntity>> callback) {
        // The observer captures activity and callback; activity is used only to look up error
        // strings when a failure arrives.
        ApiObserver apiObserver = new ApiObserver<CodeBean<BillEntity>>() {
            @Override
            public void onResult(CodeBean<BillEntity> info) {
                callback.onSuccess(info);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                // Timeouts and refused connections map to http_err1; any other throwable reaching
                // onError, for example UnknownHostException, maps to http_err2.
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
        // This is the only line that differs from getMonthBills: the params map goes to
        // getTuanMonthOrder instead of getBillList.
        Observable observable = request.getTuanMonthOrder(params);
        // Nothing is sent until subscribe runs; the request then executes on the IO scheduler, and
        // onResult or onError run on the main thread, so callbacks may touch views.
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
    public void getMonthBills(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<BillEntity>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<BillEntity>>() {
            @Override
            public void onResult(CodeBean<BillEntity> info) {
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
        // Same pipeline as getMonthSummary; a change to the error mapping has to be repeated in
        // both methods.
        Observable observable = request.getBillList(params);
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
