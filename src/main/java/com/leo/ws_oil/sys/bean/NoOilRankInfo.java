/*
 * Holds a station name and id, a region name and code, and one SaleNum double, each reached
 * through a plain getter and setter with no logic between them.
 */
package com.leo.ws_oil.sys.bean;

public class NoOilRankInfo extends Base {
    private String StationName;
    private String RegionName;
    private String StationId;
    private String RegionCode;
    /**
     * The class declares no constructor, so only the implicit no-argument one exists. SaleNum
     * starts at 0.0 and the strings start null until their setters run.
     */
    private double SaleNum;

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public double getSaleNum() {
        return SaleNum;
    }

    public void setSaleNum(double saleNum) {
        SaleNum = saleNum;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }
}
