/*
 * Pairs the warning-details screen with its presenter. The presenter's loadDetails reads the alarm
 * id through getKeyId and reports back through the data setters and loadSuccess or loadFail.
 */
package com.leo.ws_oil.sys.ui.warning.details;

import com.leo.ws_oil.sys.beanjson.AlarmContentDataBean;
import com.leo.ws_oil.sys.beanjson.BusinessFormDataListBean;
import com.leo.ws_oil.sys.beanjson.NodeDataListBean;
import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.mvp.BaseView;

import java.util.List;

public class DetailsContract {

    interface View extends BaseView {

        int getKeyId();

        void loadFail(String msg);

        void loadSuccess();

        void setData(List<NodeDataListBean> data);

        void setFragmentData(AlarmContentDataBean msg);
        void setBusinessFormData(BusinessFormDataListBean msg);
    }

    interface Presenter extends BasePresenter<View> {

        void loadDetails();
    }
}
