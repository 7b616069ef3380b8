/*
 * A LitePal entity for one growth log; being Serializable lets LogActivity pass it through an
 * Intent extra for editing. Date and time are kept as two separate strings.
 */
package com.calnozo.dog.isix.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * Persisted through LitePal; one growth log. type 1 to 6: diary, weight, major event, feeding,
 * play, bath.
 */
public class LogModel extends LitePalSupport implements Serializable {
    /**
     * Has no setter; LitePal fills it when the row is saved or loaded, and LogActivity uses it to
     * update that row.
     */
    private long id;
    private int type;
    /**
     * Written by LogActivity as HH:mm.
     */
    private String time;
    /**
     * Written by LogActivity as yyyy-MM-dd.
     */
    private String date;
    private String content;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
