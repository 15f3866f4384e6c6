/*
 * Groups a list of EventGiftDetEntity records under one day string. Each record also has its own
 * day field, which this class does not check against its own.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class EventGift2Entity implements Serializable {
    private String day;
    private List<EventGiftDetEntity> list;

    public String getDay() {
        return day;
    }

    public List<EventGiftDetEntity> getList() {
        return list;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setList(List<EventGiftDetEntity> list) {
        this.list = list;
    }
}
