/*
 * Holds a handleResult string plus three strings of waiting user, role and unit ids; each id group
 * is a single String that the class neither splits nor validates, and all four fields start as
 * null.
 */
package com.leo.ws_oil.sys.bean;

public class DisposeSuccessBean extends Base{
    private String handleResult;
    private String waitUserIds;
    private String waitRoleIds;
    private String waitUnitIds;

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public String getWaitUserIds() {
        return waitUserIds;
    }

    public void setWaitUserIds(String waitUserIds) {
        this.waitUserIds = waitUserIds;
    }

    public String getWaitRoleIds() {
        return waitRoleIds;
    }

    public void setWaitRoleIds(String waitRoleIds) {
        this.waitRoleIds = waitRoleIds;
    }

    public String getWaitUnitIds() {
        return waitUnitIds;
    }

    public void setWaitUnitIds(String waitUnitIds) {
        this.waitUnitIds = waitUnitIds;
    }

}
