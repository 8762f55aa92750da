/*
 * Builds the station income ranking for one day. onRefresh reads the date and region from the
 * view, requests that day's income rows and caches them. initData sends the region names to the
 * view, totals each station's income over the oil types checked in the view, ranks stations by
 * total, and wraps the list with a title placeholder and a total row. oilChange and setRegionName
 * rerun initData on the cached rows without a new request.
 */
package com.leo.ws_oil.sys.ui.income.station;

import android.text.TextUtils;

import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.base.AppConfig;
import com.leo.ws_oil.sys.bean.IncomeMoneyInfo;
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

public class StationPresenter extends BaseListPresenter<StationContract.View> implements StationContract.Presenter{


    /**
     * Query codes come from UserInfoManager at construction and are not changed afterwards.
     */
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
    private String stationId = UserInfoManager.getInstance().getUserInfo().getStationId();
    private String oilCode = "";
    List<IncomeMoneyInfo> incomeMoneyInfos;
    /**
     * Null or the all-regions label means every region; any other value filters rows by exact
     * region name.
     */
    String regionName;
    @Override
    public void onRefresh() {
        Map<String, Object> params = mView.getParams_2();
        String time = (String) params.get("startTime");
        regionName = (String) params.get("regionName");
        // The same formatted day is passed as both start and end date.
        NetUtil.subScribe(NetUtil.getApi().getOilInComeInfo(comp,regionCode,stationId,oilCode,time,time), new SysCallBack(mDisposables) {
            @Override
            protected void onFail(String errorCode, String msg) {
                mView.stopLoadingDialog();
                mView.showMessage(msg);
                mView.loadEmptyData();
            }

            @Override
            protected void onSuccess(String data) {
                mView.stopLoadingDialog();
                incomeMoneyInfos = GsonUtil.parseJsonArrayWithGson(data, IncomeMoneyInfo.class);
                initData();
            }
        });

    }

    private void initData() {
        // Also reached from oilChange or setRegionName before any successful load.
        if(incomeMoneyInfos == null){
            mView.loadEmptyData();
            return;
        }
        List<IncomeMoneyInfo> datas = new ArrayList<>();

        //拿到所有区名
        initRegionData(incomeMoneyInfos);
        if(TextUtils.isEmpty(regionName) || regionName.equals("全部")){
            datas.addAll(getAllStationData(incomeMoneyInfos));
        }else{
            List<IncomeMoneyInfo> list = new ArrayList<>();
            for (IncomeMoneyInfo info : incomeMoneyInfos) {
                if(info.getRegionName().equals(regionName)){
                    list.add(info);
                }
            }
            datas.addAll(getOneStationData(list));
        }

        //排序
        Collections.sort(datas, new Comparator<IncomeMoneyInfo>() {
            @Override
            public int compare(IncomeMoneyInfo o1, IncomeMoneyInfo o2) {
                // Sorts descending by total; Double.compare keeps equal totals consistent.
                return Double.compare(o2.getTotal_Money(),o1.getTotal_Money());
            }
        });
        //去0
        Iterator<IncomeMoneyInfo> iterator = datas.iterator();
        while (iterator.hasNext()){
            IncomeMoneyInfo item = iterator.next();
            // Stations whose checked oil types sum to zero are dropped; if none remain, the view
            // shows its empty state instead of a title with only a total.
            if(item.getTotal_Money()==0){
                iterator.remove();
            }
        }
        if(datas.size()==0){
            mView.loadEmptyData();
            return;
        }
        //计算合计
        double num = 0;
        for (IncomeMoneyInfo info : datas) {
            num = DoubleUtils.add(num,info.getTotal_Money());
        }

        // Index 0 is a blank placeholder the activity draws as the column title, and the appended
        // item is the total row. For example, stations at 300 and 120 give [title, 300, 120, total
        // 420].
        datas.add(0,new IncomeMoneyInfo());
        datas.add(new IncomeMoneyInfo(num,"合计",""));

        mView.setNewData(datas);
    }

    @Override
    public void oilChange() {
        initData();
    }

    @Override
    public void setRegionName(String regionName) {
        this.regionName = regionName;
        initData();
    }

    /**
     * Collects region names in order of first appearance without duplicates; the view merges them
     * into its menu.
     */
    public void initRegionData(List<IncomeMoneyInfo> list) {
        List<String> hasRegion = new ArrayList<>();
        for (IncomeMoneyInfo info : list) {
            if(!hasRegion.contains(info.getRegionName())){
                hasRegion.add(info.getRegionName());
            }
        }
        mView.setRegionData(hasRegion);
    }

    /**
     * Adds money to total only when the row's oil code is checked. A 0 in the view's check array
     * means checked, and indexes 0 to 3 go with the four oil codes in the order tested below. The
     * array is read on each call, so it reflects the current boxes. For example, with {0,1,1,1}
     * only ZERO_CODE rows count, and a NINE_TWO_CODE row returns total unchanged.
     */
    private double getNum(double total,int oilCode,double money){

        int[] oilCheckArray = mView.getOilCheckArray();
        boolean isZeroChecked = oilCheckArray[0] == 0;
        boolean isNineTwoChecked = oilCheckArray[1] == 0;
        boolean isNineFiveChecked = oilCheckArray[2] == 0;
        boolean isNineEightChecked = oilCheckArray[3] == 0;

        if(isZeroChecked && oilCode==AppConfig.OilCode.ZERO_CODE){
            total = DoubleUtils.add(total,money);
        }
        if(isNineTwoChecked && oilCode==AppConfig.OilCode.NINE_TWO_CODE){
            total = DoubleUtils.add(total,money);
        }
        if(isNineFiveChecked && oilCode==AppConfig.OilCode.NINE_FIVE_CODE){
            total = DoubleUtils.add(total,money);
        }
        if(isNineEightChecked && oilCode==AppConfig.OilCode.NINE_EIGHT_CODE){
            total = DoubleUtils.add(total,money);
        }

        return total;
    }

    /**
     * Groups rows by region in order of first appearance and collects each region's station
     * totals, so the list runs region by region until initData sorts it.
     */
    private List<IncomeMoneyInfo> getAllStationData(List<IncomeMoneyInfo> incomeMoneyInfos) {
        List<String> hasRegion = new ArrayList<>();
        for (IncomeMoneyInfo info : incomeMoneyInfos) {
            if(!hasRegion.contains(info.getRegionName())){
                hasRegion.add(info.getRegionName());
            }
        }

        List<IncomeMoneyInfo> result = new ArrayList<>();
        for(String region : hasRegion){
            List<IncomeMoneyInfo> regionInfo = new ArrayList<>();
            for (IncomeMoneyInfo info : incomeMoneyInfos) {
                if(info.getRegionName().equals(region)){
                    regionInfo.add(info);
                }
            }
            result.addAll(getOneStationData(regionInfo));
        }

        return result;
    }

    /**
     * Returns one item per distinct station name, in order of first appearance, with that
     * station's ids and the sum of its rows over the checked oil types.
     */
    private List<IncomeMoneyInfo> getOneStationData(List<IncomeMoneyInfo> list) {
        List<String> hasStation = new ArrayList<>();

        for (IncomeMoneyInfo info : list) {
            if(!hasStation.contains(info.getStationName())){
                hasStation.add(info.getStationName());
            }
        }

        List<IncomeMoneyInfo> result = new ArrayList<>();
        for (String station : hasStation) {
            IncomeMoneyInfo info = new IncomeMoneyInfo();
            info.setStationName(station);
            double total = 0;

            for (IncomeMoneyInfo dataInfo : list) {
                info.setRegionName(dataInfo.getRegionName());
                if(dataInfo.getStationName().equals(station)){
                    info.setStationName(dataInfo.getStationName());
                    info.setRegionCode(dataInfo.getRegionCode());
                    info.setStationid(dataInfo.getStationid());
                    info.setStationid(dataInfo.getStationid());
                    total = getNum(total,dataInfo.getOilCode(),dataInfo.getTotal_Money());
                }
            }
            // A station with no checked oil rows still gets an item with total 0, which initData
            // removes later.
            info.setTotal_Money(total);
            result.add(info);
        }
        return result;
    }

}
