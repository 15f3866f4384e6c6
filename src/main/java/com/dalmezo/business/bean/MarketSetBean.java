/*
 * Holds one selectable option: a name, an amount and a fullDeduction text, plus a selected flag.
 * Unlike most of its sibling beans, it does not implement Serializable.
 */
package com.dalmezo.business.bean;

public class MarketSetBean {
    private String name;

    private String amount;

    private String fullDeduction;

    private boolean isSelected;

    /**
     * Leaves the three strings null and the flag false until the setters run.
     */
    public MarketSetBean() {
    }

    public String getAmount() {
        return amount;
    }

    public String getFullDeduction() {
        return fullDeduction;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFullDeduction(String fullDeduction) {
        this.fullDeduction = fullDeduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The field is named isSelected, so the getter is isSelected() and this setter drops the
     * prefix.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public MarketSetBean(String name, String amount, String fullDeduction, boolean isSelected) {
        this.name = name;
        this.amount = amount;
        this.fullDeduction = fullDeduction;
        this.isSelected = isSelected;
    }
}
