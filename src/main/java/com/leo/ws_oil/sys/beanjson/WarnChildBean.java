package com.leo.ws_oil.sys.beanjson;

import com.leo.ws_oil.sys.bean.Base;

/**
 * One named count of a pie or bar chart.
 */
public class WarnChildBean extends Base {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
