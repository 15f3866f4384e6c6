/*
 * Holds a slot's start, end and value as strings. Nothing checks that start comes before end or
 * ties value to them, so a slot from "10:00" to "09:00" is stored as given.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Time slot. */
public class TimeSlot implements Serializable {

    private String start;
    private String end;
    private String value;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getValue() {
        return value;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
