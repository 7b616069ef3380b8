package com.calnozo.dog.isix.entity;

import org.litepal.crud.LitePalSupport;

/**
 * Persisted through LitePal; the single row holds the running total of all bills.
 */
public class CountModel extends LitePalSupport {
    private long id;
    private double total;

    public long getId() {
        return id;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
