/*
 * Declares the calls between the sale ranking screen and its presenter: region and oil-selection
 * changes go in, and the view supplies the check array and takes the top value.
 */
package com.leo.ws_oil.sys.ui.sale;

import com.leo.ws_oil.sys.bean.SaleInfoRank;
import com.leo.ws_oil.sys.ui.base.BaseListContract;

import java.util.List;

public class SaleContract {
    interface Presenter extends BaseListContract.Presenter<SaleContract.View> {
        void setAllDate(List allDate, String regionName);

        void oilChange();

        void setRegionName(String regionName);
    }

    interface View extends BaseListContract.View<SaleInfoRank> {
        int[] getOilCheckArray();

        void initTop(double max);
    }
}
