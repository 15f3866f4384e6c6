/*
 * Carries an order cancellation: the order id, a free-text reason and a reason type, each a
 * nullable String set and read through plain accessors.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

/** Request body of an order cancellation. */
public class CancelParam implements Serializable {

    private String orderId;
    /**
     * reason and reasonType are independent; nothing requires either one or keeps them consistent.
     */
    private String reason;
    private String reasonType;

    public String getOrderId() {
        return orderId;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonType() {
        return reasonType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }
}
