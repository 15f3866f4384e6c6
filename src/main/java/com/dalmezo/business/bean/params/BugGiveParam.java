/*
 * Parameter bean carrying product ids, pricing inputs, per-user and stock limits, a date range and
 * a list of time windows held as nested Time objects. Several fields carry non-null defaults, so
 * an instance made with the implicit no-argument constructor already has calcType 1, userType 0,
 * dailyStock "-1", limitBuy "0" and timeCycle 1. Nothing here checks or converts values, and
 * toString renders the whole state, including each Time, for logging.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;
import java.util.List;

public class BugGiveParam implements Serializable {

    private String productIds;
    private String type;

    /**
     * Defaults hold until a setter overwrites them, so a caller that never sets calcType, userType
     * or timeCycle reads back 1, 0 and 1.
     */
    private int calcType = 1;
    private String price;
    private String discount;

    private int userType = 0;

    /**
     * dailyStock and limitBuy are strings rather than numbers, so their defaults "-1" and "0" must
     * be parsed by whoever consumes them.
     */
    private String dailyStock = "-1";
    private String limitBuy = "0";

    private String startDate;
    private String endDate;

    private int timeCycle = 1;
    private String timeDates;

    /**
     * Stays null until setTimeList is called; the list reference is stored as given, so later
     * changes to the caller's list show through here.
     */
    private List<Time> timeList;


    public int getCalcType() {
        return calcType;
    }

    public String getDailyStock() {
        return dailyStock;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLimitBuy() {
        return limitBuy;
    }

    public String getPrice() {
        return price;
    }

    public String getProductIds() {
        return productIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getTimeCycle() {
        return timeCycle;
    }

    public String getTimeDates() {
        return timeDates;
    }

    public List<Time> getTimeList() {
        return timeList;
    }

    public String getType() {
        return type;
    }

    public int getUserType() {
        return userType;
    }

    public void setCalcType(int calcType) {
        this.calcType = calcType;
    }

    public void setDailyStock(String dailyStock) {
        this.dailyStock = dailyStock;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLimitBuy(String limitBuy) {
        this.limitBuy = limitBuy;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimeCycle(int timeCycle) {
        this.timeCycle = timeCycle;
    }

    public void setTimeDates(String timeDates) {
        this.timeDates = timeDates;
    }

    public void setTimeList(List<Time> timeList) {
        this.timeList = timeList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Covers every field except type. userType is wrapped in quotes even though it is an int,
        // and timeList prints through List.toString: one window from 9 to 17 gives
        // timeList=[Time{start=9, end=17}], and a null list prints null.
        return "BugGiveParam{" +
                "productIds='" + productIds + '\'' +
                ", calcType=" + calcType +
                ", price='" + price + '\'' +
                ", discount='" + discount + '\'' +
                ", userType='" + userType + '\'' +
                ", dailyStock='" + dailyStock + '\'' +
                ", limitBuy='" + limitBuy + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", timeCycle=" + timeCycle +
                ", timeDates='" + timeDates + '\'' +
                ", timeList=" + timeList +
                '}';
    }

    /**
     * One time window whose int bounds default to 0; nothing checks that start is at most end.
     */
    public static class Time implements Serializable{

        private int start;
        private int end;

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }

        @Override
        public String toString() {
            return "Time{" +
                    "start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

}
