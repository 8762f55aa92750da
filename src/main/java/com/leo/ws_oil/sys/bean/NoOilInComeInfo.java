/*
 * Carries one row of six strings (region, station, GisShowName and the SuperDept pair) and twelve
 * doubles (QTY_Total and eleven Amount_ fields), set and read through plain accessors with nothing
 * computed. As a Parcelable, it is flattened by writeToParcel and rebuilt by CREATOR through the
 * protected Parcel constructor. Those two must handle the fields in the same order, because a
 * Parcel is read back strictly in sequence.
 */
package com.leo.ws_oil.sys.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NoOilInComeInfo extends Base implements Parcelable{

    /**
     * The six String fields are written first and read first. A null value passes through
     * writeString and readString as null.
     */
    private  String RegionCode;
    private  String RegionName;
    private  String StationId;
    private  String GisShowName;
    private  String SuperDeptId;
    private  String SuperDeptName;
    /**
     * QTY_Total and the Amount_ fields below default to 0.0 when no setter runs, and that 0.0 is
     * what gets parcelled.
     */
    private  double QTY_Total;
    private  double Amount_Cash;
    private  double Amount_ICCard;
    private  double Amount_UnionPay;
    private  double Amount_Peony;
    private  double Amount_LoyaltyPoint;
    private  double Amount_Other;
    private  double Amount_Weixin;
    private  double Amount_Alipay;
    private  double Amount_Dzq;
    private  double Amount_Yzf;
    /**
     * Amount_Total holds whatever was set; no method here derives it from the other Amount_
     * fields.
     */
    private  double Amount_Total;

    /**
     * Leaves every String null and every double 0.0, for callers that fill the object through
     * setters.
     */
    public NoOilInComeInfo() {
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

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public String getGisShowName() {
        return GisShowName;
    }

    public void setGisShowName(String gisShowName) {
        GisShowName = gisShowName;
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
    /**
     * Returns 0 because the object holds only strings and doubles, with no file descriptors to
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.RegionCode);
        dest.writeString(this.RegionName);
        dest.writeString(this.StationId);
        dest.writeString(this.GisShowName);
        dest.writeString(this.SuperDeptId);
        dest.writeString(this.SuperDeptName);
        dest.writeDouble(this.QTY_Total);
        dest.writeDouble(this.Amount_Cash);
        dest.writeDouble(this.Amount_ICCard);
        dest.writeDouble(this.Amount_UnionPay);
        dest.writeDouble(this.Amount_Peony);
        dest.writeDouble(this.Amount_LoyaltyPoint);
        dest.writeDouble(this.Amount_Other);
        dest.writeDouble(this.Amount_Weixin);
        dest.writeDouble(this.Amount_Alipay);
        dest.writeDouble(this.Amount_Dzq);
        dest.writeDouble(this.Amount_Yzf);
        dest.writeDouble(this.Amount_Total);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Outside this package
     * and its subclasses, it is reached only through CREATOR.
     */
    protected NoOilInComeInfo(Parcel in) {
        this.RegionCode = in.readString();
        this.RegionName = in.readString();
        this.StationId = in.readString();
        this.GisShowName = in.readString();
        this.SuperDeptId = in.readString();
        this.SuperDeptName = in.readString();
        this.QTY_Total = in.readDouble();
        this.Amount_Cash = in.readDouble();
        this.Amount_ICCard = in.readDouble();
        this.Amount_UnionPay = in.readDouble();
        this.Amount_Peony = in.readDouble();
        this.Amount_LoyaltyPoint = in.readDouble();
        this.Amount_Other = in.readDouble();
        this.Amount_Weixin = in.readDouble();
        this.Amount_Alipay = in.readDouble();
        this.Amount_Dzq = in.readDouble();
        this.Amount_Yzf = in.readDouble();
        this.Amount_Total = in.readDouble();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling the type, so
     * renaming it breaks rebuilding.
     */
    public static final Creator<NoOilInComeInfo> CREATOR = new Creator<NoOilInComeInfo>() {
        @Override
        public NoOilInComeInfo createFromParcel(Parcel source) {
            return new NoOilInComeInfo(source);
        }

        @Override
        public NoOilInComeInfo[] newArray(int size) {
            return new NoOilInComeInfo[size];
        }
    };
}
