/*
 * Holds a name, a value and dv as strings, filled either by the three-argument constructor or by
 * the no-argument constructor followed by setters.
 */
package com.dalmezo.business.bean;

public class OrderSlotDataEntity {
    private String name;
    private String value;
    private String dv;

    /**
     * Declaring the three-argument constructor removes Java's implicit no-argument one, so this
     * line is what keeps no-argument construction compiling.
     */
    public OrderSlotDataEntity() {}

    public String getDv() {
        return dv;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setDv(String dv) {
        this.dv = dv;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public OrderSlotDataEntity(String name, String value, String dv) {
        this.name = name;
        this.value = value;
        this.dv = dv;
    }
}
