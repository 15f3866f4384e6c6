/*
 * Extends MenuManParam with display data for one menu item: cover, unitDesc, price, a count and
 * two flags.
 */
package com.dalmezo.business.bean;

import com.dalmezo.business.bean.params.MenuManParam;

import java.io.Serializable;

public class MenuManEntity extends MenuManParam implements Serializable {

    private String cover;

    private String unitDesc;

    /**
     * Starts as true, so an item built by either constructor stays disabled until
     * setDisabled(false) is called.
     */
    private boolean isDisabled=true;

    /**
     * An int rather than an Integer, so it is never null and starts at 0.
     */
    private int count=0;

    private String price;

    private boolean isChecked;

    public MenuManEntity() {
    }

    public int getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUnitDesc(String unitDesc) {
        this.unitDesc = unitDesc;
    }

    /**
     * title is the field inherited from MenuManParam. cover and unitDesc stay null, isDisabled
     * stays true and isChecked stays false.
     */
    public MenuManEntity(String title, String price, int count) {
        this.title = title;
        this.price = price;
        this.count = count;
    }
}
