/*
 * Holds store settings as a plain serializable bean, with two nested holders for bag fee tiers and
 * for per-key time entries. No method checks, parses or copies anything. Getters return the stored
 * references, and setters replace them with the caller's objects, so changes to a list or map
 * after setting show through here. Every field starts null except notice, which starts as an empty
 * string.
 */
package com.dalmezo.business.bean.params;

import com.dalmezo.business.bean.TimeSlot;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The class holds no logic. Every value keeps whatever form it had when set, so checking ranges,
 * formats and null is up to the code that fills or reads it.
 */
public class StoreDetailParam implements Serializable {
    private String areaCode;
    /**
     * This is a wrapper type, so an unset value stays null and differs from 0. Unboxing it while
     * it is null throws NullPointerException.
     */
    private Integer autoConfirm;
    /**
     * Holds the caller's list as given, and it may be null or empty. Nothing here orders the tiers
     * or checks that they do not overlap.
     */
    private List<BagFeeRules> bagFeeRules;
    private String bookDay;
    private String bookDay2;
    private String bookWarnTime;
    private List<TimeSlot> btTimeSlots;
    private List<Integer> btWeekDates;
    /**
     * Each String key maps to a list of BusinessTimeMap entries. Neither keys nor entries are
     * checked, and a key may map to null or to an empty list.
     */
    private Map<String, List<BusinessTimeMap>> businessTimeMap;
    private String busyTimes;
    /**
     * Boolean wrappers can hold true, false or null. Null means the value was never set and
     * differs from false.
     */
    private Boolean isPickup;
    private Boolean isSelf;
    private String logo;
    private String makeTime;
    private String makeTime2;
    private String makeTimeType;
    /**
     * This is the only field with a default, so a fresh instance returns "" here where every other
     * getter returns null.
     */
    private String notice = "";
    private String phone;
    private List<Integer> shippingTypes;
    private String status;

    /**
     * Each tier holds three int values that start at 0 and are never checked, so startAmount may
     * exceed endAmount and negative values pass through unchanged.
     */
    public static class BagFeeRules implements Serializable {
        private int bagCount;
        private int endAmount;
        private int startAmount;

        public int getBagCount() {
            return this.bagCount;
        }

        public int getEndAmount() {
            return this.endAmount;
        }

        public int getStartAmount() {
            return this.startAmount;
        }

        public void setBagCount(int bagCount) {
            this.bagCount = bagCount;
        }

        public void setEndAmount(int endAmount) {
            this.endAmount = endAmount;
        }

        public void setStartAmount(int startAmount) {
            this.startAmount = startAmount;
        }
    }

    /**
     * All six values are plain strings, stored and returned as set. Null is allowed and is printed
     * as "null" by toString.
     */
    public static class BusinessTimeMap implements Serializable {
        private String end;
        private String id;
        private String mchId;
        private String start;
        private String value;
        private String week;

        public String getEnd() {
            return this.end;
        }

        public String getId() {
            return this.id;
        }

        public String getMchId() {
            return this.mchId;
        }

        public String getStart() {
            return this.start;
        }

        public String getValue() {
            return this.value;
        }

        public String getWeek() {
            return this.week;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        @Override
        public String toString() {
            // The order here differs from the field order: id and mchId come first, and value
            // comes last.
            return "BusinessTimeMap{id='" + this.id + "', mchId='" + this.mchId + "', start='" + this.start + "', end='" + this.end + "', week='" + this.week + "', value='" + this.value + "'}";
        }
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public Integer getAutoConfirm() {
        return this.autoConfirm;
    }

    public List<BagFeeRules> getBagFeeRules() {
        return this.bagFeeRules;
    }

    public String getBookDay() {
        return this.bookDay;
    }

    public String getBookDay2() {
        return this.bookDay2;
    }

    public String getBookWarnTime() {
        return this.bookWarnTime;
    }

    public List<TimeSlot> getBtTimeSlots() {
        return this.btTimeSlots;
    }

    public List<Integer> getBtWeekDates() {
        return this.btWeekDates;
    }

    /**
     * Returns the live map, so changes made through it also change this object.
     */
    public Map<String, List<BusinessTimeMap>> getBusinessTimeMap() {
        return this.businessTimeMap;
    }

    public String getBusyTimes() {
        return this.busyTimes;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getMakeTime() {
        return this.makeTime;
    }

    public String getMakeTime2() {
        return this.makeTime2;
    }

    public String getMakeTimeType() {
        return this.makeTimeType;
    }

    public String getNotice() {
        return this.notice;
    }

    public String getPhone() {
        return this.phone;
    }

    public List<Integer> getShippingTypes() {
        return this.shippingTypes;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * May return null. Using the result directly in an if condition unboxes it and throws
     * NullPointerException when the value was never set.
     */
    public Boolean isIsPickup() {
        return this.isPickup;
    }

    public Boolean isIsSelf() {
        return this.isSelf;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAutoConfirm(Integer autoConfirm) {
        this.autoConfirm = autoConfirm;
    }

    public void setBagFeeRules(List<BagFeeRules> bagFeeRules) {
        this.bagFeeRules = bagFeeRules;
    }

    public void setBookDay(String bookDay) {
        this.bookDay = bookDay;
    }

    public void setBookDay2(String bookDay2) {
        this.bookDay2 = bookDay2;
    }

    public void setBookWarnTime(String bookWarnTime) {
        this.bookWarnTime = bookWarnTime;
    }

    public void setBtTimeSlots(List<TimeSlot> btTimeSlots) {
        this.btTimeSlots = btTimeSlots;
    }

    public void setBtWeekDates(List<Integer> btWeekDates) {
        this.btWeekDates = btWeekDates;
    }

    public void setBusinessTimeMap(Map<String, List<BusinessTimeMap>> businessTimeMap) {
        this.businessTimeMap = businessTimeMap;
    }

    public void setBusyTimes(String busyTimes) {
        this.busyTimes = busyTimes;
    }

    public void setIsPickup(Boolean isPickup) {
        this.isPickup = isPickup;
    }

    public void setIsSelf(Boolean isSelf) {
        this.isSelf = isSelf;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public void setMakeTime2(String makeTime2) {
        this.makeTime2 = makeTime2;
    }

    public void setMakeTimeType(String makeTimeType) {
        this.makeTimeType = makeTimeType;
    }

    /**
     * Passing null replaces the "" default, and getNotice then returns null.
     */
    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShippingTypes(List<Integer> shippingTypes) {
        this.shippingTypes = shippingTypes;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
