/*
 * Pairs a goods id with the status it should change to; both are plain Strings stored as given, so
 * the status is not checked against any set of states.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

/** Request body for changing a goods status. */
public class ChangeEntity implements Serializable {

    private String goodsId;
    private String status;

    public String getGoodsId() {
        return goodsId;
    }

    public String getStatus() {
        return status;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
