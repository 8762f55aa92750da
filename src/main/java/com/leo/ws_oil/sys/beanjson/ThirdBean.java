/*
 * Extends BaseBean with a DATA list of alarm rows. Each row holds seven strings, covering content,
 * region, display and target names, trigger time, type and day, plus an int keyId.
 */
package com.leo.ws_oil.sys.beanjson;

import java.util.List;

public class ThirdBean extends BaseBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * Field casing is mixed: RegionName is capitalised while the other fields start lower-case.
     * Its accessor-derived property name (regionName) therefore differs from its field name, and
     * mapping by field and mapping by accessor see different keys.
     */
    public static class DATABean {

        private String alarmContent;
        private String RegionName;
        private String gisShowName;
        private String targetName;
        /**
         * Trigger time and day are plain strings, with no parsing or date checks in this class.
         */
        private String alarmTriggerTime;
        private String alarmType;
        private String alarmDay;
        private int keyId;


        public String getAlarmContent() {
            return alarmContent;
        }

        /**
         * The parameter is capitalised, but the assignment goes to the lower-case field through
         * this., so the field is written correctly.
         */
        public void setAlarmContent(String AlarmContent) {
            this.alarmContent = AlarmContent;
        }


        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }


        public String getGisShowName() {
            return gisShowName;
        }

        public void setGisShowName(String gisShowName) {
            this.gisShowName = gisShowName;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public String getAlarmTriggerTime() {
            return alarmTriggerTime;
        }

        public void setAlarmTriggerTime(String AlarmTriggerTime) {
            this.alarmTriggerTime = AlarmTriggerTime;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public int getKeyId() {
            return keyId;
        }

        public void setKeyId(int keyId) {
            this.keyId = keyId;
        }

        public String getAlarmDay() {
            return alarmDay;
        }

        public void setAlarmDay(String alarmDay) {
            this.alarmDay = alarmDay;
        }
    }
}
