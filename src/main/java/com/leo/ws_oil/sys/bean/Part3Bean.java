/*
 * Holds an int keyId with alarmContent and alarmColorShow strings, each returned unchanged by its
 * getter. Nothing checks or parses the colour text.
 */
package com.leo.ws_oil.sys.bean;

public class Part3Bean extends Base{
    private int keyId;
    private String alarmContent;
    private String alarmColorShow;

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public String getAlarmColorShow() {
        return alarmColorShow;
    }

    public void setAlarmColorShow(String alarmColorShow) {
        this.alarmColorShow = alarmColorShow;
    }
}
