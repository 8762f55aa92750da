package com.leo.ws_oil.sys.beanjson;

import java.util.List;

/**
 * Alarm counts per region or business unit, in DATA.
 */
public class SecondBean extends BaseBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * One area's count and its share as text such as "30%". The no-arg form is the empty total
     * row.
     */
    public static class DATABean {
        private String name;
        private int num;
        private String percent;
        private String busiUnitId;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getPercent() {
            return percent;
        }

        public String getBusiUnitId() {
            return busiUnitId;
        }
    }
}
