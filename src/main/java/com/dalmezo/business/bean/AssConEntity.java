/*
 * Holds one infoCover string and four lists of strings, with getters and setters and no logic.
 * Each list is stored and returned as given, so a caller that changes a returned list changes this
 * object's state. Every field is null until set, so callers must not assume an empty list.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class AssConEntity {

    private String infoCover;
    private List<String> coolingDay;
    private List<String> day;
    private List<String> inviteDay;
    private List<String> number;

    public List<String> getCoolingDay() {
        return coolingDay;
    }

    public List<String> getDay() {
        return day;
    }

    public String getInfoCover() {
        return infoCover;
    }

    public List<String> getInviteDay() {
        return inviteDay;
    }

    public List<String> getNumber() {
        return number;
    }

    public void setCoolingDay(List<String> coolingDay) {
        this.coolingDay = coolingDay;
    }

    public void setDay(List<String> day) {
        this.day = day;
    }

    public void setInfoCover(String infoCover) {
        this.infoCover = infoCover;
    }

    public void setInviteDay(List<String> inviteDay) {
        this.inviteDay = inviteDay;
    }

    public void setNumber(List<String> number) {
        this.number = number;
    }
}
