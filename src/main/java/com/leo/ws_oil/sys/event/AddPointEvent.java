package com.leo.ws_oil.sys.event;

/**
 * Posted when extra handlers are added to an alarm; msg names them.
 */
public class AddPointEvent {
    private String msg;

    public AddPointEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
