/*
 * Holds one waiting item as a serializable bean, and both WarnAllData and WarnProcessInfoBean keep
 * lists of these as waitDataList. The fields use capitalised names, while the accessors use normal
 * getter casing and lower-case parameters. The setters assign the field directly and do no
 * validation.
 */
package com.leo.ws_oil.sys.beanjson;

import java.io.Serializable;

public class WaitDataListBean implements Serializable {

    private String AlarmContent;
    private String AlarmDay;
    private String AlarmTriggerTime;
    private String AlarmUniqueValue;
    private String BusiUnitName;
    /**
     * DisposeNodeNum and NodeTotal are independent ints. Nothing here keeps DisposeNodeNum at or
     * below NodeTotal, and both read 0 when unset.
     */
    private int DisposeNodeNum;
    private int HandleWorkFlowId;
    private int KeyId;
    private String LineName;
    private int NodeTotal;
    private int NodeType;
    private String TargetName;
    private String WaitRoleIds;
    private String WaitUnitIds;
    private String WaitUserIds;
    /**
     * The accessors keep the underscores, as get__row_number__ and set__row_number__, so the
     * property name stays __row_number__.
     */
    private int __row_number__;

    public String getTargetName() {
        return TargetName;
    }

    public void setTargetName(String targetName) {
        // The assignment works without this. only because the field (TargetName) and the parameter
        // (targetName) differ in case. Renaming the parameter to match the field would shadow it
        // and turn this into a self-assignment that leaves the field unchanged.
        TargetName = targetName;
    }

    public String getBusiUnitName() {
        return BusiUnitName;
    }

    public void setBusiUnitName(String busiUnitName) {
        BusiUnitName = busiUnitName;
    }

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int keyId) {
        KeyId = keyId;
    }

    public String getLineName() {
        return LineName;
    }

    public void setLineName(String lineName) {
        LineName = lineName;
    }

    public String getAlarmUniqueValue() {
        return AlarmUniqueValue;
    }

    public void setAlarmUniqueValue(String alarmUniqueValue) {
        AlarmUniqueValue = alarmUniqueValue;
    }

    public String getWaitRoleIds() {
        return WaitRoleIds;
    }

    public void setWaitRoleIds(String waitRoleIds) {
        WaitRoleIds = waitRoleIds;
    }

    public String getAlarmTriggerTime() {
        return AlarmTriggerTime;
    }

    public void setAlarmTriggerTime(String alarmTriggerTime) {
        AlarmTriggerTime = alarmTriggerTime;
    }

    public String getWaitUnitIds() {
        return WaitUnitIds;
    }

    public void setWaitUnitIds(String waitUnitIds) {
        WaitUnitIds = waitUnitIds;
    }

    public String getAlarmDay() {
        return AlarmDay;
    }

    public void setAlarmDay(String alarmDay) {
        AlarmDay = alarmDay;
    }

    public int getNodeTotal() {
        return NodeTotal;
    }

    public void setNodeTotal(int nodeTotal) {
        NodeTotal = nodeTotal;
    }

    public int getDisposeNodeNum() {
        return DisposeNodeNum;
    }

    public void setDisposeNodeNum(int disposeNodeNum) {
        DisposeNodeNum = disposeNodeNum;
    }

    public int getNodeType() {
        return NodeType;
    }

    public void setNodeType(int nodeType) {
        NodeType = nodeType;
    }

    public int get__row_number__() {
        return __row_number__;
    }

    public void set__row_number__(int __row_number__) {
        this.__row_number__ = __row_number__;
    }

    public String getAlarmContent() {
        return AlarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        AlarmContent = alarmContent;
    }

    public int getHandleWorkFlowId() {
        return HandleWorkFlowId;
    }

    public void setHandleWorkFlowId(int handleWorkFlowId) {
        HandleWorkFlowId = handleWorkFlowId;
    }

    public String getWaitUserIds() {
        return WaitUserIds;
    }

    public void setWaitUserIds(String waitUserIds) {
        WaitUserIds = waitUserIds;
    }
}
