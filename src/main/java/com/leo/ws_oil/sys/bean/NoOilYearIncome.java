/*
 * Pairs a Fin_Month label with a TaskNum and an Amount_Total. getCompletion turns those two
 * doubles into a whole-number completion percentage string.
 */
package com.leo.ws_oil.sys.bean;

import com.leo.sys.utils.DoubleUtils;

public class NoOilYearIncome extends Base {
    private String Fin_Month;
    private double TaskNum;
    private double Amount_Total;

    public NoOilYearIncome() {
    }

    /**
     * The first argument is stored as Fin_Month, whereas NoOilMonthIncome's constructor with the
     * same parameter list stores it as StationName.
     */
    public NoOilYearIncome(String name, double taskNum, double salesNum) {
        Fin_Month = name;
        TaskNum = taskNum;
        Amount_Total = salesNum;
    }

    public String getFin_Month() {
        return Fin_Month;
    }

    public void setFin_Month(String fin_Month) {
        Fin_Month = fin_Month;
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

    /**
     * Same rule as NoOilMonthIncome.getCompletion: "0" when TaskNum is exactly 0, otherwise
     * Amount_Total over TaskNum as a whole percentage.
     */
    public String getCompletion() {
        String result = "0";
        if (TaskNum == 0) {
            result = "0";
        } else {
            // Only Amount_Total and TaskNum feed the result; Fin_Month plays no part.
            double v = DoubleUtils.div(Amount_Total, TaskNum, 2) * 100;
            result = Math.round(v) + "";
        }
        return result;
    }
}
