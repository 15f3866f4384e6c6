/*
 * Bean for product ids, a date range, daily stock, a sub type, a value, a time type and one nested
 * GiveGood holding a count and a name. Every value except the nested object is a string, and all
 * are stored without checks.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

/**
 * Serializable parameters for a giveaway. The nested GiveGood is Serializable as well, so
 * instances can be serialized with giveGoods set.
 */
public class GiveParams implements Serializable {

    private String productIds;
    private String endDate;
    private String startDate;
    /**
     * dailyStock has no default here, unlike the field of the same name in BugGiveParam, so it is
     * null until set.
     */
    private String dailyStock;
    private String subType;
    /**
     * Holds a single GiveGood reference, not a list. It is null until setGiveGoods runs and is the
     * same object the caller passed.
     */
    private GiveGood giveGoods;
    private String value;
    private String timeType;


    public String getDailyStock() {
        return dailyStock;
    }

    public String getEndDate() {
        return endDate;
    }

    public GiveGood getGiveGoods() {
        return giveGoods;
    }

    public String getProductIds() {
        return productIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubType() {
        return subType;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getValue() {
        return value;
    }

    public void setDailyStock(String dailyStock) {
        this.dailyStock = dailyStock;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGiveGoods(GiveGood giveGoods) {
        this.giveGoods = giveGoods;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Lists all fields except timeType and nests GiveGood.toString: num 2 and name A render as
        // giveGoods=GiveGood{num='2', name='A'}, and a null giveGoods renders as giveGoods=null.
        return "GiveParams{" +
                "productIds='" + productIds + '\'' +
                ", endDate='" + endDate + '\'' +
                ", startDate='" + startDate + '\'' +
                ", dailyStock='" + dailyStock + '\'' +
                ", subType='" + subType + '\'' +
                ", giveGoods=" + giveGoods +
                ", value='" + value + '\'' +
                '}';
    }

    public static class GiveGood implements Serializable {

        /**
         * num is a String, so any count must be parsed by the reader; both fields start null.
         */
        private String num;
        private String name;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        @Override
        public String toString() {
            return "GiveGood{" +
                    "num='" + num + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


}
