/*
 * Implements CashCodeApi by sending three coupon requests through the ShopApi Retrofit service and
 * reporting each outcome to a ResultCallback. Each method builds an ApiObserver and subscribes it
 * to one ShopApi call. The observer's onResult passes the response model straight to
 * callback.onSuccess. Its onError turns the throwable into a localized message for
 * callback.onFailure. No state is kept between calls, and the Activity supplies both the Retrofit
 * instance and the string resources.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CashCheckEntity;
import com.dalmezo.business.bean.CashCodeEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CouponPrintEntity;
import com.dalmezo.business.bean.params.CashCodeParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.api.CashCodeApi;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CashCodeRepository implements CashCodeApi {

    @Override
    public void getCashCode(final Activity activity, String couponId, final ResultCallback<CodeBean<CashCodeEntity>> callback) {
        ApiObserver<CodeBean<CashCodeEntity>> observer = new ApiObserver<CodeBean<CashCodeEntity>>() {
            @Override
            public void onResult(CodeBean<CashCodeEntity> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String err = "";
                // Timeouts and refused connections select http_err1, and every other throwable
                // selects http_err2; the same split is used by all three methods.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err=activity.getResources().getString(R.string.http_err1);
                }else{
                    err=activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err+e.getMessage());
            }
        };
        // The subscription and its disposal both run on the Schedulers.io() scheduler, while results are
        // delivered on AndroidSchedulers.mainThread(). Keep this order so the callbacks run on the AndroidSchedulers.mainThread() scheduler.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).checkCashCoupon(couponId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getCouponPrint(Activity activity, String couponId, ResultCallback<CodeBean<CouponPrintEntity>> callback) {
        ApiObserver<CodeBean<CouponPrintEntity>> observer = new ApiObserver<CodeBean<CouponPrintEntity>>() {
            @Override
            public void onResult(CodeBean<CouponPrintEntity> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // With a null activity, a network error ends here: onError returns before
                    // callback.onFailure, so the caller receives neither success nor failure for
                    // this request.
                    if(activity==null)return;
                    err = activity.getResources().getString(R.string.http_err1);
                }else{
                    // Without an activity there is no resource text, so the exception message is
                    // used instead; String.valueOf turns a null message into the text "null"
                    // rather than passing null on.
                    err=activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).getCouponInfo(couponId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void checkCashCode(Activity activity, CashCodeParam param, ResultCallback<CodeBean<CashCheckEntity>> callback) {
        ApiObserver<CodeBean<CashCheckEntity>> observer = new ApiObserver<CodeBean<CashCheckEntity>>() {
            @Override
            public void onResult(CodeBean<CashCheckEntity> model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                String err = "";
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    err=activity.getResources().getString(R.string.http_err1);
                }else{
                    err=activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(err);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class).checkCodeSubmit(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
