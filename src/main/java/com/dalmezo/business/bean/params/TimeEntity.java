/*
 * Pairs two string values, weeks and duration, in a serializable holder. Both fields are public,
 * so callers can set them directly without the setters.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

public class TimeEntity implements Serializable {
    public String duration;
    public String weeks;

    public String getDuration() {
        return this.duration;
    }

    public String getWeeks() {
        return this.weeks;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    @Override
    public String toString() {
        return "TimeEntity{weeks='" + this.weeks + "', duration='" + this.duration + "'}";
    }
}
