/*
 * Holds one PickupDisEntity record: amounts, date and type strings, day settings, a close flag and
 * one nested Stairs object. The outer class only stores and returns what is set. The only logic is
 * in Stairs, whose two amount getters drop any fractional part when read. Nothing checks that
 * minAmount stays at or below maxAmount, or that the date strings parse.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class PickupDisEntity {

    private String amount;
    private String endDate;
    /**
     * fullAmount, maxAmount, minAmount and stairMaxCount are primitive ints, so they read as 0
     * until set, while the String amounts read as null.
     */
    private int fullAmount;
    private String id;
    private String limitAmount;
    private int maxAmount;
    private int minAmount;
    private int stairMaxCount;
    /**
     * This is a single Stairs object rather than a list, and nothing here relates it to
     * stairMaxCount.
     */
    private Stairs stairs;
    private String startDate;
    private String timeType;
    private String type;
    private String validDay;
    /**
     * The list is kept by reference and is null until set; getValidDayRules returns that same
     * list, so changes made through it show here.
     */
    private List<Integer> validDayRules;
    /**
     * This is a boxed Boolean that starts as false; setClose(null) makes getClose return null,
     * which throws NullPointerException if unboxed into a boolean.
     */
    private Boolean close = false;

    public String getAmount() {
        return amount;
    }

    public Boolean getClose() {
        return close;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getFullAmount() {
        return fullAmount;
    }

    public String getId() {
        return id;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getStairMaxCount() {
        return stairMaxCount;
    }

    public Stairs getStairs() {
        return stairs;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getType() {
        return type;
    }

    public String getValidDay() {
        return validDay;
    }

    public List<Integer> getValidDayRules() {
        return validDayRules;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClose(Boolean close) {
        this.close = close;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFullAmount(int fullAmount) {
        this.fullAmount = fullAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setStairMaxCount(int stairMaxCount) {
        this.stairMaxCount = stairMaxCount;
    }

    public void setStairs(Stairs stairs) {
        this.stairs = stairs;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    public void setValidDayRules(List<Integer> validDayRules) {
        this.validDayRules = validDayRules;
    }

    /**
     * Stairs implements Serializable on its own, while the outer class does not declare it; every
     * field here is a String, including the amounts.
     */
    public static class Stairs implements Serializable {

        private String amount;
        private String dailyStock;
        private String fullAmount;
        private String giveName;
        private String giveNum;
        private String id;
        private String limitAmount;
        private String validDay;

        /**
         * Cuts the text at the first '.', so "12.50" reads as "12" and "9.99" as "9": this
         * truncates rather than rounds. A value without a dot, or null, comes back unchanged.
         */
        public String getAmount() {
            if (amount != null && amount.contains(".")) {
                return amount.substring(0, amount.indexOf("."));

            }
            return amount;
        }

        public String getDailyStock() {
            return dailyStock;
        }

        /**
         * Uses the same cut as getAmount, so "100.0" reads as "100". setFullAmount keeps the full
         * text, so passing this getter's result back to the setter loses the fraction.
         */
        public String getFullAmount() {
            if (fullAmount != null && fullAmount.contains(".")) {
                return fullAmount.substring(0, fullAmount.indexOf("."));

            }
            return fullAmount;
        }

        public String getGiveName() {
            return giveName;
        }

        public String getGiveNum() {
            return giveNum;
        }

        public String getId() {
            return id;
        }

        public String getLimitAmount() {
            return limitAmount;
        }

        public String getValidDay() {
            return validDay;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDailyStock(String dailyStock) {
            this.dailyStock = dailyStock;
        }

        public void setFullAmount(String fullAmount) {
            this.fullAmount = fullAmount;
        }

        public void setGiveName(String giveName) {
            this.giveName = giveName;
        }

        public void setGiveNum(String giveNum) {
            this.giveNum = giveNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLimitAmount(String limitAmount) {
            this.limitAmount = limitAmount;
        }

        public void setValidDay(String validDay) {
            this.validDay = validDay;
        }
    }
}
