/*
 * Holds one order row for a day view: amount, refund amount, coupon code, creation time, date, id,
 * item name, type and user details. Every field is a String with a one-line getter and setter, so
 * null means unset and the caller must parse numbers or dates.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class DayOrderEntity implements Serializable {

    /**
     * Kept separate from refundAmount; the class never subtracts one from the other.
     */
    private String amount;
    private String couponCode;
    /**
     * createTime and date are independent Strings; setting one does not update the other.
     */
    private String createTime;
    private String date;
    private String id;
    private String itemName;
    //退款金额
    private String refundAmount;
    /**
     * Any caller compares it as a String; the class fixes no set of values.
     */
    private String type;
    private String userLogo;
    private String userName;

    public String getAmount() {
        return amount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getRefundAmount() {
        return refundAmount;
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

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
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
