/*
 * Serves the wallet calls of WalletModel (income, wallet text, store list and a wallet info page),
 * each fetched through one ShopApi endpoint and reported to a ResultCallback. Each method builds
 * an ApiObserver that passes the reply unchanged to onSuccess and maps a socket timeout or refused
 * connection to http_err1 and any other exception to http_err2. It then creates a ShopApi proxy
 * from OkHttpUtils.getRetrofit(activity) and subscribes on the io scheduler, with delivery on the
 * main thread. No method here checks for a null activity before building error text.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.IncomeEntity;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.bean.WalletInfoEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.ResultCallback;
import app.api.WalletModel;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WalletRemoteSource implements WalletModel {
    /**
     * Passes the caller's params map to getIncome unchanged and returns the CodeBean<IncomeEntity>
     * reply.
     */
    @Override
    public void getIncome(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<IncomeEntity>> callback) {
        ApiObserver<CodeBean<IncomeEntity>> observer = new ApiObserver<CodeBean<IncomeEntity>>() {
            @Override
            public void onResult(CodeBean<IncomeEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                // For example, a connection the server refuses raises ConnectException and yields
                // http_err1, while an UnknownHostException falls to http_err2.
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getIncome(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads its string through the getCardInfo endpoint, whose name differs from this method's,
     * and passes the CodeBean<String> on as received.
     */
    @Override
    public void getWalletText(Activity activity, ResultCallback<CodeBean<String>> callback) {
        ApiObserver<CodeBean<String>> observer = new ApiObserver<CodeBean<String>>() {
            @Override
            public void onResult(CodeBean<String> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getCardInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches every store through getAllStores with no filter argument and passes the list on
     * unread.
     */
    @Override
    public void getStoreList(Activity activity, ResultCallback<CodeBean<List<StoreEntity>>> callback) {
        ApiObserver<CodeBean<List<StoreEntity>>> observer = new ApiObserver<CodeBean<List<StoreEntity>>>() {
            @Override
            public void onResult(CodeBean<List<StoreEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getAllStores()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends params to getWalletPage. Any paging keys in the map are chosen by the caller, since
     * this method adds none.
     */
    @Override
    public void getWalletInfoList(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<WalletInfoEntity>>> callback) {
        ApiObserver<CodeBean<List<WalletInfoEntity>>> observer = new ApiObserver<CodeBean<List<WalletInfoEntity>>>() {
            @Override
            public void onResult(CodeBean<List<WalletInfoEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String error;
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    error = activity.getResources().getString(R.string.http_err1);
                }else{
                    error = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(error);
            }
        };

        // Subscribing on the io scheduler keeps the network work off the calling thread, and
        // observeOn brings the result back to the main thread.
        ShopApi shopApi = OkHttpUtils.getRetrofit(activity).create(ShopApi.class);

        shopApi.getWalletPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
