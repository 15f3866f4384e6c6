/*
 * Holds a tip message, a total amount as text and a list of coupon strings, with plain accessors
 * that store and return each value unchanged, including the list reference itself.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class CashCheckEntity {

    private String tip;
    private String totalAmount;
    private List<String> couponList;

    public List<String> getCouponList() {
        return couponList;
    }

    public String getTip() {
        return tip;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCouponList(List<String> couponList) {
        this.couponList = couponList;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
