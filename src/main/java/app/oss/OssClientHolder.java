package app.oss;

import android.app.Activity;

import com.alibaba.sdk.android.oss.OSSClient;

/**
 * Hands the result of an OssUploader upload to the screen: the final URL or an error text, on the
 * activity's main thread. The callback is read when the result arrives, so it may be set after
 * the upload has started.
 */
public class OssClientHolder {
    public OSSClient client;
    public String bucketName;
    public String urlPrefix;
    public Activity activity;
    public UploadCallback uploadCallback;

    public OssClientHolder(OSSClient client, String bucketName, String urlPrefix, Activity activity) {
        this.client = client;
        this.bucketName = bucketName;
        this.urlPrefix = urlPrefix;
        this.activity = activity;
    }

    public void setUploadCallback(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void deliverSuccess(final String url) {
        activity.runOnUiThread(() -> {
            if (uploadCallback != null) {
                uploadCallback.onSuccess(url);
            }
        });
    }

    public void deliverFailure(final String message) {
        activity.runOnUiThread(() -> {
            if (uploadCallback != null) {
                uploadCallback.onFailure(message);
            }
        });
    }

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure(String message);
    }
}
