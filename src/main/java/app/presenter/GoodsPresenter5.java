/*
 * Drives a goods-editing screen. Each request method shows the view's loading dialog, calls the
 * remote GoodsInfoApi, and in the callback dismisses the dialog and either hands the data to a
 * GoodsCategoryView method or shows the server message or error as a tip or toast. Every
 * asynchronous callback first checks that the view is still attached, because responses can arrive
 * after it detaches. Image upload is a chain: fetch an OSS token, build an OSS client from its STS
 * credentials through createOssUploader, upload under a year/month key, and report the URL through
 * the holder's callback. Saving logs the params as JSON, then shows a result tip whose countdown
 * end calls onGoodsEmpty on success.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.dalmezo.business.bean.CateGory;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.InitForm;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.params.GoodsInfoEntity;
import com.dalmezo.business.bean.params.GoodsInfoParams;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import app.api.GoodsInfoApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.remote.GoodsRemoteImpl;
import com.google.gson.Gson;
import app.oss.OssClientHolder;
import app.oss.OssUploader;
import view.GoodsCategoryView;
import app.util.AppLog;
import app.util.ToastUtils;

public class GoodsPresenter5 extends BasePresenter<GoodsCategoryView> {
    /**
     * Every network call in this presenter goes through this field; it is public and non-final, so
     * it can be reassigned before a call.
     */
    public GoodsInfoApi model = new GoodsRemoteImpl();


    /**
     * Returns silently when no view is attached, so no dialog is shown; otherwise the dialog stays
     * up until one of the two callbacks dismisses it.
     */
    public void loadGoodsInfo(String goodsId) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        model.getGoodsInfo(view.getHostActivity(), goodsId, new ResultCallback<CodeBean<GoodsInfoEntity>>() {
            @Override
            public void onSuccess(CodeBean<GoodsInfoEntity> common) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // A response that arrives but is not successful shows its message as a non-success
                // tip, while a transport failure shows a toast instead.
                if (common.isSuccess()) {
                    view.showGoodsInfo(common.getData());
                } else {
                    view.showTip(common.getmsg(), false);

                }
            }

            @Override
            public void onFailure(String err) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), err);
            }
        });
    }


    /**
     * Hands the caller's callback straight to the model, so no dialog is shown and the caller
     * handles both outcomes and any detached view; the view must be attached when this is called,
     * because its host activity is read at once.
     */
    public void loadInitForm(ResultCallback<CodeBean<InitForm>> callback) {
        model.getInitForm(view.getHostActivity(), callback);
    }

    /**
     * 获取分组
     */
    public void loadCategories() {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        // The response list goes to showCateGories, which is a different view method from the
        // showCategories used by loadCategoryTree.
        model.listCates(view.getHostActivity(), new ResultCallback<CodeBean<List<CateGory>>>() {
            @Override
            public void onSuccess(CodeBean<List<CateGory>> common) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (common.isSuccess()) {
                    view.showCateGories(common.getData());
                } else {
                    view.showTip(common.getmsg(), false);

                }
            }

            @Override
            public void onFailure(String err) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), err);
            }
        });
    }

    /**
     * path is a key prefix; the uploaded object's key is path followed by year, month, timestamp
     * and ".png", and path is passed back unchanged to showGoodsResult on success.
     */
    public void uploadImage(File file, final String path) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        // The holder is created before the token request so the same instance can be given to the
        // uploader and then receive the upload callback.
        final OssClientHolder holder = new OssClientHolder(null, null, null, view.getHostActivity());
        model.getGoodsOssToken(view.getHostActivity(), "android", new ResultCallback<CodeBean<OSSBean>>() {
            @Override
            public void onSuccess(CodeBean<OSSBean> common) {
                if (view == null) {
                    return;
                }
                // If the token response is not successful, the dialog closes and its message is
                // shown as a toast; no upload is attempted.
                if (common.isSuccess()) {
                    // Calendar.MONTH is zero-based, hence the +1, and single-digit months get a
                    // leading zero: month index 2 gives "/03", index 10 gives "/11", so a key
                    // reads path + year + "/03/" + millis + ".png".
                    try {
                        // The uploader is built from the STS credentials in the token response.
                        // Any exception while building it or starting the upload closes the
                        // loading dialog and is shown as a toast.
                        OssUploader ossUploader = createOssUploader(common.getData().getEndpoint(), common.getData().getBucketName(), common.getData().getAccessKeyId(), common.getData().getAccessKeySecret(), common.getData().getSecurityToken(), common.getData().getUrlPrefix(), holder);
                        // 上传路径按年/月分目录
                        ossUploader.upload(path
                                + Calendar.getInstance().get(Calendar.YEAR)
                                + (Calendar.getInstance().get(Calendar.MONTH) + 1 < 10 ? "/0" : "/")
                                + (Calendar.getInstance().get(Calendar.MONTH) + 1)
                                + "/" + System.currentTimeMillis()
                                + ".png", file);
                        // On success the uploaded URL and the original path prefix both go to
                        // showGoodsResult; on failure the dialog closes and the holder's error
                        // message is shown as a toast.
                        holder.setUploadCallback(new OssClientHolder.UploadCallback() {
                            @Override
                            public void onSuccess(String url) {
                                if (view == null) {
                                    return;
                                }
                                view.getDialog().dismiss();
                                view.showGoodsResult(url, path);
                            }

                            @Override
                            public void onFailure(String errMsg) {
                                // 结果返回时 View 可能已解绑
                                if (view == null) {
                                    return;
                                }
                                view.getDialog().dismiss();
                                ToastUtils.show(view.getHostActivity(), errMsg);
                            }

                        });
                    } catch (Exception e) {
                        // The view was checked as attached at the top of this callback, so its
                        // dialog and activity can be used here.
                        view.getDialog().dismiss();
                        ToastUtils.show(view.getHostActivity(), e.getMessage());
                    }
                } else {
                    view.getDialog().dismiss();
                    ToastUtils.show(view.getHostActivity(), common.getmsg());

                }
            }

            @Override
            public void onFailure(String err) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), err);
            }
        });

    }

    /**
     * Same show-request-dismiss pattern as loadCategories, but it calls listCategoryEntities and
     * delivers the list through showCategoryList.
     */
    public void loadCategoryEntities() {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        model.listCategoryEntities(view.getHostActivity(), new ResultCallback<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CategoryEntity>> common) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (common.isSuccess()) {

                    view.showCategoryList(common.getData());
                } else {
                    view.showTip(common.getmsg(), false);

                }
            }

            @Override
            public void onFailure(String err) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), err);
            }
        });
    }

    /**
     * Calls listCategories and delivers the result through showCategories; failures follow the
     * same tip and toast paths as the other loaders.
     */
    public void loadCategoryTree() {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        model.listCategories(view.getHostActivity(), new ResultCallback<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CategoryEntity>> common) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (common.isSuccess()) {
                    view.showCategories(common.getData());
                } else {
                    view.showTip(common.getmsg(), false);

                }
            }

            @Override
            public void onFailure(String err) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), err);
            }
        });
    }

    /**
     * The STS provider carries the temporary key pair and security token from the token response,
     * and the client is tuned with 15-second timeouts, up to 5 concurrent requests and 2 retries.
     * The view's host activity is used as the client's context, so the view must be attached.
     */
    public OssUploader createOssUploader(String endPoint, String bucketName, String accessKeyId, String accessKeySecret, String securityToken, String urlPrefix, OssClientHolder holder) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时 15 秒
        conf.setSocketTimeout(15 * 1000); // socket 超时 15 秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        OSSClient oss = new OSSClient(view.getHostActivity(), endPoint, credentialProvider, conf);
        // Turns on the OSS SDK's logging every time an uploader is built.
        OSSLog.enableLog();
        // The bucket, key pair and URL prefix go to the uploader together with the client and the
        // holder that will receive the upload result.
        return new OssUploader(oss, bucketName, accessKeyId, accessKeySecret, urlPrefix, holder);
    }

    public void saveGoodsInfo(final GoodsInfoParams goodsInfo) {
        if (view == null) {
            return;
        }
        // The params are serialised with Gson only for the debug log; the model receives the
        // object itself.
        Gson jsonHelper = new Gson();
        AppLog.debug("tag", jsonHelper.toJson(goodsInfo));

        view.getDialog().show();
        model.saveGoodsInfo(view.getHostActivity(), goodsInfo, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean bean) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // The tip shows the server message with its success flag, and its countdown
                // callback ignores ticks and acts only when it finishes.
                view.showResultTip(bean.getmsg(), bean.isSuccess(), new CountdownCallback() {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish(boolean isCancel) {
                        // onFinish runs after a delay, so the view may already be detached. The
                        // flag carries the tip's isSuccess (see CountdownCallback), not a cancel.
                        if (view == null) {
                            return;
                        }
                        // Only a successful save leads to onGoodsEmpty; after a failed save the
                        // tip simply ends and the view is left as it was.
                        if (bean.isSuccess()) {
                            view.onGoodsEmpty();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errorMsg);
            }
        });
    }

    /**
     * setup and execute are empty overrides of the BasePresenter hooks.
     */
    @Override
    public void setup(Class clz) {

    }

    @Override
    public void execute() {

    }
}
