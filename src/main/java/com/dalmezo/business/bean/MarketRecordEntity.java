/*
 * Carries one market record as a flat Serializable holder of fourteen fields, each with a getter
 * and setter and no logic. Twelve of the fields are strings, including the counts and amounts, so
 * any numeric use needs parsing by the caller. Only createTime (Long) and isRed (Integer) are
 * numeric, and both are boxed, so either may be null. Nothing is validated, defaulted or derived,
 * and no field depends on another.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class MarketRecordEntity implements Serializable {

    private String id;
    private String day;
    private String name;
    private String title;
    private String mchId;
    private String type;
    /**
     * realityCount and estimateCount are separate strings, and nothing here compares them or keeps
     * one within the other, so any such rule belongs to the code that fills them.
     */
    private String realityCount;
    private String estimateCount;
    private String amount;
    private String useAmount;
    private String useCount;
    /**
     * This is a boxed Long, so an absent time stays null and unboxing it into a long throws
     * NullPointerException; this class does not fix its unit.
     */
    private Long createTime;
    private String shippingType;
    /**
     * This is an Integer rather than a boolean, so callers compare it against values themselves
     * and must allow for null.
     */
    private Integer isRed;

    public String getAmount() {
        return amount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDay() {
        return day;
    }

    public String getEstimateCount() {
        return estimateCount;
    }

    public String getId() {
        return id;
    }

    public Integer getIsRed() {
        return isRed;
    }

    public String getMchId() {
        return mchId;
    }

    public String getName() {
        return name;
    }

    public String getRealityCount() {
        return realityCount;
    }

    public String getShippingType() {
        return shippingType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUseAmount() {
        return useAmount;
    }

    public String getUseCount() {
        return useCount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEstimateCount(String estimateCount) {
        this.estimateCount = estimateCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRed(Integer isRed) {
        this.isRed = isRed;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealityCount(String realityCount) {
        this.realityCount = realityCount;
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUseAmount(String useAmount) {
        this.useAmount = useAmount;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }
}
