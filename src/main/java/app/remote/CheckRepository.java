/*
 * Loads check lists and paged check records from ShopApi and reports them through ResultCallback.
 * Each method pairs an ApiObserver, which forwards success unchanged and turns failures into text,
 * with one Retrofit call that runs on the io scheduler and is observed on the Android main thread.
 * The error path here allows a null activity.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CheckListEntity;
import com.dalmezo.business.bean.CheckRecordEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.CheckRecordParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.api.CheckApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CheckRepository implements CheckApi {

    /**
     * Sends param as the only argument of getGoodsListByType. onResult takes a raw CodeBean, so
     * the list element type is not checked at compile time when it is passed to onSuccess.
     */
    @Override
    public void getCheckList(Activity activity, String param, final ResultCallback<CodeBean<List<CheckListEntity>>> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean<List<CheckListEntity>>>() {
            @Override
            public void onResult(CodeBean codeBean) {
                resultCallback.onSuccess(codeBean);
            }
            @Override
            public void onError(Throwable e) {
                String err ;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // With no activity the message resource cannot be loaded, so a timeout or
                    // refused connection ends here and neither onSuccess nor onFailure is called.
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    // Other failures still reach onFailure: the http_err2 text when there is an
                    // activity, otherwise the exception message, which String.valueOf turns into
                    // the text "null" if it is null.
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getGoodsListByType(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the record filter object to getPageConsume and hands the record list to the callback,
     * with the same error handling as getCheckList.
     */
    @Override
    public void getCheckRecords(Activity activity, CheckRecordParam param,
                                final ResultCallback<CodeBean<List<CheckRecordEntity>>> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean<List<CheckRecordEntity>>>() {
            @Override
            public void onResult(CodeBean codeBean) {
                resultCallback.onSuccess(codeBean);
            }
            @Override
            public void onError(Throwable e) {
                String err ;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                resultCallback.onFailure(err);
            }
        };

        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getPageConsume(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
