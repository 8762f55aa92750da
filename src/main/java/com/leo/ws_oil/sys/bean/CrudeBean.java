/*
 * Carries one crude record as six plain strings, an address, a date and price, a second date and
 * price pair ending in _Y, and a PriceWay value; nothing is parsed or checked here, so callers
 * convert dates and prices themselves.
 */
package com.leo.ws_oil.sys.bean;

public class CrudeBean extends Base {
    private String OilAddress;
    private String OilDate;
    private String OilPrice;
    /**
     * The _Y fields keep their underscore in the accessor names, so getOilDate_Y maps to the bean
     * property oilDate_Y.
     */
    private String OilDate_Y;
    private String OilPrice_Y;
    private String PriceWay;

    public String getOilAddress() {
        return OilAddress;
    }

    public void setOilAddress(String oilAddress) {
        OilAddress = oilAddress;
    }

    public String getOilDate() {
        return OilDate;
    }

    public void setOilDate(String oilDate) {
        OilDate = oilDate;
    }

    public String getOilPrice() {
        return OilPrice;
    }

    public void setOilPrice(String oilPrice) {
        OilPrice = oilPrice;
    }

    public String getOilDate_Y() {
        return OilDate_Y;
    }

    public void setOilDate_Y(String oilDateY) {
        OilDate_Y = oilDateY;
    }

    public String getOilPrice_Y() {
        return OilPrice_Y;
    }

    public void setOilPrice_Y(String oilPriceY) {
        OilPrice_Y = oilPriceY;
    }

    public String getPriceWay() {
        return PriceWay;
    }

    public void setPriceWay(String priceWay) {
        PriceWay = priceWay;
    }
}
