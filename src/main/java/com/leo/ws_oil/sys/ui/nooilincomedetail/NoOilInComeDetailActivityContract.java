/*
 * Pairs the detail screen's view and presenter. The view exposes the department selection, the
 * department ids and the region menu. The presenter accepts data or a region and, through change,
 * reloads the detail for the current selection.
 */
package com.leo.ws_oil.sys.ui.nooilincomedetail;

import com.leo.ws_oil.sys.bean.NoOilDetailBean;
import com.leo.ws_oil.sys.bean.SuperDept;
import com.leo.ws_oil.sys.ui.base.BaseListContract;

import java.util.List;

public class NoOilInComeDetailActivityContract {
    interface View extends BaseListContract.View<NoOilDetailBean> {

        String getSuperdeptId();

        void setSuperData(List<SuperDept> data);

        List<SuperDept> getSuperDeptSelectedList();

        String getRegionName();

        /**
         * Returns true only when the region menu was rebuilt from the given list.
         */
        boolean setMenuList(List<String> data);
    }

    interface Presenter extends BaseListContract.Presenter<View> {

        void setAllDate(List allData, String region);

        void setRegionName(String regionName);

        void change();
    }
}
