/*
 * Holds five int counts and two row lists, with alarmNumsCount beside alarmNumsDataList and
 * notEndNumsCount beside notEndNumsDataList, while waitCount, doneCount and myAttentionCount stand
 * alone. Both lists use the nested DataListBean, a different type from the one of the same name in
 * HomePart2Data. Counts and list sizes are set independently, and nothing checks that they agree.
 */
package com.leo.ws_oil.sys.bean;

import java.util.List;

/**
 * Silences all warnings for the class and its nested type.
 */
@SuppressWarnings("ALL")
public class HomePartData extends Base {

    private int notEndNumsCount;
    private int alarmNumsCount;
    private int waitCount;
    private List<DataListBean> alarmNumsDataList;
    private int doneCount;
    private List<DataListBean> notEndNumsDataList;
    private int myAttentionCount;

    public int getWaitCount() {
        return waitCount;
    }

    public void setWaitCount(int waitCount) {
        this.waitCount = waitCount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getMyAttentionCount() {
        return myAttentionCount;
    }

    public void setMyAttentionCount(int myAttentionCount) {
        this.myAttentionCount = myAttentionCount;
    }

    public int getAlarmNumsCount() {
        return alarmNumsCount;
    }

    public void setAlarmNumsCount(int alarmNumsCount) {
        this.alarmNumsCount = alarmNumsCount;
    }

    public int getNotEndNumsCount() {
        return notEndNumsCount;
    }

    public void setNotEndNumsCount(int notEndNumsCount) {
        this.notEndNumsCount = notEndNumsCount;
    }

    public List<DataListBean> getAlarmNumsDataList() {
        return alarmNumsDataList;
    }

    public void setAlarmNumsDataList(List<DataListBean> alarmNumsDataList) {
        this.alarmNumsDataList = alarmNumsDataList;
    }

    public List<DataListBean> getNotEndNumsDataList() {
        return notEndNumsDataList;
    }

    public void setNotEndNumsDataList(List<DataListBean> notEndNumsDataList) {
        this.notEndNumsDataList = notEndNumsDataList;
    }

    /**
     * One row type serves both lists, so every row carries an alarm type and name, an alarmNums
     * count, a notEndNums count and a qType string. A field left unset keeps zero or null.
     */
    public static class DataListBean {

        private String alarmType;
        private String alarmName;
        private int alarmNums;
        private String qType;

        private int notEndNums;

        public int getNotEndNums() {
            return notEndNums;
        }

        public void setNotEndNums(int notEndNums) {
            this.notEndNums = notEndNums;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public String getAlarmName() {
            return alarmName;
        }

        public void setAlarmName(String alarmName) {
            this.alarmName = alarmName;
        }

        public int getAlarmNums() {
            return alarmNums;
        }

        public void setAlarmNums(int alarmNums) {
            this.alarmNums = alarmNums;
        }

        /**
         * The name after get starts with two capitals, so bean introspection keeps the property
         * name QType rather than qType, which matters to anything that binds properties by name.
         */
        public String getQType() {
            return qType;
        }

        public void setQType(String qType) {
            this.qType = qType;
        }
    }
}
