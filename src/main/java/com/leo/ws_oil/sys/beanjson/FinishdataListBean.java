/*
 * Holds one finished alarm row as a flat Serializable class with the same thirteen fields as
 * Da.DATABean.FinishDataListBean. It can go through Java serialization, which the nested type, not
 * being Serializable, cannot. Every accessor only reads or overwrites its field.
 */
package com.leo.ws_oil.sys.beanjson;

import java.io.Serializable;

/**
 * 警报-任务列表实体
 */

public class FinishdataListBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape.
     * Adding, removing or retyping a field changes that id, and bytes written with the old shape
     * then fail to read back.
     */
    private String TargetName;
    private String BusiUnitName;
    private String AlarmDay;
    /**
     * NodeTotal and DisposeNodeNum have no enforced link between them. Both read 0 when never set,
     * so an unset row gives 0 and 0 rather than an error.
     */
    private int NodeTotal;//任务总数
    private int KeyId;
    private String LineName;
    private int DisposeNodeNum;//完成数量
    private String WaitRoleIds;
    private String AlarmTriggerTime;
    private String AlarmContent;//事件描述
    private int HandleWorkFlowId;
    private String WaitUserIds;
    private String WaitUnitIds;//等待响应单元id

    public String getWaitUnitIds() {
        return WaitUnitIds;
    }

    /**
     * Every setter here takes a parameter that differs from its field only by case, so the plain
     * assignment reaches the field and none needs this.
     */
    public void setWaitUnitIds(String waitUnitIds) {
        WaitUnitIds = waitUnitIds;
    }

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

    public int getDisposeNodeNum() {
        return DisposeNodeNum;
    }

    public void setDisposeNodeNum(int disposeNodeNum) {
        DisposeNodeNum = disposeNodeNum;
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
