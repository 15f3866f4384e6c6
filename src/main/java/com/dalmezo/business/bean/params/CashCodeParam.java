/*
 * Bean carrying a batch id, a coupon code, an order id and a use count through plain getters and
 * setters, with no validation.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

public class CashCodeParam implements Serializable {

    private String batchId;
    private String couponCode;
    private String orderId;
    /**
     * useNum is an int, so it reads 0 when never set, which cannot be told apart from an explicit
     * zero.
     */
    private int useNum;

    public String getBatchId() {
        return batchId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }
}
