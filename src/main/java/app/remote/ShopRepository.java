/*
 * Implements ShopDecApi, covering four requests through the ShopApi Retrofit service: it loads and
 * saves shop layout information, fetches OSS configuration and submits comment appeals. Each
 * method pairs one ShopApi call with an ApiObserver that forwards the model to the ResultCallback
 * on success and builds a localized message on error. getOssToken and submitShopAppeal check the
 * activity for null before reading resources. getShopDec and saveShopDec read resources
 * unconditionally. No state is shared between calls.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.ShopDecBean;
import com.dalmezo.business.bean.params.AppealParam;
import com.dalmezo.business.bean.params.ShopDecParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.api.ResultCallback;
import app.api.ShopDecApi;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopRepository implements ShopDecApi {

    @Override
    public void getShopDec(final Activity activity, final ResultCallback<CodeBean<ShopDecBean>> callback) {
        ApiObserver<CodeBean<ShopDecBean>> observer = new ApiObserver<CodeBean<ShopDecBean>>() {
            @Override
            public void onResult(CodeBean<ShopDecBean> model) {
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
        // Subscribing and unsubscribing use Schedulers.io(), and observation uses AndroidSchedulers.mainThread(). The callback
        // therefore runs on the AndroidSchedulers.mainThread() scheduler.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getLayoutInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getOssToken(Activity activity, String businessNo, final ResultCallback<CodeBean<OSSBean>> callback) {
        ApiObserver<CodeBean<OSSBean>> observer = new ApiObserver<CodeBean<OSSBean>>() {
            @Override
            public void onResult(CodeBean<OSSBean> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String err = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // A null activity combined with a network error ends here: neither onSuccess
                    // nor onFailure is called, so a caller waiting on the callback gets no answer
                    // for this request.
                    if(activity==null)return;
                    err = activity.getResources().getString(R.string.http_err1);
                }else{
                    // For other errors with a null activity, the exception message is sent instead
                    // of resource text. String.valueOf turns a null message into the text "null".
                    err=activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getOssConfig(businessNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void submitShopAppeal(Activity activity, AppealParam param, final ResultCallback<CodeBean> callback) {
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String err = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if(activity==null)return;
                    err = activity.getResources().getString(R.string.http_err1);
                }else{
                    err=activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).appealComment(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void saveShopDec(Activity activity, ShopDecParam param, final ResultCallback<CodeBean<String>> callback) {
        ApiObserver<CodeBean<String>> observer = new ApiObserver<CodeBean<String>>() {
            @Override
            public void onResult(CodeBean<String> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String msg = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // Unlike getOssToken, this handler reads resources from activity without a
                    // null check, so callers must pass a non-null Activity.
                    msg = activity.getResources().getString(R.string.http_err1);
                }else{
                    msg = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(msg);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).saveLayoutInfo(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
