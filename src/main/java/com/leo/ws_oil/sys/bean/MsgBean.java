/*
 * Holds six Status_ counts and a PersonNum and turns them into one summary sentence in toString.
 */
package com.leo.ws_oil.sys.bean;

/**
 * 封装消息的数据
 */
public class MsgBean extends Base {

    private int Status_0;
    private int Status_1;
    private int Status_2;
    private int Status_3;
    private int Status_4;
    private int Status_5;
    private int PersonNum;

    public int getStatus_0() {
        return Status_0;
    }

    public void setStatus_0(int status_0) {
        Status_0 = status_0;
    }


    public int getStatus_1() {
        return Status_1;
    }

    public void setStatus_1(int status_1) {
        Status_1 = status_1;
    }


    public int getStatus_2() {
        return Status_2;
    }

    public void setStatus_2(int status_2) {
        Status_2 = status_2;
    }


    public int getStatus_3() {
        return Status_3;
    }

    public void setStatus_3(int status_3) {
        Status_3 = status_3;
    }


    public int getStatus_4() {
        return Status_4;
    }

    public void setStatus_4(int status_4) {
        Status_4 = status_4;
    }


    public int getStatus_5() {
        return Status_5;
    }

    public void setStatus_5(int status_5) {
        Status_5 = status_5;
    }


    public int getPersonNum() {
        return PersonNum;
    }

    public void setPersonNum(int personNum) {
        PersonNum = personNum;
    }

    /**
     * The first figure is the sum of all six counts. The six slots then take Status_1, Status_2,
     * Status_4, Status_5, Status_3 and Status_0 in that order, and PersonNum fills the last
     * placeholder. With Status_0 to Status_5 set to 1, 10, 2, 0, 3, 4, the total is 20 and the
     * slots read 10, 2, 3, 4, 0, 1. The %s placeholders print ints the same way %d does.
     */
    @Override
    public String toString() {
        return String.format("公司共有%d座加油站（其中%s座运营、%s座新建、%s座技改、%s座撬装、%s座规划、%s座停业）；公司在职员工%s人", Status_0 + Status_1 + Status_2 + Status_4 + Status_5 + Status_3, Status_1, Status_2, Status_4, Status_5, Status_3, Status_0, PersonNum);
    }
}
