/*
 * Implements PromotionApi2 by mapping each method onto a ShopApi endpoint whose name differs from
 * the method's, for example getPromotionDetail calling getPsfDeduct and getPromotionHistory
 * calling getFullGive. Every method builds the same kind of ApiObserver, forwarding the CodeBean
 * to onSuccess or one of two localized strings to onFailure, and runs its request on an io thread
 * with delivery on the main thread. Six getters share the CodeBean<PromotionDetailEntity> type, so
 * the type alone does not show which endpoint a response came from.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PickupDisEntity;
import com.dalmezo.business.bean.PromotionDetailEntity;
import com.dalmezo.business.bean.params.PromotionParams;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.api.PromotionApi2;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PromotionRequest implements PromotionApi2 {
    /**
     * getPickupDistance reads from ShopApi.getPickupDiscount, which takes no parameters; the
     * response is typed as PickupDisEntity.
     */
    @Override
    public void getPickupDistance(final Activity activity, final ResultCallback<CodeBean<PickupDisEntity>> callback) {
        ApiObserver<CodeBean<PickupDisEntity>> observer = new ApiObserver<CodeBean<PickupDisEntity>>() {
            @Override
            public void onResult(CodeBean<PickupDisEntity> entity) {
                // The CodeBean goes to the caller as delivered; any status check belongs to
                // whoever reads it.
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                // A timeout or failed connection maps to http_err1; any other throwable, such as a
                // parse failure, maps to http_err2, and the original message is discarded.
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        // The activity is used twice: here to obtain the Retrofit instance, and later in onError
        // to read resources, so it must be non-null for both the request and any failure report.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getPickupDiscount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * getPromotionDetail is served by ShopApi.getPsfDeduct, with no request parameters.
     */
    @Override
    public void getPromotionDetail(final Activity activity, final ResultCallback<CodeBean<PromotionDetailEntity>> callback) {
        ApiObserver<CodeBean<PromotionDetailEntity>> observer = new ApiObserver<CodeBean<PromotionDetailEntity>>() {
            @Override
            public void onResult(CodeBean<PromotionDetailEntity> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                // Same two-way split as the other observers: network-level failures give
                // http_err1, everything else http_err2.
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getPsfDeduct()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * savePromotion posts the PromotionParams object to ShopApi.saveStoreActivity as given; the
     * reply uses the raw CodeBean type, so the callback gets no typed payload.
     */
    @Override
    public void savePromotion(final Activity activity, PromotionParams params, final ResultCallback<CodeBean> callback) {

        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean entity) {
                // The raw CodeBean is forwarded without a cast or check.
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .saveStoreActivity(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * getPromotionStatus calls ShopApi.getCollectGive and returns its reply as a
     * CodeBean<PromotionDetailEntity>.
     */
    @Override
    public void getPromotionStatus(final Activity activity, final ResultCallback<CodeBean<PromotionDetailEntity>> callback) {
        ApiObserver<CodeBean<PromotionDetailEntity>> observer = new ApiObserver<CodeBean<PromotionDetailEntity>>() {
            @Override
            public void onResult(CodeBean<PromotionDetailEntity> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                // Only the throwable's class decides the message; two different timeouts produce
                // the identical http_err1 text.
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getCollectGive()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * getPromotionRules calls ShopApi.getNewCustomer; like the other getters here, it sends no
     * arguments and shares the PromotionDetailEntity result type.
     */
    @Override
    public void getPromotionRules(final Activity activity, final ResultCallback<CodeBean<PromotionDetailEntity>> callback) {
        ApiObserver<CodeBean<PromotionDetailEntity>> observer = new ApiObserver<CodeBean<PromotionDetailEntity>>() {
            @Override
            public void onResult(CodeBean<PromotionDetailEntity> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                // A ConnectException raised before any response and a SocketTimeoutException
                // raised while waiting both land in this first branch.
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getNewCustomer()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * getPromotionStats calls ShopApi.getFullDeduct with no arguments.
     */
    @Override
    public void getPromotionStats(final Activity activity, final ResultCallback<CodeBean<PromotionDetailEntity>> callback) {
        ApiObserver<CodeBean<PromotionDetailEntity>> observer = new ApiObserver<CodeBean<PromotionDetailEntity>>() {
            @Override
            public void onResult(CodeBean<PromotionDetailEntity> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                // The callback learns only which of the two strings was chosen, not which endpoint
                // or exception caused it.
                callback.onFailure(message);
            }
        };

        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getFullDeduct()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * getPromotionItems calls ShopApi.getFullBack with no arguments.
     */
    @Override
    public void getPromotionItems(final Activity activity, final ResultCallback<CodeBean<PromotionDetailEntity>> callback) {
        ApiObserver<CodeBean<PromotionDetailEntity>> observer = new ApiObserver<CodeBean<PromotionDetailEntity>>() {
            @Override
            public void onResult(CodeBean<PromotionDetailEntity> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        // Each call creates its own ShopApi proxy and subscription; concurrent calls do not share
        // or cancel one another here.
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getFullBack()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * getPromotionHistory calls ShopApi.getFullGive with no arguments.
     */
    @Override
    public void getPromotionHistory(final Activity activity, final ResultCallback<CodeBean<PromotionDetailEntity>> callback) {
        ApiObserver<CodeBean<PromotionDetailEntity>> observer = new ApiObserver<CodeBean<PromotionDetailEntity>>() {
            @Override
            public void onResult(CodeBean<PromotionDetailEntity> entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                String message;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    message = activity.getResources().getString(R.string.http_err1);
                } else {
                    message = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(message);
            }
        };

        // Uses the same scheduler order as every call here: subscribe and unsubscribe on
        // Schedulers.io(), deliver on AndroidSchedulers.mainThread().
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getFullGive()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
