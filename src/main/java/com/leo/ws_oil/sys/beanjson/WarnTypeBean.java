/*
 * Extends BaseBean with a PieAlarmDataBean carried as DATA.
 */
package com.leo.ws_oil.sys.beanjson;

public class WarnTypeBean extends BaseBean {

    private PieAlarmDataBean DATA;

    public PieAlarmDataBean getDATA() {
        return DATA;
    }

    public void setDATA(PieAlarmDataBean DATA) {
        this.DATA = DATA;
    }


}
