/*
 * Holds group-buy order counts for three states, pending, verified and refunded, as text fields
 * with plain accessors.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Group-buy order counts. */
public class GroupDataEntity implements Serializable {

    /**
     * The counts are strings, so adding them up, for example "3" + "5", joins the text into "35"
     * unless each value is parsed to a number first.
     */
    private String pending;
    private String verified;
    private String refund;

    public String getPending() {
        return pending;
    }

    public String getVerified() {
        return verified;
    }

    public String getRefund() {
        return refund;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }
}
