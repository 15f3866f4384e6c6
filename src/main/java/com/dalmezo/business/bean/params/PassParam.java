/*
 * Pairs a refundId with an orderId as plain Strings. There is no check that either is present or
 * that the two belong together.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

public class PassParam implements Serializable {
    private String refundId;
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }
}
