/*
 * Loads, reorders and lists menus for retail goods through ShopApi and reports results through
 * ResultCallback. Each method creates an ApiObserver that forwards the CodeBean to onSuccess or
 * turns the throwable into a localized message for onFailure. It then subscribes that observer to
 * one Retrofit call, which runs on the io scheduler with results delivered on the Android main
 * thread. The class keeps no state.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.params.SortEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.GoodsApi2;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GoodsRepository implements GoodsApi2 {

    /**
     * Sends the params map unchanged to getRetailPage, so paging and filter keys are the caller's
     * job, and returns the goods list CodeBean.
     */
    @Override
    public void getGoodsList(Activity activity, Map<String, Object> params,
                             final ResultCallback<CodeBean<List<Good>>> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean<List<Good>>>() {
            @Override
            public void onResult(CodeBean<List<Good>> codeBean) {
                resultCallback.onSuccess(codeBean);
            }
            @Override
            public void onError(Throwable e) {
                String err;
                // The activity is needed on this path: http_err1 covers timeouts and refused
                // connections, http_err2 every other error, and a null activity would throw from
                // getResources.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }
        };
        // The activity also builds the Retrofit instance here, so it has to be valid when the call
        // is made, not only when an error comes back.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getRetailPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Posts the SortEntity to retailSaveSort; the raw CodeBean result carries no typed data for
     * the caller.
     */
    @Override
    public void sortGoods(Activity activity, SortEntity sortEntity, final ResultCallback<CodeBean> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean codeBean) {
                resultCallback.onSuccess(codeBean);
            }
            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }

        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .retailSaveSort(sortEntity)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests the simplified menu list with no arguments and hands back the list of
     * ProductEntity.MenuBean items.
     */
    @Override
    public void getGoodsMenus(Activity activity, final ResultCallback<CodeBean<List<ProductEntity.MenuBean>>> resultCallback) {
        final ApiObserver observer = new ApiObserver<CodeBean<List<ProductEntity.MenuBean>>>() {
            @Override
            public void onResult(CodeBean<List<ProductEntity.MenuBean>> listCodeBean) {
                resultCallback.onSuccess(listCodeBean);
            }
            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err = activity.getResources().getString(R.string.http_err1);
                }else {
                    err = activity.getResources().getString(R.string.http_err2);
                }
                resultCallback.onFailure(err);
            }
        };
        // The request starts on subscribe and the method returns at once, so callers must not
        // expect the callback to have run when this returns.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getRetailSimpleMenus()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
