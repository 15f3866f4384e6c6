/*
 * Drives the appeal screen. Each load, submit and upload method shows the view's loading dialog,
 * sends one request through the AppealApi model, and on reply closes the dialog and passes data, a
 * tip or a toast to the view. Image upload takes two steps: it first fetches OSS credentials,
 * builds an OSSClient from them through createUploader, then uploads the file under a year/month
 * path and reports the outcome through the holder's callback. Every callback checks that a view is
 * still attached before it touches the UI.
 */
package app.presenter;

import app.api.AppealApi;
import app.api.ResultCallback;
import app.net2.OssConfig;
import app.mvp.BasePresenter;
import app.oss.OssClientHolder;
import app.oss.OssUploader;
import app.remote.AppealSubmitRequester;
import app.util.ToastUtils;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.params.AppealInfo;
import com.dalmezo.business.bean.params.AppealParam;
import view.AppealInfoView;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AppealPresenter2 extends BasePresenter<AppealInfoView> {
    /**
     * Public and non-final, so it can be reassigned after construction; all four request methods
     * read it at call time.
     */
    public AppealApi model;

    public AppealPresenter2() {
        model = new AppealSubmitRequester();
    }

    public void loadAppealInfo(String id) {
        view.getDialog().show();
        // The capacity of 1 matches the single commentId entry.
        Map<String, Object> param = new HashMap<>(1);
        param.put("commentId", id);
        model.getAppealInfo(view.getHostActivity(), param, new ResultCallback<CodeBean<AppealInfo>>() {
            @Override
            public void onSuccess(CodeBean<AppealInfo> response) {
                // If the view is gone when the reply arrives, the method returns without closing
                // the dialog or updating anything.
                if (view == null) return;
                view.getDialog().dismiss();

                if (response.isSuccess()) {
                    view.showAppealInfo(response.getData());
                } else {
                    // A failed reply becomes a tip flagged false; a transport failure goes to a
                    // toast in onFailure instead.
                    view.showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    public void loadUserInfo() {
        view.getDialog().show();
        model.getUser(view.getHostActivity(), new ResultCallback<CodeBean<User>>() {
            @Override
            public void onSuccess(CodeBean<User> response) {
                if (view == null) return;
                view.getDialog().dismiss();

                // A non-success reply only closes the dialog and shows no message, unlike
                // loadAppealInfo.
                if (response.isSuccess()) {
                    view.showUser(response.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    public void submitAppeal(AppealParam param) {
        view.getDialog().show();
        model.submitAppeal(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                if (view == null) return;
                view.getDialog().dismiss();
                // The server message and the success flag go to one call for both outcomes, and
                // setRefreshing(true) runs whether or not the appeal succeeded.
                view.showTip(response.getmsg(), response.isSuccess());
                view.setRefreshing(true);
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    public void uploadImage(File file) {
        view.getDialog().show();

        // Created before the request so the anonymous callback can capture it, pass it to
        // createUploader and later register the upload callback on it.
        final OssClientHolder holder = new OssClientHolder(null, null,
                null, view.getHostActivity());
        model.getOssInfo(view.getHostActivity(), "android", new ResultCallback<CodeBean<OSSBean>>() {
            @Override
            public void onSuccess(CodeBean<OSSBean> response) {
                // The dialog is left open here on purpose. It is closed by the holder's upload
                // callback, by a failed reply below, or by this request's onFailure.
                if (view == null) return;

                if (!response.isSuccess()) {
                    view.getDialog().dismiss();
                    view.showTip(response.getmsg(), false);
                    return;
                }

                // response.getData() is read only after isSuccess is checked, so this relies on
                // the data being present whenever the response succeeds.
                OssUploader uploader = createUploader(response.getData().getEndpoint(),
                        response.getData().getBucketName(),
                        response.getData().getAccessKeyId(),
                        response.getData().getAccessKeySecret(),
                        response.getData().getSecurityToken(),
                        response.getData().getUrlPrefix(),
                        holder);

                StringBuilder sb = new StringBuilder();
                // The key is commentAppealDir + year + month padded to two digits + millis +
                // ".png". Calendar.MONTH is zero-based, so month index 2 gives 3, which is below
                // 10 and yields "/03/"; index 10 gives 11 and yields "/11/".
                sb.append(OssConfig.commentAppealDir).append(Calendar.getInstance().get(Calendar.YEAR))
                        .append((Calendar.getInstance().get(Calendar.MONTH) + 1) < 10 ? "/0" : "/")
                        .append(Calendar.getInstance().get(Calendar.MONTH) + 1)
                        .append("/").append(System.currentTimeMillis()).append(".png");
                uploader.upload(sb.toString(), file);

                // Registered on the holder after upload has been started. Both branches close the
                // loading dialog opened at the start of uploadImage, and a successful result
                // string is handed to view.showError.
                holder.setUploadCallback(new OssClientHolder.UploadCallback() {
                    @Override
                    public void onSuccess(String result) {
                        if (view == null) return;
                        view.getDialog().dismiss();

                        view.showError(result);
                    }

                    @Override
                    public void onFailure(String error) {
                        if (view == null) return;
                        view.getDialog().dismiss();
                        ToastUtils.show(view.getHostActivity(), error);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    /**
     * Wraps the three key strings in an STS credential provider, applies the timeout, concurrency
     * and retry settings, and binds the OSSClient to the host activity, so a view must be
     * attached. The value passed in as path is the reply's urlPrefix, and it is forwarded to
     * OssUploader unchanged.
     */
    public OssUploader createUploader(String endpoint, String bucketName, String accessKeyId,
                                      String accessKeySecret, String securityToken,
                                      String path, OssClientHolder holder) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSClient oss = new OSSClient(view.getHostActivity(), endpoint, credentialProvider, conf);
        // Called again each time an uploader is created.
        OSSLog.enableLog();

        return new OssUploader(oss, bucketName, accessKeyId, accessKeySecret, path, holder);
    }

    /**
     * Both lifecycle overrides have empty bodies, so this presenter does no work through them.
     */
    @Override
    public void execute() {

    }

    @Override
    public void setup(Class cls) {

    }
}
