/*
 * Holds one tab heading as a type and a display name, with plain accessors and no logic.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Tab head. */
public class HeadEntity implements Serializable {

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
