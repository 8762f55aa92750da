/*
 * Holds a response whose DATA is one object with three id strings, WaitUnitIds, WaitRoleIds and
 * WaitUserIds, the same names used on the alarm row beans. DisposeBean adds only DATA to BaseBean,
 * and DATA stays null until set.
 */
package com.leo.ws_oil.sys.beanjson;

/**
 * 处置结束
 */
public class DisposeBean extends BaseBean {

    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public static class DATABean {

        private String WaitUnitIds;
        private String WaitRoleIds;
        private String WaitUserIds;

        public String getWaitUnitIds() {
            return WaitUnitIds;
        }

        public void setWaitUnitIds(String WaitUnitIds) {
            this.WaitUnitIds = WaitUnitIds;
        }

        public String getWaitRoleIds() {
            return WaitRoleIds;
        }

        public void setWaitRoleIds(String WaitRoleIds) {
            this.WaitRoleIds = WaitRoleIds;
        }

        public String getWaitUserIds() {
            return WaitUserIds;
        }

        public void setWaitUserIds(String WaitUserIds) {
            this.WaitUserIds = WaitUserIds;
        }
    }
}
