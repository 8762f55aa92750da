package com.leo.ws_oil.sys.bean;

/**
 * Alarm count of one region or business unit, with its share as text such as "25%". The no-arg
 * form is the empty total row.
 */
public class Part2Bean extends Base {
    private String name;
    private int num;
    private String percent;
    private String busiUnitId;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPercent() {
        return percent;
    }

    public String getBusiUnitId() {
        return busiUnitId;
    }
}
