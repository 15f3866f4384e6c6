/*
 * Issues goods, stock and retail-menu calls through ShopApi and hands each result or error text to
 * a ResultCallback. All seven methods follow one shape: build an ApiObserver bound to the caller's
 * activity and callback, obtain Retrofit from OkHttpUtils for that activity, call one ShopApi
 * endpoint with the arguments unchanged, and subscribe. The methods share no fields. The only
 * ordering is inside each call, where the observer must exist before subscribe starts the request.
 */
package app.remote;

import android.app.Activity;

import app.api.GoodsApi;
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

/**
 * Each method builds an observer that hands the server body straight to the callback, maps
 * failures to a string resource, and runs the call on Schedulers.io() with results delivered on
 * AndroidSchedulers.mainThread().
 */
public class GoodsRequester implements GoodsApi {
    @Override
    public void cancelGoodsPromote(final Activity activity, Map<String, Object> param, final ResultCallback<CodeBean<Good>> callback) {
        // The subscription below is the only route to this observer's callbacks. onResult forwards
        // the body without checking its code or content.
        ApiObserver<CodeBean<Good>> apiObserver=new ApiObserver<CodeBean<Good>>() {
            @Override
            public void onResult(CodeBean<Good> body) {
                callback.onSuccess(body);
            }

            @Override
            public void onError(Throwable e) {
                // The default text http_err2 is read first and is replaced only for timeouts or
                // refused connections. For example, a SocketTimeoutException yields http_err1,
                // while any other throwable keeps http_err2. The activity must be non-null here
                // because getString is called on it before the type test.
                String msg=activity.getResources().getString(R.string.http_err2);
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    msg=activity.getResources().getString(R.string.http_err1);
                }
                callback.onFailure(msg);
            }
        };
        // param is passed unchanged to cancelGoodsPromoteSecond. subscribeOn moves the request to
        // the io pool, and unsubscribeOn keeps disposal there as well.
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
        // A separate observer is built for each call, so two overlapping requests each report to
        // their own callback.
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
        // The param map goes unchanged to getRetailMenus, and the ProductEntity body comes back
        // whole to onSuccess.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getRetailMenus(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void updateStockList(final Activity activity, List<StockInfoEntity.Stock> params, final ResultCallback<CodeBean<Good>> callback) {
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
        // The list is passed to changeStock in the given order, and an empty list is not filtered
        // out here.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .changeStock(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getStockInfo(final Activity  activity, String  goodId,  final ResultCallback<CodeBean<StockInfoEntity>> callback) {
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
        // goodId is passed straight to getStockInfo without trimming or a null check.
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
        // The ChangeEntity is sent unchanged through changeWmGoodsStatus, and the result arrives
        // typed as CodeBean<Good>.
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
        // submitCode sends its params to deleteWmGoods. The body is a plain CodeBean with no typed
        // data.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .deleteWmGoods(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getProducts(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<List<ProductEntity.Product>>> callback) {
        // The body holds a list of ProductEntity.Product read through getRetailData. Whatever list
        // it holds, including an empty one, is forwarded without inspection.
        ApiObserver<CodeBean<List<ProductEntity.Product>>> apiObserver=new ApiObserver<CodeBean<List<ProductEntity.Product>>>() {
            @Override
            public void onResult(CodeBean<List<ProductEntity.Product>> codeBean) {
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
        // This chain has no unsubscribeOn, unlike the other chains in this class. Disposing the
        // subscription therefore runs its teardown on the thread that calls dispose.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getRetailData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }
}
