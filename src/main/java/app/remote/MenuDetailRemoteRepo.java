/*
 * Implements MenuDetailApi by sending ShopApi requests for categories, OSS configuration, product
 * lists, searches, single-product details, product save, update and delete, and the category,
 * facility and header lists. Every method follows one pattern. It builds an ApiObserver that
 * forwards the response bean to ResultCallback.onSuccess and maps a throwable to a localized
 * string for onFailure. It then subscribes that observer to the matching ShopApi call on the IO
 * scheduler, with delivery on the main thread. getOssInfo, saveMenuDetail and updateMenuDetail
 * tolerate a null activity in onError, while the other methods need a live activity whenever an
 * error arrives.
 */
package app.remote;

import android.app.Activity;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MenuDetEntity;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.params.MenuDetParam;
import com.dalmezo.business.request.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import app.api.MenuDetailApi;
import app.api.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiObserver;
import app.net.ShopApi;

/**
 * Holds no state, so each method issues an independent request each time it is called.
 */
public class MenuDetailRemoteRepo implements MenuDetailApi {
    /**
     * Sends the caller's params map unchanged to the saveCategory endpoint. The CodeBean that
     * comes back carries a CategoryEntity as its payload.
     */
    @Override
    public void saveCategory(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<CategoryEntity>> callback) {
        ApiObserver<CodeBean<CategoryEntity>> observer = new ApiObserver<CodeBean<CategoryEntity>>() {
            @Override
            public void onResult(CodeBean<CategoryEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // For example, a request that exceeds the client timeout throws
                // SocketTimeoutException and the caller receives getString(R.string.http_err1). A
                // ConnectException takes the same branch, and anything else falls through to
                // http_err2.
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };
        // The endpoint and the parameter map are the only inputs. No keys are added or checked
        // before the map is sent.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .saveCategory(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取OSS的配置信息
     */
    @Override
    public void getOssInfo(final Activity activity, String typeString, final ResultCallback<CodeBean<OSSBean>> callback) {
        // Unlike most observers in this class, this one handles a null activity in onError: it
        // either skips the callback or falls back to the throwable's own message.
        ApiObserver<CodeBean<OSSBean>> ossObserver = new ApiObserver<CodeBean<OSSBean>>() {
            @Override
            public void onResult(CodeBean<OSSBean> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable throwable) {
                String err;
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    // With no activity there is no resource to read, so a timeout or connection
                    // failure is dropped. callback.onFailure is not called, and the caller gets no
                    // answer at all for this request.
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    // Other errors still reach the caller. With no activity the message is
                    // String.valueOf(throwable.getMessage()), so an exception without a message
                    // produces the four-character string "null" rather than a null reference.
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(throwable.getMessage());
                }
                callback.onFailure(err);
            }
        };
        // typeString is the only argument to getOssConfig and is passed exactly as given,
        // including null or an empty string.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getOssConfig(typeString)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ossObserver);
    }

    /**
     * 通过map加载团购数据
     */
    @Override
    public void getMenuListsFiltered(final Activity activity, Map<String, Object> params, final ResultCallback<CodeBean<List<MenuListEntity>>> callback) {
        // Filters through the caller's params map and returns a list of MenuListEntity wrapped in
        // one CodeBean.
        ApiObserver<CodeBean<List<MenuListEntity>>> observer = new ApiObserver<CodeBean<List<MenuListEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MenuListEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };
        // searchGroupProducts is also the endpoint behind MenuRemoteRepo.getMenuListByMap. Both
        // methods pass the map through untouched, so the same map gives the same request.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .searchGroupProducts(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests getGroupCategoryList, the endpoint MenuRemoteRepo.getMenuManEntities also uses.
     * This class's own getMenuManEntities calls getFacilityList instead, although both decode into
     * List<MenuManEntity>.
     */
    @Override
    public void getMenuMenList(final Activity activity, final ResultCallback<CodeBean<List<MenuManEntity>>> callback) {
        ApiObserver<CodeBean<List<MenuManEntity>>> observer = new ApiObserver<CodeBean<List<MenuManEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MenuManEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // This path and the path below call activity.getResources() with no null check, so
                // a null activity at error time throws instead of reporting.
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };

        // Takes no parameters, so the request is identical on every call.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getGroupCategoryList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /***
     * 保存团购商品
     */
    @Override
    public void saveMenuDetail(final Activity activity, MenuDetParam menuDetParam, final ResultCallback<CodeBean> callback) {
        // Sends menuDetParam to editTuanProduct. updateMenuDetail below sends the same parameter
        // type to addTuanProduct, so the endpoint depends on which of the two methods is called.
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // Same null-activity rule as getOssInfo: when the activity is gone, a timeout
                    // or refused connection is swallowed and the callback never fires.
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    // With an activity present the message is http_err2. Without one it is the
                    // throwable's message, or "null" when that message is missing.
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };
        // The whole MenuDetParam object goes to the endpoint as the request payload. Nothing in it
        // is validated here.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .editTuanProduct(menuDetParam)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateMenuDetail(final Activity activity, MenuDetParam menuDetParam, final ResultCallback<CodeBean> callback) {
        // Same structure as the saveMenuDetail observer. The reply is a raw CodeBean with no typed
        // payload.
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    // Returning here means the caller's onFailure is skipped entirely for
                    // network-level errors once the activity is null.
                    if (activity == null) return;
                    err = activity.getResources().getString(R.string.http_err1);
                } else {
                    err = activity != null ? activity.getResources().getString(R.string.http_err2) : String.valueOf(e.getMessage());
                }
                callback.onFailure(err);
            }
        };
        // The addTuanProduct endpoint receives the same MenuDetParam type that saveMenuDetail
        // sends to editTuanProduct.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .addTuanProduct(menuDetParam)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 加载设备分类数据
     */
    @Override
    public void getMenuManEntities(final Activity activity, final ResultCallback<CodeBean<List<MenuManEntity>>> callback) {
        // Decodes into List<MenuManEntity> like getMenuMenList, but the data comes from a
        // different endpoint.
        ApiObserver<CodeBean<List<MenuManEntity>>> observer = new ApiObserver<CodeBean<List<MenuManEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MenuManEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };
        // getFacilityList takes no arguments, so this method has no input besides the activity and
        // callback.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getFacilityList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getHeaders(final Activity activity, final ResultCallback<CodeBean<List<ProductEntity.Headers>>> callback) {
        // The payload type is a list of ProductEntity.Headers. An empty list arrives through
        // onSuccess like any other result.
        ApiObserver<CodeBean<List<ProductEntity.Headers>>> observer = new ApiObserver<CodeBean<List<ProductEntity.Headers>>>() {
            @Override
            public void onResult(CodeBean<List<ProductEntity.Headers>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };

        // getTuanProductHeaders takes no parameters, so repeated calls send the same request.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getTuanProductHeaders()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取商品的详情
     */
    @Override
    public void getMenuDetail(final Activity activity, String  id, final ResultCallback<CodeBean<MenuDetEntity>> callback) {
        // id is a String and is forwarded as-is to getTuanProductDetail. The single MenuDetEntity
        // comes back inside the CodeBean.
        ApiObserver<CodeBean<MenuDetEntity>> observer = new ApiObserver<CodeBean<MenuDetEntity>>() {
            @Override
            public void onResult(CodeBean<MenuDetEntity> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };
        // No check on id is made before sending, so a null or empty id reaches the endpoint
        // unchanged.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getTuanProductDetail(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除列表数据中的单一数据
     */
    @Override
    public void deleteMenuDetail(final Activity activity, String id, final ResultCallback<CodeBean> callback) {
        // The delete reply arrives as a raw CodeBean with no payload type. A caller that removes
        // the item from a local list does so after onSuccess.
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onResult(CodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                String err = e instanceof SocketTimeoutException || e instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };
        // id is passed unchanged to deleteTuanProduct, the same kind of identifier that
        // getMenuDetail sends.
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .deleteTuanProduct(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * map is forwarded unchanged to getTuanProductPage. This method builds no paging or filter
     * keys itself, so the caller supplies them all.
     */
    @Override
    public void getMenuListsPaged(final Activity activity, Map<String, Object> map, final ResultCallback<CodeBean<List<MenuListEntity>>> callback) {
        ApiObserver<CodeBean<List<MenuListEntity>>> observer = new ApiObserver<CodeBean<List<MenuListEntity>>>() {
            @Override
            public void onResult(CodeBean<List<MenuListEntity>> bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable throwable) {
                // The same two-way mapping as the other observers: timeouts and connection
                // failures become http_err1, and everything else becomes http_err2.
                String err = throwable instanceof SocketTimeoutException || throwable instanceof ConnectException ?
                        activity.getResources().getString(R.string.http_err1) : activity.getResources().getString(R.string.http_err2);
                callback.onFailure(err);
            }
        };

        // The request is subscribed on Schedulers.io(), and results are delivered via AndroidSchedulers.mainThread().
        OkHttpUtils.getRetrofit(activity).create(ShopApi.class)
                .getTuanProductPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
