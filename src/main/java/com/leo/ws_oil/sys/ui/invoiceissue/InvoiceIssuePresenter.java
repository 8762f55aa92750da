/*
 * Loads invoice-issue totals for the day supplied by the view, for the logged-in user's company,
 * region and station, then sorts and publishes them. onRefresh reads the "startTime" param and
 * sends it as both ends of the range. The shared sysCallBack stores the parsed list in saleInfos
 * and calls initData. initData reports an empty result, or sorts by invoice count, inserts a title
 * placeholder and hands the list to setNewData.
 */
package com.leo.ws_oil.sys.ui.invoiceissue;

import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.bean.InvoiceIssueInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.base.BaseListPresenter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class InvoiceIssuePresenter extends BaseListPresenter<InvoiceIssueContract.View> implements InvoiceIssueContract.Presenter {

    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
    private String stationId = UserInfoManager.getInstance().getUserInfo().getStationId();
    private String oilCode = "";
    List<InvoiceIssueInfo> saleInfos;

    @Override
    public void onRefresh() {
        super.onRefresh();
        Map<String, Object> params = mView.getParams_2();
        // The view must supply "startTime"; InvoiceIssueActivity's getParams_2 puts it on every
        // call.
        String time = params.get("startTime").toString();
        NetUtil.subScribe(NetUtil.getApi().GetInvoiceIssueInfo(comp, regionCode, stationId, time, time), sysCallBack);
    }

    /**
     * One callback instance, created when the presenter is built, serves every refresh.
     */
    SysCallBack sysCallBack = new SysCallBack(mDisposables) {
        @Override
        protected void onFail(String errorCode, String message) {
            // Clearing saleInfos on failure keeps an earlier day's list from being reused.
            saleInfos = null;
            mView.stopLoadingDialog();
            mView.loadEmptyData();
            mView.showMessage(message);
        }

        @Override
        protected void onSuccess(String t) {
            mView.stopLoadingDialog();
            saleInfos = GsonUtil.parseJsonArrayWithGson(t, InvoiceIssueInfo.class);
            initData();
        }
    };

    private void initData() {
        // A null or empty result shows the empty state, and no placeholder title row is added.
        if (saleInfos == null || saleInfos.size() == 0) {
            mView.loadEmptyData();
            return;
        }
        // Highest invoice count first
        Collections.sort(saleInfos, new Comparator<InvoiceIssueInfo>() {
            @Override
            public int compare(InvoiceIssueInfo o1, InvoiceIssueInfo o2) {
                // The arguments are swapped to sort in descending order: with totals 3 and 7,
                // compare returns a positive value, so 7 comes first.
                return Double.compare(o2.getIvoNum_Total(), o1.getIvoNum_Total());
            }
        });
        // Placeholder item shown as the column title row
        saleInfos.add(0, new InvoiceIssueInfo());
        mView.setNewData(saleInfos);
    }

}
