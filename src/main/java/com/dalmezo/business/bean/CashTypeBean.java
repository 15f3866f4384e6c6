/*
 * Pairs a name and a type string with a selection flag that starts false.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class CashTypeBean implements Serializable {
    private String name;
    private String type;
    /**
     * The two-argument constructor leaves this false, so a match must be marked with
     * setMeet(true).
     */
    private boolean isMeet = false;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isMeet() {
        return isMeet;
    }

    public void setMeet(boolean meet) {
        isMeet = meet;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CashTypeBean() {
    }

    public CashTypeBean(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
