/*
 * Event carrying a type string and either a RecordModel or a TargetModel. The constructor used
 * decides which payload is set, and the other stays null until a setter fills it.
 */
package com.calnozo.dog.isix.entity;

public class MessageEvent2 {
    public static final String TARGET_ADD = "targetAdd";
    public static final String TARGET_COMPLETE = "targetComplete";
    public static final String RECORD_ADD = "recordAdd";
    public static final String RECORD_DELETE = "recordDelete";

    private String type;// 上面的常量之一

    private TargetModel targetModel;
    private RecordModel recordModel;

    /**
     * Passing a bare null as the second argument matches both constructors and does not compile;
     * cast it to the wanted type.
     */
    public MessageEvent2(String type, RecordModel recordModel) {
        this.type = type;
        this.recordModel = recordModel;
    }

    public MessageEvent2(String type, TargetModel targetModel) {
        this.type = type;
        this.targetModel = targetModel;
    }

    public RecordModel getRecordModel() {
        return recordModel;
    }

    public TargetModel getTargetModel() {
        return targetModel;
    }

    public String getType() {
        return type;
    }

    public void setRecordModel(RecordModel recordModel) {
        this.recordModel = recordModel;
    }

    public void setTargetModel(TargetModel targetModel) {
        this.targetModel = targetModel;
    }

    public void setType(String type) {
        this.type = type;
    }
}
