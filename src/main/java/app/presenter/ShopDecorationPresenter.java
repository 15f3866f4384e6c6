/*
 * Loads and saves the shop decoration through ShopDecApi and uploads images to OSS storage,
 * reporting each result to the ShopDecView. execute starts a load, and a save reports the server
 * message as a tip. An image upload has two stages: first an OSS token is fetched from the server,
 * then an OSSClient is built from it and the file is uploaded under a dated key. The outcome comes
 * back through an OssClientHolder callback, which passes the resulting path and the caller's code
 * to the view.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.ShopDecBean;
import com.dalmezo.business.bean.params.ShopDecParam;

import java.io.File;
import java.util.Calendar;

import app.api.ResultCallback;
import app.api.ShopDecApi;
import app.mvp.BasePresenter;
import app.oss.OssClientHolder;
import app.oss.OssUploader;
import app.remote.ShopRepository;
import app.util.ToastUtils;
import view.ShopDecView;

public class ShopDecorationPresenter extends BasePresenter<ShopDecView> {
    /**
     * Source of shop requests, set to a ShopRepository in the constructor.
     */
    public ShopDecApi shopModel;

    public ShopDecorationPresenter() {
        this.shopModel = new ShopRepository();
    }

    @Override
    public void execute() {
        // Executing the presenter loads the current decoration straight away.
        loadShopDecoration();
    }

    /**
     * Shows the dialog before the request, so view must be non-null here; only the reply callbacks
     * check for a null view. Success passes the data to showShopDec, and an unsuccessful reply
     * shows its message as a failed tip.
     */
    public void loadShopDecoration() {
        view.getDialog().show();
        shopModel.getShopDec(view.getHostActivity(), new ResultCallback<CodeBean<ShopDecBean>>() {
            @Override
            public void onSuccess(CodeBean<ShopDecBean> body) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (body.isSuccess()) {
                    view.showShopDec(body.getData());

                } else {
                    view.showTip(body.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * Saves the decoration and shows the server's message as a tip flagged with the reply's
     * success. No data from the reply is used.
     */
    public void saveShopDecoration(ShopDecParam param) {
        view.getDialog().show();
        shopModel.saveShopDec(view.getHostActivity(), param, new ResultCallback<CodeBean<String>>() {
            @Override
            public void onSuccess(CodeBean<String> body) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (body.isSuccess()) {
                    view.showTip(body.getmsg(), true);

                } else {
                    view.showTip(body.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });

    }

    /**
     * Uploads img and hands code back unchanged, together with the path, to showShopDecResult. The
     * dialog stays up from here until the upload finishes or a stage fails, and every ending path
     * dismisses it.
     */
    public void uploadImage(File img, String type, int code) {
        this.view.getDialog().show();
        // The holder is created before the token request so that the same instance goes into the
        // uploader and also receives the upload callback set below.
        OssClientHolder holder = new OssClientHolder(null,
                null, null, this.view.getHostActivity());
        shopModel.getOssToken(this.view.getHostActivity(),
                "android", new ResultCallback<CodeBean<OSSBean>>() {
                    @Override
                    public void onSuccess(CodeBean<OSSBean> body) {
                        if (view == null) {
                            return;
                        }
                        // A reply without data cannot build a client, so the dialog is closed and
                        // the server message is shown as a failed tip.
                        if (body.getData() == null) {
                            view.getDialog().dismiss();
                            view.showTip(body.getmsg(), false);
                            return;
                        }
                        // The object key is type, then the year, then a slash and the two-digit
                        // month, then a slash, the current time in milliseconds and .png.
                        // Calendar.MONTH counts from 0, hence the +1; months below 10 get a
                        // leading 0, so March gives /03/ and November gives /11/. type is
                        // prepended directly, so any separator after it must already be part of
                        // it.
                        creatOssUploader(
                                body.getData().getEndpoint(),
                                body.getData().getBucketName(),
                                body.getData().getAccessKeyId(),
                                body.getData().getAccessKeySecret(),
                                body.getData().getSecurityToken(),
                                body.getData().getUrlPrefix(), holder)
                                .upload(type + Calendar.getInstance().get(Calendar.YEAR)
                                                + ((Calendar.getInstance().get(Calendar.MONTH) + 1) < 10 ? "/0" : "/")
                                                + (Calendar.getInstance().get(Calendar.MONTH) + 1)
                                                + "/"
                                                + System.currentTimeMillis()
                                                + ".png",
                                        img);
                        // On success the dialog closes and the path is passed to the view with the
                        // original code. On failure the dialog closes and the message is toasted.
                        holder.setUploadCallback(new OssClientHolder.UploadCallback() {
                            @Override
                            public void onSuccess(String path) {
                                if (view == null) {
                                    return;
                                }
                                view.getDialog().dismiss();
                                view.showShopDecResult(path, code);
                            }

                            @Override
                            public void onFailure(String msg) {
                                if (view == null) {
                                    return;
                                }
                                view.getDialog().dismiss();
                                ToastUtils.show(view.getHostActivity(), msg);
                            }
                        });
                    }

                    // If the token request fails, the upload ends before any client or key is
                    // built.
                    @Override
                    public void onFailure(String msg) {
                        if (view == null) {
                            return;
                        }
                        view.getDialog().dismiss();
                        ToastUtils.show(view.getHostActivity(), msg);
                    }
                });
    }


    /**
     * Builds an OSSClient from the endpoint and temporary STS credentials of one token reply. It
     * wraps the client in an OssUploader with the bucket, key pair, urlPrefix and the holder that
     * receives results. A new client is built on every call, so each upload uses the credentials
     * it just fetched. The view's host activity is the client context, so view must be non-null.
     */
    public OssUploader creatOssUploader(String endpoint,
                                        String bucketName,
                                        String accessKeyId,
                                        String accessKeySecret, String securityToken,
                                        String urlPrefix,
                                        OssClientHolder holder) {
        // The STS provider takes all three parts of the token: key id, secret and security token.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId,
                accessKeySecret, securityToken);
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15 * 1000); // 连接超时15秒。
        config.setSocketTimeout(15 * 1000); // socket超时15秒。
        config.setMaxConcurrentRequest(5); // 最大并发请求数5个。
        config.setMaxErrorRetry(2); // 失败后最大重试次数2次。
        OSSClient ossClient = new OSSClient(this.view.getHostActivity(), endpoint, credentialProvider,
                config);
        OSSLog.enableLog(); // 开启控制台打印日志。
        return new OssUploader(ossClient, bucketName, accessKeyId, accessKeySecret,
                urlPrefix, holder);
    }

    @Override
    public void setup(Class cls) {}

}
