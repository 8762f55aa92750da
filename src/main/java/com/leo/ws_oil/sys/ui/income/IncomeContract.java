/*
 * Defines how IncomeActivity and its presenter talk: the presenter loads income for a date range
 * and station, is told of each checkbox toggle, reads the four box states back through the view,
 * and returns rows through setData and stopRefresh.
 */
package com.leo.ws_oil.sys.ui.income;

import com.leo.ws_oil.sys.bean.PayTypeBean;
import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.mvp.BaseView;

import java.util.List;

public class IncomeContract {
    interface View extends BaseView {
        boolean isZeroChecked();

        boolean isNineTwoChecked();

        boolean isNineFiveChecked();

        boolean isNineEightChecked();

        void  stopRefresh(boolean b);

        void setData(List<PayTypeBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * IncomeActivity passes the same day as startTime and endTime, and an empty stationId for
         * the all-stations view.
         */
        void loadInfo(String startTime, String endTime, String stationId);

        void checkedChange();
    }
}
