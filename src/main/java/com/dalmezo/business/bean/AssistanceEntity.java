/*
 * Holds one record of twenty-five fields, including a list of per-time entries, with getters and
 * setters and no logic. Most values are Strings, counts and amounts such as stock, useCount and
 * amount among them, so callers parse them and must handle null. Only startTime and endTime are
 * Long, and they sit beside separate startDate and endDate strings that nothing here keeps in
 * step. The timeResult list holds TimeResultBean entries, each with its own day, time and
 * useCount.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class AssistanceEntity {

    private String alreadyValue;
    /**
     * Amounts are text, so "5.0" and "5" are unequal strings; compare them after parsing.
     */
    private String amount;
    /**
     * coolingDay, day and inviteDay are single strings here, while AssConEntity holds lists of
     * strings under the same names; nothing in this class ties one to the other.
     */
    private String coolingDay;
    private String day;
    private String endDate;
    /**
     * Boxed Long, so it is null when absent; unboxing it to long, for example to subtract
     * startTime, then throws NullPointerException. Setting it leaves endDate untouched, so the two
     * can disagree.
     */
    private Long endTime;
    private String exposure;
    private String fullDeduction;
    private String id;
    private String initiateCount;
    private String inviteDay;
    private String number;
    private String refId;
    private String startDate;
    /**
     * Same rule as endTime: null until set, and independent of startDate.
     */
    private Long startTime;
    private String status;
    private String statusDesc;
    private String statusText;
    private String stock;
    /**
     * Counts stay text, so ordering them as strings misplaces numbers: "9" compares greater than
     * "10".
     */
    private String successCount;
    private String timeDate;
    /**
     * timeStatus and status are Strings here, unlike the Integer fields of the same names in
     * ADEntity.AdDetail.
     */
    private String timeStatus;
    private String useAmount;
    private String useCount;
    /**
     * Null until set; getTimeResult returns the stored list itself, so changes made through it
     * affect this object.
     */
    private List<TimeResultBean> timeResult;

    public String getAlreadyValue() {
        return alreadyValue;
    }

    public String getAmount() {
        return amount;
    }

    public String getCoolingDay() {
        return coolingDay;
    }

    public String getDay() {
        return day;
    }

    public String getEndDate() {
        return endDate;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getExposure() {
        return exposure;
    }

    public String getFullDeduction() {
        return fullDeduction;
    }

    public String getId() {
        return id;
    }

    public String getInitiateCount() {
        return initiateCount;
    }

    public String getInviteDay() {
        return inviteDay;
    }

    public String getNumber() {
        return number;
    }

    public String getRefId() {
        return refId;
    }

    public String getStartDate() {
        return startDate;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStock() {
        return stock;
    }

    public String getSuccessCount() {
        return successCount;
    }

    public String getTimeDate() {
        return timeDate;
    }

    public List<TimeResultBean> getTimeResult() {
        return timeResult;
    }

    public String getTimeStatus() {
        return timeStatus;
    }

    public String getUseAmount() {
        return useAmount;
    }

    public String getUseCount() {
        return useCount;
    }

    public void setAlreadyValue(String alreadyValue) {
        this.alreadyValue = alreadyValue;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoolingDay(String coolingDay) {
        this.coolingDay = coolingDay;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setExposure(String exposure) {
        this.exposure = exposure;
    }

    public void setFullDeduction(String fullDeduction) {
        this.fullDeduction = fullDeduction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitiateCount(String initiateCount) {
        this.initiateCount = initiateCount;
    }

    public void setInviteDay(String inviteDay) {
        this.inviteDay = inviteDay;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }

    public void setTimeDate(String timeDate) {
        this.timeDate = timeDate;
    }

    public void setTimeResult(List<TimeResultBean> timeResult) {
        this.timeResult = timeResult;
    }

    public void setTimeStatus(String timeStatus) {
        this.timeStatus = timeStatus;
    }

    public void setUseAmount(String useAmount) {
        this.useAmount = useAmount;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    /**
     * Static nested type, so it can be created without an AssistanceEntity. Its useCount is a
     * field of its own, separate from the outer useCount, and nothing here sums the entries into
     * the outer value.
     */
    public static class TimeResultBean {

        private String day;
        private String time;
        /**
         * Text like the outer counts, so totals across entries need parsing each value first and
         * handling null.
         */
        private String useCount;

        public String getDay() {
            return day;
        }

        public String getTime() {
            return time;
        }

        public String getUseCount() {
            return useCount;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUseCount(String useCount) {
            this.useCount = useCount;
        }
    }
}
