/*
 * Stores one event definition as a LitePal row: its text, an icon string, an id and three int
 * values: flag, frequency and frequencyFlag. It has plain accessors, checks nothing, and is
 * Serializable, so it can be passed in an Intent or Bundle.
 */
package com.calnozo.dog.isix.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class MyLifeEventModel extends LitePalSupport implements Serializable {
    private String event;
    private int flag;
    private String icon;
    private long id;
    /**
     * Int fields that are never set stay 0, the Java default.
     */
    private int frequency;
    private int frequencyFlag;

    public String getEvent() {
        return event;
    }

    public int getFlag() {
        return flag;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getFrequencyFlag() {
        return frequencyFlag;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyFlag(int frequencyFlag) {
        this.frequencyFlag = frequencyFlag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }
}
