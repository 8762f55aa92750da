package com.leo.ws_oil.sys.beanjson;

import java.io.Serializable;
import java.util.List;

/**
 * The alarm categories, in DATA.
 */
public class BigAlarmType extends BaseBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * Serializable because PieAlarmDataBean, which is serialized, holds a list of these.
     */
    public static class DATABean implements Serializable {
        private String alarmName;

        public String getAlarmName() {
            return alarmName;
        }
    }
}
