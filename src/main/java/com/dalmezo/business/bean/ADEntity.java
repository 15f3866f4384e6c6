/*
 * Holds a list of AdDetail records together with a maxCount value, as a plain Serializable
 * container with no logic beyond getters, setters and toString. AdDetail extends ADParam, so each
 * record carries whatever ADParam holds plus the eleven fields declared here. Each getter returns
 * exactly what the matching setter last stored, and null before any set.
 */
package com.dalmezo.business.bean;

import com.dalmezo.business.bean.params.ADParam;

import java.io.Serializable;
import java.util.List;

public class ADEntity implements Serializable{

    /**
     * Boxed Integer, so an absent value stays null; a caller that unboxes it to int gets a
     * NullPointerException in that case.
     */
    private Integer maxCount;

    /**
     * For Java serialization of an ADEntity to succeed, the List implementation stored here must
     * itself be serializable. The getter returns this same list object, so changes made through it
     * are seen by this entity.
     */
    private List<AdDetail> list;

    public List<AdDetail> getList() {
        return list;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setList(List<AdDetail> list) {
        this.list = list;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Builds its text from maxCount and the list's own toString. AdDetail declares no toString, so
     * each element prints with whatever it inherits. A null list or count prints as null rather
     * than throwing.
     */
    @Override
    public String toString() {
        return "ADEntity{" +
                "maxCount=" + maxCount +
                ", list=" + list +
                '}';
    }

    /**
     * Static nested type, so it can be created without an enclosing ADEntity instance.
     */
    public static class AdDetail extends ADParam implements Serializable{

        /**
         * Times are kept as text, and nothing here parses or checks them, so their format is
         * whatever the setter was given.
         */
        private String createTime;
        private String endTime;
        private String goodsDesc;
        private String mchId;
        /**
         * sort is a String, so ordering by it compares text, not numbers: "10" sorts before "9".
         */
        private String sort;
        private String startTime;
        /**
         * status and timeStatus are boxed Integers and stay null until set; unboxing either to int
         * then throws NullPointerException.
         */
        private Integer status;
        private String statusDesc;
        private String statusText;
        private Integer timeStatus;
        private String timeType;


        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getMchId() {
            return mchId;
        }

        public String getSort() {
            return sort;
        }

        public String getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getStatusText() {
            return statusText;
        }

        public Integer getTimeStatus() {
            return timeStatus;
        }

        public String getTimeType() {
            return timeType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setTimeStatus(Integer timeStatus) {
            this.timeStatus = timeStatus;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }
    }
}
