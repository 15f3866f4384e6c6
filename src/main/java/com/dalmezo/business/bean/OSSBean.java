/*
 * Holds six plain string fields: an endpoint, a bucket name, a key id, a key secret, a security
 * token and a URL prefix. Each field has a getter and setter with no checks, so any of them can be
 * null until it is set. No field is derived from another here. The class implements Serializable,
 * so it can be carried inside serialized state.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** OSS STS credentials returned by the get-OSS-config endpoints. */
public class OSSBean implements Serializable {

    private String endpoint;
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Stored exactly as given and never combined with endpoint or bucketName here, so building a
     * full URL from this prefix is the caller's job.
     */
    private String urlPrefix;

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }
}
