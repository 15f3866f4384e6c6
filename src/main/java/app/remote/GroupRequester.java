/*
 * Sends six comment-related calls through ShopApi and reports each outcome to a ResultCallback on
 * the main thread. Every method builds a raw-typed ApiObserver, fetches Retrofit from OkHttpUtils
 * with the caller's activity, and invokes one ShopApi endpoint with the arguments unchanged. It
 * then subscribes on Schedulers.io() with delivery on AndroidSchedulers.mainThread(). Errors
 * become a string resource text, so most methods need a non-null activity for that lookup, while
 * getComments handles a null activity by dropping the error.
 */
package app.remote;

import android.app.Activity;

import app.api.CommentApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupComDetEntity;
import com.dalmezo.business.bean.GroupComEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GroupRequester implements CommentApi {
    /**
     * Nothing is sent until subscribe runs; before that the observer and the Retrofit service are
     * only built.
     */
    @Override
    public void setCommentTop(final Activity activity, Map<String, Object> queryParams, final ResultCallback<CodeBean> callback) {
        // The observer is declared with the raw ApiObserver type. Its generic types are therefore
        // not checked at the subscribe call, and the body's type reaches the callback unchecked.
        ApiObserver apiObserver=new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean commentEntity) {
                callback.onSuccess(commentEntity);
            }

            @Override
            public void onError(Throwable e) {
                // The text starts as http_err2 and becomes http_err1 only for timeouts or refused
                // connections. Calling getString on activity requires it to be non-null.
                String msg=activity.getResources().getString(R.string.http_err2);
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    msg=activity.getResources().getString(R.string.http_err1);
                }
                callback.onFailure(msg);
            }
        };

        // queryParams go unchanged to setTop, and observeOn keeps both callbacks on the main
        // thread.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .setTop(queryParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void replyComment(final Activity activity, Map<String, Object> queryParams, final ResultCallback<CodeBean> callback) {
        ApiObserver apiObserver=new ApiObserver<CodeBean>() {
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
        // replyTuanComment receives the map as given, and the result is a plain CodeBean.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .replyTuanComment(queryParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getCommentDetail(final Activity activity, String  id, final ResultCallback<CodeBean<GroupComDetEntity>> callback) {
        // The observer is declared with a GroupComDetEntity type argument, yet onResult takes a
        // raw CodeBean. The detail payload therefore reaches onSuccess without a typed check.
        ApiObserver apiObserver=new ApiObserver<CodeBean<GroupComDetEntity>>() {
            @Override
            public void onResult(CodeBean statisticsEntities) {
                callback.onSuccess(statisticsEntities);
            }

            @Override
            public void onError(Throwable e) {
                String msg=activity.getResources().getString(R.string.http_err2);
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    msg=activity.getResources().getString(R.string.http_err1);
                }
                // Only this method in the class appends the exception text. For example, a timeout
                // whose message is "timeout" yields the http_err1 text followed by ":timeout", and
                // a null message appends ":null".
                callback.onFailure(msg+":"+e.getMessage());
            }
        };

        // The id string is passed to getCommentDetail without trimming or a null check.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getCommentDetail(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * This one alone returns without calling the callback when the activity is null, so the
     * caller then never hears back.
     */
    @Override
    public void getComments(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<GroupComEntity>> callback) {
        ApiObserver apiObserver=new ApiObserver<CodeBean<GroupComEntity>>() {
            @Override
            public void onResult(CodeBean codeBean) {
                callback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                // Any other error with a null activity also returns before reaching getString.
                if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                    if(activity==null){
                        return;
                    }
                    msg=activity.getResources().getString(R.string.http_err1);
                }else{
                    if(activity==null){
                        return;
                    }
                    msg=activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(msg);
            }
        };
        // params go to getCommentPage unchanged, and the GroupComEntity page arrives at onSuccess
        // on the main thread.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getCommentPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void updateSwitch(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean> callback) {
        ApiObserver apiObserver=new ApiObserver<CodeBean>() {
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
        // params go to setBarrageSw unchanged. As in the other methods here, the failure text
        // needs a non-null activity.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .setBarrageSw(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void setCommentVisible(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean> callback) {
        ApiObserver apiObserver=new ApiObserver<CodeBean>() {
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
        // changeSw receives the params map as given. Like the other chains in this class, it sets
        // unsubscribeOn(Schedulers.io()), so disposal work runs on the io scheduler.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .changeSw(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }
}
