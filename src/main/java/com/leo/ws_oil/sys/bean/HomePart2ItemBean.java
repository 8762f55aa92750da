/*
 * Holds a pageSize, a dataCounts value and a list of DataListsBean rows. Nothing here relates the
 * three, so a list shorter than pageSize or a dataCounts larger than the list is stored as given.
 * dataLists stays null until it is set.
 */
package com.leo.ws_oil.sys.bean;

import java.util.List;

/**
 * Silences all warnings across the class and its nested type.
 */
@SuppressWarnings("ALL")
public class HomePart2ItemBean extends Base {

    private int pageSize;
    private int dataCounts;
    private List<DataListsBean> dataLists;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getDataCounts() {
        return dataCounts;
    }

    public void setDataCounts(int dataCounts) {
        this.dataCounts = dataCounts;
    }

    public List<DataListsBean> getDataLists() {
        return dataLists;
    }

    public void setDataLists(List<DataListsBean> dataLists) {
        this.dataLists = dataLists;
    }

    /**
     * Has the same eight fields as HomePart2Data.DataListBean, but the two are separate classes,
     * so converting between them means copying each field. It does not extend Base, and any value
     * never set stays at zero for an int or null for a string.
     */
    public static class DataListsBean {

        private int rowsCounts;
        private int keyId;
        private String targetName;
        private String busiUnitName;
        private int nodeTotal;
        private int disposeNodeNum;
        private String alarmDay;
        private String alarmColorShow;

        public int getRowsCounts() {
            return rowsCounts;
        }

        public void setRowsCounts(int rowsCounts) {
            this.rowsCounts = rowsCounts;
        }

        public int getKeyId() {
            return keyId;
        }

        public void setKeyId(int keyId) {
            this.keyId = keyId;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public String getBusiUnitName() {
            return busiUnitName;
        }

        public void setBusiUnitName(String busiUnitName) {
            this.busiUnitName = busiUnitName;
        }

        public int getNodeTotal() {
            return nodeTotal;
        }

        public void setNodeTotal(int nodeTotal) {
            this.nodeTotal = nodeTotal;
        }

        public int getDisposeNodeNum() {
            return disposeNodeNum;
        }

        public void setDisposeNodeNum(int disposeNodeNum) {
            this.disposeNodeNum = disposeNodeNum;
        }

        public String getAlarmDay() {
            return alarmDay;
        }

        public void setAlarmDay(String alarmDay) {
            this.alarmDay = alarmDay;
        }

        public String getAlarmColorShow() {
            return alarmColorShow;
        }

        public void setAlarmColorShow(String alarmColorShow) {
            this.alarmColorShow = alarmColorShow;
        }
    }
}
