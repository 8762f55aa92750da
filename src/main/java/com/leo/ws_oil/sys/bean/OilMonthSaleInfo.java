/*
 * Holds a row of Fin_Month, station and region identifiers, an oil code and name, and three
 * doubles: SaleNum, TaskNum and SaleNum_Year. Apart from the plain accessors, only getCompletion
 * computes anything, and it reads SaleNum and TaskNum alone.
 */
package com.leo.ws_oil.sys.bean;

import com.leo.sys.utils.DoubleUtils;

public class OilMonthSaleInfo extends Base {

    private String Fin_Month;
    private String StationId;
    private String RegionCode;
    private String RegionName;
    private String StationName;

    private int OilCode;
    private String OilName;

    private double SaleNum;
    private double TaskNum;
    private double SaleNum_Year;

    public OilMonthSaleInfo() {
    }

    /**
     * Stores name as StationName and the fourth argument as SaleNum_Year. Fin_Month, StationId,
     * the region fields and OilName stay null, and OilCode stays 0.
     */
    public OilMonthSaleInfo(String name, double salesNum, double taskNum, double preYearSalesNum) {
        StationName = name;
        SaleNum = salesNum;
        TaskNum = taskNum;
        SaleNum_Year = preYearSalesNum;
    }

    public double getSaleNum_Year() {
        return SaleNum_Year;
    }

    public void setSaleNum_Year(double preYearSalesNum) {
        SaleNum_Year = preYearSalesNum;
    }

    public String getFin_Month() {
        return Fin_Month;
    }

    public void setFin_Month(String fin_Month) {
        Fin_Month = fin_Month;
    }


    public String getStationId() {
        return StationId;
    }

    /**
     * Unlike NoOilSaleInfo and SaleInfo, this id sits in a capitalised StationId field behind
     * getStationId and setStationId.
     */
    public void setStationId(String stationid) {
        this.StationId = stationid;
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

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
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

    /**
     * Returns "0" when TaskNum is exactly 0, which avoids the division. Otherwise SaleNum over
     * TaskNum comes from DoubleUtils.div at scale 2, is multiplied by 100 and rounded. For
     * example, 0.5 gives "50", and 0.29, whose product is 28.999..., gives "29".
     */
    public String getCompletion() {
        String result = "0";
        if (TaskNum == 0) {
            result = "0";
        } else {
            // SaleNum_Year is not part of the ratio, so changing it never changes the completion
            // string.
            double v = DoubleUtils.div(SaleNum, TaskNum, 2) * 100;
            // Math.round returns a long, and appending an empty string gives its plain decimal
            // digits with no fraction or grouping.
            result = Math.round(v) + "";
        }
        return result;
    }
}
