package com.leo.ws_oil.sys.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of the alarm home grid, built in code. itemType 0 is a tile and 1 a full-width title.
 * Tiles built from a DataListBean get a positive id; the fixed list tiles pass their own negative
 * ids.
 */
public class HomePartItemBean extends Base implements MultiItemEntity {

    private static int nextId = 1;

    private int id;
    private String name;
    private int number;
    private String type;
    private String qType;
    private int itemType;

    public HomePartItemBean(String name, int number, int itemType) {
        this.name = name;
        this.number = number;
        this.itemType = itemType;
    }

    /**
     * A tile showing the alarm count of one alarm type.
     */
    public HomePartItemBean(HomePartData.DataListBean bean) {
        this(nextId++, bean.getAlarmName(), bean.getAlarmNums(), 0);
        this.type = bean.getAlarmType();
        this.qType = bean.getQType();
    }

    /**
     * A tile showing the unfinished count of one alarm type; the int only picks this form.
     */
    public HomePartItemBean(HomePartData.DataListBean bean, int notEnd) {
        this(bean);
        this.number = bean.getNotEndNums();
    }

    public HomePartItemBean(int id, String name, int number, int itemType) {
        this(name, number, itemType);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public String getqType() {
        return qType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
