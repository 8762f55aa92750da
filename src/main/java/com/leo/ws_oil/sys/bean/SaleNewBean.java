/*
 * Groups sales data for one group and two stations, A and B, with each name paired with its own
 * list of SaleInfo rows. The class creates no lists, so each list stays null until its setter
 * runs, and callers must check for null before iterating.
 */
package com.leo.ws_oil.sys.bean;

import java.util.List;

public class SaleNewBean extends Base {

    /**
     * Each name sits beside the list with the same suffix, but nothing ties them together, so
     * setting one does not update the other.
     */
    private String groupName;
    private String stationNameA;
    private String stationNameB;

    /**
     * The setters keep the list reference they are given rather than a copy, so later changes the
     * caller makes to that list show through the getter.
     */
    private List<SaleInfo> groupSaleDataList;
    private List<SaleInfo> stationSaleDataListA;
    private List<SaleInfo> stationSaleDataListB;


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStationNameA() {
        return stationNameA;
    }

    public void setStationNameA(String stationNameA) {
        this.stationNameA = stationNameA;
    }

    public String getStationNameB() {
        return stationNameB;
    }

    public void setStationNameB(String stationNameB) {
        this.stationNameB = stationNameB;
    }

    public List<SaleInfo> getGroupSaleDataList() {
        return groupSaleDataList;
    }

    public void setGroupSaleDataList(List<SaleInfo> groupSaleDataList) {
        this.groupSaleDataList = groupSaleDataList;
    }

    public List<SaleInfo> getStationSaleDataListA() {
        return stationSaleDataListA;
    }

    public void setStationSaleDataListA(List<SaleInfo> stationSaleDataListA) {
        this.stationSaleDataListA = stationSaleDataListA;
    }

    public List<SaleInfo> getStationSaleDataListB() {
        return stationSaleDataListB;
    }

    public void setStationSaleDataListB(List<SaleInfo> stationSaleDataListB) {
        this.stationSaleDataListB = stationSaleDataListB;
    }
}
