/*
 * Loads yearly non-oil income for the logged-in user's company, region and station and prepares it
 * for the list. onRefresh reads the year from the view's params and subscribes to the request. On
 * failure the callback empties the view; on success it parses the JSON array and passes it to
 * initData, which adds title and total items before setting the list.
 */
package com.leo.ws_oil.sys.ui.year.nooilincome;

import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.bean.NoOilYearIncome;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.base.BaseListPresenter;

import java.util.List;
import java.util.Map;

public class NoOilInComePresenter extends BaseListPresenter<NoOilInComeContract.View> implements NoOilInComeContract.Presenter {

    /**
     * These are read from the user manager when the presenter is created, so they reflect the user
     * at that moment.
     */
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
    private String stationId = UserInfoManager.getInstance().getUserInfo().getStationId();
    private String oilCode = "";
    List<NoOilYearIncome> saleInfos;

    @Override
    public void onRefresh() {
        super.onRefresh();
        Map<String, Object> map = mView.getParams_2();
        // Only the year is sent; the type entry in the params plays no part in this request.
        String year = map.get("year").toString();
        NetUtil.subScribe(NetUtil.getApi().getNoOilYearIncomeInfo(comp, regionCode, stationId, year), sysCallBack);
    }

    SysCallBack sysCallBack = new SysCallBack(mDisposables) {
        @Override
        protected void onFail(String code, String message) {
            saleInfos = null;
            mView.stopLoadingDialog();
            mView.loadEmptyData();
            mView.showMessage(message);
        }

        @Override
        protected void onSuccess(String data) {
            mView.stopLoadingDialog();
            saleInfos = GsonUtil.parseJsonArrayWithGson(data, NoOilYearIncome.class);
            initData();
        }
    };

    private void initData() {
        // Null or empty results show the empty state and get no title or total items.
        if (saleInfos == null || saleInfos.size() == 0) {
            mView.loadEmptyData();
            return;
        }
        double total = 0, totalTask = 0;
        for (NoOilYearIncome yearSaleInfo : saleInfos) {
            total = DoubleUtils.add(total, yearSaleInfo.getAmount_Total());
            totalTask = DoubleUtils.add(totalTask, yearSaleInfo.getTaskNum());
        }
        // The blank item at index 0 becomes the title row and the appended item becomes the total;
        // both are added to the parsed list itself, so twelve months become fourteen items.
        saleInfos.add(0, new NoOilYearIncome());
        saleInfos.add(new NoOilYearIncome("合计", totalTask, total));
        mView.setNewData(saleInfos);
    }
}
