/*
 * Holds one record of numeric and text fields (balance, beginning, id, type, createTime, day,
 * leave, mchId, remarks) with one-line accessors and no validation.
 */
package com.dalmezo.business.bean;

public class EventGiftDetEntity implements java.io.Serializable {
    /**
     * Integer rather than int, so null marks a missing value, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer balance;
    private Integer beginning;
    /**
     * createTime and day are Strings; nothing here parses them or relates one to the other.
     */
    private String createTime;

    private String day;
    private Integer id;
    /**
     * A String, unlike the Integer balance and beginning, so it cannot be combined with them
     * without parsing.
     */
    private String leave;
    private String mchId;
    private String remarks;
    private Integer type;

    public Integer getBalance() {
        return balance;
    }

    public Integer getBeginning() {
        return beginning;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDay() {
        return day;
    }

    public Integer getId() {
        return id;
    }

    public String getLeave() {
        return leave;
    }

    public String getMchId() {
        return mchId;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getType() {
        return type;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setBeginning(Integer beginning) {
        this.beginning = beginning;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
