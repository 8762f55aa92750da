/*
 * Queries one day's non-oil income for a station and groups the returned records by category name.
 * It feeds the view twice: first the per-category totals in first-seen order for the chart, then
 * the same rows for the list, sorted by amount with zero rows dropped and a total row appended.
 * The raw records stay in noOilInComeInfos so the view can pass them to the detail screen.
 */
package com.leo.ws_oil.sys.ui.nooilincome;

import android.text.TextUtils;

import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.bean.NoOilInComeInfo;
import com.leo.ws_oil.sys.bean.NoOilInComeRankInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.base.BaseListPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NoOilInComePresenter extends BaseListPresenter<NoOilInComeContract.View> implements NoOilInComeContract.Presenter {
  /**
   * Company, region and default station are read from the logged-in user when the presenter is
   * created.
   */
  String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
  private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
  private String stationId = UserInfoManager.getInstance().getUserInfo().getStationId();
  private String superdeptId = "";



  @Override
  public void onRefresh() {
    Map<String, Object> params = mView.getParams_2();
    String date = params.get("begindate").toString();
    String selectStationId = (String) params.get("stationId");
    // An empty selection leaves the previous value, so a chosen station stays in force until
    // another non-empty one arrives.
    if (!TextUtils.isEmpty(selectStationId)) {
      this.stationId = selectStationId;
    }
    // The same day is sent as both start and end, so the query covers one day; the department
    // filter is left empty.
    NetUtil.subScribe(NetUtil.getApi().getNoOilInCome(comp, regionCode, stationId, date,date,superdeptId), new SysCallBack(mDisposables) {
      @Override
      protected void onFail(String code, String msg) {
        mView.stopLoadingDialog();
        mView.loadEmptyData();
      }

      @Override
      protected void onSuccess(String obj) {
        mView.stopLoadingDialog();
        noOilInComeInfos = GsonUtil.parseJsonArrayWithGson(obj, NoOilInComeInfo.class);
        initData();
      }
    });

  }

  List<NoOilInComeInfo> noOilInComeInfos;

  private void initData() {
    // A null or empty result clears both the chart and the list.
    if (noOilInComeInfos==null||noOilInComeInfos.size()==0){
      mView.loadEmptyData();
      return;
    }
    // Collects distinct names in first-seen order; categories are grouped by name, not by id.
    List<String> names=new ArrayList<>();
    for (NoOilInComeInfo noOilInComeInfo : noOilInComeInfos) {
      if (!names.contains(noOilInComeInfo.getSuperDeptName())){
        names.add(noOilInComeInfo.getSuperDeptName());
      }
    }
    List<NoOilInComeRankInfo> rankInfos = new ArrayList<>();
    for (String name : names) {
      double number=0;
      NoOilInComeRankInfo rankInfo = new NoOilInComeRankInfo();
      rankInfo.setSuperDeptName(name);
      for (NoOilInComeInfo  oilInComeInfo: noOilInComeInfos) {
       if (oilInComeInfo.getSuperDeptName().equals(name)){
         number= DoubleUtils.add(number,oilInComeInfo.getAmount_Total());
         // When several records share a name, the id of the last matching record is the one kept.
         rankInfo.setSuperDeptId(oilInComeInfo.getSuperDeptId());
       }
      }
      rankInfo.setAmount_Total(number);
      rankInfos.add(rankInfo);
    }
    // The chart gets the list before the sort and zero removal below.
    mView.setNotSortData(rankInfos);
    Collections.sort(rankInfos, new Comparator<NoOilInComeRankInfo>() {
      @Override
      public int compare(NoOilInComeRankInfo o1, NoOilInComeRankInfo o2) {
        return Double.compare(o2.getAmount_Total(), o1.getAmount_Total());
      }
    });
    Iterator<NoOilInComeRankInfo> iterator = rankInfos.iterator();
    while (iterator.hasNext()) {
      // Only totals of exactly zero are removed; negative totals stay and sort last.
      if (iterator.next().getAmount_Total()==0){
        iterator.remove();
      }
    }

    double num = 0;
    for (NoOilInComeRankInfo rankInfo : rankInfos) {
      num = DoubleUtils.add(num, rankInfo.getAmount_Total());
    }
    // Example: records A 10, B 5, A 2.5 and C 0 give chart rows A 12.5, B 5 and C 0, and list rows
    // A 12.5, B 5 and 合计 17.5.
    rankInfos.add(new NoOilInComeRankInfo("合计", num));
    mView.setNewData(rankInfos);

  }

  @Override
  public List getAllData() {
    // Returns null until the first successful query.
    return noOilInComeInfos;
  }
}
