/*
 * Extends BaseBean with a DATA list of DATABean entries, each pairing a notice user's name and int
 * id with a business-unit name.
 */
package com.leo.ws_oil.sys.beanjson;

import java.util.List;

public class ChoiceUserBean extends BaseBean {

    /**
     * DATA stays null until setDATA runs, and getDATA returns that same list reference, so callers
     * must check for null before iterating.
     */
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * As a static nested class, an entry can be built without a ChoiceUserBean instance, and it
     * extends neither Base nor BaseBean.
     */
    public static class DATABean {

        private String busiUnitName;
        private String noticeUserName;
        /**
         * The user id is an int that defaults to 0 when never set.
         */
        private int noticeUserId;

        public String getBusiUnitName() {
            return busiUnitName;
        }

        public void setBusiUnitName(String busiUnitName) {
            this.busiUnitName = busiUnitName;
        }

        public String getNoticeUserName() {
            return noticeUserName;
        }

        public void setNoticeUserName(String noticeUserName) {
            this.noticeUserName = noticeUserName;
        }

        public int getNoticeUserId() {
            return noticeUserId;
        }

        public void setNoticeUserId(int noticeUserId) {
            this.noticeUserId = noticeUserId;
        }


    }
}
