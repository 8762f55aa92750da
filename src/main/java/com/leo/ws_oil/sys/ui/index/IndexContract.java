/*
 * Defines the contract between the index screen and its presenter. Presenter lists the load, check
 * and update operations the screen can trigger. View lists the display callbacks and checked-state
 * queries the presenter calls back with. Presenter is typed on this View through BasePresenter,
 * which ties the two together.
 */
package com.leo.ws_oil.sys.ui.index;

import com.leo.ws_oil.sys.bean.CrudeBean;
import com.leo.ws_oil.sys.bean.UpGradeInfo;
import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.mvp.BaseView;

import java.util.List;

public class IndexContract {

  /**
   * Package-private, so only classes in this package can implement or call it.
   */
  interface Presenter extends BasePresenter<View> {
    void GetStationStatusInfo();
    void GetOilDataInfo(String beginTime, String endTime);
    void GetGatherInfo(String startTime, String endTime);
    /**
     * Overloaded; an implementer must provide both the no-argument form and the boolean form.
     */
    void checkedChange();
    void checkedChange(boolean isNewAdd);
    void checkUpdate();
  }

  interface View extends BaseView{
    void showStatusInfo(String statusInfo);
    /**
     * All six figures arrive as strings, so the view receives text, not numbers.
     */
    void showOilDataInfo(String sale, String receive, String store, String loss, String income, String truckLoss);
    void showGatherInfo(String gatherInfo);
    void stopRefresh();
    /**
     * These four methods let the presenter query checked states from the view.
     */
    boolean isZeroChecked();
    boolean isNineTwoChecked();
    boolean isNineFiveChecked();
    boolean isNineEightChecked();
    void showDirectDateSale(String yearSale, String monthSale, int yearRate, int monthRate);
    void setCrudeData(List<CrudeBean> crudeBeanList);
    void initTodayDirect(final String sale, final String saleUnit, final String profit, final String profitUnit);
    /**
     * Unlike most callbacks here, the invoice figures come as doubles, leaving their formatting to
     * the view.
     */
    void initInvoice(final double issueNum, final double issueMoney, final double outLineNum);
    void showComp(final String yearProfit, final String yearUnit, final String monthProfit, final String monthUnit, final String saleAvgPerson, final String profitAvgPerson);
    void showNoOilSaleInfo(String noOilSaleInfo);
    void showDateSale(String yearSale, String monthSale, int yearRate, int monthRate);
    void setOilCustomer(double customerOil);
    void showInvoiceIssueInfo(String issueNum, String issueMoney);
    void showInvoiceOutLine(String outlineInfo);
    void showNoOilDataInfo(String todayIncome, String todayUnit, String monthIncome, String monthUnit, int monthRate, String yearIncome, String yearUnit, int yearRate);
    void showUpdateDialog(UpGradeInfo info);
  }
}
