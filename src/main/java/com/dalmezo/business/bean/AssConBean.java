/*
 * Holds a name, a value and a selected flag, set either by the three-argument constructor or by
 * setters.
 */
package com.dalmezo.business.bean;

public class AssConBean {

    private String name;
    private String value;
    /**
     * Accessors are isSel and setSel, so under JavaBeans naming the property is sel, not isSel;
     * the flag defaults to false.
     */
    private boolean isSel;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public AssConBean() {
    }

    public AssConBean(String name, String value, boolean isSel) {
        this.name = name;
        this.value = value;
        this.isSel = isSel;
    }
}
