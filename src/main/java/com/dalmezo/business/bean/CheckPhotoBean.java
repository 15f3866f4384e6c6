/*
 * Holds a photo as a url string or a local Uri; equality looks at the url alone.
 */
package com.dalmezo.business.bean;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class CheckPhotoBean {
    private String url;
    private Uri uri;

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    /**
     * False for a bean that holds only a uri.
     */
    public boolean isHasURL() {
        return !TextUtils.isEmpty(url);
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CheckPhotoBean) {
            CheckPhotoBean bean = (CheckPhotoBean) obj;
            // A null url on the other bean gives false, so two beans without a url are equal only
            // when they are the same instance.
            if (bean.getUrl() == null) return false;
            if (bean.getUrl().equals(getUrl())) {
                return true;
            }
        }
        return false;
    }
}
