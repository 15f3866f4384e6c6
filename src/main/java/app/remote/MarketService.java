/*
 * Implements MarketApi with three ShopApi requests: sendMchVoucher saves, getMchVoucherConfig
 * reads, and getMchSendTaskPage returns a list of records. Each wraps the caller's ResultCallback
 * in an ApiObserver that passes replies through and maps errors to a message string. All three
 * handle a null activity the same way: a network failure is dropped silently, and any other error
 * falls back to the exception's message. Requests run on the io scheduler and results return on
 * the Android main thread.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MarketEntity;
import com.dalmezo.business.bean.MarketRecordEntity;
import com.dalmezo.business.bean.params.MarketParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.MarketApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MarketService implements MarketApi {
    /**
     * Sends the MarketParam to sendMchVoucher as given. The reply bean is relayed to onSuccess
     * without any check of its content.
     */
    @Override
    public void saveMarket(final Activity activity, MarketParam market, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;

                // The network branch is tested first. With no activity there is no resource to
                // read, so the handler returns and the callback hears nothing.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    // Example: a null activity and an exception whose message is null report the
                    // literal text "null", because String.valueOf is used.
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }

                // err is non-null here on every path, since the only path that would leave it null
                // has already returned.
                callback.onFailure(err);
            }
        };

        // The call runs on Schedulers.io(), and its reply is delivered on AndroidSchedulers.mainThread().
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .sendMchVoucher(market)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getMarket(final Activity activity, final ResultCallback<CodeBean<MarketEntity>> callback) {
        ApiObserver<CodeBean<MarketEntity>> observer = new ApiObserver<CodeBean<MarketEntity>>() {
            @Override
            public void onResult(CodeBean<MarketEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }

                callback.onFailure(err);
            }
        };

        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getMchVoucherConfig()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        }

    @Override
    public void getMarketRecords(final Activity activity, final Map<String, Object> params, final ResultCallback<CodeBean<List<MarketRecordEntity>>> callback) {
        ApiObserver<CodeBean<List<MarketRecordEntity>>> observer = new ApiObserver<CodeBean<List<MarketRecordEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MarketRecordEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = null;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };
        // subscribe starts the request. subscribe(observer) returns nothing, so this method keeps
        // no handle to cancel it.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getMchSendTaskPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
