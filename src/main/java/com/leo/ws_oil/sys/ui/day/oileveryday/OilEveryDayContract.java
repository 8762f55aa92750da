/*
 * Declares the daily oil sales view, which also supplies oil checkbox states, and a presenter that
 * recomputes rows when oils change.
 */
package com.leo.ws_oil.sys.ui.day.oileveryday;

import com.leo.ws_oil.sys.bean.OilDayInfo;
import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.ui.base.BaseListContract;

public class OilEveryDayContract {

    interface View extends BaseListContract.View<OilDayInfo> {
        int[] getOilCheckArray();
    }

    interface Presenter extends BasePresenter<View> {
        void oilChange();
    }

}
