/*
 * Adds a department-name channel to the list contract: the presenter reports available names to
 * the view, and the view passes the chosen name back.
 */
package com.leo.ws_oil.sys.ui.day.nooileveryday;

import com.leo.ws_oil.sys.bean.NoOilDayIncome;
import com.leo.ws_oil.sys.ui.base.BaseListContract;

import java.util.List;

public class NoOilEveryDayContract {
    interface View extends BaseListContract.View<NoOilDayIncome> {
        /**
         * Receives names to merge into the bar popup; names already present are ignored.
         */
        void setSuperDeptNameData(List<String> name);
    }

    interface Presenter extends BaseListContract.Presenter<View> {
        void setSuperDeptName(String name);
    }
}
