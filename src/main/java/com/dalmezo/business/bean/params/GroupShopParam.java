/*
 * Carries a set of profile fields as plain Strings: id, notice, mobile and telephone numbers with
 * their codes, contact address, facility and feature text, a collect tip and a logo, plus opening
 * hours. Opening hours come as a map from a String key to lists of BizTimeMapBean, and each entry
 * holds a week value with a start and an end time. Every value is held as given: setters store the
 * reference and getters return it, with no parsing, trimming or validation. Format rules therefore
 * live with whatever fills or reads the object.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * fields here or in BizTimeMapBean changes that value.
 */
public class GroupShopParam implements Serializable {

    private String id;
    private String notice;
    private String mobileCode;
    private String mobile;
    private String telCode;
    private String tel;
    private String contactAddress;
    /**
     * The setter keeps the caller's own map, so later changes to that map, or to its lists, show
     * through the getter. A null map is stored and returned as null.
     */
    private Map<String, List<BizTimeMapBean>> bizTimeMap;
    /**
     * facilityList is a single String, not a list. Any splitting into items is left to the code
     * that reads it.
     */
    private String facilityList;
    private String featureDesc;
    private String collectTip;
    private String logo;

    public Map<String, List<BizTimeMapBean>> getBizTimeMap() {
        return bizTimeMap;
    }

    public String getCollectTip() {
        return collectTip;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getFacilityList() {
        return facilityList;
    }

    public String getFeatureDesc() {
        return featureDesc;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getNotice() {
        return notice;
    }

    public String getTel() {
        return tel;
    }

    public String getTelCode() {
        return telCode;
    }

    public void setBizTimeMap(Map<String, List<BizTimeMapBean>> bizTimeMap) {
        this.bizTimeMap = bizTimeMap;
    }

    public void setCollectTip(String collectTip) {
        this.collectTip = collectTip;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setFacilityList(String facilityList) {
        this.facilityList = facilityList;
    }

    public void setFeatureDesc(String featureDesc) {
        this.featureDesc = featureDesc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    @Override
    public String toString() {
        // The output starts with the prefix GroupShopEntity and covers id through featureDesc.
        // collectTip and logo are not part of it, so a field added to the class appears in logs
        // only if it is added here too.
        return "GroupShopEntity{" +
                "id='" + id + '\'' +
                ", notice='" + notice + '\'' +
                ", mobileCode='" + mobileCode + '\'' +
                ", mobile='" + mobile + '\'' +
                ", telCode='" + telCode + '\'' +
                ", tel='" + tel + '\'' +
                ", contactAddress='" + contactAddress + '\'' +
                ", bizTimeMap=" + bizTimeMap +
                ", facilityList='" + facilityList + '\'' +
                ", featureDesc='" + featureDesc + '\'' +
                '}';
    }

    /**
     * One opening-time entry. It is a static nested class, so instances can be built without an
     * outer object, and it is Serializable so it can travel inside bizTimeMap.
     */
    public static class BizTimeMapBean implements Serializable {

        private String id;
        /**
         * week is free text. Nothing here limits it to a day range, and nothing checks that
         * startTime comes before endTime.
         */
        private String week;
        private String startTime;
        private String endTime;

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getWeek() {
            return week;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setWeek(String week) {
            this.week = week;
        }


        @Override
        public String toString() {
            // week is printed without quotes, while the other fields are quoted. A week of null
            // therefore shows as week=null, but an id of null shows as id='null'.
            return "BizTimeMapBean{" +
                    "id='" + id + '\'' +
                    ", week=" + week +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    '}';
        }
    }
}
