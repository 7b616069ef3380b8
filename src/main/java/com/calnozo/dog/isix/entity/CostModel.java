/*
 * Stores one dated cost entry as a LitePal row: four double amounts, an image string and an id,
 * with plain accessors and no checks. Because it is Serializable, it can also be put in an Intent
 * or Bundle.
 */
package com.calnozo.dog.isix.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class CostModel extends LitePalSupport implements Serializable {
    /**
     * LitePal treats a long field named id as the row's primary key.
     */
    private long id;
    private String date;
    private double eat;
    private double live;
    private double play;
    private double disease;
    private String img;

    public String getDate() {
        return date;
    }

    public double getDisease() {
        return disease;
    }

    public double getEat() {
        return eat;
    }

    public long getId() {
        return id;
    }

    public double getLive() {
        return live;
    }

    public double getPlay() {
        return play;
    }

    public String getImg() {
        return img;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDisease(double disease) {
        this.disease = disease;
    }

    public void setEat(double eat) {
        this.eat = eat;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLive(double live) {
        this.live = live;
    }

    public void setPlay(double play) {
        this.play = play;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
