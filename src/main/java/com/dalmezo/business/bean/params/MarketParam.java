/*
 * Holds type, amount, day, shippingPlans, fullDeduction, name and an isRed flag through plain
 * getters and setters. Unlike most classes in this package, it does not implement Serializable, so
 * it cannot go through Java object serialization as it stands.
 */
package com.dalmezo.business.bean.params;

public class MarketParam {
    private String type;
    private String amount;
    private String day;
    private String shippingPlans;
    private String fullDeduction;
    private String name;
    /**
     * isRed is a primitive int, so an instance that never had it set reports 0. Any other value,
     * including negatives or 2, is kept as given rather than limited to 0 or 1.
     */
    private int isRed;

    public String getAmount() {
        return amount;
    }

    public String getDay() {
        return day;
    }

    public String getFullDeduction() {
        return fullDeduction;
    }

    public int getIsRed() {
        return isRed;
    }

    public String getName() {
        return name;
    }

    public String getShippingPlans() {
        return shippingPlans;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFullDeduction(String fullDeduction) {
        this.fullDeduction = fullDeduction;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShippingPlans(String shippingPlans) {
        this.shippingPlans = shippingPlans;
    }

    public void setType(String type) {
        this.type = type;
    }
}
