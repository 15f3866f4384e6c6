/*
 * Loads event gift data and the store list through the EventGiftApi interface. Each of the three
 * methods wraps a single ShopApi call. The call runs on the RxJava io scheduler, and its outcome
 * comes back on the Android main thread through an anonymous ApiObserver. On success the CodeBean
 * is forwarded unchanged. On failure a localized message is picked: one for timeouts and refused
 * connections, another for everything else. No fields are kept, so the methods are independent and
 * can be called in any order.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.EventGift2Entity;
import com.dalmezo.business.bean.EventGiftEntity;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.EventGiftApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GiftRepository implements EventGiftApi {

    /**
     * Fetches the gift type list, passing the params map through to getGiftTypes unchanged. The
     * activity supplies both the Retrofit instance and the string resources for error text.
     */
    @Override
    public void listEventGifts(final Activity activity, Map<String,Object> params, final ResultCallback<CodeBean<List<EventGiftEntity>>> callback) {
        // The observer is the only path from the response to the caller, and onResult does not
        // inspect the list inside the wrapper; an empty or missing list reaches the callback as
        // is.
        ApiObserver observer = new ApiObserver<CodeBean<List<EventGiftEntity>>>(){
            @Override
            public void onResult(CodeBean<List<EventGiftEntity>> listCodeBean) {
                callback.onSuccess(listCodeBean);
            }
            @Override
            public void onError(Throwable e) {
                String message;
                // SocketTimeoutException and ConnectException share the http_err1 text; any other
                // failure, such as a parsing error, is reported with http_err2.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // Reading resources here requires the activity to be non-null when an error
                    // arrives.
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .getTypes(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches every store from getAllStores with no arguments and returns the StoreEntity list
     * wrapper. No filtering is done on this side.
     */
    @Override
    public void listEventStores(Activity activity, final ResultCallback<CodeBean<List<StoreEntity>>> callback) {
        ApiObserver observer = new ApiObserver<CodeBean<List<StoreEntity>>>(){
            @Override
            public void onResult(CodeBean<List<StoreEntity>> listCodeBean) {
                callback.onSuccess(listCodeBean);
            }
            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        // A new Retrofit instance comes from OkHttpUtils for this activity, and a new ShopApi
        // proxy is built from it.
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        retrofit.create(ShopApi.class)
                .getAllStores()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches the newer gift record through getNewGiftRecord, passing the params map through as the
     * query.
     */
    @Override
    public void getEventGift2(Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<EventGift2Entity>> callback) {
        // Results are typed as EventGift2Entity, distinct from the EventGiftEntity list returned
        // by listEventGifts.
        ApiObserver observer = new ApiObserver<CodeBean<EventGift2Entity>>(){
            @Override
            public void onResult(CodeBean<EventGift2Entity> data) {
                callback.onSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                String message;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };
        Retrofit retrofit= OkHttpUtils.getRetrofit(activity);
        // The network work and its disposal stay on the io scheduler, and the observer's methods
        // run on the main thread.
        retrofit.create(ShopApi.class)
                .getRecordNew(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
