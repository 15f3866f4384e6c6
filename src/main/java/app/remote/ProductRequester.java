/*
 * Issues product, stock and promotion calls through ShopApi for the GoodsModel contract, each
 * reporting to a ResultCallback on the Android main thread. Each of the six methods builds an
 * ApiObserver that captures the caller's activity and callback, obtains Retrofit from OkHttpUtils
 * for that activity, and calls one ShopApi endpoint with its argument unchanged. It subscribes
 * with the request and disposal on Schedulers.io() and delivery on AndroidSchedulers.mainThread().
 * Errors become one of two string resources read through the activity, so every method needs a
 * non-null activity when a failure occurs.
 */
package app.remote;

import android.app.Activity;

import app.api.GoodsModel;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.bean.params.ChangeEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProductRequester implements GoodsModel {

    @Override
    public void cancelGoodsPromote(final Activity activity, Map<String, Object> param, final ResultCallback<CodeBean<Good>> callback) {
        // onResult forwards the body unchanged and does not inspect any field of the CodeBean.
        ApiObserver<CodeBean<Good>> apiObserver=new ApiObserver<CodeBean<Good>>() {
            @Override
            public void onResult(CodeBean<Good> body) {
                callback.onSuccess(body);
            }

            @Override
            public void onError(Throwable e) {
                // http_err2 is the default, and a SocketTimeoutException or ConnectException swaps
                // in http_err1. For example, a refused connection reports http_err1, while any
                // other throwable keeps http_err2.
                String msg=activity.getResources().getString(R.string.http_err2);
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    msg=activity.getResources().getString(R.string.http_err1);
                }
                callback.onFailure(msg);
            }
        };
        // param is handed to cancelGoodsPromoteSecond as is, and nothing is sent until subscribe
        // runs.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .cancelGoodsPromoteSecond(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getProductList(final Activity activity, Map<String, Object> param, final ResultCallback<CodeBean<ProductEntity>> callback) {
        ApiObserver<CodeBean<ProductEntity>> apiObserver=new ApiObserver<CodeBean<ProductEntity>>() {
            @Override
            public void onResult(CodeBean<ProductEntity> body) {
                callback.onSuccess(body);
            }

            @Override
            public void onError(Throwable e) {
                String msg=activity.getResources().getString(R.string.http_err2);
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    msg=activity.getResources().getString(R.string.http_err1);
                }
                callback.onFailure(msg);
            }
        };
        // getProductList reads through getFoodData with the map unchanged, and the ProductEntity
        // body is passed whole to onSuccess.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getFoodData(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void updateStockList(final Activity activity, List<StockInfoEntity.Stock> params, final ResultCallback<CodeBean<Good>> callback) {
        // A new observer for each call keeps each request's result tied to its own callback.
        ApiObserver<CodeBean<Good>> apiObserver=new ApiObserver<CodeBean<Good>>() {
            @Override
            public void onResult(CodeBean<Good> codeBean) {
                callback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg=activity.getResources().getString(R.string.http_err2);
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    msg=activity.getResources().getString(R.string.http_err1);
                }
                callback.onFailure(msg);
            }
        };
        // The stock entries go to changeStock in list order, and an empty list is not rejected
        // here.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .changeStock(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getStockInfo(final Activity activity, String goodId, final ResultCallback<CodeBean<StockInfoEntity>> callback) {
        ApiObserver<CodeBean<StockInfoEntity>> apiObserver=new ApiObserver<CodeBean<StockInfoEntity>>() {
            @Override
            public void onResult(CodeBean<StockInfoEntity> codeBean) {
                callback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg=activity.getResources().getString(R.string.http_err2);
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    msg=activity.getResources().getString(R.string.http_err1);
                }
                callback.onFailure(msg);
            }
        };
        // goodId is forwarded to getStockInfo with no trim or null check.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getStockInfo(goodId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void changeGood(final Activity activity, ChangeEntity entity, final ResultCallback<CodeBean<Good>> callback) {
        ApiObserver<CodeBean<Good>> apiObserver=new ApiObserver<CodeBean<Good>>() {
            @Override
            public void onResult(CodeBean<Good> codeBean) {
                callback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg=activity.getResources().getString(R.string.http_err2);
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    msg=activity.getResources().getString(R.string.http_err1);
                }
                callback.onFailure(msg);
            }
        };
        // The ChangeEntity reaches changeWmGoodsStatus unchanged, and the response is typed
        // CodeBean<Good>.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .changeWmGoodsStatus(entity)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void submitCode(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> apiObserver=new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean codeBean) {
                callback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg=activity.getResources().getString(R.string.http_err2);
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    msg=activity.getResources().getString(R.string.http_err1);
                }
                callback.onFailure(msg);
            }
        };
        // submitCode sends its params through deleteWmGoods and receives an untyped CodeBean.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .deleteWmGoods(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }
}
