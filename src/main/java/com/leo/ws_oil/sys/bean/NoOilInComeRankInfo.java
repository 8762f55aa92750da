/*
 * Pairs a SuperDept id and name with an Amount_Total double. An instance is built either empty and
 * filled by setters, or from a name and a total.
 */
package com.leo.ws_oil.sys.bean;

public class NoOilInComeRankInfo extends Base {


    String SuperDeptId;
    String SuperDeptName;
    double Amount_Total;

    public NoOilInComeRankInfo() {
    }

    /**
     * Sets only the name and the total. SuperDeptId stays null until setSuperDeptId is called.
     */
    public NoOilInComeRankInfo(String superDeptName, double amount_Total) {
        SuperDeptName = superDeptName;
        Amount_Total = amount_Total;
    }

    public String getSuperDeptId() {
        return SuperDeptId;
    }

    public void setSuperDeptId(String superDeptId) {
        SuperDeptId = superDeptId;
    }

    public String getSuperDeptName() {
        return SuperDeptName;
    }

    public void setSuperDeptName(String superDeptName) {
        SuperDeptName = superDeptName;
    }

    public double getAmount_Total() {
        return Amount_Total;
    }

    public void setAmount_Total(double amount_Total) {
        Amount_Total = amount_Total;
    }
}
