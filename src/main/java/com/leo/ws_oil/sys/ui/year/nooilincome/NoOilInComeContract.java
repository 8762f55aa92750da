/*
 * Ties the yearly non-oil income screen to its presenter through the base list contracts, adding
 * no members of its own.
 */
package com.leo.ws_oil.sys.ui.year.nooilincome;

import com.leo.ws_oil.sys.bean.NoOilYearIncome;
import com.leo.ws_oil.sys.ui.base.BaseListContract;

public class NoOilInComeContract {
    interface View extends BaseListContract.View<NoOilYearIncome> {
    }

    interface Presenter extends BaseListContract.Presenter<View> {

    }
}
