package app.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

/**
 * Puts one file into the bucket under the given object key. The holder then receives the public
 * URL (urlPrefix + key) or the error text.
 */
public class OssUploader {
    public OSSClient client;
    public String bucketName;
    public String accessKeyId;
    public String accessKeySecret;
    public String urlPrefix;
    public OssClientHolder holder;

    public OssUploader(OSSClient client, String bucketName, String accessKeyId, String accessKeySecret,
                       String urlPrefix, OssClientHolder holder) {
        this.client = client;
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.urlPrefix = urlPrefix;
        this.holder = holder;
    }

    public void upload(final String objectKey, File file) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, file.getAbsolutePath());
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                holder.deliverSuccess((urlPrefix == null ? "" : urlPrefix) + objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String message = serviceException != null ? serviceException.getMessage()
                        : clientException != null ? clientException.getMessage() : "";
                holder.deliverFailure(message);
            }
        });
    }
}
