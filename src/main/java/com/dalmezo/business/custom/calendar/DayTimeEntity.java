/*
 * Holds a year, month and day as public mutable ints, set by the constructor with no range check.
 */
package com.dalmezo.business.custom.calendar;

/**
 * A calendar day; month counts from 0 as in java.util.Calendar.
 */
public class DayTimeEntity {
    public int year;
    public int month;
    public int day;

    public DayTimeEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
