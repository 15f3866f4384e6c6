/*
 * Plain holder of seven text fields with getters and setters and no logic; unlike ADEntity it does
 * not implement Serializable, so it cannot go through Java object serialization.
 */
package com.dalmezo.business.bean;

public class AdListBean {

    /**
     * androidLink and appLink are independent; if androidLink is unset its getter returns null,
     * and nothing here falls back to appLink.
     */
    private String androidLink;
    private String appLink;
    private String cover;
    /**
     * height and width are strings, so using them as sizes needs parsing, with null or empty text
     * handled by the caller.
     */
    private String height;
    private String target;
    private String type;
    private String width;

    public String getAndroidLink() {
        return androidLink;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getCover() {
        return cover;
    }

    public String getHeight() {
        return height;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public String getWidth() {
        return width;
    }

    public void setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
