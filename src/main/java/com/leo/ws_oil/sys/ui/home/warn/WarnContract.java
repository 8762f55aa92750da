/*
 * Declares both sides of the warning home screen: the presenter refreshes on demand or after a
 * date change, and the view receives items, a failure message or a lock on its date choice.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import com.leo.ws_oil.sys.bean.HomePartItemBean;
import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.mvp.BaseView;

import java.util.List;

/**
 * 预警部分
 */

public class WarnContract {
    interface View extends BaseView {
        void setRefreshFail(String title);

        void setNewData(List<HomePartItemBean> data);

        String getDateType();

        void disableGroup();

        void enableGroup();
    }

    interface Presenter extends BasePresenter<View> {
        void refresh();

        void dateChangeRefresh();
    }
}
