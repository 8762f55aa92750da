/*
 * Fetches one day's records of the view's type, caches them and turns them into a station ranking.
 * onRefresh picks the API call from getParams_2, and a successful reply is parsed into saleInfos
 * and passed to initData. initData also reruns on its own when the region or oil selection
 * changes, reusing the cache. It filters by region, sums each station over the checked oil grades,
 * sorts descending, drops zero totals and gives the largest value to initTop before setNewData.
 */
package com.leo.ws_oil.sys.ui.sale;

import android.text.TextUtils;

import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.base.AppConfig;
import com.leo.ws_oil.sys.bean.SaleInfo;
import com.leo.ws_oil.sys.bean.SaleInfoRank;
import com.leo.ws_oil.sys.bean.StringXml;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.base.BaseListPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SalePresenter extends BaseListPresenter<SaleContract.View> implements SaleContract.Presenter {
    /**
     * Company, region and station codes are read from the logged-in user when the presenter is
     * built and are sent with every request; oilCode stays empty.
     */
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
    private String stationId = UserInfoManager.getInstance().getUserInfo().getStationId();
    private String oilCode = "";
    
    @Override
    public void onRefresh() {
        Map<String, Object> params = mView.getParams_2();
        // type chooses which API is called; the view's date fills both the start and end
        // arguments, so each request covers one day.
        String type = params.get("type").toString();
        String date = params.get("startTime").toString();
        Observable<StringXml> observable = null;
        switch (type) {
            case "OilSaleInfo":
                observable = NetUtil.getApi().getOilSaleInfo(comp, regionCode, stationId, oilCode, date, date);
                break;
            case "OilReceiveInfo":
                observable = NetUtil.getApi().getOilReceiveInfo(comp, regionCode, stationId, oilCode, date, date);
                break;
            case "OilStoreInfo":
                observable = NetUtil.getApi().getOilStoreInfo(comp, regionCode, stationId, oilCode, date, date);
                break;
            case "OilLossInfo":
                observable = NetUtil.getApi().getOillossInfo(comp, regionCode, stationId, oilCode, date, date);
                break;
            case "OilTruckLossInfo":
                observable = NetUtil.getApi().getOilTruckLossInfo(comp, regionCode, stationId, oilCode, date, date);
                break;
        }
        NetUtil.subScribe(observable, new SysCallBack(mDisposables){

            @Override
            protected void onFail(String code, String msg) {
                // Clearing the cache makes later region or oil changes show the empty state
                // instead of old data.
                saleInfos = null;
                mView.stopLoadingDialog();
                mView.loadEmptyData();
            }

            @Override
            protected void onSuccess(String result) {
                mView.stopLoadingDialog();
                // Parsed records are kept so initData can rerun for region and oil changes without
                // refetching.
                saleInfos = GsonUtil.parseJsonArrayWithGson(result,SaleInfo.class);
                initData();
            }
        });
    }

    @Override
    public void oilChange() {
        initData();
    }

    List<SaleInfo> saleInfos;
    String regionName = "";
    @Override
    public void setAllDate(List allDate, String regionName) {
        this.regionName = regionName;
    }

    @Override
    public void setRegionName(String regionName) {
        this.regionName = regionName;
        initData();
    }

    private void initData() {
        // A missing or empty cache, such as after a failed request, goes straight to the empty
        // state.
        if (saleInfos == null || saleInfos.size() == 0) {
            mView.loadEmptyData();
            return;
        }
        //转化数据
        List<SaleInfoRank> saleInfoRanks = new ArrayList<>();
        // An empty name or the all-regions label keeps every region; otherwise only records whose
        // region name equals the filter are aggregated.
        if (TextUtils.isEmpty(regionName) || regionName.equals("全部")) {
            saleInfoRanks.addAll(getAllStationData(saleInfos));
        } else {
            List<SaleInfo> list = new ArrayList<>();
            for (SaleInfo data : saleInfos) {
                if (data.getRegionName().equals(regionName)) {
                    list.add(data);
                }
            }
            saleInfoRanks.addAll(getOneStationData(list));
        }
        // Sorted by value descending, so index 0 holds the largest total.
        Collections.sort(saleInfoRanks, (o1, o2) -> Double.compare(o2.getSaleNum(), o1.getSaleNum()));
        //去掉0
        Iterator<SaleInfoRank> it = saleInfoRanks.iterator();
        while (it.hasNext()) {
            SaleInfoRank data = it.next();
            // Zero totals are removed after sorting, which keeps the order; stations whose checked
            // grades sum to 0 do not appear.
            if (data.getSaleNum() == 0) {
                it.remove();
            }
        }
        if (saleInfoRanks.size() == 0) {
            mView.loadEmptyData();
        } else {
            // max comes from the first entry, the highest after the sort; initTop runs before
            // setNewData so the view has it when rows bind.
            double max = saleInfoRanks.get(0).getSaleNum();
            mView.initTop(max);
            mView.setNewData(saleInfoRanks);
        }
    }

    //多个站
    private List<SaleInfoRank> getAllStationData(List<SaleInfo> data) {
        // Regions are grouped in first-seen order and each group is aggregated apart, so stations
        // of the same name in two regions stay separate rows.
        List<String> regionNames = new ArrayList<>();
        for (SaleInfo saleInfo : data) {
            if (!regionNames.contains(saleInfo.getRegionName())) {
                regionNames.add(saleInfo.getRegionName());
            }
        }
        List<SaleInfoRank> infoRanks = new ArrayList<>();
        for (String s : regionNames) {
            List<SaleInfo> saleInfos = new ArrayList<>();
            for (SaleInfo saleInfo : data) {
                if (saleInfo.getRegionName().equals(s)) {
                    saleInfos.add(saleInfo);
                }
            }
            infoRanks.addAll(getOneStationData(saleInfos));
        }
        return infoRanks;
    }

    //一个站条数据
    private List<SaleInfoRank> getOneStationData(List<SaleInfo> data) {
        List<String> stationNames = new ArrayList<>();
        for (SaleInfo saleInfo : data) {
            if (!stationNames.contains(saleInfo.getStationName())) {
                stationNames.add(saleInfo.getStationName());
            }
        }
        List<SaleInfoRank> infoRanks = new ArrayList<>();
        for (String s : stationNames) {
            SaleInfoRank saleInfoRank = new SaleInfoRank();
            saleInfoRank.setStationName(s);
            double num = 0;
            double targetRate = 0;
            for (SaleInfo saleInfo : data) {
                // Both callers pass records from a single region, so the region set from each
                // record is the same.
                saleInfoRank.setRegionName(saleInfo.getRegionName());
                if (saleInfo.getStationName().equals(s)) {
                    // The id is overwritten for each matching record, so the station's last record
                    // supplies it; values are summed through getNum.
                    saleInfoRank.setStationId(saleInfo.getStationid());
                    num = getNum(num, saleInfo.getOilCode(), saleInfo.getTargetNum());
                    targetRate = getNum(targetRate, saleInfo.getOilCode(), saleInfo.getTargetRate());
                }
            }
            saleInfoRank.setSaleNum(num);
            saleInfoRank.setTargetRate(targetRate);
            infoRanks.add(saleInfoRank);
        }
        return infoRanks;
    }

    private double getNum(double num, int oilCode, double saleNum) {
        // Slots 0 to 3 of the check array match the four oil codes in order, and a slot of 0 lets
        // that grade count. With {0, 1, 0, 1}, a NINE_TWO_CODE record adds nothing and a ZERO_CODE
        // record adds its value.
        int[] checkArray = mView.getOilCheckArray();
        boolean checkOil_0 = checkArray[0] == 0;
        boolean checkOil_92 = checkArray[1] == 0;
        boolean checkOil_95 = checkArray[2] == 0;
        boolean checkOil_98 = checkArray[3] == 0;
        if (checkOil_0 && oilCode == AppConfig.OilCode.ZERO_CODE) {
            num = DoubleUtils.add(num, saleNum);
        }
        if (checkOil_92 && oilCode == AppConfig.OilCode.NINE_TWO_CODE) {
            num = DoubleUtils.add(num, saleNum);
        }
        if (checkOil_95 && oilCode == AppConfig.OilCode.NINE_FIVE_CODE) {
            num = DoubleUtils.add(num, saleNum);
        }
        if (checkOil_98 && oilCode == AppConfig.OilCode.NINE_EIGHT_CODE) {
            num = DoubleUtils.add(num, saleNum);
        }
        return num;
    }
}
