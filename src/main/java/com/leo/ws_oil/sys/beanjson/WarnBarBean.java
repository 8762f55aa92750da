/*
 * Extends BaseBean with a single LineBarDataBean carried as DATA.
 */
package com.leo.ws_oil.sys.beanjson;

public class WarnBarBean extends BaseBean {

    private LineBarDataBean DATA;

    public LineBarDataBean getDATA() {
        return DATA;
    }

    public void setDATA(LineBarDataBean DATA) {
        this.DATA = DATA;
    }

}
