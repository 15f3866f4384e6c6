/*
 * Routes seven goods and stock operations from GoodRepo to ShopApi endpoints, each through a fresh
 * anonymous ApiObserver. That observer passes the CodeBean straight to onSuccess or maps the
 * failure to one of two localized strings. A timeout or refused connection yields http_err1, and
 * every other error yields http_err2, so the throwable's own message never reaches the caller.
 * Every observer reads those strings from the activity without a null check, so callers must pass
 * a non-null activity. The class holds no state between calls.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductSearchEntity;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.bean.params.ChangeEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.GoodRepo;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodRepoImpl implements GoodRepo {

    /**
     * Sends the map to cancelGoodsPromoteSecond and delivers a CodeBean carrying a single Good.
     */
    @Override
    public void queryGood(Activity activity, Map<String, Object> properties, final ResultCallback<CodeBean<Good>> callback) {
        // The observer captures activity and callback, so neither may be reassigned in this
        // method; the same holds in every method below.
        ApiObserver apiObserver = new ApiObserver<CodeBean<Good>>() {
            @Override public void onResult(CodeBean<Good> t) {
                callback.onSuccess(t);
            }

            // Example: a ConnectException reaches onFailure as the http_err1 text, while an
            // IllegalStateException or any other Throwable becomes the http_err2 text, whatever
            // its message says.
            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(errStr);
            }
        };
        // Threading order: the request runs on Schedulers.io() and its result is
        // observed on AndroidSchedulers.mainThread(). Disposal also runs on the worker. So the
        // ResultCallback methods always run on the main thread.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .cancelGoodsPromoteSecond(properties)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Sends the map to searchWmGoods; the payload is a single ProductSearchEntity rather than a
     * list.
     */
    @Override
    public void searchProducts(Activity activity, Map<String, Object> properties, final ResultCallback<CodeBean<ProductSearchEntity>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<ProductSearchEntity>>() {
            @Override public void onResult(CodeBean<ProductSearchEntity> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .searchWmGoods(properties)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Sends the list of StockInfoEntity.Stock to changeStock as given. An empty list is not
     * rejected here and still starts a request, and the reply is typed as a single Good.
     */
    @Override
    public void updateStocks(Activity activity, List<StockInfoEntity.Stock> stocks, final ResultCallback<CodeBean<Good>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<Good>>() {
            @Override public void onResult(CodeBean<Good> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .changeStock(stocks)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * The properties argument here is one String, not a map; it goes to getStockInfo unvalidated,
     * and the payload is a StockInfoEntity.
     */
    @Override
    public void queryStockInfo(Activity activity, String properties, final ResultCallback<CodeBean<StockInfoEntity>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<StockInfoEntity>>() {
            @Override public void onResult(CodeBean<StockInfoEntity> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getStockInfo(properties)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Sends the ChangeEntity body to changeWmGoodsStatus and delivers a CodeBean typed for a Good.
     */
    @Override
    public void submitChange(Activity activity, ChangeEntity entity, final ResultCallback<CodeBean<Good>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<Good>>() {
            @Override public void onResult(CodeBean<Good> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .changeWmGoodsStatus(entity)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Sends the map to deleteWmGoods and reports the raw CodeBean, so any returned payload is
     * untyped for the caller.
     */
    @Override
    public void submitGoodForm(Activity activity, Map<String, Object> properties, final ResultCallback<CodeBean> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean>() {
            @Override public void onResult(CodeBean t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .deleteWmGoods(properties)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Sends the map to getRetailSearch and delivers a list of Good, unlike queryGood, which
     * delivers a single Good.
     */
    @Override
    public void queryGoodList(Activity activity, Map<String, Object> properties, final ResultCallback<CodeBean<List<Good>>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<Good>>>() {
            @Override public void onResult(CodeBean<List<Good>> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getRetailSearch(properties)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }
}
