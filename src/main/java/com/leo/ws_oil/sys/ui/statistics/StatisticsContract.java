/*
 * Defines the contract between the statistics screen and its presenter. The screen sends loads,
 * filter changes and station changes to the Presenter, and the Presenter fills the View with bar
 * data, pie data, customer pie data or station names, reading the filter array and station tag
 * back through the View.
 */
package com.leo.ws_oil.sys.ui.statistics;

import com.leo.ws_oil.sys.bean.SaleInfo;
import com.leo.ws_oil.sys.bean.SaleInfoRank;
import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.mvp.BaseView;

import java.util.List;

public class StatisticsContract {

    interface Presenter extends BasePresenter<View> {

        void loadInfo(String stationId, String startDate, String endDate, String type);

        void checkedChange();

        void stationTagChange();

        /**
         * Returns a raw List; onDetail casts it to an ArrayList of Parcelable items.
         */
        List getAllDate();
    }

    interface View extends BaseView {

        void setSaleRank(List<String> key, List<SaleInfoRank> ranks, List<String> keys, List<Float> values);

        void stopRefresh(boolean b);

        void setPieData(List<SaleInfo> saleInfo);

        void setPieDataCustomer(List<SaleInfo> keys);

        int[] getCheckArray();

        void setGroupStation(String stationName, String stationNameA, String stationNameB);

        /**
         * Returns "", "A" or "B" for the station box that is currently selected.
         */
        String getStationTag();

    }
}
