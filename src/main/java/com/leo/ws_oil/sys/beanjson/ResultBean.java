/*
 * Extends BaseBean with a DATA list of rows, each carrying two int ids and three strings.
 */
package com.leo.ws_oil.sys.beanjson;

import java.util.List;

public class ResultBean extends BaseBean {

    /**
     * Null until setDATA is called. The list is stored and returned as the same reference.
     */
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * One row of DATA. The fields are capitalised, while the accessors follow normal getter and
     * setter casing.
     */
    public static class DATABean {

        private int KeyId;
        private int OrderId;
        private String BusiAlarmObj;
        /**
         * ReasonNum is a String, not a number, so no numeric check or conversion happens on it
         * here.
         */
        private String ReasonNum;
        private String Reason;

        public int getKeyId() {
            return KeyId;
        }

        public void setKeyId(int KeyId) {
            this.KeyId = KeyId;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public String getBusiAlarmObj() {
            return BusiAlarmObj;
        }

        public void setBusiAlarmObj(String BusiAlarmObj) {
            this.BusiAlarmObj = BusiAlarmObj;
        }

        public String getReasonNum() {
            return ReasonNum;
        }

        public void setReasonNum(String ReasonNum) {
            this.ReasonNum = ReasonNum;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }
    }
}
