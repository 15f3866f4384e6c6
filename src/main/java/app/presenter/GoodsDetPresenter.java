/*
 * Drives a goods detail screen. Each public request method shows the view's loading dialog, calls
 * one GoodsDetailApi method with the host activity, and in its callback dismisses the dialog and
 * hands the data or message back to the view. Server replies whose isSuccess is false go to
 * showTip, while transport failures go to a toast. Adding and updating goods show a result tip
 * whose countdown end calls onGoodsEmpty on success. Image upload has two steps: a token request
 * returns OSS credentials, then createUploader builds a client that uploads the file under a dated
 * object path, with the outcome reported through an OssClientHolder.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GoodsDetEntity;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.params.GoodsDetParam;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import app.api.GoodsDetailApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.oss.OssClientHolder;
import app.oss.OssUploader;
import app.remote.GoodsRemoteSource;
import app.util.ToastUtils;
import view.GoodsDetView;

public class GoodsDetPresenter extends BasePresenter<GoodsDetView> {
    /**
     * Holds the data source for every request in this presenter; being public and non-final, it
     * can be reassigned to another GoodsDetailApi before any load method is called.
     */
    public GoodsDetailApi api = new GoodsRemoteSource();

    //加载商品详情
    public void loadDetail(String id){
        // With no view attached, nothing is shown and no request is sent, because every later step
        // reads the dialog and the host activity from the view.
        if(view == null){
            return;
        }

        view.getDialog().show();
        api.getGoodsDetail(view.getHostActivity(), id, new ResultCallback<CodeBean<GoodsDetEntity>>() {
            @Override
            public void onSuccess(CodeBean<GoodsDetEntity> codeBean) {
                // The view is checked again because this callback runs after the request, when the
                // view may no longer be attached.
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                // Two failure paths exist: a reply that arrives but has isSuccess false shows its
                // own message through showTip with false, while onFailure below covers requests
                // that never got a usable reply.
                if(codeBean.isSuccess()){
                    view.showGoodsDetail(codeBean.getData());
                }else{
                    view.showTip(codeBean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                // Transport failures are shown as a plain toast rather than through the view's
                // tip.
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * The position is captured as final and handed back unchanged to showImages, so the view can
     * place the returned image list against the item that asked for it.
     */
    public void loadSpecs(final int position, String goodsId){
        if(view == null){
            return;
        }

        view.getDialog().show();
        api.listGoodsImages(view.getHostActivity(), goodsId, new ResultCallback<CodeBean<List<String>>>() {
            @Override
            public void onSuccess(CodeBean<List<String>> listCodeBean) {
                if( view == null){
                    return;
                }

                view.getDialog().dismiss();
                if(listCodeBean.isSuccess()){
                    view.showImages(listCodeBean.getData(), position);
                }else{
                    view.showTip(listCodeBean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    //加载门店
    public void loadStores(){
        if(view == null){
            return;
        }

        view.getDialog().show();
        // The stores come back as a list of GoodsDetEntity.StoresBean, the same element type used
        // inside the goods detail, so showStores can work with either source.
        api.listStores(view.getHostActivity(), new ResultCallback<CodeBean<List<GoodsDetEntity.StoresBean>>>() {
            @Override
            public void onSuccess(CodeBean<List<GoodsDetEntity.StoresBean>> listCodeBean) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                if(listCodeBean.isSuccess()){
                    view.showStores(listCodeBean.getData());
                }else{
                    view.showTip(listCodeBean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    //添加商品
    public void addGoods(GoodsDetParam param){
        if(view == null){
            return;
        }

        view.getDialog().show();
        api.publishGoodsDetail(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean codeBean) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                // The dialog is dismissed first so the result tip is not hidden behind it; the tip
                // takes a countdown callback whose onTick does nothing and whose onFinish decides
                // what happens once the tip ends.
                view.showResultTip(codeBean.getmsg(), codeBean.isSuccess(), new CountdownCallback() {
                    @Override
                    public void onTick(long finishMills) { }

                    @Override
                    public void onFinish(boolean active) {
                        // The countdown can finish well after the reply, so the view is checked
                        // again before it is used.
                        if(view == null){
                            return;
                        }
                        // Only a successful save clears the form through onGoodsEmpty; after a
                        // failed one the entered goods stay on screen so the user can retry.
                        if(codeBean.isSuccess()){
                            view.onGoodsEmpty();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    //修改商品
    public void updateGoods(GoodsDetParam param){
        if(view == null){
            return;
        }

        view.getDialog().show();
        api.saveGoodsDetail(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean codeBean) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();

                // Same countdown-then-reset flow as in addGoods, but this one goes through
                // saveGoodsDetail.
                view.showResultTip(codeBean.getmsg(), codeBean.isSuccess(), new CountdownCallback() {
                    @Override
                    public void onTick(long finishMills) {}

                    @Override
                    public void onFinish(boolean active) {
                        if(view == null){
                            return;
                        }
                        if(codeBean.isSuccess()){
                            view.onGoodsEmpty();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    //图片上传OSS
    public void uploadImage(final File file, final String type){
        if(view == null){
            return;
        }
        view.getDialog().show();
        // The holder is created before the token request and captured by the callback, so the same
        // instance is passed into the uploader and later receives the upload result listener.
        final OssClientHolder ossClientHolder = new OssClientHolder(null, null, null, view.getHostActivity());
        api.getGoodsOssToken(view.getHostActivity(), "android", new ResultCallback<CodeBean<OSSBean>>() {
            @Override
            public void onSuccess(CodeBean<OSSBean> codeBean) {
                if(view == null){
                    return;
                }

                if(codeBean.isSuccess()){
                    //初始化OSS工具
                    OssUploader ossUploader = null;
                    try {
                        // All six values used to build the client come from the token reply's
                        // data; any exception thrown while building the client, composing the path
                        // or starting the upload is handled by the catch below.
                        ossUploader = createUploader(codeBean.getData().getEndpoint(),
                                codeBean.getData().getBucketName(), codeBean.getData().getAccessKeyId(),
                                codeBean.getData().getAccessKeySecret(), codeBean.getData().getSecurityToken(), codeBean.getData().getUrlPrefix(), ossClientHolder);
                        StringBuilder builder = new StringBuilder();
                        // The type string is written directly before the four-digit year with no
                        // separator added, so any slash between them must already be part of type.
                        builder.append(type).append(Calendar.getInstance().get(Calendar.YEAR));
                        // Calendar.MONTH is zero-based, so one is added to get 1 to 12, and
                        // single-digit months are padded: for March, 2 + 1 = 3 is below 10, so
                        // "/0" then "3" gives "/03", while November gives 11 and just "/" then
                        // "11".
                        if ((Calendar.getInstance().get(Calendar.MONTH) + 1) < 10) {
                            builder.append("/0");
                        } else {
                            builder.append("/");
                        }
                        // The current time in milliseconds names the file, so the path ends like
                        // "/03/<millis>.png" and two uploads in the same month get different names
                        // unless they start in the same millisecond.
                        builder.append((Calendar.getInstance().get(Calendar.MONTH) + 1)).append("/").append(System.currentTimeMillis()).append(".png");
                        String ossFilePath = builder.toString();
                        ossUploader.upload(ossFilePath, file);
                        ossClientHolder.setUploadCallback(new OssClientHolder.UploadCallback() {
                            @Override
                            public void onSuccess(String updateTaxFilePath) {
                                if(view == null){
                                    return;
                                }

                                view.getDialog().dismiss();
                                // On success the value reported by the holder, named as a file
                                // path, is passed to the view's showError method.
                                view.showError(updateTaxFilePath);
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                if(view == null){
                                    return;
                                }

                                view.getDialog().dismiss();
                                ToastUtils.show(view.getHostActivity(), errorMsg);
                            }
                        });
                    } catch (Exception e) {
                        // An exception here means the upload never started, so the dialog is
                        // closed and the exception's message is toasted.
                        view.getDialog().dismiss();
                        ToastUtils.show(view.getHostActivity(), e.getMessage());
                    }
                }else{
                    // A token reply with isSuccess false stops the flow before any client is
                    // built; its message is toasted.
                    view.getDialog().dismiss();
                    ToastUtils.show(view.getHostActivity(), codeBean.getmsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });

    }

    /**
     * Builds an OSS client that signs requests with temporary STS credentials: the access key id,
     * key secret and security token go to the credential provider, while the endpoint URL picks
     * the service host. It reads view.getHostActivity, so it needs an attached view; uploadImage
     * calls it only after its own view check.
     */
    public OssUploader createUploader(String ossUrl, String ossBucketName, String ossAccessKey, String ossAccessScrect, String ossToken, String ouUrlPrix, OssClientHolder ossClientHolder) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossAccessKey, ossAccessScrect, ossToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // Timeouts are 15 * 1000 = 15000 ms, with at most 5 requests in flight and 2 retries after
        // a failed request.
        OSSClient oss = new OSSClient(view.getHostActivity(), ossUrl, credentialProvider, conf);
        // Turns on the OSS SDK's logging.
        OSSLog.enableLog();
        // The uploader gets the bucket, key id and secret, the URL prefix and the shared holder,
        // through which the upload result is delivered.
        return new OssUploader(oss, ossBucketName, ossAccessKey, ossAccessScrect,ouUrlPrix, ossClientHolder);
    }

    /**
     * Does nothing, so opening the screen sends no request; detail, images and stores load only
     * through their explicit calls.
     */
    @Override
    public void execute() {

    }

    @Override
    public void setup(Class type) {

    }
}
