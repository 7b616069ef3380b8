/*
 * Holds a config response: a numeric code, a message, a string-to-string map and two int values,
 * closeAd and vacation. It has plain getters and setters and does no checking.
 */
package com.calnozo.dog.isix.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * Named values for the code field; this class itself never compares against them.
     */
    public static final int ERRORCODE = 0;// 操作失败
    public static final int SUCCESSCODE = 200;// 操作成功
    public static final int USEREXISTCODE = 1;// 用户已存在

    private int closeAd;
    private int code;
    private String msg;
    private Map<String,String> obj;
    private int vacation;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored map itself, so changes made through it change this object.
     */
    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
