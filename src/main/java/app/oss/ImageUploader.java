/*
 * Chains two asynchronous steps. First, a Retrofit request fetches temporary OSS credentials on
 * the io scheduler and delivers the reply on the main thread. Then an OssUploader put runs through
 * a new OSSClient, and the holder's UploadCallback handles its success or failure. Every path
 * dismisses the optional dialog; only success reaches the caller's Callback, and failures end in a
 * toast without calling it.
 */
package app.oss;

import android.app.Activity;
import android.app.Dialog;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.request.OkHttpUtils;

import java.io.File;
import java.util.Calendar;

import app.net.ApiObserver;
import app.net.ShopApi;
import app.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Uploads one picture for a screen: fetches the OSS credentials from the server, puts the file
 * under dir + year/month/millis.png and returns its URL. The loading dialog is closed either way;
 * a failure is shown as a toast.
 */
public class ImageUploader {

    public static void upload(final Activity activity, final File file, final String dir, final Dialog loadingDialog, final Callback callback) {
        // The dialog may be null, in which case no loading state is shown.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        OkHttpUtils.getRetrofit(activity)
                .create(ShopApi.class)
                .getOssConfig("android")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CodeBean<OSSBean>>() {
                    @Override
                    public void onResult(CodeBean<OSSBean> bean) {
                        // A reply that fails or has no data ends the flow, with the server's
                        // message shown as the toast.
                        if (!bean.isSuccess() || bean.getData() == null) {
                            fail(activity, loadingDialog, bean.getmsg());
                            return;
                        }
                        OSSBean oss = bean.getData();
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000);
                        conf.setSocketTimeout(15 * 1000);
                        // A new client is built for each upload from the temporary credentials and
                        // security token, so nothing is reused between calls.
                        OSSClient client = new OSSClient(activity, oss.getEndpoint(),
                                new OSSStsTokenCredentialProvider(oss.getAccessKeyId(), oss.getAccessKeySecret(), oss.getSecurityToken()), conf);
                        OssClientHolder holder = new OssClientHolder(client, oss.getBucketName(), oss.getUrlPrefix(), activity);
                        // The upload's outcome is reported through this holder callback, which
                        // dismisses the dialog before handing the URL to the caller.
                        holder.setUploadCallback(new OssClientHolder.UploadCallback() {
                            @Override
                            public void onSuccess(String url) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                callback.onSuccess(url);
                            }

                            @Override
                            public void onFailure(String message) {
                                fail(activity, loadingDialog, message);
                            }
                        });
                        Calendar now = Calendar.getInstance();
                        int month = now.get(Calendar.MONTH) + 1;
                        // Calendar.MONTH counts from 0, hence the +1, and single-digit months are
                        // zero-padded. For example, dir "img/" in month 3 yields
                        // img/<year>/03/<millis>.png, so dir must end with its own slash.
                        String key = dir + now.get(Calendar.YEAR) + (month < 10 ? "/0" : "/") + month + "/" + System.currentTimeMillis() + ".png";
                        new OssUploader(client, oss.getBucketName(), oss.getAccessKeyId(), oss.getAccessKeySecret(), oss.getUrlPrefix(), holder)
                                .upload(key, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors show the generic http_err2 string rather than
                        // any server message.
                        fail(activity, loadingDialog, activity.getString(R.string.http_err2));
                    }
                });
    }

    /**
     * The shared end of every failed path: it closes the dialog if there is one and toasts the
     * message, and the caller's Callback is never told.
     */
    private static void fail(Activity activity, Dialog loadingDialog, String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.show(activity, message);
    }

    public interface Callback {
        void onSuccess(String url);
    }
}
