/*
 * Holds one loss record: a region, a station, a date string, an oil name and code, and a loss
 * volume, through getters and setters that apply no checks.
 */
package com.leo.ws_oil.sys.bean;

/***
 * 油耗异常=漏油
 */
public class TruckLossInfo extends Base {
    private String RegionName;

    private String StationName;
    /**
     * The date is kept as raw text, and no parsing or format check happens here.
     */
    private String Day_Batch_Date;
    /**
     * Unlike the other fields, LossVolume has package-private access, so classes in this package
     * can read or write it directly and bypass setLossVolume.
     */
    double LossVolume;
    private String OilName;
    private String OilCode;

    public double getLossVolume() {
        return LossVolume;
    }

    public void setLossVolume(double lossVolume) {
        LossVolume = lossVolume;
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

    public String getOilCode() {
        return OilCode;
    }

    public void setOilCode(String oilCode) {
        OilCode = oilCode;
    }
}
