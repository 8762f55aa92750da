package com.leo.ws_oil.sys.bean;

import java.util.List;

/**
 * Suppresses every warning for the class, including the nested DataListBean.
 */
@SuppressWarnings("ALL")
public class HomePart2Data extends Base {
    private int doneCount;
    private int myAttentionCount;
    private List<DataListBean> doneDataList;
    /**
     * waitTodo sits beside waitTodoDataList but lacks the Count suffix the other two counts carry,
     * and that name shows in getWaitTodo and setWaitTodo.
     */
    private int waitTodo;
    private List<DataListBean> myAttentionDataList;
    private List<DataListBean> waitTodoDataList;

    public int getWaitTodo() {
        return waitTodo;
    }

    public void setWaitTodo(int waitTodo) {
        this.waitTodo = waitTodo;
    }

    public List<DataListBean> getWaitTodoDataList() {
        return waitTodoDataList;
    }

    public void setWaitTodoDataList(List<DataListBean> waitTodoDataList) {
        this.waitTodoDataList = waitTodoDataList;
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

    public List<DataListBean> getDoneDataList() {
        return doneDataList;
    }

    public void setDoneDataList(List<DataListBean> doneDataList) {
        this.doneDataList = doneDataList;
    }

    public List<DataListBean> getMyAttentionDataList() {
        return myAttentionDataList;
    }

    public void setMyAttentionDataList(List<DataListBean> myAttentionDataList) {
        this.myAttentionDataList = myAttentionDataList;
    }

    /**
     * One row holds rowsCounts, keyId, nodeTotal and disposeNodeNum as ints, plus four strings. It
     * does not extend Base. Its field set matches HomePart2ItemBean.DataListsBean exactly, but the
     * two are separate types, so a change to one does not reach the other.
     */
    public static class DataListBean {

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
