package com.leo.ws_oil.sys.ui.index;

import com.leo.ws_oil.sys.bean.CrudeBean;
import com.leo.ws_oil.sys.bean.UpGradeInfo;
import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.mvp.BaseView;

import java.util.List;

/**
 * Groups the presenter and view interfaces of the index screen. Both are package-private, so only
 * types in this package can implement them.
 */
public class IndexContract {

  interface Presenter extends BasePresenter<View> {
    void GetStationStatusInfo();
    void GetOilDataInfo(String type, String date);
    void GetGatherInfo(String type, String data);
    void checkedChange();
    void checkedChange(boolean isNewAdd);
    void checkUpdate();
  }

  interface View extends BaseView{
    void showStatusInfo(String statusInfo);
    /**
     * The view receives ready-made strings and only displays them. Numbers are formatted before
     * this call.
     */
    void showOilDataInfo(String oilBarInfo, String currentDate, String oilYearInfo, String oilMonthInfo, String yearRateInfo, String monthRateInfo);
    void showGatherInfo(String gatherInfo);
    void stopRefresh();
    /**
     * Lets the presenter read the four check box states from the view rather than keeping its own
     * copy.
     */
    boolean isZeroChecked();
    boolean isNineTwoChecked();
    boolean isNineFiveChecked();
    boolean isNineEightChecked();
    void showDirectDateSale(String dateInfo, String saleInfo, int rate, int progress);
    void setCrudeData(List<CrudeBean> crudeBeanList);
    void initTodayDirect(final String xiaoliang, final String goujin, final String kucun, final String haosun);
    /**
     * Unlike most show methods, these take raw doubles, so any rounding or formatting happens in
     * the view.
     */
    void initInvoice(final double totalInvoice, final double totalSale, final double rate);
    void showComp(final String todaySale, final String todayProfit, final String monthSale, final String monthProfit, final String stationSaleRate, final String stationProfitRate);
    void showNoOilSaleInfo(String noOilSaleInfo);
    void showDateSale(String dateInfo, String saleInfo, int rate, int progress);
    void setOilCustomer(double customerOil);
    void showInvoiceIssueInfo(String totalInfo, String timeInfo);
    void showInvoiceOutLine(String outlineInfo);
    void showNoOilDataInfo(String yearLevelIncomeInfo, String yearLevelProfitInfo, String monthLevelIncomeInfo, String monthLevelProfitInfo, int rate, String todayLevelIncomeInfo, String todayLevelProfitInfo, int progress);
    void showUpdateDialog(UpGradeInfo info);
  }
}
