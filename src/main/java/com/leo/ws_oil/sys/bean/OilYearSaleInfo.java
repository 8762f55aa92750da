/*
 * Holds a Fin_Month label, an oil code and name, and SaleNum and TaskNum doubles. getCompletion
 * turns the last two into a whole-number completion percentage string.
 */
package com.leo.ws_oil.sys.bean;

import com.leo.sys.utils.DoubleUtils;

public class OilYearSaleInfo extends Base {

    private String Fin_Month;

    private int OilCode;
    private String OilName;

    private double SaleNum;
    private double TaskNum;

    public OilYearSaleInfo() {
    }

    /**
     * Stores name as Fin_Month. OilName stays null and OilCode stays 0 when this constructor is
     * used.
     */
    public OilYearSaleInfo(String name, double salesNum, double taskNum) {
        Fin_Month = name;
        SaleNum = salesNum;
        TaskNum = taskNum;
    }

    public String getFin_Month() {
        return Fin_Month;
    }

    public void setFin_Month(String fin_Month) {
        Fin_Month = fin_Month;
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
     * Same as OilMonthSaleInfo.getCompletion: "0" for a TaskNum of exactly 0, otherwise SaleNum
     * over TaskNum as a whole percentage.
     */
    public String getCompletion() {
        String result = "0";
        if (TaskNum == 0) {
            result = "0";
        } else {
            double v = DoubleUtils.div(SaleNum, TaskNum, 2) * 100;
            // Math.round yields a long, so the resulting string never contains a decimal point;
            // OilCode and OilName play no part.
            result = Math.round(v) + "";
        }
        return result;
    }
}
