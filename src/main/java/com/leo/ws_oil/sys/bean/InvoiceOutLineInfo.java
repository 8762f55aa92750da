/*
 * Holds a region code and name, a lowercase stationid, a GisShowName label, a Day_Batch_Date
 * string and an int OutLineNum; Base makes it Serializable, and no field is checked or derived.
 */
package com.leo.ws_oil.sys.bean;

public class InvoiceOutLineInfo extends Base {

    private String RegionCode;
    private String RegionName;
    /**
     * Because the field is spelled stationid, getStationid and setStationid give the bean property
     * stationid, the same name IncomeMoneyInfo exposes for its StationId field.
     */
    private String stationid;
    private String GisShowName;
    private String Day_Batch_Date;
    private int OutLineNum;

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public String getGisShowName() {
        return GisShowName;
    }

    public void setGisShowName(String gisShowName) {
        GisShowName = gisShowName;
    }

    public String getDay_Batch_Date() {
        return Day_Batch_Date;
    }

    public void setDay_Batch_Date(String day_Batch_Date) {
        this.Day_Batch_Date = day_Batch_Date;
    }

    public int getOutLineNum() {
        return OutLineNum;
    }

    public void setOutLineNum(int outLineNum) {
        OutLineNum = outLineNum;
    }

}
