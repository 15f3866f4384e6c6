/*
 * Implements StockApi with two ShopApi requests: one sends a list of stock entries and returns a
 * Good, the other fetches stock information by id. Each builds an ApiObserver that forwards the
 * typed CodeBean to the callback and maps errors to one of two localized strings, with the request
 * run on the IO scheduler and the result delivered on the Android main thread.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.api.ResultCallback;
import app.api.StockApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;

public class StockRequest implements StockApi {
    @Override
    public void saveStock(Activity activity, List<StockInfoEntity.Stock> stocks, ResultCallback<CodeBean<Good>> callback) {
        // Typed as CodeBean<Good>, the same type the callback takes, so the response to a stock
        // change is passed on unchanged.
        ApiObserver<CodeBean<Good>> apiObserver = null;
        apiObserver = new ApiObserver<CodeBean<Good>>() {
            @Override
            public void onResult(CodeBean<Good> value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable throwable) {
                String desc = null;
                // Timeouts and refused connections give http_err1; any other throwable gives
                // http_err2, read from the activity, which must be non-null then.
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    desc = activity.getResources().getString(R.string.http_err1);
                } else {
                    desc = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(desc);
            }
        };


        // The stocks list goes to the changeStock endpoint as given; nothing here checks its size,
        // so an empty list is sent as is.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).changeStock(stocks)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getStockInfo(Activity activity, String id, ResultCallback<CodeBean<StockInfoEntity>> callback) {
        ApiObserver<CodeBean<StockInfoEntity>> apiObserver = null;
        apiObserver = new ApiObserver<CodeBean<StockInfoEntity>>() {
            @Override
            public void onResult(CodeBean<StockInfoEntity> value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable throwable) {
                String desc = null;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    desc = activity.getResources().getString(R.string.http_err1);
                } else {
                    desc = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(desc);
            }
        };


        // id goes straight to the getStockInfo endpoint with no null or empty check; the reply
        // arrives on the main thread.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getStockInfo(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }


}
