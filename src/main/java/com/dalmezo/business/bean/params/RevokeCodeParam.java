/*
 * Pairs an orderId with revokeNum, a primitive int that reads 0 until it is set. The setter does
 * no range check, so negative values are accepted too.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

public class RevokeCodeParam implements Serializable {
    private int revokeNum;
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public int getRevokeNum() {
        return revokeNum;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRevokeNum(int revokeNum) {
        this.revokeNum = revokeNum;
    }
}
