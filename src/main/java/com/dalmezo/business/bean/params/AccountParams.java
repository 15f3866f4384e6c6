/*
 * Collects the fields for creating or editing a staff account: id, username, password, name, area
 * code, phone, avatar, status, authorities and store ids. Every field is a plain string except
 * storeIds, and none is validated here. When creating an account, id may simply stay null, since
 * only the setters fill it.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;
import java.util.List;

/** Request body of creating or editing a staff account. */
public class AccountParams implements Serializable {

    private String id;
    private String username;
    private String password;
    private String name;
    /**
     * areaCode and phone are kept as separate strings, and nothing here joins them into one
     * number.
     */
    private String areaCode;
    private String phone;
    private String avatar;
    private String status;
    /**
     * A single string, not a list like storeIds, so whatever form the caller gives it travels as
     * one value.
     */
    private String authorities;
    /**
     * Kept by reference, so a caller that later edits its own list also changes what this object
     * holds. It is null until it is set.
     */
    private List<String> storeIds;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getName() {
        return name;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStatus() {
        return status;
    }

    public String getAuthorities() {
        return authorities;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAuthorities(String authorities) {
        this.authorities = authorities;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }
}
