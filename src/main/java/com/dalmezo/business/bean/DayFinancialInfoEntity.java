/*
 * Holds one financial entry for a day: amount, comment, coupon code, id, item name, type, user
 * name and logo, plus two lists of Item records. All values are Strings or lists with one-line
 * accessors and no checks, so amounts need parsing before use.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class DayFinancialInfoEntity implements Serializable {

    private String amount;
    private String comment;
    private String  couponCode;
    private String id;
    private String itemName;
    /**
     * Item has no import, so it resolves to a class named Item in this same package.
     */
    private List<Item> orderInfos;
    /**
     * A second Item list kept apart from orderInfos; setting one never changes the other.
     */
    private List<Item> orgOrderInfos;
    /**
     * A String, so any comparison against type codes is a string comparison.
     */
    private String type;
    private String userLogo;
    private String userName;

    public String getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public List<Item> getOrderInfos() {
        return orderInfos;
    }

    public List<Item> getOrgOrderInfos() {
        return orgOrderInfos;
    }

    public String getType() {
        return type;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOrderInfos(List<Item> orderInfos) {
        this.orderInfos = orderInfos;
    }

    public void setOrgOrderInfos(List<Item> orgOrderInfos) {
        this.orgOrderInfos = orgOrderInfos;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
