/*
 * Sends account calls through ShopApi and reports each outcome to a ResultCallback on the Android
 * main thread. Each method builds an ApiObserver whose onResult passes the server body unchanged
 * to onSuccess and whose onError turns the throwable into a message for onFailure. It then gets a
 * Retrofit instance from OkHttpUtils for the given activity, creates ShopApi and subscribes, with
 * work on Schedulers.io() and delivery on AndroidSchedulers.mainThread(). No fields are kept, so
 * each request is independent of the others.
 */
package app.remote;

import android.app.Activity;

import app.api.AccountApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.AccountInfoEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.AccountParams;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AccountRequester implements AccountApi {


    @Override
    public void getAccountInfo(final Activity activity, String id, final ResultCallback<CodeBean<AccountInfoEntity>> callback) {
        // The anonymous observer captures activity and callback, which is why both parameters are
        // declared final.
        ApiObserver<CodeBean<AccountInfoEntity>> apiObserver=new ApiObserver<CodeBean<AccountInfoEntity>>() {
            @Override
            public void onResult(CodeBean<AccountInfoEntity> accountInfoEntity) {
                callback.onSuccess(accountInfoEntity);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                // Timeouts and refused connections get the http_err1 text. With no activity the
                // method returns here without calling the callback, so the caller receives neither
                // onSuccess nor onFailure.
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    if(activity==null){
                        return;
                    }
                    msg=activity.getResources().getString(R.string.http_err1);
                }else{
                    // For every other error, a null activity falls back to the throwable's
                    // message. String.valueOf turns a null message into the text "null" rather
                    // than passing null on.
                    msg=activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(msg);
            }
        };
        // The activity is also passed to getRetrofit. observeOn makes onResult and onError, and so
        // the callback methods, run on the main thread.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getEmp(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }



    @Override
    public void updateAccount(final Activity activity, AccountParams accountParams, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean>  apiObserver=new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean codeBean) {
                callback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                // Uses the same mapping as getAccountInfo. Network-level failures give http_err1,
                // or no callback at all when the activity is null. Anything else gives http_err2,
                // or the exception message when the activity is null.
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    if(activity==null){
                        return;
                    }
                    msg=activity.getResources().getString(R.string.http_err1);
                }else{
                    msg=activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(msg);
            }
        };
        // The AccountParams object is handed to saveEmp as is, and none of its fields are checked
        // here.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .saveEmp(accountParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void deleteAccount(final Activity activity, Map<String, Object>  params, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> apiObserver=new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean codeBean) {
                callback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    if(activity==null){
                        return;
                    }
                    msg=activity.getResources().getString(R.string.http_err1);
                }else{
                    msg=activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(msg);
            }
        };
        // The params map is passed to deleteEmp unchanged and is not checked here.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .deleteEmp(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }


}
