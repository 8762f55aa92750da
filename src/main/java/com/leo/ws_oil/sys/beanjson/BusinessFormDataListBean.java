/*
 * Holds one row of a business form with pump, tank, oil, price, weight, discount and timing
 * details; it implements Serializable and does not extend Base. Values are stored exactly as
 * assigned, with no computation between fields, so for example SSUM is never derived from price
 * and weight here.
 */
package com.leo.ws_oil.sys.beanjson;

import java.io.Serializable;

public class BusinessFormDataListBean implements Serializable {

    /**
     * MeasureTime_H, TankVolume_B, DisRate, TankVolume_Dis, MeasureTime_B and TankVolume_H are
     * typed Object, so each may hold a number, a String or null. A caller must test the type with
     * instanceof before casting, or a ClassCastException follows.
     */
    private Object MeasureTime_H;
    private String CardNum;
    private double Discount_Val;
    private Object TankVolume_B;
    private Object DisRate;
    /**
     * PUMP_CLOSE_TIME and PUMP_OPEN_TIME are longs while TimeOpen is a String, and this class
     * keeps them separately without converting one into another.
     */
    private long PUMP_CLOSE_TIME;
    /**
     * price, SSUM, weight, Discount_Val and QJ_Weight are doubles that default to 0.0, and binary
     * floating point can show rounding in sums; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;
    /**
     * Pump_Id, TANK_ID and Diff_Mi are ints that default to 0 when never set, so a 0 cannot be
     * told apart from a missing value.
     */
    private int Pump_Id;
    private Object TankVolume_Dis;
    private Object MeasureTime_B;
    private double SSUM;
    private double weight;
    private String StatusType_Name;
    private String BillNum;
    private long PUMP_OPEN_TIME;
    private Object TankVolume_H;
    private String OilName;
    private double QJ_Weight;
    /**
     * StaDisRate and IsOverRate are Strings while DisRate is an Object, so rate-related values can
     * arrive in different forms across these three fields, and none of them is parsed here.
     */
    private String StaDisRate;
    private int Diff_Mi;
    private int TANK_ID;
    private String IsOverRate;
    private String TimeOpen;

    public int getPump_Id() {
        return Pump_Id;
    }

    public void setPump_Id(int pump_Id) {
        Pump_Id = pump_Id;
    }

    public double getSSUM() {
        return SSUM;
    }

    public void setSSUM(double SSUM) {
        this.SSUM = SSUM;
    }

    public String getTimeOpen() {
        return TimeOpen;
    }

    public void setTimeOpen(String timeOpen) {
        TimeOpen = timeOpen;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public Object getTankVolume_H() {
        return TankVolume_H;
    }

    public void setTankVolume_H(Object tankVolume_H) {
        TankVolume_H = tankVolume_H;
    }

    public String getStatusType_Name() {
        return StatusType_Name;
    }

    public void setStatusType_Name(String statusType_Name) {
        StatusType_Name = statusType_Name;
    }

    public String getBillNum() {
        return BillNum;
    }

    public void setBillNum(String billNum) {
        BillNum = billNum;
    }

    public int getTANK_ID() {
        return TANK_ID;
    }

    public void setTANK_ID(int TANK_ID) {
        this.TANK_ID = TANK_ID;
    }

    public double getQJ_Weight() {
        return QJ_Weight;
    }

    public void setQJ_Weight(double QJ_Weight) {
        this.QJ_Weight = QJ_Weight;
    }

    public Object getMeasureTime_H() {
        return MeasureTime_H;
    }

    public void setMeasureTime_H(Object MeasureTime_H) {
        this.MeasureTime_H = MeasureTime_H;
    }

    public Object getTankVolume_B() {
        return TankVolume_B;
    }

    public void setTankVolume_B(Object TankVolume_B) {
        this.TankVolume_B = TankVolume_B;
    }

    public String getOilName() {
        return OilName;
    }

    public void setOilName(String OilName) {
        this.OilName = OilName;
    }

    public String getStaDisRate() {
        return StaDisRate;
    }

    public void setStaDisRate(String StaDisRate) {
        this.StaDisRate = StaDisRate;
    }

    public double getDiscount_Val() {
        return Discount_Val;
    }

    public void setDiscount_Val(double Discount_Val) {
        this.Discount_Val = Discount_Val;
    }

    public int getDiff_Mi() {
        return Diff_Mi;
    }

    public void setDiff_Mi(int Diff_Mi) {
        this.Diff_Mi = Diff_Mi;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getIsOverRate() {
        return IsOverRate;
    }

    public void setIsOverRate(String IsOverRate) {
        this.IsOverRate = IsOverRate;
    }

    public Object getTankVolume_Dis() {
        return TankVolume_Dis;
    }

    public void setTankVolume_Dis(Object TankVolume_Dis) {
        this.TankVolume_Dis = TankVolume_Dis;
    }

    public Object getMeasureTime_B() {
        return MeasureTime_B;
    }

    public void setMeasureTime_B(Object MeasureTime_B) {
        this.MeasureTime_B = MeasureTime_B;
    }

    public long getPUMP_OPEN_TIME() {
        return PUMP_OPEN_TIME;
    }

    public void setPUMP_OPEN_TIME(long PUMP_OPEN_TIME) {
        this.PUMP_OPEN_TIME = PUMP_OPEN_TIME;
    }

    public long getPUMP_CLOSE_TIME() {
        return PUMP_CLOSE_TIME;
    }

    public void setPUMP_CLOSE_TIME(long PUMP_CLOSE_TIME) {
        this.PUMP_CLOSE_TIME = PUMP_CLOSE_TIME;
    }

    public Object getDisRate() {
        return DisRate;
    }

    public void setDisRate(Object DisRate) {
        this.DisRate = DisRate;
    }

    public String getCardNum() {
        return CardNum;
    }

    public void setCardNum(String CardNum) {
        this.CardNum = CardNum;
    }
}
