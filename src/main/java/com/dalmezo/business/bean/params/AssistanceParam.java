/*
 * Holds the settings of an assistance promotion as mutable String properties: identifiers, a name,
 * a date range, a time range, a stock figure and several day and count figures. Every value,
 * numeric ones included, is kept as text exactly as set, so any parsing or range checking is left
 * to whoever reads it, and each field stays null until its setter is called.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

/** Request body of an assistance (invite) promotion. */
public class AssistanceParam implements Serializable {

    /**
     * id and refId are separate fields; nothing here links them or requires either to be present.
     */
    private String id;
    private String refId;
    private String name;
    /**
     * Dates and times sit in separate fields with no format imposed, and a start is never compared
     * with its end.
     */
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    /**
     * stock, day, number, coolingDay and inviteDay are Strings, so an empty or non-numeric value
     * is accepted here.
     */
    private String stock;
    private String day;
    private String number;
    private String coolingDay;
    private String inviteDay;

    public String getId() {
        return id;
    }

    public String getRefId() {
        return refId;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStock() {
        return stock;
    }

    public String getDay() {
        return day;
    }

    public String getNumber() {
        return number;
    }

    public String getCoolingDay() {
        return coolingDay;
    }

    public String getInviteDay() {
        return inviteDay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCoolingDay(String coolingDay) {
        this.coolingDay = coolingDay;
    }

    public void setInviteDay(String inviteDay) {
        this.inviteDay = inviteDay;
    }
}
