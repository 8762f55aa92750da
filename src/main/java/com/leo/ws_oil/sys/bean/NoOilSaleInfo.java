/*
 * Carries a row of region, station and Day_Batch_Date strings, a SuperDept id and name, QTY_Total
 * and eleven Amount_ doubles, all through plain getters and setters. With no declared constructor,
 * instances start from the implicit no-argument one, holding nulls and zeros, and are filled field
 * by field. Unlike NoOilInComeInfo, it is not Parcelable and keeps SuperDeptId as an int, so the
 * id must be converted when values move between the two types.
 */
package com.leo.ws_oil.sys.bean;

public class NoOilSaleInfo extends Base {

    private String RegionCode;
    private String RegionName;
    private String StationName;
    /**
     * Day_Batch_Date is a String, so nothing here parses or checks it; whatever text is set is
     * returned unchanged.
     */
    private String Day_Batch_Date;
    /**
     * As a primitive int, an unset SuperDeptId reads as 0 rather than null, so "unset" and an id
     * of 0 look the same.
     */
    private int SuperDeptId;
    private String SuperDeptName;
    private double QTY_Total;
    private double Amount_Cash;

    private double Amount_ICCard;
    private double Amount_UnionPay;
    private double Amount_Peony;
    private double Amount_LoyaltyPoint;
    private double Amount_Other;
    private double Amount_Weixin;
    private double Amount_Alipay;
    private double Amount_Dzq;
    private double Amount_Yzf;
    /**
     * Amount_Total is independent; no method here sums the other Amount_ values into it.
     */
    private double Amount_Total;
    /**
     * This lower-case stationid is exposed as getStationid and setStationid, the same accessor
     * spelling used by NoOilMonthIncome and SaleInfo.
     */
    private String stationid;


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

    public int getSuperDeptId() {
        return SuperDeptId;
    }

    public void setSuperDeptId(int superDeptId) {
        SuperDeptId = superDeptId;
    }

    public String getSuperDeptName() {
        return SuperDeptName;
    }

    public void setSuperDeptName(String superDeptName) {
        SuperDeptName = superDeptName;
    }

    public double getQTY_Total() {
        return QTY_Total;
    }

    public void setQTY_Total(double QTY_Total) {
        this.QTY_Total = QTY_Total;
    }

    public double getAmount_Cash() {
        return Amount_Cash;
    }

    public void setAmount_Cash(double amount_Cash) {
        Amount_Cash = amount_Cash;
    }

    public double getAmount_ICCard() {
        return Amount_ICCard;
    }

    public void setAmount_ICCard(double amount_ICCard) {
        Amount_ICCard = amount_ICCard;
    }

    public double getAmount_UnionPay() {
        return Amount_UnionPay;
    }

    public void setAmount_UnionPay(double amount_UnionPay) {
        Amount_UnionPay = amount_UnionPay;
    }

    public double getAmount_Peony() {
        return Amount_Peony;
    }

    public void setAmount_Peony(double amount_Peony) {
        Amount_Peony = amount_Peony;
    }

    public double getAmount_LoyaltyPoint() {
        return Amount_LoyaltyPoint;
    }

    public void setAmount_LoyaltyPoint(double amount_LoyaltyPoint) {
        Amount_LoyaltyPoint = amount_LoyaltyPoint;
    }

    public double getAmount_Other() {
        return Amount_Other;
    }

    public void setAmount_Other(double amount_Other) {
        Amount_Other = amount_Other;
    }

    public double getAmount_Weixin() {
        return Amount_Weixin;
    }

    public void setAmount_Weixin(double amount_Weixin) {
        Amount_Weixin = amount_Weixin;
    }

    public double getAmount_Alipay() {
        return Amount_Alipay;
    }

    public void setAmount_Alipay(double amount_Alipay) {
        Amount_Alipay = amount_Alipay;
    }

    public double getAmount_Dzq() {
        return Amount_Dzq;
    }

    public void setAmount_Dzq(double amount_Dzq) {
        Amount_Dzq = amount_Dzq;
    }

    public double getAmount_Yzf() {
        return Amount_Yzf;
    }

    public void setAmount_Yzf(double amount_Yzf) {
        Amount_Yzf = amount_Yzf;
    }

    public double getAmount_Total() {
        return Amount_Total;
    }

    public void setAmount_Total(double amount_Total) {
        Amount_Total = amount_Total;
    }
}
