/*
 * Holds a region code, a station id and name, and a day batch date for one station, and Base makes
 * it Serializable.
 */
package com.leo.ws_oil.sys.bean;

public class GatherInfo extends Base {

    private String RegionCode;
    private String stationid;
    private String StationName;
    /**
     * Day_Batch_Date is typed Object, unlike the String date in the invoice beans, so callers must
     * check its runtime type before treating it as text or a date.
     */
    private Object Day_Batch_Date;

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public Object getDay_Batch_Date() {
        return Day_Batch_Date;
    }

    public void setDay_Batch_Date(Object dayBatchDate) {
        Day_Batch_Date = dayBatchDate;
    }

}
