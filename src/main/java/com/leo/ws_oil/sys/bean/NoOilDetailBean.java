/*
 * Holds an ItemName with a SaleMoney and a SaleNum, both doubles, so SaleNum can hold fractional
 * quantities.
 */
package com.leo.ws_oil.sys.bean;

public class NoOilDetailBean extends Base {

    private String ItemName;
    private double SaleMoney;
    private double SaleNum;

    public NoOilDetailBean() {
    }

    /**
     * Sets only the two amounts, and ItemName stays null until setItemName is called.
     */
    public NoOilDetailBean(double saleMoney, double saleNum) {
        SaleMoney = saleMoney;
        SaleNum = saleNum;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public double getSaleMoney() {
        return SaleMoney;
    }

    public void setSaleMoney(double saleMoney) {
        SaleMoney = saleMoney;
    }

    public double getSaleNum() {
        return SaleNum;
    }

    public void setSaleNum(double saleNum) {
        SaleNum = saleNum;
    }
}
