/*
 * Event object carrying a mutable date-type string whose default is "1".
 */
package com.leo.ws_oil.sys.event;

public class EmptyEvent {
    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    String dateType = "1";
}
