/*
 * Wraps six goods-management endpoints of ShopApi behind the StockApi2 methods. Every method
 * follows one pattern: build an ApiObserver that forwards the CodeBean to callback.onSuccess and
 * maps a failure to one of two localized strings for callback.onFailure, then create a ShopApi
 * proxy from OkHttpUtils.getRetrofit(activity), subscribe on Schedulers.io() and observe on the
 * main thread. The activity supplies both the Retrofit instance and, in onError, the resources for
 * the message. No fields are kept, so calls do not affect one another.
 */
package app.remote;

import android.app.Activity;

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

import app.api.ResultCallback;
import app.api.StockApi2;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 商品管理网络接口
 */
public class GoodRequest implements StockApi2 {
    /**
     * Posts the reductionParam map to ShopApi.cancelGoodsPromoteSecond as given; the response is
     * typed as CodeBean<Good>, and the map's keys are not checked here.
     */
    @Override
    public void cancelGoodsPromote(final Activity activity, Map<String, Object> reductionParam, final ResultCallback<CodeBean<Good>> callback) {
        ApiObserver<CodeBean<Good>> observer = new ApiObserver<CodeBean<Good>>() {
            @Override
            public void onResult(CodeBean<Good> entity) {
                // The response object reaches the caller unchanged, whatever status it carries.
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                // The instanceof test looks only at the outermost throwable: a
                // SocketTimeoutException or ConnectException gives http_err1, and every other
                // failure, whatever its message, gives http_err2.
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                // onFailure receives one of the two resource strings; the throwable itself is not
                // passed on, so its type and stack trace stop here.
                callback.onFailure(message);
            }
        };
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .cancelGoodsPromoteSecond(reductionParam)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 商品列表
     */
    @Override
    public void getProduct(final Activity activity, Map<String, Object> param, final ResultCallback<CodeBean<ProductEntity>> callback) {
        // getProduct reads the goods list through ShopApi.getFoodData, sending the param map
        // without changes.
        ApiObserver<CodeBean<ProductEntity>> observer = new ApiObserver<CodeBean<ProductEntity>>() {

            @Override
            public void onResult(CodeBean<ProductEntity> productEntityCodeBean) {
                callback.onSuccess(productEntityCodeBean);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        // A new ShopApi proxy is built from getRetrofit(activity) on each call; placing
        // observeOn(mainThread) after subscribeOn(io) is what puts onResult and onError on the
        // main thread, where the callback can update views.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getFoodData(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the whole list of StockInfoEntity.Stock entries to ShopApi.changeStock in one request;
     * an empty list is forwarded as is, and the reply is typed as CodeBean<Good>.
     */
    @Override
    public void updateGoodStock(final Activity activity, List<StockInfoEntity.Stock> param, final ResultCallback<CodeBean<Good>> callback) {
        ApiObserver<CodeBean<Good>> observer = new ApiObserver<CodeBean<Good>>() {
            @Override
            public void onResult(CodeBean<Good> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .changeStock(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * getStockInfo passes the goodId string straight to ShopApi.getStockInfo; the id is not
     * checked here.
     */
    @Override
    public void getStockInfo(final Activity activity, String goodId, final ResultCallback<CodeBean<StockInfoEntity>> callback) {
        ApiObserver<CodeBean<StockInfoEntity>> observer = new ApiObserver<CodeBean<StockInfoEntity>>() {
            @Override
            public void onResult(CodeBean<StockInfoEntity> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };


        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getStockInfo(goodId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void changeGood(final Activity activity, ChangeEntity entity, final ResultCallback<CodeBean<Good>> callback) {
        // The observer's onResult parameter, also named entity, shadows the outer ChangeEntity
        // parameter, so inside the observer entity means the response, while the request body in
        // the chain below is the outer ChangeEntity.
        ApiObserver<CodeBean<Good>> observer = new ApiObserver<CodeBean<Good>>() {
            @Override
            public void onResult(CodeBean<Good> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        // The ChangeEntity object is the whole request argument to ShopApi.changeWmGoodsStatus.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .changeWmGoodsStatus(entity)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * deleteGood uses the raw CodeBean type for both the observer and the callback, so no typed
     * payload is delivered.
     */
    @Override
    public void deleteGood(final Activity activity, Map<String, Object> param, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        // Forwards param to ShopApi.deleteWmGoods; the request starts at subscribe, and this
        // method returns before it completes.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .deleteWmGoods(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
