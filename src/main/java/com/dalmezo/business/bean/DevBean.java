/*
 * Pairs a name and url with a selection flag, settable at construction or through accessors.
 */
package com.dalmezo.business.bean;

public class DevBean {

    private String name;
    private String url;
    private boolean isSel;

    public DevBean() {
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Argument order is url, name, isSel, unlike the field order name, url, isSel.
     */
    public DevBean(String url, String name, boolean isSel) {
        this.url = url;
        this.name = name;
        this.isSel = isSel;
    }
}
