/*
 * Drives the appeal screen by calling an AppealService and sending each result to the AppealView.
 * Each request shows the view's dialog first, then dismisses it in the callback and passes the
 * data or message to the view or a toast. Image upload takes two network steps: uploadImage
 * fetches OSS settings for "android", then createUploader builds an OSSClient from the returned
 * STS credentials and the file is uploaded under a year/month object path. Every callback returns
 * early when view is null, so nothing is touched once the view has been cleared.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.dalmezo.business.bean.AppealDetEntity;
import com.dalmezo.business.bean.AppealEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.params.Appeal2Param;

import app.api.AppealService;
import app.api.ResultCallback;
import app.net2.OssConfig;
import app.mvp.BasePresenter;
import app.oss.OssClientHolder;
import app.oss.OssUploader;
import app.remote.AppealRequester;
import app.util.ToastUtils;
import view.AppealView;

import java.io.File;
import java.util.Calendar;

/**
 * 申诉presenter
 */
public class AppealPresenter extends BasePresenter<AppealView> {

    /**
     * Public and non-final; every request in this presenter goes through whichever AppealService
     * this field holds at call time.
     */
    public AppealService repository = new AppealRequester();

    /**
     * 提交申诉
     */
    public void submitAppeal(Appeal2Param param) {
        // The dialog is shown before the request, and both callback branches dismiss it unless
        // view has been cleared by then.
        view.getDialog().show();
        repository.submitAppealRevision(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                // The tip is shown for both outcomes, with isSuccess passed as its status flag;
                // only a successful submit also calls setRefreshing(true).
                view.showTip(bean.getmsg(), bean.isSuccess());
                if (bean.isSuccess()) {
                    view.setRefreshing(true);
                }
            }

            @Override
            public void onFailure(String messsage) {
                if (view == null) return;

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),messsage);
            }
        });
    }

    /**
     * 根据ID获取申诉信息
     */
    public void loadAppeal(String appealId) {
        view.getDialog().show();
        repository.getAppeal(view.getHostActivity(), appealId, new ResultCallback<CodeBean<AppealEntity>>() {
            @Override
            public void onSuccess(CodeBean<AppealEntity> bean) {
                if (view == null) return;

                view.getDialog().dismiss();
                // On a non-success response the dialog closes and nothing else is shown, whereas
                // loadAppealDetail shows the server message in that case.
                if (bean.isSuccess())
                    view.showAppeal(bean.getData());
            }

            @Override
            public void onFailure(String messsage) {
                if (view == null) return;

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),messsage);
            }
        });
    }

    /**
     * 加载申诉详情
     */
    public void loadAppealDetail(String orderId){
        view.getDialog().show();
        repository.getAppealDetail(view.getHostActivity(), orderId, new ResultCallback<CodeBean<AppealDetEntity>>() {
            @Override
            public void onSuccess(CodeBean<AppealDetEntity> bean) {
                if (view == null) return;

                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showAppealDetail(bean.getData());
                }else {
                    view.showTip(bean.getmsg(),false);
                }
            }

            @Override
            public void onFailure(String messsage) {
                if (view == null) return;

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),messsage);
            }
        });
    }

    /**
     * 创建OSS上传器
     */
    public OssUploader createUploader(String endpoint, String bucketName, String accessKeyId, String accessKeySecret
            , final String token, String urlPrefix,OssClientHolder ossClientHolder){

        // STS credentials are the key pair plus the security token from the config response, and
        // the OSS client signs its requests with them.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, token);
        ClientConfiguration config = new ClientConfiguration();
        // 15 * 1000 = 15000 ms for both the connect timeout and the socket timeout; the next lines
        // allow at most 5 concurrent requests and up to 2 retries per failed request.
        config.setConnectionTimeout(15 * 1000);
        config.setSocketTimeout(15 * 1000);
        config.setMaxConcurrentRequest(5);
        config.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(view.getHostActivity(), endpoint, credentialProvider, config);
        // This turns on OSS SDK logging every time an uploader is built.
        OSSLog.enableLog();
        // The holder is passed through to the uploader, which reports upload results to the
        // callback later set on that same holder.
        return new OssUploader(oss,bucketName,accessKeyId,accessKeySecret,urlPrefix,ossClientHolder);
    }

    /**
     * 上传文件到oss
     */
    public void uploadImage(final File file) {
        view.getDialog().show();
        // Created before the config request and captured by the callback, so this one instance
        // goes to the uploader and later receives setUploadCallback.
        final OssClientHolder ossClientHolder = new OssClientHolder(null,null,null,view.getHostActivity());

        repository.getOssConfig(view.getHostActivity(), "android", new ResultCallback<CodeBean<OSSBean>>() {
            @Override
            public void onSuccess(CodeBean<OSSBean> bean) {
                if (view == null) return;

                // Without data there is no endpoint or credential, so the dialog closes with the
                // server message and no upload starts.
                if (bean.getData() == null) {
                    view.getDialog().dismiss();
                    view.showTip(bean.getmsg(), false);
                    return;
                }

                // A configuration response without data returns above, so getData() is set here.
                OssUploader uploader = createUploader(bean.getData().getEndpoint(), bean.getData().getBucketName()
                        , bean.getData().getAccessKeyId(), bean.getData().getAccessKeySecret()
                        , bean.getData().getSecurityToken(),bean.getData().getUrlPrefix(),ossClientHolder);

                String objPrefix = OssConfig.appealDir;
                // Calendar.MONTH is zero-based, hence the + 1, and months below 10 get a leading
                // zero. For March, MONTH is 2 and becomes 3, giving "/03/", so the path is
                // appealDir + year + "/03/" + current milliseconds + ".png".
                String imagePath = objPrefix + Calendar.getInstance().get(Calendar.YEAR) + (Calendar.getInstance().get(Calendar.MONTH) + 1 < 10 ? "/0" : "/") + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "/"
                        + System.currentTimeMillis() + ".png";
                uploader.upload(imagePath, file);

                // The dialog stays open after the config response and is dismissed only in this
                // callback.
                ossClientHolder.setUploadCallback(new OssClientHolder.UploadCallback() {
                    @Override
                    public void onSuccess(final String url) {
                        if (view == null) return;

                        view.getDialog().dismiss();
                        // On success the uploaded object's URL is handed to the view through
                        // showError.
                        view.showError(url);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view == null) return;

                        view.getDialog().dismiss();
                        ToastUtils.show(view.getHostActivity(),message);
                    }
                });
            }

            @Override
            public void onFailure(String messsage) {
                if (view == null) return;

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),messsage);
            }
        });
    }

    /**
     * These BasePresenter hooks do nothing here; work starts only from the public request methods.
     */
    @Override
    public void execute() {

    }

    @Override
    public void setup(Class viewClass) {

    }

}
