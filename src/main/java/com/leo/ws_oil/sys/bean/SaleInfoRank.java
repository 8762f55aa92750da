/*
 * Holds one row of sales figures in plain mutable fields, read and written through matching
 * getters and setters with no logic beyond storage. A row can carry a region code and name, a
 * station name and id, a target rate and five double quantities.
 */
package com.leo.ws_oil.sys.bean;

/***
 * 销售信息
 */


public class SaleInfoRank extends Base {
    private String RegionCode;
    private String RegionName;
    private String StationName;
    private String StationId;
    /**
     * The target rate is stored as a raw double and nothing here checks its range or scale, so
     * whether 0.5 or 50 means half is decided by whoever calls setTargetRate.
     */
    private double TargetRate;

    /**
     * SaleNum and LastNum are kept side by side, but this class computes no difference or ratio
     * between them.
     */
    private double SaleNum;
    private double LastNum;


    /**
     * InitNum, PurchaseNum and ReceiveNum are three more independent doubles that default to 0.0,
     * so an unset value cannot be told apart from a real zero.
     */
    private double InitNum;
    private double PurchaseNum;
    private double ReceiveNum;

    /**
     * The no-argument constructor leaves every String null and every double at 0.0, so the caller
     * must fill the row through the setters.
     */
    public SaleInfoRank() {

    }

    /**
     * Fills only RegionName and SaleNum; the other strings stay null and the other numbers stay
     * 0.0 until a setter runs.
     */
    public SaleInfoRank(String RegionName, double SaleNum) {
        this.RegionName = RegionName;
        this.SaleNum = SaleNum;

    }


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

    public double getTargetRate() {
        return TargetRate;
    }

    public void setTargetRate(double targetRate) {
        TargetRate = targetRate;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public double getLastNum() {
        return LastNum;
    }

    public void setLastNum(double lastNum) {
        LastNum = lastNum;
    }

    public double getInitNum() {
        return InitNum;
    }

    public void setInitNum(double initNum) {
        InitNum = initNum;
    }

    public double getReceiveNum() {
        return ReceiveNum;
    }

    public void setReceiveNum(double receiveNum) {
        ReceiveNum = receiveNum;
    }

    public double getPurchaseNum() {
        return PurchaseNum;
    }

    public void setPurchaseNum(double purchaseNum) {
        PurchaseNum = purchaseNum;
    }
}
