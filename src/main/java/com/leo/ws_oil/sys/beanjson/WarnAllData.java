/*
 * Extends BaseBean with a single DATA object rather than a list. It groups three counts, three
 * lists of waiting, own and finished items, plus list, statTop and the dateTime and totalNum
 * series. Its wait, own and finish parts mirror WarnProcessInfoBean.DATABean, so a change to one
 * usually needs the same change in the other.
 */
package com.leo.ws_oil.sys.beanjson;

import java.util.List;

public class WarnAllData extends BaseBean {

    private DATABean DATA;


    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * The fields are independent, so nothing ties waitCount, myAttentionCount or finishCount to
     * the size of the matching list. For example, waitCount can read 5 while waitDataList is empty
     * or null.
     */
    public static class DATABean {

        private int finishCount;
        private int myAttentionCount;
        private int waitCount;
        private List<FinishdataListBean> finishDataList;
        private List<WarnListBean> list;
        private List<MyAttentionDataListBean> myAttentionDataList;
        private List<WaitDataListBean> waitDataList;
        private List<WarnChildBean> statTop;
        /**
         * These are two separate lists. Nothing in this class pairs them by index or checks that
         * they have the same length.
         */
        private List<String> dateTime;
        private List<Integer> totalNum;


        public List<WarnChildBean> getStatTop() {
            return statTop;
        }

        public void setStatTop(List<WarnChildBean> statTop) {
            this.statTop = statTop;
        }

        public List<WarnListBean> getList() {
            return list;
        }

        public void setList(List<WarnListBean> list) {
            this.list = list;
        }

        public List<String> getDateTime() {
            return dateTime;
        }

        public void setDateTime(List<String> dateTime) {
            this.dateTime = dateTime;
        }

        public List<Integer> getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(List<Integer> totalNum) {
            this.totalNum = totalNum;
        }

        public int getWaitCount() {
            return waitCount;
        }

        public void setWaitCount(int waitCount) {
            this.waitCount = waitCount;
        }

        public int getMyAttentionCount() {
            return myAttentionCount;
        }

        /**
         * The parameter is capitalised but is assigned through this. to the lower-case field, and
         * the FinishCount and FinishdataList setters below do the same.
         */
        public void setMyAttentionCount(int MyAttentionCount) {
            this.myAttentionCount = MyAttentionCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int FinishCount) {
            this.finishCount = FinishCount;
        }

        public List<WaitDataListBean> getWaitDataList() {
            return waitDataList;
        }

        public void setWaitDataList(List<WaitDataListBean> waitDataList) {
            this.waitDataList = waitDataList;
        }

        public List<MyAttentionDataListBean> getMyAttentionDataList() {
            return myAttentionDataList;
        }

        public void setMyAttentionDataList(List<MyAttentionDataListBean> myAttentionDataList) {
            this.myAttentionDataList = myAttentionDataList;
        }

        public List<FinishdataListBean> getFinishDataList() {
            return finishDataList;
        }

        public void setFinishDataList(List<FinishdataListBean> FinishdataList) {
            this.finishDataList = FinishdataList;
        }





    }
}
