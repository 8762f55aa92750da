/*
 * Declares both sides of the offline-count screen: the presenter fetches records for a date range,
 * and the view receives the resulting list through setData.
 */
package com.leo.ws_oil.sys.ui.invoice;

import com.leo.ws_oil.sys.bean.InvoiceOutLineInfo;
import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.mvp.BaseView;

import java.util.List;

public class InvoiceContract {
    interface Presenter extends BasePresenter<View> {

        void getInvoiceOutLineInfo(String startDate,String endtDate);
    }

    interface View extends BaseView {
        void setData(List<InvoiceOutLineInfo> data);
    }
}
