/*
 * Declares the sale screen's list view, which also reports oil-type tick states, and a presenter
 * that re-totals when the ticks change.
 */
package com.leo.ws_oil.sys.ui.month.sale;

import com.leo.ws_oil.sys.bean.OilMonthSaleInfo;
import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.ui.base.BaseListContract;

public class SaleContract {

    interface View extends BaseListContract.View<OilMonthSaleInfo> {
        int[] getOilCheckArray();
    }

    interface Presenter extends BasePresenter<View> {
        void oilChange();
    }
}
