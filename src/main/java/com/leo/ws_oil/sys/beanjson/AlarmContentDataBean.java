/*
 * Holds one alarm entry: region, target and business-unit names, content text, an integer level, a
 * colour string, a message and two int ids. It implements Serializable, and since no field is
 * transient, all nine fields take part in Java serialization; unlike BaseBean in this package, it
 * does not extend Base.
 */
package com.leo.ws_oil.sys.beanjson;

import java.io.Serializable;

public class AlarmContentDataBean implements Serializable {
    private String regionName;
    private String targetName;
    private String alarmContent;
    /**
     * The level is a bare int with no allowed range set here, and nothing links it to
     * alarmColorShow, so the two can disagree unless the caller keeps them in step.
     */
    private int alarmLevel;
    /**
     * The colour is kept as text rather than as a parsed colour value, so any format check must
     * happen where it is used.
     */
    private String alarmColorShow;
    private String disposeMsg;//预警提醒
    private String busiUnitName;

    /**
     * Both ids default to 0 when absent, and no separate flag records whether they were ever set.
     */
    private int keyId;
    private int handleWorkFlowId;

    public int getHandleWorkFlowId() {
        return handleWorkFlowId;
    }

    public void setHandleWorkFlowId(int handleWorkFlowId) {
        this.handleWorkFlowId = handleWorkFlowId;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getBusiUnitName() {
        return busiUnitName;
    }

    public void setBusiUnitName(String busiUnitName) {
        this.busiUnitName = busiUnitName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public String getAlarmColorShow() {
        return alarmColorShow;
    }

    public void setAlarmColorShow(String alarmColorShow) {
        this.alarmColorShow = alarmColorShow;
    }

    public String getDisposeMsg() {
        return disposeMsg;
    }

    public void setDisposeMsg(String disposeMsg) {
        this.disposeMsg = disposeMsg;
    }
}
