/*
 * Holds one coupon code with its goods, order and usage details as a Serializable set of fields,
 * each read and written directly with no checks or conversion.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class CashCodeEntity implements Serializable {
    private String batchId;
    /**
     * buyNum and useNum are strings while maxNum is an Integer, so comparing usage against the
     * limit means parsing these first; Integer.parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    private String buyNum;
    private String couponCode;
    private String goodsCover;
    private String goodsId;
    private String goodsName;
    /**
     * The price is text; nothing here formats it or checks that it is a number.
     */
    private String goodsPrice;
    private String goodsType;
    /**
     * Boxed, so it is null until set, and unboxing it then, as in maxNum - 1, throws
     * NullPointerException.
     */
    private Integer maxNum;
    private String orderId;
    private String tip;
    private String useNum;

    public String getBatchId() {
        return batchId;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getGoodsCover() {
        return goodsCover;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public Integer getMaxNum() {
        return maxNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTip() {
        return tip;
    }

    public String getUseNum() {
        return useNum;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setGoodsCover(String goodsCover) {
        this.goodsCover = goodsCover;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setMaxNum(Integer maxNum) {
        this.maxNum = maxNum;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }
}
