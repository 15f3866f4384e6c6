/*
 * Pairs a plan name with a check flag, both set in the constructor. Nothing here ensures that only
 * one plan is checked, so a list of these objects must enforce that itself if needed.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Shipping plan choice. */
public class ShippingBean implements Serializable {

    private String name;
    private boolean check;

    public ShippingBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
