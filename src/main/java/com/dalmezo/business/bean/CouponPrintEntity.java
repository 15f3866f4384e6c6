/*
 * Holds the data for one coupon print: check time, coupon code, goods details, store name, paid
 * amount and a list of name/value items. It is a plain holder with one-line accessors. Unlike most
 * beans in this package it does not implement Serializable, so Java serialization of it throws
 * NotSerializableException.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class CouponPrintEntity {
    /**
     * The time is kept as a String, so any date handling must parse it.
     */
    private String checkTime;
    private String couponCode;
    private String goodsName;
    /**
     * goodsNum and goodsPrice are Strings; parse them before any arithmetic.
     */
    private String goodsNum;
    private String goodsPrice;
    /**
     * Integer, the only numeric field here, so it is null when absent.
     */
    private Integer goodsType;
    private List<ItemsBean> items;
    private String storeName;
    private String userPayAmount;

    public String getCheckTime() {
        return checkTime;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserPayAmount() {
        return userPayAmount;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUserPayAmount(String userPayAmount) {
        this.userPayAmount = userPayAmount;
    }

    /**
     * Static nested name/value pair; each entry in items holds one name and one value, with no
     * check that either is set.
     */
    public static class ItemsBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
