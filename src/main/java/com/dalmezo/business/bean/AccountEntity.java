/*
 * A serializable holder for a staff member's id, login name, display name, phone, avatar and
 * status, all stored as strings. The setters take any value without checks, and each field stays
 * null until set.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Staff-list item. */
public class AccountEntity implements Serializable {

    private String id;
    private String username;
    private String name;
    private String phone;
    private String avatar;
    /**
     * A free-form string. Nothing here checks or limits its values.
     */
    private String status;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setName(String name) {
        this.name = name;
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
}
