/*
 * A serializable holder for one staff account: profile strings plus a permission list and a store
 * list, each entry carrying a checked flag. Auth entries nest through perms, so the permissions
 * form a tree of any depth. The list getters return the stored lists themselves, so changing a
 * returned list changes the entity.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/** Staff account with its rights and stores. */
public class AccountInfoEntity implements Serializable {

    private String id;
    private String username;
    private String name;
    private String phone;
    /**
     * Kept apart from phone. The two are never joined here.
     */
    private String areaCode;
    private String avatar;
    private String status;
    /**
     * Null until set. Callers need to check for null before walking it.
     */
    private List<Auth> authList;
    private List<AuthStores> authStores;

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

    public String getAreaCode() {
        return areaCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStatus() {
        return status;
    }

    public List<Auth> getAuthList() {
        return authList;
    }

    public List<AuthStores> getAuthStores() {
        return authStores;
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

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAuthList(List<Auth> authList) {
        this.authList = authList;
    }

    public void setAuthStores(List<AuthStores> authStores) {
        this.authStores = authStores;
    }

    /**
     * A permission tree node. Its perms children are the same type, and a leaf may hold null or an
     * empty list.
     */
    public static class Auth implements Serializable {

        private String name;
        private String value;
        /**
         * A primitive, so it reads false until set.
         */
        private boolean checked;
        private List<Auth> perms;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }

        public List<Auth> getPerms() {
            return perms;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setPerms(List<Auth> perms) {
            this.perms = perms;
        }
    }

    /**
     * One store the account may be linked to. Selection is marked by checked.
     */
    public static class AuthStores implements Serializable {

        private String storeId;
        private String name;
        /**
         * Unlike Auth.checked this is a Boolean object, so it can be null. Unboxing a null value
         * into a boolean throws NullPointerException.
         */
        private Boolean checked;

        public String getStoreId() {
            return storeId;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the boxed value as it is, which may be null.
         */
        public Boolean isChecked() {
            return checked;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setChecked(Boolean checked) {
            this.checked = checked;
        }
    }
}
