/*
 * Implements ActionApi with two ShopApi calls: postAction sends params to checkVersion, and
 * postActionResult sends them to logout. Both use the same observer pattern as the other remote
 * repositories. postAction takes a raw ResultCallback and tolerates a null one, while
 * postActionResult needs a non-null callback.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.VersionBean;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.ActionApi;
import app.api.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;

public class VersionRemoteRepo implements ActionApi {

    @Override
    public void postAction(final Activity activity, Map<String, Object> params, final ResultCallback callback) {
        // The observer is typed CodeBean<VersionBean>, but the callback is raw. The bean therefore
        // reaches onSuccess with no compile-time type check, and the receiving side must treat it
        // as CodeBean<VersionBean>.
        ApiObserver<CodeBean<VersionBean>> observer = new ApiObserver<CodeBean<VersionBean>>() {
            @Override
            public void onResult(CodeBean<VersionBean> bean) {
                // A null callback makes the version check fire-and-forget: the response is
                // discarded.
                if (callback != null) {
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The message is read from activity before the callback is checked. The activity
                // must therefore be non-null whenever an error arrives, whether or not a callback
                // is waiting.
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                if (callback != null) {
                    callback.onFailure(err);
                }
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .checkVersion(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void postActionResult(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean> callback) {
        // Unlike postAction, this observer uses callback with no null check, so a callback must
        // always be supplied.
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean voidCodeBean) {
                callback.onSuccess(voidCodeBean);
            }

            @Override
            public void onError(Throwable e) {
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };

        // params are posted unchanged to the logout endpoint, and the raw CodeBean reply is passed
        // straight to onSuccess.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .logout(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
