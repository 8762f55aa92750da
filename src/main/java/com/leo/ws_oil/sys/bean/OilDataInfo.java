/*
 * Holds a TargetName label, an oil's int code and name, and a SaleNum double, with plain
 * accessors. Only the implicit no-argument constructor exists, so unset strings are null and unset
 * numbers are 0.
 */
package com.leo.ws_oil.sys.bean;

public class OilDataInfo extends Base {

    private String TargetName;
    private String OilName;

    private int OilCode;

    private double SaleNum;

    public String getTargetName() {
        return TargetName;
    }

    public void setTargetName(String targetName) {
        TargetName = targetName;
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

    public void setSaleNum(double saleNum) {
        SaleNum = saleNum;
    }
}
