/*
 * Loads the financial details of one settlement item and reports them through a ResultCallback on
 * the main thread. Both methods follow the same steps. They build an ApiObserver that passes a
 * CodeBean<DayFinancialInfoEntity> to onSuccess, or a localized error string to onFailure. They
 * create a ShopApi from OkHttpUtils.getRetrofit(activity) and subscribe to a single endpoint. No
 * state is kept, and each call returns at once, with the result delivered later.
 */
package app.business.repository;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.DayFinancialInfoEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.net.ApiObserver;
import app.net.ShopApi;

import app.api.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

import source.DayFinancialSource;

public class DayFinancialRepository implements DayFinancialSource {

    @Override
    public void getTuanSettleItemDetail(Activity activity, String settleId, ResultCallback<CodeBean<DayFinancialInfoEntity>> callback) {
        // activity and callback are not declared final but are captured by this anonymous class,
        // so they must stay effectively final inside the method.
        ApiObserver apiObserver = new ApiObserver<CodeBean<DayFinancialInfoEntity>>() {
            @Override
            public void onResult(CodeBean<DayFinancialInfoEntity> info) {
                callback.onSuccess(info);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                // SocketTimeoutException or ConnectException gives the http_err1 text; every other
                // throwable passed to onError gives http_err2.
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
        // settleId is passed unchanged as the only argument to getTuanFinancialInfo.
        Observable observable = request.getTuanFinancialInfo(settleId);
        // subscribeOn(io) runs the call off the main thread, and observeOn(mainThread) moves
        // delivery back so the callback can update the UI; the call starts only at subscribe.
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
    public void getSettleItemDetail(Activity activity,String id,  ResultCallback<CodeBean<DayFinancialInfoEntity>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<DayFinancialInfoEntity>>() {
            @Override
            public void onResult(CodeBean<DayFinancialInfoEntity> info) {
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
        // Same flow as getTuanSettleItemDetail, except that id is sent to getFinancialInfo.
        Observable observable = request.getFinancialInfo(id);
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
