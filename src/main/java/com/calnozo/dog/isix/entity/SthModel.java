/*
 * A LitePal entity for one to-do; being Serializable lets it travel in an Intent extra. Every
 * field is text, the state included, and the id has no setter, so LitePal fills it on save or
 * load. ChoresTest expects state "0" right after adding and "1" after the to-do is marked done.
 */
package com.calnozo.dog.isix.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * Persisted through LitePal; one to-do. state "0" is not done, "1" done.
 */
public class SthModel extends LitePalSupport implements Serializable {
    /**
     * Read only here; LitePal sets it, and an edit that keeps it updates the same row.
     */
    private long id;
    private String month;
    private String day;
    private String title;
    private String content;
    private String state;
    private String img;

    public long getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getState() {
        return state;
    }

    public String getImg() {
        return img;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
