package com.leo.ws_oil.sys.bean;

/**
 * Income of one payment type. The no-arg form is the header placeholder, with no name and 0.
 */
public class PayTypeBean extends Base {
    private String payType;
    private double num;

    public PayTypeBean() {
    }

    public PayTypeBean(String payType, double num) {
        this.payType = payType;
        this.num = num;
    }

    public String getPayType() {
        return payType;
    }

    public double getNum() {
        return num;
    }
}
