/*
 * Fetches a month of non-oil daily income rows for the logged-in company and region, then turns
 * them into a per-day table for either all super depts together or one chosen super dept.
 * onRefresh reads the month and station id from the view, stores the parsed rows in
 * noOilDayIncomeList and calls initData. setSuperDeptName runs initData again on those stored rows
 * without a new request. initData sends the distinct super dept names to the view, builds one row
 * per date, drops rows whose amount is zero, puts a blank row first and adds a total row last.
 */
package com.leo.ws_oil.sys.ui.day.nooileveryday;

import android.text.TextUtils;

import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.bean.NoOilDayIncome;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.base.BaseListPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NoOilEveryDayPresenter extends BaseListPresenter<NoOilEveryDayContract.View> implements NoOilEveryDayContract.Presenter {
    /**
     * The company code and region code are read once, when the presenter is constructed, and are
     * reused for every request.
     */
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    /**
     * Stored rows from the last request; initData treats null (before the first success or after a
     * failure) the same as an empty list.
     */
    List<NoOilDayIncome> noOilDayIncomeList;
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
    private String oilCode = "";
    String superDeptName;

    @Override
    public void onRefresh() {
        Map<String, Object> map = mView.getParams_2();
        String time = map.get("month").toString();
        String stationId = (String) map.get("stationId");
        NetUtil.subScribe(NetUtil.getApi().getNoOilMonthDayIncomeInfo(comp, regionCode, stationId, time), new SysCallBack(mDisposables) {
            @Override
            protected void onFail(String code, String message) {
                // Clearing the stored rows means a later setSuperDeptName shows the empty state
                // instead of the previous month's data.
                noOilDayIncomeList = null;
                mView.stopLoadingDialog();
                mView.loadEmptyData();
                mView.showMessage(message);
            }

            @Override
            protected void onSuccess(String data) {
                mView.stopLoadingDialog();
                noOilDayIncomeList = GsonUtil.parseJsonArrayWithGson(data, NoOilDayIncome.class);
                initData();
            }
        });
    }

    @Override
    public void setSuperDeptName(String deptName) {
        superDeptName = deptName;
        initData();
    }

    private void initData() {
        if (noOilDayIncomeList == null || noOilDayIncomeList.size() == 0) {
            mView.loadEmptyData();
            return;
        }
        List<NoOilDayIncome> completeList = new ArrayList<>();
        List<String> superDeptNames = getSuperDeptNameData(noOilDayIncomeList);
        mView.setSuperDeptNameData(superDeptNames);
        // An empty name or the "全部" option uses the all-depts branch; any other name keeps only
        // that dept's rows.
        if (!TextUtils.isEmpty(superDeptName) && !superDeptName.equals("全部")) {//选择了某个站之后，获取站的数据
            List<NoOilDayIncome> stationList = new ArrayList<>();
            for (NoOilDayIncome noOilDayIncome : noOilDayIncomeList) {//获取小站的数据
                // Each row must have a non-null super dept name, or equals throws here.
                if (noOilDayIncome.getSuperDeptName().equals(superDeptName))
                    stationList.add(noOilDayIncome);
            }
            // getOneStationData checks the dept name again against the same field, so the rows
            // filtered here all pass that check.
            completeList.addAll(getOneStationData(stationList));
        } else {
            List<NoOilDayIncome> allStationList = getAllStationData(noOilDayIncomeList);//获取全部小站的数据
            completeList.addAll(allStationList);
        }
        //数据全为零则不显示
        for (Iterator<NoOilDayIncome> iterator = completeList.iterator(); iterator.hasNext(); ) {
            NoOilDayIncome item = iterator.next();
            // The test is an exact double comparison, so only a day whose summed amount is exactly
            // 0 is removed.
            if (item.getAmount_Total() == 0)
                iterator.remove();
        }
        if (completeList.size() == 0) {
            mView.loadEmptyData();
            return;
        }
        double amountNum = 0;
        double taskNum = 0;
        // The totals are summed after zero rows are removed and before the blank row is added, so
        // neither affects them.
        for (NoOilDayIncome noOilDayIncome : completeList) {
            amountNum = DoubleUtils.add(amountNum, noOilDayIncome.getAmount_Total());
            taskNum = DoubleUtils.add(taskNum, noOilDayIncome.getTaskNum());
        }
        // A blank row at index 0 sits before the day rows and the total row appended below.
        completeList.add(0, new NoOilDayIncome());

        // The total's rate is recomputed from the sums, not from the day rates: amount 30 and task
        // 40 give 100 × 30 / 40 = 75.0, rounded by DoubleUtils.div to 2 places.
        NoOilDayIncome totalBean = new NoOilDayIncome("合计", amountNum, taskNum, DoubleUtils.div(100d * amountNum, taskNum, 2).doubleValue());
        completeList.add(totalBean);
        mView.setNewData(completeList);
    }

    //小站名字
    public List<String> getSuperDeptNameData(List<NoOilDayIncome> noOilDayIncomeList) {
        // Keeps the first occurrence of each name in input order; contains is a linear scan, so
        // the cost grows with the square of the row count.
        List<String> superDeptName = new ArrayList<>();
        for (NoOilDayIncome noOilDayIncome : noOilDayIncomeList) {
            if (!superDeptName.contains(noOilDayIncome.getSuperDeptName()))
                superDeptName.add(noOilDayIncome.getSuperDeptName());
        }
        return superDeptName;
    }

    //日期（月份）
    public List<String> getMonthData(List<NoOilDayIncome> noOilDayIncomeList) {
        // Distinct Day_Batch_Date values in first-seen order; this order becomes the order of the
        // day rows.
        List<String> days = new ArrayList<>();
        for (NoOilDayIncome noOilDayIncome : noOilDayIncomeList) {
            if (!days.contains(noOilDayIncome.getDay_Batch_Date()))
                days.add(noOilDayIncome.getDay_Batch_Date());
        }
        return days;
    }

    /**
     * 每个小站的数据
     */
    private List<NoOilDayIncome> getAllStationData(List<NoOilDayIncome> noOilDayIncomeList) {//小站的信息
        // For each distinct date, sums amount and task over every row of that date, whatever its
        // dept: rows 10/20 and 5/10 on one date give 15/30 and a rate of 50.0.
        List<String> monthData = getMonthData(noOilDayIncomeList);
        List<NoOilDayIncome> dayIncomes = new ArrayList<>();
        for (String str : monthData) {//日期
            NoOilDayIncome noOilDayIncomeNew = new NoOilDayIncome();
            noOilDayIncomeNew.setDay_Batch_Date(str);
            double trueNum = 0, taskNum = 0;
            for (NoOilDayIncome noOilDayIncome : noOilDayIncomeList) {//小站的信息
                if (noOilDayIncome.getDay_Batch_Date().equals(str)) {//日期
                    trueNum = getNum(trueNum, noOilDayIncome.getAmount_Total());
                    taskNum = getNum(taskNum, noOilDayIncome.getTaskNum());
                }
            }
            noOilDayIncomeNew.setTaskNum(taskNum);
            noOilDayIncomeNew.setAmount_Total(trueNum);
            // The day's rate, like the total's, is 100 × amount / task of all super depts.
            noOilDayIncomeNew.setTaskRate(DoubleUtils.div(100d * trueNum, taskNum, 2).doubleValue());
            dayIncomes.add(noOilDayIncomeNew);
        }
        return dayIncomes;
    }

    /**
     * 单个小站的数据
     */
    private List<NoOilDayIncome> getOneStationData(List<NoOilDayIncome> noOilDayIncomeList) {//小站的信息
        // Unlike the all-depts path, the rate here is not recomputed: it is the sum of the
        // matching rows' own rates, so a single row with rate 80 gives 80.
        List<String> monthData = getMonthData(noOilDayIncomeList);
        List<NoOilDayIncome> dayIncomes = new ArrayList<>();
        for (String str : monthData) {//月份
            NoOilDayIncome noOilDayIncomeNew = new NoOilDayIncome();
            // Every date comes from the same filtered list, so each date finds at least one
            // matching row below.
            noOilDayIncomeNew.setDay_Batch_Date(str);
            double trueNum = 0, taskNum = 0, taskRate = 0;
            for (NoOilDayIncome noOilDayIncome : noOilDayIncomeList) {//小站的信息
                if (noOilDayIncome.getDay_Batch_Date().equals(str) && noOilDayIncome.getSuperDeptName().equals(superDeptName)) {//月份
                    // Id and date come from the last matching row for the date; when there are
                    // several, earlier ones are overwritten.
                    noOilDayIncomeNew.setSuperDeptId(noOilDayIncome.getSuperDeptId());
                    noOilDayIncomeNew.setDay_Batch_Date(noOilDayIncome.getDay_Batch_Date());
                    taskNum = getNum(taskNum, noOilDayIncome.getTaskNum());
                    taskRate = getNum(taskRate, noOilDayIncome.getTaskRate());
                    trueNum = getNum(trueNum, noOilDayIncome.getAmount_Total());

                }
            }
            noOilDayIncomeNew.setTaskNum(taskNum);
            noOilDayIncomeNew.setTaskRate(taskRate);
            noOilDayIncomeNew.setAmount_Total(trueNum);
            dayIncomes.add(noOilDayIncomeNew);
        }
        return dayIncomes;
    }

    /**
     * Adds via DoubleUtils.add instead of a plain +.
     */
    private double getNum(double result, double value) {
        return DoubleUtils.add(result, value);
    }


}
