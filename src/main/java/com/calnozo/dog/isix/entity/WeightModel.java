package com.calnozo.dog.isix.entity;

import org.litepal.crud.LitePalSupport;

/**
 * Persisted through LitePal; one growth record: length in cm, weight in kg and its date.
 */
public class WeightModel extends LitePalSupport {
    private long id;
    private double length;
    private double weight;
    private String date;

    public double getLength() {
        return length;
    }

    public double getWeight() {
        return weight;
    }

    public String getDate() {
        return date;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
