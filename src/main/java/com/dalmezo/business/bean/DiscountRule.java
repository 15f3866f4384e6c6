/*
 * Carries two independent on/off flags, fullStatus and voucherStatus; both are primitive booleans
 * that read false until set.
 */
package com.dalmezo.business.bean;

public class DiscountRule {
    private boolean fullStatus;
    private boolean voucherStatus;

    public boolean isFullStatus() {
        return fullStatus;
    }

    public boolean isVoucherStatus() {
        return voucherStatus;
    }

    public void setFullStatus(boolean fullStatus) {
        this.fullStatus = fullStatus;
    }

    public void setVoucherStatus(boolean voucherStatus) {
        this.voucherStatus = voucherStatus;
    }
}
