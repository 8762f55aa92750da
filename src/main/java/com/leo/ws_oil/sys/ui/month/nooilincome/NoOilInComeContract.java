/*
 * Declares the income screen's list view over NoOilMonthIncome rows and a presenter typed to that
 * view.
 */
package com.leo.ws_oil.sys.ui.month.nooilincome;

import com.leo.ws_oil.sys.bean.NoOilMonthIncome;
import com.leo.ws_oil.sys.ui.base.BaseListContract;

public class NoOilInComeContract {

    interface View extends BaseListContract.View<NoOilMonthIncome> {
    }

    interface Presenter extends BaseListContract.Presenter<View> {

    }
}
