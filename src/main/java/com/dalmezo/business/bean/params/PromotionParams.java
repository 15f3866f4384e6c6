/*
 * Carries a promotion's settings as Strings: id, type, start and end dates, time type, limit,
 * valid days, a full amount and an amount. It also holds a list of Stairs entries and a close
 * flag. Some amount getters, in both this class and Stairs, strip everything from the first dot
 * onward, while others return the raw value. The set of truncating getters differs between the two
 * classes, so check each one before relying on whole numbers.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;
import java.util.List;

public class PromotionParams implements Serializable {

    private String id;
    private String type;
    private String endDate;
    private String startDate;
    private String timeType;
    private String limitAmount;
    private String validDay;
    private String fullAmount;
    private String amount;
    /**
     * The setter keeps the caller's own list, so entries may be null and the getter hands back
     * that same list. Changes made through either side are shared.
     */
    private List<Stairs> stairs;

    /**
     * close is a Boolean object, so setClose(null) stores null and this getter then returns null
     * instead of false. Unboxing that result into a boolean throws NullPointerException.
     */
    public Boolean getClose() {
        return close;
    }

    public void setClose(Boolean close) {
        this.close = close;
    }

    /**
     * Field initializers run at construction wherever they sit in the class body, so a new
     * instance reports false before any setter runs.
     */
    private Boolean close = false;

    // Amount getters drop the decimal part without changing the stored value
    public String getAmount() {
        // The null check must come first, because calling contains on a null amount would throw. A
        // null amount falls through and is returned as null.
        if (null != amount) {
            if (amount.contains(".")) {
                // indexOf finds the first dot, so "12.50" gives "12" and "1.2.3" gives "1". A
                // value of "-3.7" gives "-3", which cuts the text rather than rounding.
                return amount.substring(0, amount.indexOf("."));
            }
        }
        return amount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFullAmount() {
        // Same truncation as getAmount: "100.00" reads back as "100", and null stays null.
        if (null != fullAmount) {
            if (fullAmount.contains(".")) {
                return fullAmount.substring(0, fullAmount.indexOf("."));
            }
        }

        return fullAmount;
    }

    public String getId() {
        return id;
    }

    public String getLimitAmount() {
        // limitAmount is truncated here, but Stairs.getLimitAmount returns its value untouched.
        if (null != limitAmount) {
            if (limitAmount.contains(".")) {
                return limitAmount.substring(0, limitAmount.indexOf("."));
            }
        }
        return limitAmount;
    }

    public List<Stairs> getStairs() {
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFullAmount(String fullAmount) {
        this.fullAmount = fullAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setStairs(List<Stairs> stairs) {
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

    @Override
    public String toString() {
        // The raw fields are printed, not the getter results. An amount set as "12.50" appears
        // here as 12.50, even though getAmount returns "12".
        return "PromotionParams{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", endDate='" + endDate + '\'' +
                ", startDate='" + startDate + '\'' +
                ", timeType='" + timeType + '\'' +
                ", limitAmount='" + limitAmount + '\'' +
                ", validDay='" + validDay + '\'' +
                ", fullAmount='" + fullAmount + '\'' +
                ", amount='" + amount + '\'' +
                ", stairs=" + stairs +
                ", close=" + close +
                '}';
    }

    /**
     * One entry of the stairs list, with its own id, full amount, amount, daily stock, valid days,
     * give name, give count and limit, all held as Strings. It is a static nested class, so it can
     * be built without an outer instance.
     */
    public static class Stairs implements Serializable {

        private String id;
        private String fullAmount;
        private String amount;
        private String dailyStock;
        private String validDay;
        private String giveName;
        private String giveNum;
        private String limitAmount;

        public String getAmount() {
            // Same first-dot truncation as the outer getters: "30.5" reads back as "30", and null
            // passes through.
            if (null != amount) {
                if (amount.contains(".")) {
                    return amount.substring(0, amount.indexOf("."));
                }

            }
            return amount;
        }

        public String getDailyStock() {
            return dailyStock;
        }

        public String getFullAmount() {
            if (null != fullAmount) {
                if (fullAmount.contains(".")) {
                    return fullAmount.substring(0, fullAmount.indexOf("."));
                }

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
            // This getter does no truncation, so a limit of "5.5" reads back as "5.5". The outer
            // getLimitAmount would return "5" for the same text.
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
