/*
 * Groups six alarm lists under the letters A to F, plus a type list and a time-type string, into
 * one serializable object. WarnTypeBean carries an instance of it as DATA.
 */
package com.leo.ws_oil.sys.beanjson;

import java.io.Serializable;
import java.util.List;

public class PieAlarmDataBean implements Serializable {

    private List<BigAlarmType.DATABean> typeData;
    /**
     * Starts as "1" on every new instance, so getTimeType returns "1" until setTimeType replaces
     * it.
     */
    private String timeType = "1";
    private List<WarnChildBean> D;
    private List<WarnChildBean> E;
    private List<WarnChildBean> F;
    private List<WarnChildBean> A;
    private List<WarnChildBean> B;
    private List<WarnChildBean> C;


    /**
     * Parameters arrive in D, E, F, A, B, C order, not alphabetical order. All six share one type,
     * so swapping two arguments compiles and files the lists under the wrong letters without any
     * error. The lists are stored by reference, not copied, and typeData stays null. Declaring
     * this constructor removes the implicit no-argument one.
     */
    public PieAlarmDataBean(List<WarnChildBean> dList, List<WarnChildBean> eList, List<WarnChildBean> fList, List<WarnChildBean> aList, List<WarnChildBean> bList, List<WarnChildBean> cList) {
        this.D = dList;
        this.E = eList;
        this.F = fList;
        this.A = aList;
        this.B = bList;
        this.C = cList;
    }

    public List<BigAlarmType.DATABean> getTypeData() {
        return typeData;
    }

    public void setTypeData(List<BigAlarmType.DATABean> typeData) {
        this.typeData = typeData;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public List<WarnChildBean> getD() {
        return D;
    }

    public void setD(List<WarnChildBean> list) {
        this.D = list;
    }

    public List<WarnChildBean> getE() {
        return E;
    }

    public void setE(List<WarnChildBean> list) {
        this.E = list;
    }

    public List<WarnChildBean> getF() {
        return F;
    }

    public void setF(List<WarnChildBean> list) {
        this.F = list;
    }

    public List<WarnChildBean> getA() {
        return A;
    }

    public void setA(List<WarnChildBean> list) {
        this.A = list;
    }

    public List<WarnChildBean> getB() {
        return B;
    }

    public void setB(List<WarnChildBean> list) {
        this.B = list;
    }

    public List<WarnChildBean> getC() {
        return C;
    }

    public void setC(List<WarnChildBean> list) {
        this.C = list;
    }
}
