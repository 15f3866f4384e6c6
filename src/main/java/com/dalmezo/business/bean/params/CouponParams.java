/*
 * Bean holding a coupon's settings: amounts, stock, sale dates, limits, validity and target users.
 * Four fields are public and can be written directly as well as through setters, while the rest
 * are private. None of the setters validate.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

public class CouponParams implements Serializable {
    /**
     * 现金券全额抵扣
     */
    private Integer amount;
    /**
     * 券分类ID
     */
    public String classData;
    /**
     * day and id are plain strings that start null and are never checked here.
     */
    private String day;
    /**
     * 销售结束时间
     */
    private String endDate;
    /**
     * 折扣券满减
     */
    private Integer fullDeduction;
    private String id;
    /**
     * 限购数量
     */
    private String limitBuy;
    /**
     * 领取方式
     */
    private String receiveType;
    /**
     * 是否是红包
     */
    public boolean isRed = true;
    /**
     * 配送方案
     */
    public String shippingPlans;
    /**
     * 销售开始时间
     */
    private String startDate;
    /**
     * 券库存
     */
    private Integer stock;
    /**
     * 有效期
     */
    private String timeType;
    /**
     * 对用户类型
     */
    public String userType;
    /**
     * 券的种类
     */
    private String way;

    /**
     * amount, fullDeduction and stock are boxed Integer, so each stays null until set, and
     * unboxing one into an int before then throws NullPointerException.
     */
    public Integer getAmount() {
        return amount;
    }

    public String getClassData() {
        return classData;
    }

    public String getDay() {
        return day;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getFullDeduction() {
        return fullDeduction;
    }

    public String getId() {
        return id;
    }

    /**
     * limitBuy is a String, unlike stock, so any numeric limit must be parsed by the reader.
     */
    public String getLimitBuy() {
        return limitBuy;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public String getShippingPlans() {
        return shippingPlans;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getStock() {
        return stock;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getUserType() {
        return userType;
    }

    public String getWay() {
        return way;
    }

    /**
     * The field isRed starts true, so a fresh instance reports true here. Because the accessors
     * are isRed() and setRed(boolean), JavaBeans introspection names the property red.
     */
    public boolean isRed() {
        return isRed;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setClassData(String classData) {
        this.classData = classData;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFullDeduction(Integer fullDeduction) {
        this.fullDeduction = fullDeduction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimitBuy(String limitBuy) {
        this.limitBuy = limitBuy;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    /**
     * Writes the same public field that callers may also assign directly, so both routes change
     * one value.
     */
    public void setRed(boolean red) {
        isRed = red;
    }

    public void setShippingPlans(String shippingPlans) {
        this.shippingPlans = shippingPlans;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
