package com.calnozo.dog.isix.entity;

public class PolicyModel {
    public static final int ERRORCODE = 0;// 操作失败
    public static final int SUCCESSCODE = 200;// 操作成功
    public static final int USEREXISTCODE = 1;// 用户已存在

    public int code;
    public String msg;
    /**
     * obj stays null until set; check it before reading privContent.
     */
    public Obj obj;

    public static class Obj{
        public String privContent;
    }
}
