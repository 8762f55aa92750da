/*
 * Holds a response whose DATA is a list of entries, each with a target name, a target unique value
 * and an int num. An unset num reads as 0, and DATA is null until set.
 */
package com.leo.ws_oil.sys.beanjson;

import java.util.List;

/**
 * 警报界面第一个泳道列表数据
 */
public class FirstBean extends BaseBean {


    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    public static class DATABean {

        /**
         * These fields start in lower case, while the matching ones in
         * MyCareBean.DATABean.ChildBean are capitalised and keep Num as a String, so the two
         * shapes are not interchangeable.
         */
        private int num;
        private String targetUniqueValue;
        private String targetName;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTargetUniqueValue() {
            return targetUniqueValue;
        }

        public void setTargetUniqueValue(String targetUniqueValue) {
            this.targetUniqueValue = targetUniqueValue;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }
    }
}
