/*
 * Holds one displayed line as a name, a value and a type. All three are text, with plain getters
 * and setters and no checks.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Name/value line. */
public class Item implements Serializable {

    private String name;
    private String value;
    /**
     * Text rather than an enum, so any string is accepted and nothing here limits the kinds.
     */
    private String type;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }
}
