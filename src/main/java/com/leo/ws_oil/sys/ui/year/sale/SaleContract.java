/*
 * Ties the yearly sales screen to its presenter: the view also reports the oil-type checks, and
 * the presenter reacts when they change.
 */
package com.leo.ws_oil.sys.ui.year.sale;

import com.leo.ws_oil.sys.bean.OilYearSaleInfo;
import com.leo.ws_oil.sys.ui.base.BaseListContract;

public class SaleContract {
    interface View extends BaseListContract.View<OilYearSaleInfo> {
        int[] getOilCheckArray();
    }

    interface Presenter extends BaseListContract.Presenter<View> {
        void oilChange();
    }
}
