/*
 * Fetches offline-count records over a date range for the logged-in user's company, region and
 * station, and hands them to the view. On success, it parses the JSON array, drops every record
 * whose offline count is zero, and passes the rest to setData. On failure, it shows the error
 * message. Both paths stop the loading indicator first.
 */
package com.leo.ws_oil.sys.ui.invoice;

import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.bean.InvoiceOutLineInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.mvp.BasePresenterImpl;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;

import java.util.Iterator;
import java.util.List;

public class InvoicePresenter extends BasePresenterImpl<InvoiceContract.View> implements InvoiceContract.Presenter {

    /**
     * These identifiers are read once, when the presenter is created, so the request always uses
     * the user data present at that moment.
     */
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
    private String stationId = UserInfoManager.getInstance().getUserInfo().getStationId();

    @Override
    public void getInvoiceOutLineInfo(String startDate,String endtDate) {
        NetUtil.subScribe(NetUtil.getApi().GetInvoiceOutLineInfo(comp, regionCode, stationId,startDate,endtDate), new SysCallBack(mDisposables) {
            @Override
            protected void onFail(String errorCode, String message) {
                mView.stopLoadingDialog();
                mView.showMessage(message);
            }

            @Override
            protected void onSuccess(String t) {
                mView.stopLoadingDialog();
                // The parsed list is changed twice before display: zero-count entries are removed
                // below, and the view's setData then inserts a placeholder at index 0.
                List<InvoiceOutLineInfo> data = GsonUtil.parseJsonArrayWithGson(t, InvoiceOutLineInfo.class);
                // Only stations with offline records are listed
                for (Iterator<InvoiceOutLineInfo> iterator = data.iterator(); iterator.hasNext(); ) {
                    InvoiceOutLineInfo obj = iterator.next();
                    if (obj.getOutLineNum() == 0) {
                        iterator.remove();
                    }
                }
                mView.setData(data);
            }
        });
    }
}
