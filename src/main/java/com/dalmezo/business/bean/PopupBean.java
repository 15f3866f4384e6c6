/*
 * Pairs a display name with a type string, both set at construction and changeable afterwards.
 * Because equals is not overridden, two choices with the same values are still different objects.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Popup choice. */
public class PopupBean implements Serializable {

    private String name;
    private String type;

    public PopupBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
