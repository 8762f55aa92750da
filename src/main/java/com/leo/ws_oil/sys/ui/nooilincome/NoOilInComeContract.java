/*
 * Couples the ranking screen and its presenter: the view also takes unsorted category totals for
 * the chart, and the presenter exposes the raw records.
 */
package com.leo.ws_oil.sys.ui.nooilincome;

import com.leo.ws_oil.sys.bean.NoOilInComeRankInfo;
import com.leo.ws_oil.sys.ui.base.BaseListContract;

import java.util.List;

public class NoOilInComeContract {
    interface View extends BaseListContract.View<NoOilInComeRankInfo>  {
     void setNotSortData(List list);
    }
    interface Presenter extends BaseListContract.Presenter<View> {
        List getAllData();
    }
}
