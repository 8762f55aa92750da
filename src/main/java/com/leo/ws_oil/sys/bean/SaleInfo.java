/*
 * Holds a row of region, station, Day_Batch_Date and oil fields, plus TargetNum, TargetRate and
 * four more doubles: LastNum, InitNum, ReceiveNum and PurchaseNum. Setters fill it and getters
 * return the values unchanged, and TargetRate is stored rather than computed. As a Parcelable, it
 * is flattened by writeToParcel and rebuilt by CREATOR through the protected Parcel constructor,
 * which must read the fields in the order they were written.
 */
package com.leo.ws_oil.sys.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleInfo extends Base implements Parcelable {

    private String RegionName;
    private String StationName;
    private String stationid;
    private String Day_Batch_Date;
    private String OilName;
    private double TargetNum;
    private double TargetRate;

    /**
     * The parcel order follows these declarations top to bottom, so OilCode travels as an int
     * between TargetRate and RegionCode. Moving a field here does not change that order;
     * writeToParcel and the Parcel constructor must be edited together.
     */
    private int OilCode;
    private String RegionCode;


    private double LastNum;
    private double InitNum;
    private double ReceiveNum;
    private double PurchaseNum;

    public double getTargetRate() {
        return TargetRate;
    }

    public void setTargetRate(double targetRate) {
        TargetRate = targetRate;
    }

    public int getOilCode() {
        return OilCode;
    }

    public void setOilCode(int oilCode) {
        OilCode = oilCode;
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

    public String getDay_Batch_Date() {
        return Day_Batch_Date;
    }

    public void setDay_Batch_Date(String day_Batch_Date) {
        Day_Batch_Date = day_Batch_Date;
    }

    public String getOilName() {
        return OilName;
    }

    public void setOilName(String oilName) {
        OilName = oilName;
    }

    public double getTargetNum() {
        return TargetNum;
    }

    public void setTargetNum(double targetNum) {
        TargetNum = targetNum;
    }


    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public double getLastNum() {
        return LastNum;
    }

    public void setLastNum(double lastNum) {
        LastNum = lastNum;
    }

    public double getInitNum() {
        return InitNum;
    }

    public void setInitNum(double initNum) {
        InitNum = initNum;
    }

    public double getReceiveNum() {
        return ReceiveNum;
    }

    public void setReceiveNum(double receiveNum) {
        ReceiveNum = receiveNum;
    }

    public double getPurchaseNum() {
        return PurchaseNum;
    }

    public void setPurchaseNum(double purchaseNum) {
        PurchaseNum = purchaseNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.RegionName);
        dest.writeString(this.StationName);
        dest.writeString(this.stationid);
        dest.writeString(this.Day_Batch_Date);
        dest.writeString(this.OilName);
        dest.writeDouble(this.TargetNum);
        dest.writeDouble(this.TargetRate);
        dest.writeInt(this.OilCode);
        dest.writeString(this.RegionCode);
        dest.writeDouble(this.LastNum);
        dest.writeDouble(this.InitNum);
        dest.writeDouble(this.ReceiveNum);
        dest.writeDouble(this.PurchaseNum);
    }

    /**
     * This is the only constructor declared, so the class has no no-argument constructor. Outside
     * this package and its subclasses, instances come from CREATOR.
     */
    protected SaleInfo(Parcel in) {
        this.RegionName = in.readString();
        this.StationName = in.readString();
        this.stationid = in.readString();
        this.Day_Batch_Date = in.readString();
        this.OilName = in.readString();
        this.TargetNum = in.readDouble();
        this.TargetRate = in.readDouble();
        this.OilCode = in.readInt();
        this.RegionCode = in.readString();
        this.LastNum = in.readDouble();
        this.InitNum = in.readDouble();
        this.ReceiveNum = in.readDouble();
        this.PurchaseNum = in.readDouble();
    }

    /**
     * Android looks up this field by the name CREATOR. createFromParcel hands the Parcel to the
     * protected constructor, and newArray returns an array of the requested size filled with
     * nulls.
     */
    public static final Creator<SaleInfo> CREATOR = new Creator<SaleInfo>() {
        @Override
        public SaleInfo createFromParcel(Parcel source) {
            return new SaleInfo(source);
        }

        @Override
        public SaleInfo[] newArray(int size) {
            return new SaleInfo[size];
        }
    };
}
