/*
 * Extends BaseBean with a DATA list of targets, each holding a name and a unique-value string.
 */
package com.leo.ws_oil.sys.beanjson;

import java.util.List;

public class WarnTargetBean extends BaseBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * One target entry, with two independent String fields that are both null until set.
     */
    public static class DATABean {

        private String targetName;
        private String targetUniqueValue;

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
    }
}
