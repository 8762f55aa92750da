/*
 * Holds region and station names, a Day_Batch_Date string, an int IvoNum_Total and a double
 * Money_Total, none of them checked or derived.
 */
package com.leo.ws_oil.sys.bean;

public class InvoiceIssueInfo extends Base {
    private String RegionName;
    private String StationName;
    /**
     * The date is a String here, while GatherInfo holds its Day_Batch_Date as Object, so a value
     * copied from there needs a cast or conversion.
     */
    private String Day_Batch_Date;
    private int IvoNum_Total;
    private double Money_Total;

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getDay_Batch_Date() {
        return Day_Batch_Date;
    }

    public void setDay_Batch_Date(String day_Batch_Date) {
        this.Day_Batch_Date = day_Batch_Date;
    }

    public int getIvoNum_Total() {
        return IvoNum_Total;
    }

    public void setIvoNum_Total(int ivoNum_Total) {
        IvoNum_Total = ivoNum_Total;
    }

    public double getMoney_Total() {
        return Money_Total;
    }

    public void setMoney_Total(double money_Total) {
        Money_Total = money_Total;
    }
}
