/*
 * Holds a response whose DATA splits ChildBean entries into six lists named A to F, each an
 * independent List<ChildBean> that stays null until set. MyCareBean adds only DATA to BaseBean.
 * ChildBean carries a target name, Num stored as text, a target unique value and alarmType.
 */
package com.leo.ws_oil.sys.beanjson;

import java.util.List;

public class MyCareBean extends BaseBean {
    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public static class DATABean {

        /**
         * All six lists share the ChildBean element type, so the same handling code can loop over
         * any of them. The getters return the stored list itself, so adding to a returned list
         * changes this DATABean's content.
         */
        private List<ChildBean> D;
        private List<ChildBean> E;
        private List<ChildBean> F;
        private List<ChildBean> A;
        private List<ChildBean> B;
        private List<ChildBean> C;

        public List<ChildBean> getD() {
            return D;
        }

        public void setD(List<ChildBean> D) {
            this.D = D;
        }

        public List<ChildBean> getE() {
            return E;
        }

        public void setE(List<ChildBean> E) {
            this.E = E;
        }

        public List<ChildBean> getF() {
            return F;
        }

        public void setF(List<ChildBean> F) {
            this.F = F;
        }

        public List<ChildBean> getA() {
            return A;
        }

        public void setA(List<ChildBean> A) {
            this.A = A;
        }

        public List<ChildBean> getB() {
            return B;
        }

        public void setB(List<ChildBean> B) {
            this.B = B;
        }

        public List<ChildBean> getC() {
            return C;
        }

        public void setC(List<ChildBean> C) {
            this.C = C;
        }

        public static class ChildBean {
            /**
             * These fields have no access modifier, so any class in this package can read or write
             * them directly and bypass the setters.
             */
            String TargetName;
            /**
             * Num is a String, so using it as a number needs parsing: Integer.parseInt("7") gives
             * 7, while null or non-digit text throws NumberFormatException.
             */
            String Num;
            String TargetUniqueValue;
            /**
             * Unlike the other three fields, alarmType starts with a lower-case letter, so a
             * case-sensitive name-matching mapper treats it as a different key from AlarmType.
             */
            String alarmType;

            public String getAlarmType() {
                return alarmType;
            }

            public void setAlarmType(String alarmType) {
                this.alarmType = alarmType;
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
        }
    }
}
