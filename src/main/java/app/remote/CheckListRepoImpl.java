/*
 * Backs CheckListRepo with four ShopApi requests. Each is started on subscribe and reported
 * through a per-call ApiObserver that forwards the CodeBean unchanged or turns the error into a
 * localized string, delivered on the main thread. queryCheckList tolerates a null activity by
 * dropping its errors. The other three read strings from the activity directly, so they need a
 * non-null activity whenever a request fails. No fields are held, so requests share no state.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CheckListEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupManageEntity;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.CheckListRepo;
import app.api.ResultCallback;
import app.net.ApiObserver;
import app.net.ShopApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckListRepoImpl implements CheckListRepo {

    /**
     * Sends the type string to getGoodsListByType and delivers a CheckListEntity list.
     */
    @Override
    public void queryCheckList(Activity activity, String type, final ResultCallback<CodeBean<List<CheckListEntity>>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<CheckListEntity>>>() {
            @Override public void onResult(CodeBean<List<CheckListEntity>> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    if (activity == null) {
                        return;
                    }
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    // With this second check, a null activity suppresses every error, not only
                    // network ones. For example, any other Throwable with no activity produces
                    // neither onSuccess nor onFailure.
                    if (activity == null) {
                        return;
                    }
                    errStr = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getGoodsListByType(type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Calls getSummarize with no input and delivers a GroupManageEntity list.
     */
    @Override
    public void getGroupList(Activity activity, final ResultCallback<CodeBean<List<GroupManageEntity>>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<GroupManageEntity>>>() {
            @Override public void onResult(CodeBean<List<GroupManageEntity>> t) {
                callback.onSuccess(t);
            }

            // No null check here: with a null activity, getResources() throws a
            // NullPointerException inside onError instead of reaching onFailure. This method and
            // the two below therefore expect a live activity.
            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getSummarize()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Sends the map to getConsume; its error handling matches getGroupList.
     */
    @Override
    public void searchGroups(Activity activity, Map<String, Object> properties, final ResultCallback<CodeBean<List<GroupManageEntity>>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<GroupManageEntity>>>() {
            @Override public void onResult(CodeBean<List<GroupManageEntity>> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getConsume(properties)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }

    /**
     * Sends the map to getUserDetail; it shares a result type with searchGroups but reaches a
     * different endpoint.
     */
    @Override
    public void filterGroups(Activity activity, Map<String, Object> properties, final ResultCallback<CodeBean<List<GroupManageEntity>>> callback) {
        ApiObserver apiObserver = new ApiObserver<CodeBean<List<GroupManageEntity>>>() {
            @Override public void onResult(CodeBean<List<GroupManageEntity>> t) {
                callback.onSuccess(t);
            }

            @Override public void onError(Throwable throwable) {
                String errStr;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    errStr = activity.getResources().getString(R.string.http_err1);
                } else {
                    errStr = activity.getResources().getString(R.string.http_err2);
                }
                callback.onFailure(errStr);
            }
        };
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getUserDetail(properties)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver);
    }
}
