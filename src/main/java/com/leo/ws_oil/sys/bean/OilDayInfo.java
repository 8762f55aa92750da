/*
 * Holds a row of region and station identifiers, Day_Batch_Date, an oil code and name, and four
 * doubles: SaleNum, TaskNum, TaskRate and SaleNum_Month. Values enter through setters or the
 * five-argument constructor and leave through getters unchanged. TaskRate is stored as given, not
 * derived from SaleNum and TaskNum.
 */
package com.leo.ws_oil.sys.bean;

public class OilDayInfo extends Base {
    private String RegionCode;
    private String RegionName;
    /**
     * The field is spelled stationId but its accessors are getStationid and setStationid, so a
     * search for one spelling misses the other.
     */
    private String stationId;
    private String StationName;
    private String Day_Batch_Date;
    private double SaleNum;
    private double TaskNum;
    private double TaskRate;
    private double SaleNum_Month;

    private int OilCode;
    private String OilName;

    public OilDayInfo() {
    }

    /**
     * Maps the arguments in order: date to Day_Batch_Date, volume to SaleNum, target to TaskNum,
     * rate to TaskRate and monthVolume to SaleNum_Month. The region, station and oil strings stay
     * null and OilCode stays 0.
     */
    public OilDayInfo(String date, double volume, double target, double rate, double monthVolume) {
        Day_Batch_Date = date;
        SaleNum = volume;
        TaskNum = target;
        TaskRate = rate;
        SaleNum_Month = monthVolume;
    }

    public double getSaleNum_Month() {
        return SaleNum_Month;
    }

    public void setSaleNum_Month(double SaleNum_Month) {
        this.SaleNum_Month = SaleNum_Month;
    }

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
        return stationId;
    }

    public void setStationid(String StationId) {
        this.stationId = StationId;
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

    public double getSaleNum() {
        return SaleNum;
    }

    public void setSaleNum(double sale_Total) {
        this.SaleNum = sale_Total;
    }

    public double getTaskNum() {
        return TaskNum;
    }

    public void setTaskNum(double task_Total) {
        this.TaskNum = task_Total;
    }

    public double getTaskRate() {
        return TaskRate;
    }

    public void setTaskRate(double task_Rate) {
        this.TaskRate = task_Rate;
    }

    public int getOilCode() {
        return OilCode;
    }

    public void setOilCode(int oilCode) {
        OilCode = oilCode;
    }

    public String getOilName() {
        return OilName;
    }

    public void setOilName(String oilName) {
        OilName = oilName;
    }
}
