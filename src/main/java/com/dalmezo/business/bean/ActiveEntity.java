/*
 * Holds one activity record as plain fields, mostly text, with getters and setters and no other
 * logic. Eighteen of its twenty fields are Strings, including actFee, redAmount and dailyStock, so
 * any arithmetic on them needs parsing by the caller, who must also handle null and non-numeric
 * text. Only actType is an Integer, and viewSwitch is a map from string keys to string values. The
 * class implements Serializable, so every value it holds must be serializable as well.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.Map;

public class ActiveEntity implements Serializable {

    private String actCover;
    private String actDateText;
    private String actDay;
    /**
     * Amounts are kept as text, so "10.50" and "10.5" are unequal strings even though a parser
     * gives the same number; compare them after parsing, not with equals.
     */
    private String actFee;
    /**
     * actId and id are separate fields, as are actName and name; nothing here links them, so
     * setting one leaves the other unchanged.
     */
    private String actId;
    private String actName;
    /**
     * Boxed, so it is null when never set; unboxing it for a switch or a comparison with an int
     * then throws NullPointerException.
     */
    private Integer actType;
    private String applyId;
    private String checkDesc;
    private String checkStatus;
    private String dailyStock;
    /**
     * startTime and endTime are strings; comparing them as text only orders them correctly when
     * both use the same fixed-width format.
     */
    private String endTime;
    private String id;
    private String introImg;
    private String name;
    private String redAmount;
    private String startTime;
    /**
     * status and checkStatus are Strings, unlike the Integer actType, so a comparison must use
     * string values.
     */
    private String status;
    private String statusText;
    /**
     * For the object to serialize, the map instance stored here must be serializable. The getter
     * returns this same map, so changes made through it are seen by this entity.
     */
    private Map<String, String> viewSwitch;
    public String getActCover() {
        return actCover;
    }

    public String getActDateText() {
        return actDateText;
    }

    public String getActDay() {
        return actDay;
    }

    public String getActFee() {
        return actFee;
    }

    public String getActId() {
        return actId;
    }

    public String getActName() {
        return actName;
    }

    public Integer getActType() {
        return actType;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getCheckDesc() {
        return checkDesc;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getDailyStock() {
        return dailyStock;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getIntroImg() {
        return introImg;
    }

    public String getName() {
        return name;
    }

    public String getRedAmount() {
        return redAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public Map<String, String> getViewSwitch() {
        return viewSwitch;
    }

    public void setActCover(String actCover) {
        this.actCover = actCover;
    }

    public void setActDateText(String actDateText) {
        this.actDateText = actDateText;
    }

    public void setActDay(String actDay) {
        this.actDay = actDay;
    }

    public void setActFee(String actFee) {
        this.actFee = actFee;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setActType(Integer actType) {
        this.actType = actType;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setCheckDesc(String checkDesc) {
        this.checkDesc = checkDesc;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setDailyStock(String dailyStock) {
        this.dailyStock = dailyStock;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroImg(String introImg) {
        this.introImg = introImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedAmount(String redAmount) {
        this.redAmount = redAmount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setViewSwitch(Map<String, String> viewSwitch) {
        this.viewSwitch = viewSwitch;
    }
}
