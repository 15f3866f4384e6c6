/*
 * Carries a display name, a start time and an end time as strings, plus an optional type. The
 * three-argument constructor leaves type null, while the four-argument one also sets it. All
 * fields can be changed later through the setters, and nothing checks that the start time comes
 * before the end time.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Date-range filter of the data screens. */
public class OrderType implements Serializable {

    private String name;
    private String startTime;
    private String endTime;
    /**
     * Null unless it is passed to the four-argument constructor or set later through setType.
     */
    private String type;

    public OrderType(String name, String startTime, String endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public OrderType(String name, String startTime, String endTime, String type) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
