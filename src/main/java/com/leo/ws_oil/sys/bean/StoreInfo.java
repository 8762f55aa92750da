/*
 * Holds one stock record: a region, a station, an oil name and code, a date string and a stored
 * quantity, exposed through plain getters and setters with no checks.
 */
package com.leo.ws_oil.sys.bean;

/***
 * 定库存 =库存
 */
public class StoreInfo extends Base{
    private String RegionName;
    /**
     * The date is kept as a String and never parsed, so its format and any ordering by date depend
     * entirely on the text supplied.
     */
    private String Day_Batch_Date;
    private String StationName;
    private String OilName;
    private String OilCode;
    /**
     * The quantity is a double that defaults to 0.0 when never set, and no unit or sign check is
     * applied.
     */
    private double StoreNum;

    public String getOilCode() {
        return OilCode;
    }

    public void setOilCode(String oilCode) {
        OilCode = oilCode;
    }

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
        Day_Batch_Date = day_Batch_Date;
    }

    public String getOilName() {
        return OilName;
    }

    public void setOilName(String oilName) {
        OilName = oilName;
    }

    public double getStoreNum() {
        return StoreNum;
    }

    public void setStoreNum(double storeNum) {
        StoreNum = storeNum;
    }
}
