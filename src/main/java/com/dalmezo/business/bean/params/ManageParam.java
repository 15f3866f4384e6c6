/*
 * Carries a start time, an end time and a date type as raw Strings. Nothing checks that start
 * precedes end or that dateType is one of a known set, so callers must.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

public class ManageParam implements Serializable {

    private String startTime;
    private String endTime;
    private String dateType;

    public String getDateType() {

        return dateType;
    }

    public String getEndTime() {

        return endTime;
    }

    public String getStartTime() {

        return startTime;
    }

    public void setDateType(String dateType) {

        this.dateType = dateType;
    }

    public void setEndTime(String endTime) {

        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {

        this.startTime = startTime;
    }

}
