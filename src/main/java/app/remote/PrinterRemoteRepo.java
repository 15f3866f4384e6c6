package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PrinterDeviceEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.PrinterApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists, deletes and switches the cloud printers of a store. Failures map to http_err1 for a
 * timeout or refused connection and to http_err2 otherwise.
 */
public class PrinterRemoteRepo implements PrinterApi {

    @Override
    public void getPrinters(Activity activity, String storeId, ResultCallback<CodeBean<List<PrinterDeviceEntity>>> callback) {
        request(activity, OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getDeviceList(storeId), callback);
    }

    @Override
    public void deletePrinter(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback) {
        request(activity, OkHttpUtils.getRetrofit(activity).create(ShopApi.class).deletePrintDevice(params), callback);
    }

    @Override
    public void updatePrinterStatus(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback) {
        request(activity, OkHttpUtils.getRetrofit(activity).create(ShopApi.class).checkPrintDevice(params), callback);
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
