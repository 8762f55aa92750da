package com.leo.ws_oil.sys.ui.income.station;

import com.leo.ws_oil.sys.bean.IncomeMoneyInfo;
import com.leo.ws_oil.sys.ui.base.BaseListContract;

import java.util.List;

/**
 * Declares the calls between the station ranking screen and its presenter beyond the base list
 * contract: oil and region changes, current oil checks and region names.
 */
public class StationContract {
    interface Presenter extends BaseListContract.Presenter<View> {
        void oilChange();

        void setRegionName(String str);
    }
    interface View extends BaseListContract.View<IncomeMoneyInfo> {
        int[] getOilCheckArray();

        void setRegionData(List<String> list);
    }
}
