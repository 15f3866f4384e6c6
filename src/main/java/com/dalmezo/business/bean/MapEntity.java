/*
 * Holds one dictionary option as three text fields with plain accessors. Nothing here checks or
 * links the three fields.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Dictionary entry (reason, option): name and value as served, cause as typed by the user. */
public class MapEntity implements Serializable {

    private String name;
    private String value;
    /**
     * Separate from name and value, so setting the typed text leaves the served entry untouched.
     * It stays null until set.
     */
    private String cause;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getCause() {
        return cause;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }
}
