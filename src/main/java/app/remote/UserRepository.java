/*
 * Implements HomeApi with five requests through the ShopApi Retrofit service built from the
 * Activity: user info, the ad list, unread info, AccessForWm and logout. Every method subscribes
 * an ApiObserver that forwards the model to the ResultCallback on success and converts any
 * throwable into one of two localized strings on failure. Two requests take fixed arguments read
 * at call time, MyApplication.appInfo and StringUtils.DEFAULT_VALUE. The rest take no arguments or
 * the caller's map. Calls are independent and share no fields.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.AdListBean;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.UnreadInfoEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.HomeApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.StringUtils;

public class UserRepository implements HomeApi {
    @Override
    public void getUser(final Activity activity, final ResultCallback<CodeBean<User>> callback) {
        ApiObserver<CodeBean<User>> observer = new ApiObserver<CodeBean<User>>() {
            @Override
            public void onResult(CodeBean<User> model) {
                // onResult hands the CodeBean over without looking inside it, so checking its
                // content is left to the callback.
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String msg = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // Timeouts and refused connections give http_err1, and all other throwables
                    // give http_err2. e.getMessage() is not included in either.
                    msg = activity.getResources().getString(R.string.http_err1);
                }else{
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getUserInfo(MyApplication.appInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getAdList(final Activity activity, final ResultCallback<CodeBean<List<AdListBean>>> callback) {
        ApiObserver<CodeBean<List<AdListBean>>> observer = new ApiObserver<CodeBean<List<AdListBean>>>() {
            @Override
            public void onResult(CodeBean<List<AdListBean>> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String msg = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                }else{
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getAdInfo(StringUtils.DEFAULT_VALUE)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getUnreadInfo(final Activity activity, final ResultCallback<CodeBean<UnreadInfoEntity>> callback) {
        ApiObserver<CodeBean<UnreadInfoEntity>> observer = new ApiObserver<CodeBean<UnreadInfoEntity>>() {
            @Override
            public void onResult(CodeBean<UnreadInfoEntity> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String msg = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                }else{
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        // Subscription and disposal run on Schedulers.io(), and the callback is invoked on AndroidSchedulers.mainThread().
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).unread()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getAccessForWm(final Activity activity, final ResultCallback<CodeBean<AccessForWm>> callback) {
        ApiObserver<CodeBean<AccessForWm>> observer = new ApiObserver<CodeBean<AccessForWm>>() {
            @Override
            public void onResult(CodeBean<AccessForWm> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String msg = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                }else{
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getUserAccess()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Despite the name postHome, this sends the params map to the logout endpoint.
     */
    @Override
    public void postHome(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean> callback) {
        // The same observer shape is used here, so a failed logout reports only one of the two
        // resource strings, never any text from the server reply.
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String msg = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    msg = activity.getResources().getString(R.string.http_err1);
                }else{
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        // The params map goes to logout unchanged, and the server's reply reaches onSuccess on
        // AndroidSchedulers.mainThread().
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).logout(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
