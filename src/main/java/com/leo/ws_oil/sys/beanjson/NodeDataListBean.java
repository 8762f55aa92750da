/*
 * Holds one node record as a serializable mutable bean, and WarnDetailBean.DATABean keeps a list
 * of these in nodeDataList. Each private field is read and written through a plain getter and
 * setter that neither checks nor converts the value. Callers therefore get back exactly what was
 * set, including null for any object field that was never set.
 */
package com.leo.ws_oil.sys.beanjson;

import java.io.Serializable;

public class NodeDataListBean implements Serializable{

//数组中的数据
    private String addNodeCode;
    private String alarmUniqueValue;
    private int allowAddNote;
    /**
     * Typed as Object, so any value can be stored here. Readers must check the runtime type before
     * casting.
     */
    private Object backNodeLevel;
    /**
     * Begin and end times are kept as raw strings; nothing here parses them or checks that begin
     * comes before end.
     */
    private String beginTime;
    private String endTime;
    private String expression;
    /**
     * Primitive int fields default to 0 when never set, so an unset id cannot be told apart from a
     * real 0.
     */
    private int handleNodeId;
    /**
     * Unlike the int fields, this is a boxed Integer and may be null. Unboxing the getter result
     * into an int throws NullPointerException in that case.
     */
    private Integer handleResult;
    /**
     * Typed as Object like backNodeLevel, with the same need to check the type before a cast.
     */
    private Object handleSource;
    private int handleWorkFlowId;
    private int keyId;
    private String nodeCode;
    private int nodeLevel;
    private int nodeType;
    private int orderId;
    private String reason;
    private String remark;
    /**
     * The roleIds, userIds and unitIds fields, and their wait counterparts, each hold a single
     * string. No splitting or parsing of several ids happens in this class.
     */
    private String roleIds;
    private String suggestion;
    private int timeLimit;
    private String userIds;
    private String userName;
    private String waitRoleIds;
    private String waitUserIds;
    /**
     * The lower-case u is kept in the accessors too (getWaitunitIds), so anything that matches on
     * the property name must use waitunitIds, not waitUnitIds.
     */
    private String waitunitIds;
    /**
     * An int whose accessors are getIsReal and setIsReal, so the bean property name is isReal
     * rather than real.
     */
    private  int isReal;
    private String unitIds;
    /**
     * Stored as a String, so any ordering by this value is lexical unless the caller converts it.
     */
    private String nodeSort;

    public String getNodeSort() {
        return nodeSort;
    }

    public void setNodeSort(String nodeSort) {
        this.nodeSort = nodeSort;
    }

    public String getAddNodeCode() {
        return addNodeCode;
    }

    public void setAddNodeCode(String addNodeCode) {
        this.addNodeCode = addNodeCode;
    }

    public String getAlarmUniqueValue() {
        return alarmUniqueValue;
    }

    public void setAlarmUniqueValue(String alarmUniqueValue) {
        this.alarmUniqueValue = alarmUniqueValue;
    }

    public int getAllowAddNote() {
        return allowAddNote;
    }

    public void setAllowAddNote(int allowAddNote) {
        this.allowAddNote = allowAddNote;
    }

    public Object getBackNodeLevel() {
        return backNodeLevel;
    }

    public void setBackNodeLevel(Object backNodeLevel) {
        this.backNodeLevel = backNodeLevel;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public int getHandleNodeId() {
        return handleNodeId;
    }

    public void setHandleNodeId(int handleNodeId) {
        this.handleNodeId = handleNodeId;
    }

    /**
     * Returns the boxed value as stored, which is null if setHandleResult was never called or was
     * given null.
     */
    public Integer getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(Integer handleResult) {
        this.handleResult = handleResult;
    }

    public Object getHandleSource() {
        return handleSource;
    }

    public void setHandleSource(Object handleSource) {
        this.handleSource = handleSource;
    }

    public int getHandleWorkFlowId() {
        return handleWorkFlowId;
    }

    public void setHandleWorkFlowId(int handleWorkFlowId) {
        this.handleWorkFlowId = handleWorkFlowId;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public int getNodeLevel() {
        return nodeLevel;
    }

    public void setNodeLevel(int nodeLevel) {
        this.nodeLevel = nodeLevel;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWaitRoleIds() {
        return waitRoleIds;
    }

    public void setWaitRoleIds(String waitRoleIds) {
        this.waitRoleIds = waitRoleIds;
    }

    public String getWaitUserIds() {
        return waitUserIds;
    }

    public void setWaitUserIds(String waitUserIds) {
        this.waitUserIds = waitUserIds;
    }

    public String getWaitunitIds() {
        return waitunitIds;
    }

    public void setWaitunitIds(String waitunitIds) {
        this.waitunitIds = waitunitIds;
    }

    public int getIsReal() {
        return isReal;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public String getUnitIds() {
        return unitIds;
    }

    public void setUnitIds(String unitIds) {
        this.unitIds = unitIds;
    }
}
