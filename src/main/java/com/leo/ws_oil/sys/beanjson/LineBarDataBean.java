/*
 * Holds three lists: Integer totals, date strings and WarnListBean entries. The only constructor
 * sets the first two and leaves list null until setList is called, and it stores the references
 * exactly as passed.
 */
package com.leo.ws_oil.sys.beanjson;

import java.io.Serializable;
import java.util.List;

/**
 * 曲线图的数据
 */
public class LineBarDataBean implements Serializable {

    /**
     * Elements are Integer, so an entry may be null, and unboxing it into an int throws
     * NullPointerException.
     */
    private List<Integer> totalNum;
    private List<WarnListBean> list;
    private List<String> dateTime;

    public List<Integer> getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(List<Integer> totalNum) {
        this.totalNum = totalNum;
    }

    public List<String> getDateTime() {
        return dateTime;
    }

    public void setDateTime(List<String> dateTime) {
        this.dateTime = dateTime;
    }

    public List<WarnListBean> getList() {
        return list;
    }

    public void setList(List<WarnListBean> list) {
        this.list = list;
    }

    public LineBarDataBean(List<Integer> totalNum, List<String> dateTime) {
        this.totalNum = totalNum;
        this.dateTime = dateTime;
    }
}
