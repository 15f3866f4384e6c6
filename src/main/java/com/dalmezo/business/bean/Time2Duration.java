/*
 * Pairs a weekday label with its list of Duration2Adapter.Duration2Item ranges and an isNew flag.
 * The constructor keeps the caller's list reference, so ranges added to that list later also
 * appear here. isNew starts false and changes only through setNew.
 */
package com.dalmezo.business.bean;

import com.dalmezo.business.adapter.Duration2Adapter;
import java.io.Serializable;
import java.util.List;

/** Week day with its time ranges. */
public class Time2Duration implements Serializable {

    private String week;
    private List<Duration2Adapter.Duration2Item> timeBeans;
    private boolean isNew;

    public Time2Duration(String week, List<Duration2Adapter.Duration2Item> timeBeans) {
        this.week = week;
        this.timeBeans = timeBeans;
    }

    public String getWeek() {
        return week;
    }

    public List<Duration2Adapter.Duration2Item> getTimeBeans() {
        return timeBeans;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setTimeBeans(List<Duration2Adapter.Duration2Item> timeBeans) {
        this.timeBeans = timeBeans;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
