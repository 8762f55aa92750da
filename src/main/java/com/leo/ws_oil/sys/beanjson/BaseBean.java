/*
 * Adds a RESULT string and a MSG string on top of Base; ChoiceUserBean extends this class to add a
 * DATA list.
 */
package com.leo.ws_oil.sys.beanjson;

import com.leo.ws_oil.sys.bean.Base;

public class BaseBean extends Base {
    /**
     * Both fields are package-private, so classes in this package can reach them directly as well
     * as through the accessors.
     */
    String RESULT;
    String MSG;

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }
}
