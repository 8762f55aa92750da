/*
 * Holds one child row of the expandable list, copied from a server child bean when built. Its view
 * type always maps to level 1, so the adapter binds it with the switch row layout, where the name
 * becomes the title and Num decides the switch state.
 */
package com.leo.ws_oil.sys.ui.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.leo.ws_oil.sys.beanjson.MyCareBean;

public class Level1Item implements MultiItemEntity {
    //名称
    String TargetName;
    //num
    String Num;
    String TargetUniqueValue;
    String alarmType;

    /**
     * Copies the bean's four values when constructed, so later changes to the bean do not reach
     * this item.
     */
    public Level1Item(MyCareBean.DATABean.ChildBean childBean) {
        TargetName=childBean.getTargetName();
        Num=childBean.getNum();
        TargetUniqueValue=childBean.getTargetUniqueValue();
        alarmType=childBean.getAlarmType();
    }

    public String getTargetName() {
        return TargetName;
    }

    public void setTargetName(String targetName) {
        TargetName = targetName;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public String getTargetUniqueValue() {
        return TargetUniqueValue;
    }

    public void setTargetUniqueValue(String targetUniqueValue) {
        TargetUniqueValue = targetUniqueValue;
    }
    @Override
    public int getItemType() {
        // This value is how ExpandableItemAdapter picks the level 1 layout and safely casts the
        // item to Level1Item.
        return ExpandableItemAdapter.TYPE_LEVEL_1;
    }

}
