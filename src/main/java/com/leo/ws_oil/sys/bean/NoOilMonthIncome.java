package com.leo.ws_oil.sys.bean;

import com.leo.sys.utils.DoubleUtils;

public class NoOilMonthIncome extends Base {
    private String TaskMonth;
    private String RegionCode;
    private String RegionName;
    private String stationid;
    private String StationName;
    private double TaskNum;
    private double Amount_Total;

    public NoOilMonthIncome() {
    }

    /**
     * The name argument is stored as StationName and salesNum as Amount_Total.
     */
    public NoOilMonthIncome(String name, double taskNum, double salesNum) {
        StationName = name;
        TaskNum = taskNum;
        Amount_Total = salesNum;
    }

    /**
     * Returns completion as a whole-number percentage string. A TaskNum of exactly 0 gives "0"
     * instead of dividing. Otherwise the DoubleUtils.div quotient at scale 2 is multiplied by 100
     * and rounded, so the product's float error is dropped. A quotient of 0.87 gives "87", 0.29
     * gives "29", and 1.25 gives "125", so values above 100 pass through.
     */
    public String getCompletion() {
        String result = "0";
        if (TaskNum == 0) {
            result = "0";
        } else {
            double v = DoubleUtils.div(Amount_Total, TaskNum, 2) * 100;
            result = Math.round(v) + "";
        }
        return result;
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

    public String getTaskMonth() {
        return TaskMonth;
    }

    public void setTaskMonth(String taskMonth) {
        TaskMonth = taskMonth;
    }

    public double getTaskNum() {
        return TaskNum;
    }

    public void setTaskNum(double taskNum) {
        TaskNum = taskNum;
    }

    public double getAmount_Total() {
        return Amount_Total;
    }

    public void setAmount_Total(double amount_Total) {
        Amount_Total = amount_Total;
    }
}
