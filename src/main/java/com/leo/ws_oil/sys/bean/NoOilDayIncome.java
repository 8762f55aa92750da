/*
 * Holds a Day_Batch_Date string, a SuperDeptId and name, an Amount_Total and the doubles TaskNum
 * and TaskRate; unlike the other beans it does not extend Base, so it is not Serializable through
 * Base.
 */
package com.leo.ws_oil.sys.bean;

public class NoOilDayIncome {

    private String Day_Batch_Date;
    private int SuperDeptId;
    private String SuperDeptName;
    private double Amount_Total;
    private double TaskNum;
    private double TaskRate;

    public NoOilDayIncome() {
    }

    /**
     * Fills only the date and the three doubles, so SuperDeptId stays 0 and SuperDeptName stays
     * null. TaskRate is taken as passed, not worked out from Amount_Total and TaskNum.
     */
    public NoOilDayIncome(String day_Batch_Date, double amount_Total, double taskNum, double taskRate) {

        Day_Batch_Date = day_Batch_Date;
        Amount_Total = amount_Total;
        TaskNum = taskNum;
        TaskRate = taskRate;
    }

    public String getDay_Batch_Date() {
        return Day_Batch_Date;
    }

    public void setDay_Batch_Date(String Day_Batch_Date) {
        this.Day_Batch_Date = Day_Batch_Date;
    }

    public int getSuperDeptId() {
        return SuperDeptId;
    }

    public void setSuperDeptId(int SuperDeptId) {
        this.SuperDeptId = SuperDeptId;
    }

    public String getSuperDeptName() {
        return SuperDeptName;
    }

    public void setSuperDeptName(String SuperDeptName) {
        this.SuperDeptName = SuperDeptName;
    }

    public double getAmount_Total() {
        return Amount_Total;
    }

    public void setAmount_Total(double Amount_Total) {
        this.Amount_Total = Amount_Total;
    }

    public double getTaskNum() {
        return TaskNum;
    }

    public void setTaskNum(double TaskNum) {
        this.TaskNum = TaskNum;
    }

    public double getTaskRate() {
        return TaskRate;
    }

    public void setTaskRate(double TaskRate) {
        this.TaskRate = TaskRate;
    }
}
