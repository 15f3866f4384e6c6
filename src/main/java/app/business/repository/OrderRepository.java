/*
 * Groups six server calls covering the current user, order details, settlement details and
 * exported statements, each reporting asynchronously to a ResultCallback. Every method builds its
 * own ApiObserver and obtains a ShopApi from the Retrofit returned by
 * OkHttpUtils.getRetrofit(activity). It calls one endpoint and subscribes, with the work on the IO
 * scheduler and delivery on the main thread. Four methods deliver a CodeBean wrapper, while
 * downloadStatement and exportStatement deliver the raw Retrofit Response<ResponseBody>. In all
 * six, failures are reduced to one of two string resources chosen by exception type. No fields are
 * shared, so the methods can be called in any order.
 */
package app.business.repository;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderDetail;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.mvp.base.MyApplication;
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

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

import source.OrderSource;

public class OrderRepository implements OrderSource {

    @Override
    public void getCurrentUser(Activity activity, ResultCallback<CodeBean<User>> callback) {
        // The caller passes no query input; only the activity (for Retrofit and error strings) and
        // the callback are used.
        ApiObserver apiObserver = new ApiObserver<CodeBean<User>>() {
            @Override
            public void onResult(CodeBean<User> user) {
                callback.onSuccess(user);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                // Timeouts and refused connections map to http_err1, anything else to http_err2;
                // the same branch is repeated in every method of this class and must be kept in
                // step.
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
        // MyApplication.appInfo is a static value read when this line runs, so whatever it holds
        // at that moment is what gets sent.
        Observable observable = request.getUserInfo(MyApplication.appInfo);
        // Subscribing starts the request on the IO scheduler; observeOn(mainThread) makes
        // onSuccess and onFailure run on the UI thread.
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
    public void downloadStatement(Activity activity, String id, ResultCallback<Response<ResponseBody>> callback) {

        // The type parameter is Response<ResponseBody>, so success delivers the status, headers
        // and unparsed body instead of a CodeBean; reading the body is left to whoever receives
        // it.
        ApiObserver apiObserver = new ApiObserver<Response<ResponseBody>>() {
            @Override
            public void onResult(Response<ResponseBody> body) {
                callback.onSuccess(body);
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
        // id is passed to getWmExportExcel; the file content is not read or saved here, only
        // handed over in the Response.
        Observable observable = request.getWmExportExcel(id);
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
    public void getOrderDetail(Activity activity,String id, ResultCallback<CodeBean<OrderDetail>> callback) {
        // Delivers a CodeBean<OrderDetail> for one id; the same callback type is used by
        // getSettleDetail and getOrderDetailById.
        ApiObserver apiObserver = new ApiObserver<CodeBean<OrderDetail>>() {
            @Override
            public void onResult(CodeBean<OrderDetail> orderDetail) {
                callback.onSuccess(orderDetail);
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
        // The id string goes unchanged to getSettleOrderDetail.
        Observable observable = request.getSettleOrderDetail(id);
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
    public void getSettleDetail(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderDetail>> callback) {
        // Unlike the id-based detail calls, this one takes a params map and sends it whole.
        ApiObserver apiObserver = new ApiObserver<CodeBean<OrderDetail>>() {
            @Override
            public void onResult(CodeBean<OrderDetail> orderDetail) {
                callback.onSuccess(orderDetail);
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
        // The params map goes to confirmWmSettle, and its reply is delivered as
        // CodeBean<OrderDetail> like the other detail calls.
        Observable observable = request.confirmWmSettle(params);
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
    public void exportStatement(final Activity activity, String periodKey, ResultCallback<Response<ResponseBody>> callback) {
        // activity is declared final here but not in most other methods; either compiles because
        // every captured variable is effectively final.
        ApiObserver apiObserver = new ApiObserver<Response<ResponseBody>>() {
            @Override
            public void onResult(Response<ResponseBody> body) {
                callback.onSuccess(body);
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
        // periodKey is sent to getTuanExportExcel; as in downloadStatement, success hands the raw
        // Response to the caller to read or save.
        Observable observable = request.getTuanExportExcel(periodKey);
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
    public void getOrderDetailById(Activity activity,String periodKey,  ResultCallback<CodeBean<OrderDetail>> callback) {
        // Same observer shape as getOrderDetail, so a caller can reuse one
        // ResultCallback<CodeBean<OrderDetail>> for either request.
        ApiObserver apiObserver = new ApiObserver<CodeBean<OrderDetail>>() {
            @Override
            public void onResult(CodeBean<OrderDetail> orderDetail) {
                callback.onSuccess(orderDetail);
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
        // The periodKey string goes unchanged to getTuanOrderDetail as its only argument.
        Observable observable = request.getTuanOrderDetail(periodKey);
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
