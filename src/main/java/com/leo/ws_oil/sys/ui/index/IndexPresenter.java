/*
 * Drives the index dashboard: it requests sales indicators, crude prices, station status, upload
 * gaps and app updates through the API, and pushes formatted text and percentages to the view.
 * GetOilDataInfo fetches every indicator record at once, and saleCallBack caches them in
 * oilDataInfos. initOilDataInfo then sums each record into a total picked by its target name,
 * counting oil-type records only when the view's checkbox for their oil code is checked. The
 * checkedChange overloads re-run that sum from the cache without a new request. attachView must
 * run before GetOilDataInfo or GetStationStatusInfo, since it sets api.
 */
package com.leo.ws_oil.sys.ui.index;

import android.text.TextUtils;
import android.view.View;

import com.leo.sys.base.AppContext;
import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.base.AppConfig;
import com.leo.ws_oil.sys.bean.CrudeBean;
import com.leo.ws_oil.sys.bean.GatherInfo;
import com.leo.ws_oil.sys.bean.InvoiceOutLineInfo;
import com.leo.ws_oil.sys.bean.MsgBean;
import com.leo.ws_oil.sys.bean.NoOilSaleInfo;
import com.leo.ws_oil.sys.bean.OilDataInfo;
import com.leo.ws_oil.sys.bean.UpGradeInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.mvp.BasePresenterImpl;
import com.leo.ws_oil.sys.net.ApiService;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IndexPresenter extends BasePresenterImpl<IndexContract.View> implements IndexContract.Presenter {
    /**
     * Null until attachView assigns it; checkUpdate does not read it and calls NetUtil.getApi()
     * itself.
     */
    ApiService api;
    /**
     * Passed as the oil filter of GetAllSaleInfo and never reassigned in this class.
     */
    private String oilCode = "";
    /**
     * These three values are read once, when the presenter is built, so user info must already be
     * loaded at that point; regionCode and stationId also decide whether GetStationStatusInfo runs
     * at all.
     */
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
    private String stationId = UserInfoManager.getInstance().getUserInfo().getStationId();
    private String superdeptId = "";
    /**
     * Last parsed sale response; null after a failed request, which makes initOilDataInfo show
     * placeholder text instead of numbers.
     */
    List<OilDataInfo> oilDataInfos;
    /**
     * False while a sale request is pending and set true by either saleCallBack branch;
     * isStopDialog acts only when it is true.
     */
    private boolean oilDataFinished = false;
    private List<NoOilSaleInfo> noOilSales = new ArrayList<>();
    private static final String ERROR_MSG = "读取失败";

    @Override
    public void attachView(IndexContract.View view) {
        super.attachView(view);
        api = NetUtil.getApi();
    }

    /**
     * Writes the same text into every text slot and 0 into every progress and invoice count, so
     * the whole page shows one state; an empty msg becomes ERROR_MSG.
     */
    private void loadError(String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = ERROR_MSG;
        }
        mView.showOilDataInfo(msg, msg, msg, msg, msg, msg);
        mView.showComp(msg, "元", msg, "元", msg, msg);
        mView.showNoOilDataInfo(msg, "元", msg, "元", 0, msg, "元", 0);
        mView.initInvoice(0, 0, 0);
        mView.showDateSale(msg, msg + "", 0, 0);
        mView.showDirectDateSale(msg, msg + "", 0, 0);
        mView.initTodayDirect(msg + "", "吨", msg, "元");
    }


    @Override
    public void GetOilDataInfo(String beginTime, String endTime) {
        // Reset before subscribing so the refresh and loading indicators stay up until the new
        // sale response arrives.
        oilDataFinished = false;
        NetUtil.subScribe(api.GetAllSaleInfo(comp, regionCode, stationId, beginTime, endTime, oilCode), saleCallBack);
        // Independent of the sale request; on failure the view gets null instead of a list.
        NetUtil.subScribe(api.loadCrudePrice(comp, beginTime), new SysCallBack(mDisposables) {
            @Override
            protected void onSuccess(String data) {
                List<CrudeBean> crudeDatas = GsonUtil.parseJsonArrayWithGson(data, CrudeBean.class);
                mView.setCrudeData(crudeDatas);
            }

            @Override
            protected void onFail(String code, String msg) {
                mView.setCrudeData(null);
            }
        });
    }

    /**
     * A single callback built with the presenter and shared by every GetOilDataInfo call, so each
     * response overwrites the cached list.
     */
    SysCallBack saleCallBack = new SysCallBack(mDisposables) {

        @Override
        protected void onSuccess(String data) {
            // Set before isStopDialog so that call actually stops the indicators.
            oilDataFinished = true;
            isStopDialog();
            oilDataInfos = GsonUtil.parseJsonArrayWithGson(data, OilDataInfo.class);
            initOilDataInfo("");
        }

        @Override
        protected void onFail(String code, String msg) {
            oilDataFinished = true;
            isStopDialog();
            oilDataInfos = null;
            mView.stopLoadingDialog();
            loadError("");
        }
    };

    /**
     * msg is used only when nothing is cached: checkedChange(boolean) passes "加载中" and the other
     * callers pass "", which loadError turns into ERROR_MSG.
     */
    private void initOilDataInfo(String msg) {
        if (null == oilDataInfos) {
            loadError(msg);
            return;
        }
        double oilSaleNum = 0,
                oilReceiveNum = 0,
                oilStoreNum = 0,
                oilLossNum = 0,
                oilIncomeMoney = 0,
                oilTruckLossNum = 0,
                oilYearSale = 0,
                oilMonthSale = 0,
                oilMonthSaleTask = 0,
                oilYearSaleTask = 0,
                oilYearProfit = 0,
                oilMonthProfit = 0,
                oilSaleAvgPerson = 0,
                oilProfitAvgPerson = 0,
                directOilMonthSale = 0,
                directOilYearSale = 0,
                directOilYearTask = 0,
                directOilMonthTask = 0,
                directOilTodaySale = 0,
                directOilTodayProfit = 0,
                noOilTodayIncome = 0,
                noOilMonthIncome = 0,
                noOilMonthTask = 0,
                noOilYearIncome = 0,
                noOilYearTask = 0,
                invoiceTodayIssueNum = 0,
                invoiceTodayIssueMoney = 0,
                invoiceTodayOutLine = 0,
                oilCustoms = 0;
        // Each record goes into the total whose target name matches exactly; names not listed are
        // skipped, and several records with one name, for example one per oil code, add up.
        for (OilDataInfo dataInfo : oilDataInfos) {
            if (dataInfo.getTargetName().equals("OilSaleInfo")) {
                // Oil-type targets go through getOilSaleNum, which honours the checkboxes; the
                // no-oil and invoice targets further down use getNoOilSaleNum and are always
                // counted.
                oilSaleNum = getOilSaleNum(oilSaleNum, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilReceiveInfo")) {
                oilReceiveNum = getOilSaleNum(oilReceiveNum, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilLossInfo")) {
                oilLossNum = getOilSaleNum(oilLossNum, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilStoreInfo")) {
                oilStoreNum = getOilSaleNum(oilStoreNum, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilTruckLossInfo")) {
                oilTruckLossNum = getOilSaleNum(oilTruckLossNum, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilIncomeMoney")) {
                oilIncomeMoney = getOilSaleNum(oilIncomeMoney, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilYearSaleInfo")) {
                oilYearSale = getOilSaleNum(oilYearSale, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilMonthSaleInfo")) {
                oilMonthSale = getOilSaleNum(oilMonthSale, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilMonthSaleTaskInfo")) {
                oilMonthSaleTask = getOilSaleNum(oilMonthSaleTask, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilYearSaleTaskInfo")) {
                oilYearSaleTask = getOilSaleNum(oilYearSaleTask, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilYearProfitInfo")) {
                oilYearProfit = getOilSaleNum(oilYearProfit, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilMonthProfitInfo")) {
                oilMonthProfit = getOilSaleNum(oilMonthProfit, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilSaleAvgPersonInfo")) {
                oilSaleAvgPerson = getOilSaleNum(oilSaleAvgPerson, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilProfitAvgPersonInfo")) {
                oilProfitAvgPerson = getOilSaleNum(oilProfitAvgPerson, dataInfo);
            } else if (dataInfo.getTargetName().equals("OilCustomerInfo")) {
                oilCustoms = getOilSaleNum(oilCustoms, dataInfo);
            } else if (dataInfo.getTargetName().equals("DirectOilMonthSaleInfo")) {
                directOilMonthSale = getOilSaleNum(directOilMonthSale, dataInfo);
            } else if (dataInfo.getTargetName().equals("DirectOilMonthTaskInfo")) {
                directOilMonthTask = getOilSaleNum(directOilMonthTask, dataInfo);
            } else if (dataInfo.getTargetName().equals("DirectOilYearSaleInfo")) {
                directOilYearSale = getOilSaleNum(directOilYearSale, dataInfo);
            } else if (dataInfo.getTargetName().equals("DirectOilYearTaskInfo")) {
                directOilYearTask = getOilSaleNum(directOilYearTask, dataInfo);
            } else if (dataInfo.getTargetName().equals("DirectOilTodaySaleInfo")) {
                directOilTodaySale = getOilSaleNum(directOilTodaySale, dataInfo);
            } else if (dataInfo.getTargetName().equals("DirectOilTodayProfitInfo")) {
                directOilTodayProfit = getOilSaleNum(directOilTodayProfit, dataInfo);
            } else if (dataInfo.getTargetName().equals("NoOilTodayIncomeInfo")) {
                noOilTodayIncome = getNoOilSaleNum(noOilTodayIncome, dataInfo);
            } else if (dataInfo.getTargetName().equals("NoOilMonthIncomeInfo")) {
                noOilMonthIncome = getNoOilSaleNum(noOilMonthIncome, dataInfo);
            } else if (dataInfo.getTargetName().equals("NoOilMonthTaskInfo")) {
                noOilMonthTask = getNoOilSaleNum(noOilMonthTask, dataInfo);
            } else if (dataInfo.getTargetName().equals("NoOilYearIncomeInfo")) {
                noOilYearIncome = getNoOilSaleNum(noOilYearIncome, dataInfo);
            } else if (dataInfo.getTargetName().equals("NoOilYearTaskInfo")) {
                noOilYearTask = getNoOilSaleNum(noOilYearTask, dataInfo);
            } else if (dataInfo.getTargetName().equals("InvoiceTodayIssueNumInfo")) {
                invoiceTodayIssueNum = getNoOilSaleNum(invoiceTodayIssueNum, dataInfo);
            } else if (dataInfo.getTargetName().equals("InvoiceTodayIssueMoneyInfo")) {
                invoiceTodayIssueMoney = getNoOilSaleNum(invoiceTodayIssueMoney, dataInfo);
            } else if (dataInfo.getTargetName().equals("InvoiceTodayOutLineInfo")) {
                invoiceTodayOutLine = getNoOilSaleNum(invoiceTodayOutLine, dataInfo);
            }
        }
        // Raw doubles turned straight into text, so 1500 litres shows as "1500.0".
        mView.showOilDataInfo(oilSaleNum + "", oilReceiveNum + "", oilStoreNum + "",
                oilLossNum + "", oilIncomeMoney + "", oilTruckLossNum + "");
        yearAndMonthSale(oilMonthSale, oilYearSale, oilYearSaleTask, oilMonthSaleTask);
        initComp(oilYearProfit, oilMonthProfit, oilSaleAvgPerson, oilProfitAvgPerson);
        yearAndMonthDirectSale(directOilMonthSale, directOilYearSale, directOilYearTask, directOilMonthTask);
        initTodayDirect(directOilTodaySale, directOilTodayProfit);
        initNoOilDataInfo(noOilTodayIncome, noOilMonthIncome, noOilMonthTask, noOilYearIncome, noOilYearTask);
        mView.initInvoice(invoiceTodayIssueNum, invoiceTodayIssueMoney, invoiceTodayOutLine);
        mView.setOilCustomer(oilCustoms);
    }

    /**
     * Rates come from the unscaled amounts and only the displayed values are scaled, for example a
     * month income of 25000 against a task of 100000 gives rate 25 and shows "2.5" with "万元".
     */
    private void initNoOilDataInfo(double noOilTodayIncome, double noOilMonthIncome, double noOilMonthTask,
                                   double noOilYearIncome, double noOilYearTask) {
        Object[] noOilToday = getUnit(noOilTodayIncome);
        int noOilMonthRate = getProgress(noOilMonthIncome, noOilMonthTask);
        Object[] noOilMonth = getUnit(noOilMonthIncome);
        int noOilYearRate = getProgress(noOilYearIncome, noOilYearTask);
        Object[] noOilYear = getUnit(noOilYearIncome);
        mView.showNoOilDataInfo(noOilToday[0].toString(), noOilToday[1].toString(), noOilMonth[0].toString(),
                noOilMonth[1].toString(), noOilMonthRate, noOilYear[0].toString(), noOilYear[1].toString(), noOilYearRate);
    }

    /**
     * Today's direct sale keeps the fixed unit 吨 and is not scaled; only the profit goes through
     * getUnit.
     */
    private void initTodayDirect(double oilTodaySale, double oilTodayProfit) {
        Object[] oilTodayProfits = getUnit(oilTodayProfit);
        mView.initTodayDirect(oilTodaySale + "", "吨", oilTodayProfits[0].toString(), oilTodayProfits[1].toString());
    }

    /**
     * Same truncating percentage as getProgress: a sale of 37.5 against a task of 120 gives 31.25,
     * shown as 31, and a task of 0 gives 0.
     */
    private void yearAndMonthDirectSale(double directOilMonthSale, double directOilYearSale, double directOilYearTask, double directOilMonthTask) {
        int yearRate = 0;
        if (directOilYearTask != 0) {
            yearRate = (int) (directOilYearSale * 100 / directOilYearTask);
        }
        int monthRate = 0;
        if (directOilMonthTask != 0) {
            monthRate = (int) (directOilMonthSale * 100 / directOilMonthTask);
        }
        mView.showDirectDateSale(directOilYearSale + "", directOilMonthSale + "", yearRate, monthRate);
    }


    /**
     * 按金额大小换算为元、万元或亿元
     *
     * @param oilSaleNum 金额（元）
     * @return 换算后的数值字符串和单位
     */
    public Object[] getUnit(double oilSaleNum) {
        String saleUnit = "元";
        // Amounts under 10000, negatives included, stay in 元; from 10000 up to 100000000 they are
        // divided by 10000 (250000 becomes 25.0 万元), and above that by 100000000 with three
        // decimals (350000000 becomes 3.5 亿元).
        if (oilSaleNum >= 10000) {
            if (oilSaleNum < 100000000) {
                oilSaleNum = DoubleUtils.div(oilSaleNum, 10000, 2);
                saleUnit = "万元";
            } else {
                oilSaleNum = DoubleUtils.div(oilSaleNum, 100000000, 3);
                saleUnit = "亿元";
            }
        }
        // The number is returned as text, which initComp parses back to a double before clipping.
        return new Object[]{oilSaleNum + "", saleUnit};
    }

    /**
     * Year and month profits are scaled by getUnit and then clipped; the average profit is clipped
     * but stays in 元, and the average sale is shown unchanged.
     */
    private void initComp(double oilYearProfit, double oilMonthProfit, double oilSaleAvgPerson, double oilProfitAvgPerson) {
        Object[] oilYearProfits = getUnit(oilYearProfit);
        Object[] oilMonthProfits = getUnit(oilMonthProfit);
        String yearUnit = oilYearProfits[1].toString();
        String monthUnit = oilMonthProfits[1].toString();
        // Parsing the scaled text back lets clip shorten the number after unit conversion, for
        // example "12.3456" becomes "12.34".
        double saleYear = Double.parseDouble(oilYearProfits[0].toString());
        double saleMonth = Double.parseDouble(oilMonthProfits[0].toString());
        String yearProfit = clip(saleYear);
        String monthProfit = clip(saleMonth);
        String profitAvg = clip(oilProfitAvgPerson);
        mView.showComp(yearProfit, yearUnit, monthProfit, monthUnit, oilSaleAvgPerson + "", profitAvg);
    }

    // 小数最多保留前6个字符，并去掉末尾多余的0和小数点
    private String clip(double data) {
        // Plain digits, never an exponent: 12345678.0 is "12345678.0", not "1.2345678E7".
        String profit = BigDecimal.valueOf(data).toPlainString();
        // Truncates and does not round, for example 1234.5678 becomes "1234.5". The "." check
        // keeps whole numbers intact, so "100000.0" is cut to "100000" and the loop below stops
        // there. Integer digits are never cut: "1234567.89" and "-123456.78" keep all of them.
        if (profit.length() > 6 && profit.contains(".")) {
            profit = profit.substring(0, Math.max(6, profit.indexOf(".")));
        }
        // Drops trailing zeros and then a bare dot once a dot is present, so "1234.0" becomes
        // "1234" and "12.50" becomes "12.5".
        while (profit.endsWith(".") || (profit.endsWith("0") && profit.contains("."))) {
            profit = profit.substring(0, profit.length() - 1);
        }
        return profit;
    }

    private void yearAndMonthSale(double oilMonthSale, double oilYearSale, double oilYearSaleTask, double oilMonthSaleTask) {
        int yearRate = 0;
        if (oilYearSaleTask != 0) {
            yearRate = (int) (oilYearSale * 100 / oilYearSaleTask);
        }
        int monthRate = 0;
        if (oilMonthSaleTask != 0) {
            monthRate = (int) (oilMonthSale * 100 / oilMonthSaleTask);
        }
        mView.showDateSale(oilYearSale + "", oilMonthSale + "", yearRate, monthRate);
    }

    private double getOilSaleNum(double dataNum, OilDataInfo dataInfo) {
        // A record counts only when its oil code equals one of the four AppConfig codes and the
        // view's matching checkbox is checked; any other record returns the running total
        // unchanged.
        if (dataInfo.getOilCode() == AppConfig.OilCode.ZERO_CODE && mView.isZeroChecked()) {
            dataNum = DoubleUtils.add(dataNum, dataInfo.getSaleNum());
        } else if (dataInfo.getOilCode() == AppConfig.OilCode.NINE_TWO_CODE && mView.isNineTwoChecked()) {
            dataNum = DoubleUtils.add(dataNum, dataInfo.getSaleNum());
        } else if (dataInfo.getOilCode() == AppConfig.OilCode.NINE_FIVE_CODE && mView.isNineFiveChecked()) {
            dataNum = DoubleUtils.add(dataNum, dataInfo.getSaleNum());
        } else if (dataInfo.getOilCode() == AppConfig.OilCode.NINE_EIGHT_CODE && mView.isNineEightChecked()) {
            dataNum = DoubleUtils.add(dataNum, dataInfo.getSaleNum());
        }
        return dataNum;
    }

    /**
     * Adds the record's value with no oil-code or checkbox test.
     */
    private double getNoOilSaleNum(double dataNum, OilDataInfo dataInfo) {
        return DoubleUtils.add(dataNum, dataInfo.getSaleNum());
    }

    /**
     * Called from both saleCallBack branches; when a request is still pending it does nothing.
     */
    public void isStopDialog() {
        if (oilDataFinished) {
            mView.stopRefresh();
            mView.stopLoadingDialog();
        }
    }

    /**
     * The flag is ignored; both overloads re-aggregate the cached list without a network call.
     */
    @Override
    public void checkedChange(boolean isChecked) {
        initOilDataInfo("加载中");
    }

    @Override
    public void checkedChange() {
        initOilDataInfo("");
    }

    @Override
    public void GetStationStatusInfo() {
        // The status banner is for company-level users only; with a region or station code it is
        // hidden and no request is made.
        if (!TextUtils.isEmpty(regionCode) || !TextUtils.isEmpty(stationId)) {
            mView.setViewVisible(View.GONE);
            return;
        }
        NetUtil.subScribe(api.GetStationStatusInfo(comp), new SysCallBack(mDisposables) {
            @Override
            protected void onSuccess(String data) {
                List<MsgBean> msgInfos = GsonUtil.parseJsonArrayWithGson(data, MsgBean.class);
                // An empty list returns before any view call, so the banner stays as it was.
                if (msgInfos.size() <= 0) return;
                mView.setViewVisible(View.VISIBLE);
                // Only the first message is shown, as text from its toString.
                mView.showStatusInfo(msgInfos.get(0).toString());
            }

            @Override
            protected void onFail(String code, String msg) {

            }
        });
    }

    @Override
    public void GetGatherInfo(String startTime, String endTime) {
        LogUtil.v(startTime);
        NetUtil.subScribe(api.GetGatherInfo(comp, regionCode, stationId, startTime, endTime), new SysCallBack(mDisposables) {
            @Override
            protected void onSuccess(String data) {
                List<GatherInfo> gatherInfos = GsonUtil.parseJsonArrayWithGson(data, GatherInfo.class);
                // No entries clears the notice; otherwise the count of stations with data not yet
                // uploaded is shown, and a failed request clears it as well.
                if (0 == gatherInfos.size()) {
                    mView.showGatherInfo("");
                    return;
                }
                String showString = String.format("有%d个加油站的数据暂未上传", gatherInfos.size());
                mView.showGatherInfo(showString);
            }

            @Override
            protected void onFail(String code, String msg) {
                mView.showGatherInfo("");
            }
        });
    }

    @Override
    public void checkUpdate() {
        NetUtil.subScribe(NetUtil.getApi().checkUpdate(comp), new SysCallBack(mDisposables) {
            @Override
            protected void onSuccess(String data) {
                List<UpGradeInfo> upGradeInfos = GsonUtil.parseJsonArrayWithGson(data, UpGradeInfo.class);
                if (null == upGradeInfos || upGradeInfos.size() <= 0) return;

                // Only the first entry is checked; the dialog appears when its update number is
                // strictly greater than AppContext.VERSION_CODE.
                if (upGradeInfos.get(0).getUpdateNo() > AppContext.VERSION_CODE) {
                    mView.showUpdateDialog(upGradeInfos.get(0));
                }
            }

            @Override
            protected void onFail(String code, String msg) {

            }
        });
    }

    /**
     * Sums Amount_Total over noOilSales with DoubleUtils.add; an empty list shows "0.0".
     */
    private void addNoOil() {
        double total = 0;
        for (NoOilSaleInfo saleInfo : noOilSales) {
            total = DoubleUtils.add(total, saleInfo.getAmount_Total());
        }
        mView.showNoOilSaleInfo(total + "");
    }

    /**
     * Integer sum of out-of-line counts; an empty list shows "0".
     */
    private void addInvoiceOutLine(List<InvoiceOutLineInfo> outLineInfos) {
        int total = 0;
        for (InvoiceOutLineInfo outLineInfo : outLineInfos) {
            total += outLineInfo.getOutLineNum();
        }
        mView.showInvoiceOutLine(total + "");
    }

    /**
     * Truncated percentage, 0 when the denominator is 0: 2 of 3 gives 66, and results above 100
     * are not capped, so 150 of 100 gives 150.
     */
    public int getProgress(double numerator, double denominator) {
        int rate = 0;
        if (denominator != 0) {
            rate = (int) (numerator * 100 / denominator);
        }
        return rate;
    }
}
