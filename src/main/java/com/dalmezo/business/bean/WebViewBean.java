/*
 * Carries five values as a serializable bean with getters and setters and no logic;
 * navigationHeight is a primitive int that starts at 0, and the String fields stay null until set.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class WebViewBean implements Serializable {

    /**
     * Each value is stored and returned unchanged, with no trimming or format check on imei or
     * token.
     */
    private  String imei;
    private  int    navigationHeight;
    private  String pageType;
    private  String source;
    private  String token;

    public String getImei() {
        return imei;
    }

    public int getNavigationHeight() {
        return navigationHeight;
    }

    public String getPageType() {
        return pageType;
    }

    public String getSource() {
        return source;
    }

    public String getToken() {
        return token;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNavigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
