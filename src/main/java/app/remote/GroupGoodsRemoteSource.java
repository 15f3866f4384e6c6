package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GoodsListEntity;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import app.api.GroupGoodsApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Group-buy goods list requests (tuan/goods). Failures map to http_err1 for a timeout or refused
 * connection and to http_err2 otherwise.
 */
public class GroupGoodsRemoteSource implements GroupGoodsApi {

    @Override
    public void getProductDetail(Activity activity, String goodsType, ResultCallback<CodeBean<ProductEntity>> callback) {
        request(activity, api(activity).getHeads(goodsType), callback);
    }

    @Override
    public void getGoodsList(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<GoodsListEntity>> callback) {
        request(activity, api(activity).getGoods(params), callback);
    }

    @Override
    public void updateGoodsStatus(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<GoodsListEntity.ListBean>> callback) {
        request(activity, api(activity).changeStatus(params), callback);
    }

    @Override
    public void deleteGoods(Activity activity, String goodsId, ResultCallback<CodeBean> callback) {
        request(activity, api(activity).deleteGoods(goodsId), callback);
    }

    /**
     * The confirm-dialog form of deleteGoods: the same delete request.
     */
    @Override
    public void verifyCode(Activity activity, String goodsId, ResultCallback<CodeBean> callback) {
        request(activity, api(activity).deleteGoods(goodsId), callback);
    }

    @Override
    public void searchGoods(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<GoodsListEntity>> callback) {
        request(activity, api(activity).searchGoodsList(params), callback);
    }

    private ShopApi api(Activity activity) {
        return OkHttpUtils.getRetrofit(activity).create(ShopApi.class);
    }

    private <T> void request(Activity activity, Observable<T> call, ResultCallback<T> callback) {
        call.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<T>() {
                    @Override
                    public void onResult(T result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error;
                        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                            error = activity.getResources().getString(R.string.http_err1);
                        } else {
                            error = activity.getResources().getString(R.string.http_err2);
                        }
                        callback.onFailure(error);
                    }
                });
    }
}
