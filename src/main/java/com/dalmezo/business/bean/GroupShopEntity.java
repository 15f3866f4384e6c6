/*
 * Extends GroupShopParam with three display strings: category name, operation status and store
 * name. One object carries the inherited fields plus these labels.
 */
package com.dalmezo.business.bean;

import com.dalmezo.business.bean.params.GroupShopParam;

import java.io.Serializable;

public class GroupShopEntity extends GroupShopParam implements Serializable {
    /**
     * Each setter stores its String as given, null included, and the getter hands it back
     * unchanged.
     */
    private String categoryName;
    public String getCategoryName() {
        return categoryName;
    }

    private String operationStatus;
    public String getOperationStatus() {
        return operationStatus;
    }

    private String storeName;
    public String getStoreName() {
        return storeName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
