/*
 * Holds one response for the alarm board: a single DATA object with three int counts and three
 * lists of alarm rows, in groups named wait, my-attention and finish. Da adds DATA to BaseBean,
 * and DATABean nests the three row types, so a caller reads getDATA() first and then one of the
 * lists. The wait and my-attention row types declare the same sixteen fields. The finish type
 * drops AlarmUniqueValue, __row_number__ and NodeType and keeps the other thirteen. Nothing here
 * computes or checks anything: every getter returns its stored field and every setter overwrites
 * it.
 */
package com.leo.ws_oil.sys.beanjson;

import java.util.List;

/**
 * 警报中心，看板展示接口
 */
public class Da extends BaseBean {
    /**
     * Stays null until setDATA is called, so getDATA() on a Da that was never filled returns null,
     * and callers must check before reading counts or lists. The upper-case name is kept as it
     * stands, so a mapper that binds fields by name would need a key spelled exactly DATA.
     */
    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * Static nested, so it can be built on its own with new Da.DATABean() and needs no enclosing
     * Da instance.
     */
    public static class DATABean {

        /**
         * The three counts are separate ints, not derived from the lists, so setting waitDataList
         * never changes waitCount. A count of 12 can sit beside a list of 10 entries. An unset
         * count reads as 0, the same as a real zero.
         */
        private int waitCount;
        private int myAttentionCount;
        private int finishCount;
        /**
         * Each list is null, not empty, when never set, so loop only after a null check. Each list
         * has its own element type, so a WaitDataListBean cannot go into finishDataList even
         * though the two share most fields.
         */
        private List<WaitDataListBean> waitDataList;
        private List<MyAttentionDataListBean> myAttentionDataList;
        private List<FinishDataListBean> finishDataList;

        public int getWaitCount() {
            return waitCount;
        }

        public void setWaitCount(int waitCount) {
            this.waitCount = waitCount;
        }

        public int getMyAttentionCount() {
            return myAttentionCount;
        }

        public void setMyAttentionCount(int myAttentionCount) {
            this.myAttentionCount = myAttentionCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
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

        public List<FinishDataListBean> getFinishDataList() {
            return finishDataList;
        }

        public void setFinishDataList(List<FinishDataListBean> finishDataList) {
            this.finishDataList = finishDataList;
        }

        /**
         * One row of the wait group. Its int fields default to 0 when absent, so 0 cannot be told
         * apart from a missing value.
         */
        public static class WaitDataListBean {

            private String AlarmUniqueValue;
            private int KeyId;
            private String TargetName;
            private String LineName;
            /**
             * The three Wait*Ids fields are single strings, not lists, and nothing here splits
             * them into separate ids.
             */
            private String WaitRoleIds;
            /**
             * Times and days are kept as raw text with no parsing. Sorting them compares
             * characters, which matches time order only if every value has the same fixed-width
             * format.
             */
            private String AlarmTriggerTime;
            private String WaitUnitIds;
            private String AlarmDay;
            /**
             * NodeTotal and DisposeNodeNum are independent ints, and nothing keeps DisposeNodeNum
             * at or below NodeTotal. A fraction built from them must cast first: 3 / 4 in int
             * arithmetic is 0 while 3.0 / 4 is 0.75, and a NodeTotal of 0 would divide by zero.
             */
            private int NodeTotal;
            private String BusiUnitName;
            private int DisposeNodeNum;
            /**
             * Only the wait and my-attention row types have this field, so code that reads it
             * cannot be shared with FinishDataListBean.
             */
            private int __row_number__;
            private int NodeType;
            private String AlarmContent;
            private int HandleWorkFlowId;
            private String WaitUserIds;

            public String getTargetName() {
                return TargetName;
            }

            /**
             * The parameter differs from the field only by case, so the plain assignment reaches
             * the field without this.
             */
            public void setTargetName(String targetName) {
                TargetName = targetName;
            }

            public String getBusiUnitName() {
                return BusiUnitName;
            }

            public void setBusiUnitName(String busiUnitName) {
                BusiUnitName = busiUnitName;
            }

            public int getKeyId() {
                return KeyId;
            }

            public void setKeyId(int keyId) {
                KeyId = keyId;
            }

            public String getLineName() {
                return LineName;
            }

            public void setLineName(String lineName) {
                LineName = lineName;
            }

            public String getAlarmUniqueValue() {
                return AlarmUniqueValue;
            }

            /**
             * Here the parameter has exactly the field's name and shadows it, so this. is
             * required. Without it, the statement would assign the parameter to itself and leave
             * the field unchanged.
             */
            public void setAlarmUniqueValue(String AlarmUniqueValue) {
                this.AlarmUniqueValue = AlarmUniqueValue;
            }

            public String getWaitRoleIds() {
                return WaitRoleIds;
            }

            public void setWaitRoleIds(String WaitRoleIds) {
                this.WaitRoleIds = WaitRoleIds;
            }

            public String getAlarmTriggerTime() {
                return AlarmTriggerTime;
            }

            public void setAlarmTriggerTime(String AlarmTriggerTime) {
                this.AlarmTriggerTime = AlarmTriggerTime;
            }

            public String getWaitUnitIds() {
                return WaitUnitIds;
            }

            public void setWaitUnitIds(String WaitUnitIds) {
                this.WaitUnitIds = WaitUnitIds;
            }

            public String getAlarmDay() {
                return AlarmDay;
            }

            public void setAlarmDay(String AlarmDay) {
                this.AlarmDay = AlarmDay;
            }

            public int getNodeTotal() {
                return NodeTotal;
            }

            public void setNodeTotal(int NodeTotal) {
                this.NodeTotal = NodeTotal;
            }

            public int getDisposeNodeNum() {
                return DisposeNodeNum;
            }

            public void setDisposeNodeNum(int DisposeNodeNum) {
                this.DisposeNodeNum = DisposeNodeNum;
            }

            public int getNodeType() {
                return NodeType;
            }

            public void setNodeType(int NodeType) {
                this.NodeType = NodeType;
            }

            /**
             * The accessor names keep the double underscores, so bean-property lookup derives the
             * name __row_number__ from them.
             */
            public int get__row_number__() {
                return __row_number__;
            }

            public void set__row_number__(int __row_number__) {
                this.__row_number__ = __row_number__;
            }

            public String getAlarmContent() {
                return AlarmContent;
            }

            public void setAlarmContent(String AlarmContent) {
                this.AlarmContent = AlarmContent;
            }

            public int getHandleWorkFlowId() {
                return HandleWorkFlowId;
            }

            public void setHandleWorkFlowId(int HandleWorkFlowId) {
                this.HandleWorkFlowId = HandleWorkFlowId;
            }

            public String getWaitUserIds() {
                return WaitUserIds;
            }

            public void setWaitUserIds(String WaitUserIds) {
                this.WaitUserIds = WaitUserIds;
            }
        }

        /**
         * Same sixteen fields and accessors as WaitDataListBean, yet the two are unrelated types,
         * so a change to one row layout must be repeated in the other by hand. A top-level
         * MyAttentionDataListBean with the same fields also exists in this package, but inside
         * DATABean the simple name resolves to this nested class.
         */
        public static class MyAttentionDataListBean {

            private String AlarmUniqueValue;
            private int KeyId;
            private String TargetName;
            private String LineName;
            private String WaitRoleIds;
            private String AlarmTriggerTime;
            private String WaitUnitIds;
            private String AlarmDay;
            private int NodeTotal;
            private String BusiUnitName;
            private int DisposeNodeNum;
            private int __row_number__;
            private int NodeType;
            private String AlarmContent;
            private int HandleWorkFlowId;
            private String WaitUserIds;

            public String getTargetName() {
                return TargetName;
            }

            public void setTargetName(String targetName) {
                TargetName = targetName;
            }

            public String getBusiUnitName() {
                return BusiUnitName;
            }

            public void setBusiUnitName(String busiUnitName) {
                BusiUnitName = busiUnitName;
            }

            public int getKeyId() {
                return KeyId;
            }

            public void setKeyId(int keyId) {
                KeyId = keyId;
            }

            public String getLineName() {
                return LineName;
            }

            public void setLineName(String lineName) {
                LineName = lineName;
            }


            public String getAlarmUniqueValue() {
                return AlarmUniqueValue;
            }

            public void setAlarmUniqueValue(String AlarmUniqueValue) {
                this.AlarmUniqueValue = AlarmUniqueValue;
            }

            public String getWaitRoleIds() {
                return WaitRoleIds;
            }

            public void setWaitRoleIds(String WaitRoleIds) {
                this.WaitRoleIds = WaitRoleIds;
            }

            public String getAlarmTriggerTime() {
                return AlarmTriggerTime;
            }

            public void setAlarmTriggerTime(String AlarmTriggerTime) {
                this.AlarmTriggerTime = AlarmTriggerTime;
            }

            public String getWaitUnitIds() {
                return WaitUnitIds;
            }

            public void setWaitUnitIds(String WaitUnitIds) {
                this.WaitUnitIds = WaitUnitIds;
            }

            public String getAlarmDay() {
                return AlarmDay;
            }

            public void setAlarmDay(String AlarmDay) {
                this.AlarmDay = AlarmDay;
            }

            public int getNodeTotal() {
                return NodeTotal;
            }

            public void setNodeTotal(int NodeTotal) {
                this.NodeTotal = NodeTotal;
            }

            public int getDisposeNodeNum() {
                return DisposeNodeNum;
            }

            public void setDisposeNodeNum(int DisposeNodeNum) {
                this.DisposeNodeNum = DisposeNodeNum;
            }

            public int getNodeType() {
                return NodeType;
            }

            public void setNodeType(int NodeType) {
                this.NodeType = NodeType;
            }

            public int get__row_number__() {
                return __row_number__;
            }

            public void set__row_number__(int __row_number__) {
                this.__row_number__ = __row_number__;
            }

            public String getAlarmContent() {
                return AlarmContent;
            }

            public void setAlarmContent(String AlarmContent) {
                this.AlarmContent = AlarmContent;
            }

            public int getHandleWorkFlowId() {
                return HandleWorkFlowId;
            }

            public void setHandleWorkFlowId(int HandleWorkFlowId) {
                this.HandleWorkFlowId = HandleWorkFlowId;
            }

            public String getWaitUserIds() {
                return WaitUserIds;
            }

            public void setWaitUserIds(String WaitUserIds) {
                this.WaitUserIds = WaitUserIds;
            }
        }

        /**
         * Its name differs from the top-level FinishdataListBean only by the case of one letter.
         * They are distinct types with matching fields, and finishDataList holds this nested one.
         */
        public static class FinishDataListBean {

            private int KeyId;
            private String TargetName;
            private String LineName;
            private String WaitRoleIds;
            private String AlarmTriggerTime;
            private String WaitUnitIds;
            private String AlarmDay;
            private int NodeTotal;
            private String BusiUnitName;
            private int DisposeNodeNum;
            private String AlarmContent;
            private int HandleWorkFlowId;
            private String WaitUserIds;

            public String getWaitUnitIds() {
                return WaitUnitIds;
            }

            /**
             * Every setter in this class takes a lower-case parameter, so none needs this. The
             * other two row types mix both styles.
             */
            public void setWaitUnitIds(String waitUnitIds) {
                WaitUnitIds = waitUnitIds;
            }

            public String getTargetName() {
                return TargetName;
            }

            public void setTargetName(String targetName) {
                TargetName = targetName;
            }

            public String getBusiUnitName() {
                return BusiUnitName;
            }

            public void setBusiUnitName(String busiUnitName) {
                BusiUnitName = busiUnitName;
            }

            public String getAlarmDay() {
                return AlarmDay;
            }

            public void setAlarmDay(String alarmDay) {
                AlarmDay = alarmDay;
            }

            public int getNodeTotal() {
                return NodeTotal;
            }

            public void setNodeTotal(int nodeTotal) {
                NodeTotal = nodeTotal;
            }

            public int getKeyId() {
                return KeyId;
            }

            public void setKeyId(int keyId) {
                KeyId = keyId;
            }

            public String getLineName() {
                return LineName;
            }

            public void setLineName(String lineName) {
                LineName = lineName;
            }

            public int getDisposeNodeNum() {
                return DisposeNodeNum;
            }

            public void setDisposeNodeNum(int disposeNodeNum) {
                DisposeNodeNum = disposeNodeNum;
            }

            public String getWaitRoleIds() {
                return WaitRoleIds;
            }

            public void setWaitRoleIds(String waitRoleIds) {
                WaitRoleIds = waitRoleIds;
            }

            public String getAlarmTriggerTime() {
                return AlarmTriggerTime;
            }

            public void setAlarmTriggerTime(String alarmTriggerTime) {
                AlarmTriggerTime = alarmTriggerTime;
            }

            public String getAlarmContent() {
                return AlarmContent;
            }

            public void setAlarmContent(String alarmContent) {
                AlarmContent = alarmContent;
            }

            public int getHandleWorkFlowId() {
                return HandleWorkFlowId;
            }

            public void setHandleWorkFlowId(int handleWorkFlowId) {
                HandleWorkFlowId = handleWorkFlowId;
            }

            public String getWaitUserIds() {
                return WaitUserIds;
            }

            public void setWaitUserIds(String waitUserIds) {
                WaitUserIds = waitUserIds;
            }
        }
    }
}
