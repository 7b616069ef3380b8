/*
 * Stores one dated work record as a LitePal row. It holds the date text plus a separate year and
 * month, type and classType codes, a remark, four Hourly values, and five Salary values: one for
 * each category plus a total. It is Serializable, and MessageEvent2 carries it as its record
 * payload.
 */
package com.calnozo.dog.isix.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class RecordModel extends LitePalSupport implements Serializable {
    private long id;
    private String date;
    /**
     * The year and month are stored apart from the date, and nothing here checks that they agree
     * with it.
     */
    private int year;
    private int month;
    private int type;
    private String remarks;
    private int classType;

    /**
     * A new record starts with normalHourly at 8 and every other Hourly and Salary value at 0, so
     * a record saved without changes carries 8 there and 0 elsewhere.
     */
    private float normalHourly = 8;
    private float overtimeHourly = 0;
    private float weekendHourly = 0;
    private float holidayHourly = 0;

    /**
     * totalSalary is stored, not computed. Setting normalSalary to 100 leaves totalSalary
     * unchanged, so a caller that wants it to be the sum must set it too.
     */
    private float totalSalary = 0;
    private float normalSalary = 0;
    private float overtimeSalary = 0;
    private float weekendSalary = 0;
    private float holidaySalary = 0;

    public int getClassType() {
        return classType;
    }

    public String getDate() {
        return date;
    }

    public float getHolidayHourly() {
        return holidayHourly;
    }

    public float getHolidaySalary() {
        return holidaySalary;
    }

    public long getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public float getNormalHourly() {
        return normalHourly;
    }

    public float getNormalSalary() {
        return normalSalary;
    }

    public float getOvertimeHourly() {
        return overtimeHourly;
    }

    public float getOvertimeSalary() {
        return overtimeSalary;
    }

    public String getRemarks() {
        return remarks;
    }

    public float getTotalSalary() {
        return totalSalary;
    }

    public int getType() {
        return type;
    }

    public float getWeekendHourly() {
        return weekendHourly;
    }

    public float getWeekendSalary() {
        return weekendSalary;
    }

    public int getYear() {
        return year;
    }

    /**
     * Setters store values as given, with no range checks.
     */
    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHolidayHourly(float holidayHourly) {
        this.holidayHourly = holidayHourly;
    }

    public void setHolidaySalary(float holidaySalary) {
        this.holidaySalary = holidaySalary;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNormalHourly(float normalHourly) {
        this.normalHourly = normalHourly;
    }

    public void setNormalSalary(float normalSalary) {
        this.normalSalary = normalSalary;
    }

    public void setOvertimeHourly(float overtimeHourly) {
        this.overtimeHourly = overtimeHourly;
    }

    public void setOvertimeSalary(float overtimeSalary) {
        this.overtimeSalary = overtimeSalary;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTotalSalary(float totalSalary) {
        this.totalSalary = totalSalary;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeekendHourly(float weekendHourly) {
        this.weekendHourly = weekendHourly;
    }

    public void setWeekendSalary(float weekendSalary) {
        this.weekendSalary = weekendSalary;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
