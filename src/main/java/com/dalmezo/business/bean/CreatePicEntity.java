/*
 * Holds a url together with a hasNext flag, a primitive boolean that reads false unless set.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class CreatePicEntity implements Serializable {
    private boolean hasNext;

    private String url;

    public String getUrl() {
        return url;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
