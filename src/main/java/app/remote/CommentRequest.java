/*
 * Implements CommentApi2 by turning each call into one Retrofit request on ShopApi, built from
 * OkHttpUtils.getRetrofit(activity), and passing the outcome to a ResultCallback. Every method
 * follows the same path: it builds an anonymous ApiObserver, runs the request on the RxJava IO
 * scheduler, moves delivery to the Android main thread, and subscribes the observer. A response
 * value goes to callback.onSuccess unchanged, and an error becomes one of two localized strings
 * read from the activity's resources and goes to callback.onFailure. The interface method names
 * and the ShopApi endpoints they call often differ, so each method's endpoint is noted at its
 * request line. The class has no fields, so calls share no state and may come in any order.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CommentDetailEntity;
import com.dalmezo.business.bean.CommentEntity;
import com.dalmezo.business.bean.CommonEntity;
import com.dalmezo.business.bean.params.PeerTackParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.CommentApi2;
import app.api.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;

/**
 * Holds no state; every call creates its own observer and its own ShopApi proxy, so one instance
 * can serve any number of callers.
 */
public class CommentRequest implements CommentApi2 {
    @Override
    public void getComments(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<CommonEntity>>> callback) {
        // Declared over raw CodeBean, so the value handed to callback.onSuccess is not checked at
        // compile time against the List<CommonEntity> payload the callback's type names.
        ApiObserver<CodeBean> apiObserver = null;
        apiObserver = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean value) {
                // Runs on the main thread because of the observeOn step below; the value is
                // forwarded with no check of its code or payload here.
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable throwable) {
                String desc = null;
                // Timeouts and refused connections map to http_err1, and every other throwable
                // that reaches this handler maps to http_err2. Example: a SocketTimeoutException
                // raised during the IO call gives http_err1, and an IOException of any other kind
                // gives http_err2.
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    // Reads the string through the activity captured from the outer call, so that
                    // activity must be non-null when the error arrives.
                    desc = activity.getResources().getString(R.string.http_err1);
                } else {
                    desc = activity.getResources().getString(R.string.http_err2);
                }
                // Only the message text is passed on; the throwable itself is dropped, so callers
                // can tell the two message kinds apart but not the exact exception.
                callback.onFailure(desc);
            }
        };


        // Sends params to the changeTop endpoint. subscribeOn(io) runs the HTTP call off the main
        // thread, unsubscribeOn(io) keeps disposal on the IO pool, and observeOn(mainThread) makes
        // onResult and onError run on the UI thread so the callback may update views directly.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).changeTop(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void replyComment(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> apiObserver = null;
        // Same observer shape as above, but typed over CodeBean to match this callback, which
        // wants no payload type.
        apiObserver = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean value) {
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


        // Posts the caller's params map to the replyComment endpoint; the caller gets back the
        // bare CodeBean and reads any status from it.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).replyComment(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getCommentDetail(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<CommentDetailEntity>> callback) {
        ApiObserver<CodeBean<CommentDetailEntity>> apiObserver = null;
        // Typed as CodeBean<CommentDetailEntity>, the same type the callback takes, so the value
        // reaches onSuccess with its payload type checked at compile time.
        apiObserver = new ApiObserver<CodeBean<CommentDetailEntity>>() {
            @Override
            public void onResult(CodeBean<CommentDetailEntity> value) {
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


        // The detail is fetched from the getCommentOrderInfo endpoint with the caller's params
        // passed unchanged.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getCommentOrderInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getCommentsAll(Activity activity, ResultCallback<CodeBean<List<CommonEntity>>> callback) {
        ApiObserver<CodeBean<List<CommonEntity>>> apiObserver = null;
        // Typed over the same CodeBean<List<CommonEntity>> as the callback, unlike the sibling
        // list methods that use raw CodeBean.
        apiObserver = new ApiObserver<CodeBean<List<CommonEntity>>>() {
            @Override
            public void onResult(CodeBean<List<CommonEntity>> value) {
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


        // No params are sent from here: getTemplateList takes no arguments, so this method has no
        // per-call input besides the activity used to build the client.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getTemplateList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getPeerComments(Activity activity, PeerTackParam params, ResultCallback<CodeBean<List<CommonEntity>>> callback) {
        ApiObserver<CodeBean> apiObserver = null;
        // Raw CodeBean again, so the list type the callback expects is not enforced on delivery.
        apiObserver = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean value) {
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


        // Takes a PeerTackParam object instead of a map and passes it whole to the saveBlackUser
        // endpoint; how it is encoded in the request is decided by ShopApi's declaration.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).saveBlackUser(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getCommentsFiltered(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<CommonEntity>>> callback) {
        ApiObserver<CodeBean> apiObserver = null;
        // Same raw CodeBean observer as getComments, with the same two-message error mapping.
        apiObserver = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean value) {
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


        // Sends the params map to the closeTop endpoint; the result is delivered as a raw CodeBean
        // to a callback typed for a list.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).closeTop(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getPeerCommentsAlt(Activity activity, PeerTackParam params, ResultCallback<CodeBean<List<CommonEntity>>> callback) {
        ApiObserver<CodeBean> apiObserver = null;
        // Same observer as getPeerComments; only the endpoint differs.
        apiObserver = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean value) {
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


        // Passes the PeerTackParam object whole to the deleteBlackUser endpoint, with the same
        // IO-then-main-thread scheduling as every other call here.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).deleteBlackUser(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void getCommentEntity(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<CommentEntity>> callback) {
        ApiObserver<CodeBean<CommentEntity>> apiObserver = null;
        // Typed as CodeBean<CommentEntity>, matching the callback, so the payload type is checked
        // at compile time.
        apiObserver = new ApiObserver<CodeBean<CommentEntity>>() {
            @Override
            public void onResult(CodeBean<CommentEntity> value) {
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


        // Fetches through the getCommentListNew endpoint with the caller's params passed
        // unchanged.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getCommentListNew(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void deleteComment(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> apiObserver = null;
        apiObserver = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean value) {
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


        // Sends the params map to the deleteComment endpoint; only a bare CodeBean comes back.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).deleteComment(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void deleteCommentById(Activity activity, String id, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> apiObserver = null;
        apiObserver = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean value) {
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


        // The id goes straight to the deleteCommentById endpoint.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).deleteCommentById(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    @Override
    public void hideComment(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> apiObserver = null;
        apiObserver = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean value) {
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


        // Sends the params map to the saveCommentTemplate endpoint, whatever keys the caller put
        // in it.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).saveCommentTemplate(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }


}
