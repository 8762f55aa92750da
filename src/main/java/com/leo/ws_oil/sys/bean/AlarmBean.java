/*
 * Holds an alarm type and an alarm name as two plain strings, and extending Base makes it
 * Serializable.
 */
package com.leo.ws_oil.sys.bean;

public class AlarmBean extends Base {
    private String AlarmType;
    private String AlarmName;

    public String getAlarmType() {
        return AlarmType;
    }

    public void setAlarmType(String alarmType) {
        AlarmType = alarmType;
    }

    public String getAlarmName() {
        return AlarmName;
    }

    public void setAlarmName(String alarmName) {
        AlarmName = alarmName;
    }

}
