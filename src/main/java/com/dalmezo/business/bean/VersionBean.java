/*
 * Carries version data as a plain serializable bean with eight fields, paired getters and setters,
 * and no logic. The two int fields start at 0, so an unset clientType or type reads the same as
 * one set to 0.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and older serialized instances then fail to deserialize with
 * InvalidClassException.
 */
public class VersionBean implements Serializable {
    private String androidUrl;
    /**
     * Independent of androidUrl; neither setter changes the other field.
     */
    private String androidUrl2;
    private int clientType;
    private String context;
    private String iosUrl;
    private String name;
    private int type;
    private String version;

    public String getAndroidUrl() {
        return this.androidUrl;
    }

    public String getAndroidUrl2() {
        return this.androidUrl2;
    }

    public int getClientType() {
        return this.clientType;
    }

    public String getContext() {
        return this.context;
    }

    public String getIosUrl() {
        return this.iosUrl;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public String getVersion() {
        return this.version;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setAndroidUrl2(String androidUrl2) {
        this.androidUrl2 = androidUrl2;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
