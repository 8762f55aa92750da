/*
 * Fetches yearly oil sales rows and folds them into one row per month for the list. onRefresh
 * picks the general or direct-sales request by the type in the view's params. On success the
 * parsed rows are kept in saleInfos, so oilChange can rebuild the list without a new request when
 * the checks change. initData groups rows by month and sums sales and tasks only for checked oil
 * codes, then adds a blank title item and a total.
 */
package com.leo.ws_oil.sys.ui.year.sale;

import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.base.AppConfig;
import com.leo.ws_oil.sys.bean.OilYearSaleInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.base.BaseListPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SalePresenter extends BaseListPresenter<SaleContract.View> implements SaleContract.Presenter {

    /**
     * These are read from the user manager when the presenter is created, so they reflect the user
     * at that moment.
     */
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
    private String stationId = UserInfoManager.getInstance().getUserInfo().getStationId();
    private String oilCode = "";
    List<OilYearSaleInfo> saleInfos;

    @Override
    public void onRefresh() {
        super.onRefresh();
        Map<String, Object> map = mView.getParams_2();
        String year = map.get("year").toString();
        int type = (int) map.get("type");
        // Type 0 sends company, region and station; any other type sends only the company with
        // oilCode and year.
        if (type == 0) {
            NetUtil.subScribe(NetUtil.getApi().getOilYearSaleInfo(comp, regionCode, stationId, oilCode, year), sysCallBack);
        } else {
            NetUtil.subScribe(NetUtil.getApi().getOilYearDirectSaleInfo(comp, oilCode, year), sysCallBack);
        }
    }

    SysCallBack sysCallBack = new SysCallBack(mDisposables) {
        @Override
        protected void onFail(String code, String message) {
            // Clearing the cache makes a later oilChange show the empty state instead of old rows.
            saleInfos = null;
            mView.stopLoadingDialog();
            mView.loadEmptyData();
            mView.showMessage(message);
        }

        @Override
        protected void onSuccess(String data) {
            mView.stopLoadingDialog();
            saleInfos = GsonUtil.parseJsonArrayWithGson(data, OilYearSaleInfo.class);
            initData();
        }
    };

    private void initData() {
        if (saleInfos == null || saleInfos.size() == 0) {
            mView.loadEmptyData();
            return;
        }
        List<OilYearSaleInfo> list = new ArrayList<>();
        List<String> dateList = new ArrayList<>();
        // Months are collected in first-seen order, with duplicates dropped, and this order
        // becomes the row order.
        for (OilYearSaleInfo yearSaleInfo : saleInfos) {
            if (!dateList.contains(yearSaleInfo.getFin_Month())) {
                dateList.add(yearSaleInfo.getFin_Month());
            }
        }
        double total = 0, totalTask = 0;
        for (String date : dateList) {
            OilYearSaleInfo info = new OilYearSaleInfo();
            info.setFin_Month(date);
            double monthSale = 0;
            double monthTask = 0;
            // Each month scans all rows, so the work grows with the number of months times the
            // number of rows.
            for (OilYearSaleInfo yearSaleInfo : saleInfos) {
                if (yearSaleInfo.getFin_Month().equals(date)) {
                    // For a month with a ZERO_CODE row of 3 and a NINE_TWO_CODE row of 2, with
                    // only index 0 checked, monthSale becomes 3.
                    monthSale = getOilSaleNum(monthSale, yearSaleInfo.getOilCode(), yearSaleInfo.getSaleNum());
                    monthTask = getOilSaleNum(monthTask, yearSaleInfo.getOilCode(), yearSaleInfo.getTaskNum());
                }
            }
            info.setSaleNum(monthSale);
            info.setTaskNum(monthTask);
            // Totals are summed from the filtered month values, so they follow the checks too.
            total = DoubleUtils.add(monthSale, total);
            totalTask = DoubleUtils.add(monthTask, totalTask);
            list.add(info);
        }
        // Unlike the non-oil presenter, this builds a new list and leaves saleInfos untouched for
        // later rebuilds.
        list.add(0, new OilYearSaleInfo());
        list.add(new OilYearSaleInfo("合计", total, totalTask));
        mView.setNewData(list);
    }

    @Override
    public void oilChange() {
        initData();
    }

    /**
     * Adds newNum to oldNum only when code matches one of the four oil codes and that code's check
     * is on; any other code, or an unchecked one, returns oldNum unchanged.
     */
    private double getOilSaleNum(double oldNum, int code, double newNum) {
        int[] oilCheckArray = mView.getOilCheckArray();
        // A 0 entry means checked, and indices 0 to 3 map to the codes in the order tested below,
        // so the array needs at least four entries; it is reread from the view on every call.
        boolean isZeroChecked = oilCheckArray[0] == 0;
        boolean isNineTwoChecked = oilCheckArray[1] == 0;
        boolean isNineFiveChecked = oilCheckArray[2] == 0;
        boolean isNineEightChecked = oilCheckArray[3] == 0;
        if (code == AppConfig.OilCode.ZERO_CODE && isZeroChecked) {
            oldNum = DoubleUtils.add(oldNum, newNum);
        } else if (code == AppConfig.OilCode.NINE_TWO_CODE && isNineTwoChecked) {
            oldNum = DoubleUtils.add(oldNum, newNum);
        } else if (code == AppConfig.OilCode.NINE_FIVE_CODE && isNineFiveChecked) {
            oldNum = DoubleUtils.add(oldNum, newNum);
        } else if (code == AppConfig.OilCode.NINE_EIGHT_CODE && isNineEightChecked) {
            oldNum = DoubleUtils.add(oldNum, newNum);
        }
        return oldNum;
    }
}
