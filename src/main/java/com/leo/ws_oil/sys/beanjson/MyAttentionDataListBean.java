/*
 * Holds one my-attention row as a flat Serializable class whose sixteen fields match
 * Da.DATABean.MyAttentionDataListBean. These include AlarmUniqueValue, NodeType and
 * __row_number__, which the finished rows lack. Each accessor only reads or overwrites its field,
 * with no checks or conversion.
 */
package com.leo.ws_oil.sys.beanjson;

import java.io.Serializable;

/**
 * Inside Da.DATABean this simple name is shadowed by the nested class of the same name, so code
 * there that means this top-level type must write the fully qualified name. No serialVersionUID is
 * declared, so the runtime computes one from the fields, and changing them stops older serialized
 * rows from reading back.
 */
public class MyAttentionDataListBean implements Serializable {
    private String TargetName;
    private String BusiUnitName;
    private int KeyId;
    private String LineName;
    /**
     * AlarmUniqueValue is a String, unlike the int KeyId, so comparing two rows by it needs equals
     * rather than ==.
     */
    private String AlarmUniqueValue;
    private String WaitRoleIds;
    private String AlarmTriggerTime;
    private String WaitUnitIds;
    private String AlarmDay;
    /**
     * Both counters default to 0 when unset. An int fraction must cast first, since 1 / 3 is 0 in
     * integer arithmetic, and a NodeTotal of 0 would divide by zero.
     */
    private int NodeTotal;//任务总数
    private int DisposeNodeNum;//完成数量
    private int NodeType;
    private String AlarmContent;//事件描述
    private int HandleWorkFlowId;
    private String WaitUserIds;
    private int  __row_number__;

    public String getTargetName() {
        return TargetName;
    }

    public void setTargetName(String targetName) {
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

    /**
     * The only setter in this class whose parameter keeps the field's exact name, so it alone
     * needs this. Without it, the field would be left unchanged.
     */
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
