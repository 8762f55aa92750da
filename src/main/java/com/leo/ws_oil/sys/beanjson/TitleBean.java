package com.leo.ws_oil.sys.beanjson;

/**
 * A tab title of the unit picker; check marks the current tab.
 */
public class TitleBean {
    private String title;
    private boolean check;

    public TitleBean(String title, boolean check) {
        this.title = title;
        this.check = check;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
