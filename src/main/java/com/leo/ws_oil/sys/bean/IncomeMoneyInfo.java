/*
 * Holds amounts for one entry, keyed by an oil code and name and by region and station, with seven
 * per-payment amounts plus Total_Money, all doubles; Total_Money is stored as given, since no
 * method here sums the other amounts into it.
 */
package com.leo.ws_oil.sys.bean;

public class IncomeMoneyInfo extends Base {
    private int OilCode;
    private String OilName;
    /**
     * The amounts are doubles, so sums of them can carry binary rounding, for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double DZQ_Money;
    private double IC_Money;
    private double QT_Money;
    private double XJ_Money;
    private double WX_Money;
    private double ZFB_Money;
    private double YLK_Money;
    private double Total_Money;
    private String RegionCode;
    private String RegionName;
    private String StationId;
    private String StationName;

    public IncomeMoneyInfo() {
    }

    /**
     * Sets only the total and the region and station names, so the seven amounts read 0.0, OilCode
     * reads 0, and the codes, ids and OilName read null. Example: new IncomeMoneyInfo(1200.5, r,
     * s) gives getTotal_Money() 1200.5 and getXJ_Money() 0.0.
     */
    public IncomeMoneyInfo(double total_Money, String regionName, String stationName) {
        Total_Money = total_Money;
        RegionName = regionName;
        StationName = stationName;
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

    public double getDZQ_Money() {
        return DZQ_Money;
    }

    public void setDZQ_Money(double DZQ_Money) {
        this.DZQ_Money = DZQ_Money;
    }

    public double getIC_Money() {
        return IC_Money;
    }

    public void setIC_Money(double IC_Money) {
        this.IC_Money = IC_Money;
    }

    public double getQT_Money() {
        return QT_Money;
    }

    public void setQT_Money(double QT_Money) {
        this.QT_Money = QT_Money;
    }

    public double getXJ_Money() {
        return XJ_Money;
    }

    public void setXJ_Money(double XJ_Money) {
        this.XJ_Money = XJ_Money;
    }

    public double getWX_Money() {
        return WX_Money;
    }

    public void setWX_Money(double WX_Money) {
        this.WX_Money = WX_Money;
    }

    public double getZFB_Money() {
        return ZFB_Money;
    }

    public void setZFB_Money(double ZFB_Money) {
        this.ZFB_Money = ZFB_Money;
    }

    public double getYLK_Money() {
        return YLK_Money;
    }

    public void setYLK_Money(double YLK_Money) {
        this.YLK_Money = YLK_Money;
    }

    public double getTotal_Money() {
        return Total_Money;
    }

    public void setTotal_Money(double total_Money) {
        Total_Money = total_Money;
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

    /**
     * These accessors read and write the StationId field, but their names make the bean property
     * stationid in lower case. That matches the stationid property of GatherInfo and
     * InvoiceOutLineInfo rather than the field name here.
     */
    public String getStationid() {
        return StationId;
    }

    public void setStationid(String StationId) {
        this.StationId = StationId;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }
}
