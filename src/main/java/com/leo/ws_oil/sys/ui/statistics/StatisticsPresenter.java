/*
 * Fetches oil statistics reports from the network and turns them into chart data for the
 * statistics view. loadInfo picks one API call from a control-level code or a report-type name,
 * and its callback parses the JSON into either saleInfos or saleNewBean. stationTagChange and
 * checkedChange then re-run initData on the data already held. postDataType and isShowTask, set in
 * loadInfo, decide whether initData sends task-sheet pie data, customer pie data, or per-region
 * totals for the checked oil grades.
 */
package com.leo.ws_oil.sys.ui.statistics;

import android.text.TextUtils;

import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.base.AppConfig;
import com.leo.ws_oil.sys.bean.SaleInfo;
import com.leo.ws_oil.sys.bean.SaleInfoRank;
import com.leo.ws_oil.sys.bean.SaleNewBean;
import com.leo.ws_oil.sys.bean.StringXml;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.mvp.BasePresenterImpl;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StatisticsPresenter extends BasePresenterImpl<StatisticsContract.View> implements StatisticsContract.Presenter {
    /**
     * Both codes are read once, when the presenter is built, so user info must already be loaded
     * by then.
     */
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
    private String oilCode = "";
    List<SaleInfo> saleInfos;
    SaleNewBean saleNewBean;
    /**
     * Region names in first-seen order; cleared on each list load and rebuilt lazily by initData.
     */
    List<String> regionData = new ArrayList<>();

    /**
     * 0 means the regional ranking, 1 a task sheet and 2 the customer report; chosen in loadInfo.
     */
    int postDataType = 0;

    /**
     * When true, success responses are parsed as one SaleNewBean rather than a SaleInfo list.
     */
    boolean isShowTask=false;


    @Override
    public void checkedChange() {

        initData();
    }

    /**
     *
     * @param tLevelCode      控价编号
     * @param startTime      查询日期
     * @param endTime      结束日期
     * @param type   控价报表类型
     */
    @Override
    public void loadInfo( String tLevelCode, String startTime, String endTime,String type) {
        Observable<StringXml> observable = null;

        // A non-null tLevelCode wins over type, which is then ignored.
        if(tLevelCode!=null){
            postDataType = 1;
            isShowTask = true;
            observable = NetUtil.getApi().getTLevel2_Ex(comp, this.regionCode, tLevelCode, oilCode, startTime, startTime);
        }else {
            // An unknown type keeps -1 and matches no case, so no request is made; type must be
            // non-null here, since a string switch on null throws NullPointerException.
            int type0=-1;
            switch(type){
                case "OilSaleInfo":
                    type0 =0;
                    break;
                case "OilReceiveInfo":
                    type0 =1;
                    break;
                case "OilStoreInfo":
                    type0 =2;
                    break;
                case "OilLossInfo":
                    type0 =3;
                    break;
                case "OilTruckLossInfo":
                    type0 =4;
                    break;
                case "OilCustomerInfo":
                    type0 =5;
                    break;
            }
            switch (type0) {
                case 0:
                    observable = NetUtil.getApi().getOilSaleInfo(comp, this.regionCode, "", oilCode, startTime, startTime);
                    break;
                case 1:
                    observable = NetUtil.getApi().getOilReceiveInfo(comp, this.regionCode, "", oilCode, startTime, startTime);
                    break;
                case 2:
                    observable = NetUtil.getApi().getOilStoreInfo(comp, this.regionCode, "", oilCode, startTime, startTime);
                    break;
                case 3:
                    observable = NetUtil.getApi().getOillossInfo(comp, this.regionCode, "", oilCode, startTime, startTime);
                   break;
                case 4:
                    observable = NetUtil.getApi().getOilTruckLossInfo(comp, this.regionCode, "", oilCode, startTime, startTime);
                    break;
                case 5:
                    postDataType = 2;
                    // Only the customer report uses the third argument, the contract's end date,
                    // which it sends as enddate; the others send startTime as both dates.
                    observable = NetUtil.getApi().getOilCusomerInfo(comp, oilCode, startTime, endTime);
                    break;

            }
        }
        // With no observable there is no request and no view callback.
        if (observable != null) {
            NetUtil.subScribe(observable, new SysCallBack(mDisposables) {


                @Override
                protected void onFail(String code, String msg) {
                    // Stops both loading indicators before showing the empty state.
                    mView.stopLoadingDialog();
                    mView.stopRefresh(true);
                    mView.loadEmptyData();
                }

                @Override
                protected void onSuccess(String success) {
                    mView.stopLoadingDialog();
                    mView.stopRefresh(true);
                    if(isShowTask){
                        saleNewBean = GsonUtil.JsonToBean(success
                                , SaleNewBean.class);
                        String groupName = saleNewBean.getGroupName();
                        String stationNameA = saleNewBean.getStationNameA();
                        String stationNameB = saleNewBean.getStationNameB();
                        // An empty group name counts as no data and skips station selection.
                        if(TextUtils.isEmpty(groupName)){
                            mView.loadEmptyData();
                        }else {
                            mView.setGroupStation(groupName
                                    ,stationNameA,stationNameB);
                            // Chooses the list that matches the view's current station tag, then
                            // draws it.
                            stationTagChange();
                        }
                    }else {
                        saleInfos = GsonUtil.parseJsonArrayWithGson(success, SaleInfo.class);
                        // Clearing makes initData rebuild the region list from the new rows.
                        regionData.clear();
                        initData();
                    }
                }
            });
        }
    }


    @Override
    public void stationTagChange() {
        String stationTag = mView.getStationTag();
        // An empty tag selects the group list, "A" list A, and any other tag list B; without a
        // bean, saleInfos is left as it was.
        if(saleNewBean!=null){
            if(TextUtils.isEmpty(stationTag)){
                saleInfos = saleNewBean.getGroupSaleDataList();
            }else {
                if(stationTag.equals("A")){
                    saleInfos = saleNewBean.getStationSaleDataListA();
                }else {
                    saleInfos = saleNewBean.getStationSaleDataListB();
                }

            }

        }
        initData();
    }

    @Override
    public List<SaleInfo> getAllDate() {
        return saleInfos;
    }

    private void initData() {
        // Both null and empty lists show the empty view.
        if (saleInfos == null|| saleInfos.size()==0) {
            mView.loadEmptyData();
            return;
        }
        if(postDataType ==1){//任务单
            mView.setPieData(saleInfos);
            return;
        }else if(postDataType ==2){//客户报表
            mView.setPieDataCustomer(saleInfos);
            return;
        }
        // The region list is built only once per load, so re-checking grades reuses it.
        if(regionData.size()==0){
            for (SaleInfo info: saleInfos) {
                if(!regionData.contains(info.getRegionName())){
                    regionData.add(info.getRegionName());
                }
            }
        }
        List<SaleInfoRank> saleInfoRanks = new ArrayList<>();
        List<Float> rankData = new ArrayList<>();
        List<String> rankDesc = new ArrayList<>();
        // An entry of 0 includes that grade; entries 0 to 3 gate ZERO_CODE, NINE_TWO_CODE,
        // NINE_FIVE_CODE and NINE_EIGHT_CODE rows, so the array needs at least four entries.
        int[] checkArray = mView.getCheckArray();
        boolean oil_c0 = checkArray[0] == 0;
        boolean oil_c92 = checkArray[1] == 0;
        boolean oil_c95 = checkArray[2] == 0;
        boolean oil_c98 = checkArray[3] == 0;
        for (String region : regionData) {
            SaleInfoRank saleInfoRank = new SaleInfoRank();
            saleInfoRank.setRegionName(region);
            // Example: a region with a NINE_TWO_CODE row of target 10 and a NINE_FIVE_CODE row of
            // target 5 sums to 10 with only the first grade checked, or to 15 with both.
            double temp = 0;
            for (SaleInfo info: saleInfos) {
                if(info.getRegionName().equals(region)){
                    if(oil_c0 && info.getOilCode() ==AppConfig.OilCode.ZERO_CODE){
                        temp = DoubleUtils.add(temp,info.getTargetNum());
                    }
                    if(oil_c92 && info.getOilCode() ==AppConfig.OilCode.NINE_TWO_CODE){
                        temp = DoubleUtils.add(temp,info.getTargetNum());
                    }
                    if(oil_c95 && info.getOilCode() ==AppConfig.OilCode.NINE_FIVE_CODE){
                        temp = DoubleUtils.add(temp,info.getTargetNum());
                    }
                    if(oil_c98 && info.getOilCode() ==AppConfig.OilCode.NINE_EIGHT_CODE){
                        temp = DoubleUtils.add(temp,info.getTargetNum());
                    }
                }
            }
            saleInfoRank.setSaleNum(temp);
            rankData.add((float) temp);
            saleInfoRanks.add(saleInfoRank);
            rankDesc.add(region);
        }
        // Only saleInfoRanks is sorted; rankDesc and rankData keep regionData order, so sums 3 and
        // 8 become ranks 8 then 3.
        Collections.sort(saleInfoRanks, new Comparator<SaleInfoRank>() {
            @Override
            public int compare(SaleInfoRank saleInfoRank, SaleInfoRank t1) {
                // The arguments are swapped so that larger sums sort first.
                return Double.compare(t1.getSaleNum(),saleInfoRank.getSaleNum());
            }
        });
        mView.setSaleRank(rankDesc, saleInfoRanks, regionData, rankData);
    }
}
