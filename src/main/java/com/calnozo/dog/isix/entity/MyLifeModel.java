/*
 * Plain holder for a birthday string and two sets of six counters, life and surplus, each in
 * minutes, hours, days, weeks, months and years. It is not a LitePal row, and its accessors only
 * store and return values. MessageEvent.refreshEvent wraps one of these in an event.
 */
package com.calnozo.dog.isix.entity;

public class MyLifeModel {
    /**
     * Each counter is set on its own, and nothing here derives one unit from another, so setting
     * lifeDay leaves lifeWeek unchanged.
     */
    private long lifeDay;
    private long lifeHour;
    private long lifeMinute;
    private long lifeMonth;
    private long lifeWeek;
    private long lifeYear;
    /**
     * The birthday is kept as text; the class neither parses it nor checks its format.
     */
    private String birthday;
    /**
     * Counters are longs and stay 0 until set.
     */
    private long surplusDay;
    private long surplusHour;
    private long surplusMinute;
    private long surplusMonth;
    private long surplusWeek;
    private long surplusYear;

    public String getBirthday() {
        return birthday;
    }

    public long getLifeDay() {
        return lifeDay;
    }

    public long getLifeHour() {
        return lifeHour;
    }

    public long getLifeMinute() {
        return lifeMinute;
    }

    public long getLifeMonth() {
        return lifeMonth;
    }

    public long getLifeWeek() {
        return lifeWeek;
    }

    public long getLifeYear() {
        return lifeYear;
    }

    public long getSurplusDay() {
        return surplusDay;
    }

    public long getSurplusHour() {
        return surplusHour;
    }

    public long getSurplusMinute() {
        return surplusMinute;
    }

    public long getSurplusMonth() {
        return surplusMonth;
    }

    public long getSurplusWeek() {
        return surplusWeek;
    }

    public long getSurplusYear() {
        return surplusYear;
    }

    /**
     * Setters store values exactly as given, including negative ones, with no checks.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setLifeDay(long lifeDay) {
        this.lifeDay = lifeDay;
    }

    public void setLifeHour(long lifeHour) {
        this.lifeHour = lifeHour;
    }

    public void setLifeMinute(long lifeMinute) {
        this.lifeMinute = lifeMinute;
    }

    public void setLifeMonth(long lifeMonth) {
        this.lifeMonth = lifeMonth;
    }

    public void setLifeWeek(long lifeWeek) {
        this.lifeWeek = lifeWeek;
    }

    public void setLifeYear(long lifeYear) {
        this.lifeYear = lifeYear;
    }

    public void setSurplusDay(long surplusDay) {
        this.surplusDay = surplusDay;
    }

    public void setSurplusHour(long surplusHour) {
        this.surplusHour = surplusHour;
    }

    public void setSurplusMinute(long surplusMinute) {
        this.surplusMinute = surplusMinute;
    }

    public void setSurplusMonth(long surplusMonth) {
        this.surplusMonth = surplusMonth;
    }

    public void setSurplusWeek(long surplusWeek) {
        this.surplusWeek = surplusWeek;
    }

    public void setSurplusYear(long surplusYear) {
        this.surplusYear = surplusYear;
    }
}
