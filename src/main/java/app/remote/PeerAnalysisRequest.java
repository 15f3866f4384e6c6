/*
 * Calls four peer-analysis endpoints of ShopApi and reports each outcome to a ResultCallback.
 * Unlike the sibling request classes, every observer here tolerates a null activity: it copies the
 * parameter into a final local, and in onError either drops a network failure silently or falls
 * back to the throwable's own message. Requests run on an io thread, with callbacks delivered on
 * the main thread.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PeerAnalysisEntity;
import com.dalmezo.business.bean.PeerContentEntity;
import com.dalmezo.business.bean.params.PeerAnalysisParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.PeerAnalysisApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 同行分析相关的网络业务接口
 */
public class PeerAnalysisRequest implements PeerAnalysisApi {
    @Override
    public void getPeerAnalysis(Activity activity, final ResultCallback<CodeBean<PeerAnalysisEntity>> callback) {
        // context is a final copy of the parameter, so it is null during onError only if the
        // caller passed null; nothing here clears it later.
        final Activity context = activity;
        ApiObserver<CodeBean<PeerAnalysisEntity>> observer = new ApiObserver<CodeBean<PeerAnalysisEntity>>() {
            @Override
            public void onResult(CodeBean<PeerAnalysisEntity> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    // Without a context http_err1 cannot be loaded, so a timeout or connection
                    // failure returns without calling the callback at all: neither onSuccess nor
                    // onFailure fires for that request.
                    if (context == null) {
                        return;
                    }
                    message = context.getResources().getString(R.string.http_err1);
                } else {
                    // Worked case: with context null and an exception whose getMessage() is null,
                    // String.valueOf yields the four-letter string "null", which is what onFailure
                    // receives; with a context present the message is http_err2.
                    message = context != null ? context.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(message);
            }
        };

        // The activity supplies the Retrofit instance here; the getPeerAnalysisList endpoint
        // itself takes no parameters.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getPeerAnalysisList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * getPeerContent sends the param map to ShopApi.getPeerAnalysisData and expects a single
     * PeerContentEntity inside the CodeBean.
     */
    @Override
    public void getPeerContent(Activity activity, Map<String, Object> param, final ResultCallback<CodeBean<PeerContentEntity>> callback) {
        final Activity context = activity;
        ApiObserver<CodeBean<PeerContentEntity>> observer = new ApiObserver<CodeBean<PeerContentEntity>>() {
            @Override
            public void onResult(CodeBean<PeerContentEntity> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    // Same rule as the other observers here: a network failure with no context
                    // ends the request with no callback.
                    if (context == null) {
                        return;
                    }
                    message = context.getResources().getString(R.string.http_err1);
                } else {
                    message = context != null ? context.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(message);
            }
        };

        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getPeerAnalysisData(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * submitPeerAnalysis posts a PeerAnalysisParam object to submitPeerAnalysisOrder; the reply
     * uses the raw CodeBean type, so no typed payload reaches the caller.
     */
    @Override
    public void submitPeerAnalysis(Activity activity, PeerAnalysisParam params, final ResultCallback<CodeBean> callback) {
        final Activity context = activity;
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (context == null) {
                        return;
                    }
                    message = context.getResources().getString(R.string.http_err1);
                } else {
                    message = context != null ? context.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(message);
            }
        };

        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .submitPeerAnalysisOrder(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * listPeerContents takes a param map like getPeerContent but calls getPeerAnalysisDataList,
     * and its result holds a List<PeerContentEntity> rather than a single entity.
     */
    @Override
    public void listPeerContents(Activity activity, Map<String, Object> param, final ResultCallback<CodeBean<List<PeerContentEntity>>> callback) {
        final Activity context = activity;
        ApiObserver<CodeBean<List<PeerContentEntity>>> observer = new ApiObserver<CodeBean<List<PeerContentEntity>>>() {
            @Override
            public void onResult(CodeBean<List<PeerContentEntity>> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (context == null) {
                        return;
                    }
                    message = context.getResources().getString(R.string.http_err1);
                } else {
                    // With a context present this branch gives http_err2; only a null context
                    // exposes the throwable's own message to the caller.
                    message = context != null ? context.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(message);
            }
        };

        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getPeerAnalysisDataList(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
