/*
 * Holds a record with type, status, end time, two image strings, a money string, an mchName and a
 * list of entries, each with day, money, name and type. Values are only stored and returned, and
 * nothing is computed or checked. Both types implement Serializable, so the whole record can
 * travel as one graph.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class PeerAnalysisEntity implements Serializable {
    private Integer type;
    private Integer status;
    /**
     * A boxed Long with no unit fixed here; it stays null until set, so unboxing it early throws
     * NullPointerException.
     */
    private Long endTime;
    private String pushImage;
    private String openImage;
    /**
     * money is a String here but an Integer in ListBean, so comparing or adding the two needs a
     * parse of this value.
     */
    private String money;
    private String mchName;
    private List<ListBean> list;

    public Long getEndTime() {
        return endTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMchName() {
        return mchName;
    }

    public String getMoney() {
        return money;
    }

    public String getOpenImage() {
        return openImage;
    }

    public String getPushImage() {
        return pushImage;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOpenImage(String openImage) {
        this.openImage = openImage;
    }

    public void setPushImage(String pushImage) {
        this.pushImage = pushImage;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Each Integer field stays null until set, so any arithmetic on day or money needs a null
     * check first.
     */
    public static class ListBean implements Serializable{
        private Integer day;
        private Integer money;
        private String name;
        private Integer type;

        public Integer getDay() {
            return day;
        }

        public Integer getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public Integer getType() {
            return type;
        }

        public void setDay(Integer day) {
            this.day = day;
        }

        public void setMoney(Integer money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
