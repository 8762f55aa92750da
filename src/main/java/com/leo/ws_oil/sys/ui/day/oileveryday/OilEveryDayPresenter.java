/*
 * Fetches a station's monthly oil sale rows and folds them into one row per day, counting only
 * oils whose checkbox entry is 0. onRefresh stores the parsed rows in oilDayInfos and calls
 * initData; oilChange runs initData again on those stored rows without a request. initData groups
 * rows by date in first-seen order, sums sale, task and month-to-date values per day over the
 * checked oils, puts a blank row first and adds a total row last.
 */
package com.leo.ws_oil.sys.ui.day.oileveryday;

import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.base.AppConfig;
import com.leo.ws_oil.sys.bean.OilDayInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.base.BaseListPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OilEveryDayPresenter extends BaseListPresenter<OilEveryDayContract.View> implements OilEveryDayContract.Presenter{
    /**
     * Company and region codes are read once, when the presenter is constructed.
     */
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
    private String oilCode = "";
    /**
     * Stored rows from the last request; null after a failure, which makes initData show the empty
     * state.
     */
    List<OilDayInfo> oilDayInfos;

    @Override
    public void onRefresh() {
        Map<String, Object> map = mView.getParams_2();
        String time = map.get("month").toString();
        String stationId = (String) map.get("stationId");
        NetUtil.subScribe(NetUtil.getApi().getMonthSaleInfo(comp,regionCode,stationId,time,oilCode), new SysCallBack(mDisposables) {
            @Override
            protected void onFail(String code,String message) {
                oilDayInfos=null;
                mView.stopLoadingDialog();
                mView.loadEmptyData();
                mView.showMessage(message);
            }

            @Override
            protected void onSuccess(String data) {
                mView.stopLoadingDialog();
                oilDayInfos = GsonUtil.parseJsonArrayWithGson(data,OilDayInfo.class);
                initData();
            }
        });
    }

    @Override
    public void oilChange() {
        initData();
    }
    private void initData() {
        if (oilDayInfos==null||oilDayInfos.size()==0){
            mView.loadEmptyData();
            return;
        }
        List<OilDayInfo> baseBeanList = new ArrayList<>();
        List<String> days = new ArrayList<>();
        for (OilDayInfo oilDayInfo:oilDayInfos){
            String day_batch_date = oilDayInfo.getDay_Batch_Date();
            if (!days.contains(day_batch_date))
                days.add(day_batch_date);
        }
        // The grand totals add up each day's already filtered sums, so unchecked oils are excluded
        // from them too.
        double sumTrueNum=0d, sumTaskNum=0d,sumSale_Month = 0d;
        for (String day : days) {
            OilDayInfo baseBean = new OilDayInfo();
            baseBean.setDay_Batch_Date(day);
            double trueNum = 0d, taskNum = 0d, sale_Month = 0d;
            for (OilDayInfo oilDayInfo : oilDayInfos) {
                if (oilDayInfo.getDay_Batch_Date().equals(day)) {
                    // Station and region fields come from the last row of the day, whether or not
                    // that row's oil is checked.
                    baseBean.setStationid(oilDayInfo.getStationid());
                    baseBean.setStationName(oilDayInfo.getStationName());
                    baseBean.setRegionCode(oilDayInfo.getRegionCode());
                    baseBean.setRegionName(oilDayInfo.getRegionName());
                    baseBean.setDay_Batch_Date(oilDayInfo.getDay_Batch_Date());
                    // Each sum goes through getOilSaleNum, so rows of unchecked oils add nothing;
                    // with every oil unchecked all sums stay 0.
                    trueNum = getOilSaleNum(trueNum, oilDayInfo.getOilCode(), oilDayInfo.getSaleNum());
                    taskNum = getOilSaleNum(taskNum, oilDayInfo.getOilCode(), oilDayInfo.getTaskNum());
                    sale_Month = getOilSaleNum(sale_Month, oilDayInfo.getOilCode(), oilDayInfo.getSaleNum_Month());
                }
            }
            sumTrueNum=DoubleUtils.add(sumTrueNum,trueNum);
            sumTaskNum=DoubleUtils.add(sumTaskNum,taskNum);
            sumSale_Month=DoubleUtils.add(sumSale_Month,sale_Month);
            baseBean.setSaleNum(trueNum);
            baseBean.setTaskNum(taskNum);
            // The day's rate, like the total's, is 100 × sale / task of the counted oils.
            baseBean.setTaskRate(DoubleUtils.div(100d*trueNum,taskNum,2).doubleValue());
            baseBean.setSaleNum_Month(sale_Month);
            baseBeanList.add(baseBean);
        }
        baseBeanList.add(0,new OilDayInfo());
        // The total's rate is recomputed from the sums: sale 45 and task 60 give 75.0. Its
        // month-to-date value is the sum of the daily month-to-date values.
        OilDayInfo totalBean = new OilDayInfo("合计", sumTrueNum, sumTaskNum, DoubleUtils.div(100d*sumTrueNum,sumTaskNum,2).doubleValue(),sumSale_Month);
        baseBeanList.add(totalBean);
        mView.setNewData(baseBeanList);
    }

    /**
     * Adds addNum to result only when oilCode is one of the four codes and its checkbox entry is
     * 0; any other code returns result unchanged. For example, the array {0,1,0,0} with
     * NINE_TWO_CODE leaves result as it was.
     */
    private double getOilSaleNum(double result, int oilCode, double addNum) {
        // The view is read on every call, three times per source row. The array needs at least 4
        // entries.
        int[] oilCheckArray = mView.getOilCheckArray();
        boolean oil77 = oilCheckArray[0]==0;
        boolean oil102 = oilCheckArray[1]==0;
        boolean oil101 = oilCheckArray[2]==0;
        boolean oil103 = oilCheckArray[3]==0;
        // Index 0 of the array maps to ZERO_CODE, 1 to NINE_TWO_CODE, 2 to NINE_FIVE_CODE and 3 to
        // NINE_EIGHT_CODE; at most one branch runs.
        if (oilCode == AppConfig.OilCode.ZERO_CODE&&oil77) {
            result =  DoubleUtils.add(result,addNum);
        } else if (oilCode == AppConfig.OilCode.NINE_TWO_CODE&&oil102) {
            result =  DoubleUtils.add(result,addNum);
        } else if (oilCode == AppConfig.OilCode.NINE_FIVE_CODE&&oil101) {
            result =  DoubleUtils.add(result,addNum);
        } else if (oilCode == AppConfig.OilCode.NINE_EIGHT_CODE&&oil103) {
            result =  DoubleUtils.add(result,addNum);
        }
        return result;
    }
}
