/*
 * Fetches a list of strings from ShopApi's queryPic endpoint using a caller-supplied parameter map
 * and returns it through ResultCallback. The request runs on the io scheduler and the observer's
 * result or error message is delivered on the Android main thread.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.ResultCallback;
import app.api.TagApi;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StringListRepository implements TagApi {

    /**
     * The params map goes to queryPic unchanged, and the CodeBean<List<String>> reaches onSuccess
     * without any filtering.
     */
    @Override
    public void getTags(Activity activity, Map<String, Object> params,
                        final ResultCallback<CodeBean<List<String>>> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean<List<String>>>() {
            @Override
            public void onResult(CodeBean<List<String>> codeBean) {
                resultCallback.onSuccess(codeBean);
            }

            @Override
            public void onError(Throwable e) {
                String err ;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // A timeout or refused connection with a null activity ends silently; other
                    // errors fall back to the exception message when there is no activity.
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .queryPic(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
