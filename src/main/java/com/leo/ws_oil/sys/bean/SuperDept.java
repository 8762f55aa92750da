/*
 * Pairs a department id with a department name, both Strings.
 */
package com.leo.ws_oil.sys.bean;

public class SuperDept extends Base {
    private String superdeptid;
    private String superdeptname;

    public String getSuperdeptid() {
        return superdeptid;
    }

    public void setSuperdeptid(String superdeptid) {
        this.superdeptid = superdeptid;
    }

    public String getSuperdeptname() {
        return superdeptname;
    }

    public void setSuperdeptname(String superdeptname) {
        this.superdeptname = superdeptname;
    }
    /**
     * This is the only constructor, so Java adds no no-argument one and every instance starts with
     * both values, which the setters may later replace, null included.
     */
    public SuperDept(String superdeptid,String superdeptname ){
        this.superdeptid = superdeptid;
        this.superdeptname=superdeptname;
    }
}
