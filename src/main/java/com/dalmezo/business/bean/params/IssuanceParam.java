/*
 * Holds day, description, shippingPlans, amount, fullDeduction and id, all as Strings that pass
 * through getters and setters unchanged. Numeric parsing, ranges and required-field checks happen
 * outside this class.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

public class IssuanceParam implements Serializable {

    private String day;
    private String description;
    private String shippingPlans;
    /**
     * amount and fullDeduction are text, so "10", "10.00" and "" all pass through exactly as
     * written. They compare equal as numbers only after parsing.
     */
    private String amount;
    private String fullDeduction;
    private String id;

    public String getAmount() {

        return amount;
    }

    public String getDay() {

        return day;
    }

    public String getDescription() {

        return description;
    }

    public String getFullDeduction() {

        return fullDeduction;
    }

    public String getId() {

        return id;
    }

    public String getShippingPlans() {

        return shippingPlans;
    }

    public void setAmount(String amount) {

        this.amount = amount;
    }

    public void setDay(String day) {

        this.day = day;
    }

    public void setDescription(String description) {

        this.description = description;
    }

    public void setFullDeduction(String fullDeduction) {

        this.fullDeduction = fullDeduction;
    }

    public void setId(String id) {

        this.id = id;
    }

    public void setShippingPlans(String shippingPlans) {

        this.shippingPlans = shippingPlans;
    }

    @Override
    public String toString() {

        return "IssuanceParam{" +
                "day='" + day + '\'' +
                ", description='" + description + '\'' +
                ", shippingPlans='" + shippingPlans + '\'' +
                ", amount='" + amount + '\'' +
                ", fullDeduction='" + fullDeduction + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
