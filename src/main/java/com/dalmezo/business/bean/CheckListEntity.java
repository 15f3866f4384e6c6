/*
 * Holds one goods entry with a time range, status text and a selection flag, with two convenience
 * constructors that fill different subsets of the fields.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class CheckListEntity implements Serializable {

    private String goodsName;
    private String goodsId;
    private String goodsType;
    /**
     * The times are unparsed strings; nothing checks that startTime comes before endTime.
     */
    private String startTime;
    private String endTime;
    /**
     * Primitive, so false after the no-argument constructor; the other two constructors take it
     * explicitly.
     */
    private boolean isSel;

    private String  statusDesc;
    private String  dateStr;
    private String  goodsPrice;
    private String  goodsStatus;

    public CheckListEntity() {
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getEndTime() {
        return endTime;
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

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * Fills the name, both times and the flag only; goodsType, goodsId and the status and price
     * fields stay null.
     */
    public CheckListEntity(String goodsName, String startTime, String endTime, boolean isSel) {
        this.goodsName = goodsName;
        this.isSel = isSel;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Fills the name, type and flag only, leaving startTime and endTime null, so code that reads a
     * time range must handle entries built either way.
     */
    public CheckListEntity(String goodsName, String goodsType, boolean isSel) {
        this.goodsName = goodsName;
        this.goodsType = goodsType;
        this.isSel = isSel;
    }

    /**
     * Includes goodsName, goodsType, isSel, startTime and endTime but omits goodsId, statusDesc,
     * dateStr, goodsPrice and goodsStatus, so two entries can print the same while differing in
     * those.
     */
    @Override
    public String toString() {
        return "CheckListEntity{" +
                "goodsName='" + goodsName + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", isSel=" + isSel +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
