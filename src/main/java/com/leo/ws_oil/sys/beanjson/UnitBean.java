package com.leo.ws_oil.sys.beanjson;

import java.util.List;

/**
 * Extends BaseBean with a DATA list of UnitAndUserBean entries, readable and writable through
 * getDATA and setDATA.
 */
public class UnitBean extends BaseBean {
    private List<UnitAndUserBean> DATA;

    public List<UnitAndUserBean> getDATA() {
        return DATA;
    }

    public void setDATA(List<UnitAndUserBean> DATA) {
        this.DATA = DATA;
    }



}
