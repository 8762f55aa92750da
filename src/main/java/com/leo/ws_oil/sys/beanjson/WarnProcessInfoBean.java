/*
 * Extends BaseBean with a DATA object that pairs three counts with three lists of finished, own
 * and waiting items. This is the same shape as the first six members of WarnAllData.DATABean. The
 * counts and lists are set separately, and nothing keeps a count equal to its list size.
 */
package com.leo.ws_oil.sys.beanjson;

import java.util.List;

public class WarnProcessInfoBean extends BaseBean {

    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * Both setFinishDataList and setFinishdataList write finishDataList, so calling either
     * spelling leaves the same state. Only setFinishDataList has a matching getter.
     */
    public static class DATABean {

        private int finishCount;
        private int myAttentionCount;
        private int waitCount;
        private List<FinishdataListBean> finishDataList;//  完结
        private List<MyAttentionDataListBean> myAttentionDataList;// 自己的
        private List<WaitDataListBean> waitDataList; // 等待

        public List<FinishdataListBean> getFinishDataList() {
            return finishDataList;
        }

        public void setFinishDataList(List<FinishdataListBean> finishDataList) {
            this.finishDataList = finishDataList;
        }

        public int getMyAttentionCount() {
            return myAttentionCount;
        }

        public void setMyAttentionCount(int myAttentionCount) {
            this.myAttentionCount = myAttentionCount;
        }

        public List<MyAttentionDataListBean> getMyAttentionDataList() {
            return myAttentionDataList;
        }

        public void setMyAttentionDataList(List<MyAttentionDataListBean> myAttentionDataList) {
            this.myAttentionDataList = myAttentionDataList;
        }

        public int getWaitCount() {
            return waitCount;
        }

        public void setWaitCount(int waitCount) {
            this.waitCount = waitCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        /**
         * Stores the reference in the same field as setFinishDataList, so whichever of the two is
         * called last wins.
         */
        public void setFinishdataList(List<FinishdataListBean> finishDataList) {
            this.finishDataList = finishDataList;
        }

        public List<WaitDataListBean> getWaitDataList() {
            return waitDataList;
        }

        public void setWaitDataList(List<WaitDataListBean> waitDataList) {
            this.waitDataList = waitDataList;
        }

    }
}
