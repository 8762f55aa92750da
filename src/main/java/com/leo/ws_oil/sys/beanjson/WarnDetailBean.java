/*
 * Extends BaseBean with a DATA object that groups three lists for one alarm detail: alarm content
 * rows, business form rows, and NodeDataListBean node records.
 */
package com.leo.ws_oil.sys.beanjson;

import java.util.List;

public class WarnDetailBean extends BaseBean {


    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * Each list is null until its setter is called, and the setters store the given reference
     * without copying it.
     */
    public static class DATABean {
        private List<AlarmContentDataBean> alarmContentData;
        private List<BusinessFormDataListBean> businessFormDataList;
        /**
         * Holds the NodeDataListBean records, in whatever order the list that was set keeps them.
         */
        private List<NodeDataListBean> nodeDataList;

        public List<AlarmContentDataBean> getAlarmContentData() {
            return alarmContentData;
        }

        public void setAlarmContentData(List<AlarmContentDataBean> alarmContentData) {
            this.alarmContentData = alarmContentData;
        }

        public List<BusinessFormDataListBean> getBusinessFormDataList() {
            return businessFormDataList;
        }

        public void setBusinessFormDataList(List<BusinessFormDataListBean> businessFormDataList) {
            this.businessFormDataList = businessFormDataList;
        }

        public List<NodeDataListBean> getNodeDataList() {
            return nodeDataList;
        }

        public void setNodeDataList(List<NodeDataListBean> nodeDataList) {
            this.nodeDataList = nodeDataList;
        }

    }
}
