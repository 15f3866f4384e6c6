/*
 * Bundles a rejectNote with the refundId and orderId it applies to. All three are Strings stored
 * and returned unchanged, and none is checked for presence or format.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

public class RejectParam implements Serializable {
    private String rejectNote;
    private String refundId;
    private String orderId;

    public String getOrderId() {

        return orderId;
    }

    public String getRefundId() {

        return refundId;
    }

    public String getRejectNote() {

        return rejectNote;
    }

    public void setOrderId(String orderId) {

        this.orderId = orderId;
    }

    public void setRefundId(String refundId) {

        this.refundId = refundId;
    }

    public void setRejectNote(String rejectNote) {

        this.rejectNote = rejectNote;
    }

}
