/*
 * Holds an integer count together with a target's unique value and name, through plain getters and
 * setters.
 */
package com.leo.ws_oil.sys.bean;

public class WarnFirstBean  extends Base {
    /**
     * The count defaults to 0 when never set, and nothing stops a negative value from being
     * stored.
     */
    private int num;
    private String targetUniqueValue;
    private String targetName;

    public String getTargetUniqueValue() {
        return targetUniqueValue;
    }

    public void setTargetUniqueValue(String targetUniqueValue) {
        this.targetUniqueValue = targetUniqueValue;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
