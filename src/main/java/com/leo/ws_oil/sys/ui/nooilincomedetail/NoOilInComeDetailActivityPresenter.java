/*
 * Loads the non-oil sales detail and shapes it into rows for the view. onRefresh chains two
 * requests: the department list is parsed on the main thread and pushed to the view with a -1 全部
 * entry added first, then the detail is requested on an io thread using the view's current
 * department ids. change repeats only the detail request. Both success paths store the parsed rows
 * in noOilInComeInfos and run initData, which sorts them, totals them and frames them for display.
 * Both failure paths show the empty state.
 */
package com.leo.ws_oil.sys.ui.nooilincomedetail;

import android.text.TextUtils;

import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.bean.NoOilDetailBean;
import com.leo.ws_oil.sys.bean.SuperDept;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.base.BaseListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NoOilInComeDetailActivityPresenter extends BaseListPresenter<NoOilInComeDetailActivityContract.View> implements NoOilInComeDetailActivityContract.Presenter {
    /**
     * Company and region codes are read once, when the presenter is created.
     */
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
    /**
     * Last fetched rows, left unmodified by initData so that setRegionName can rebuild the display
     * from them.
     */
    List<NoOilDetailBean> noOilInComeInfos;
    String regionName;

    @Override
    public void onRefresh() {
        Map<String, Object> params = mView.getParams_2();
        // The same day is sent as both the start and end of the range, so the detail covers a
        // single day.
        String startTime = params.get("startTime").toString();
        String stationId = (String) params.get("stationId");
        if (TextUtils.isEmpty(stationId))
            stationId = UserInfoManager.getInstance().getUserInfo().getStationId();

        String finalStationId = stationId;
        // Load the departments first, then the detail for the selected departments
        NetUtil.getApi().getNoOilSuperDept(comp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(stringXml -> {
            LogUtil.v("accept");
            List<SuperDept> data = GsonUtil.parseJsonArrayWithGson(stringXml.getValue(), SuperDept.class);
            // The -1 entry is added before setSuperData so that the view's all-tag logic and
            // getSuperdeptId can see it.
            data.add(0, new SuperDept("-1", "全部"));
            mView.setSuperData(data);
            return stringXml;
        }).observeOn(Schedulers.io()).flatMap(stringXml -> {
            LogUtil.v("ObservableSource");
            return NetUtil.getApi().getNoOilDetail(comp, regionCode, finalStationId, startTime, startTime, mView.getSuperdeptId(), "");
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SysCallBack(mDisposables) {
            @Override
            protected void onFail(String code, String msg) {
                mView.stopLoadingDialog();
                mView.loadEmptyData();
            }

            @Override
            protected void onSuccess(String value) {
                mView.stopLoadingDialog();
                noOilInComeInfos = GsonUtil.parseJsonArrayWithGson(value, NoOilDetailBean.class);
                initData();
            }
        });


    }

    /**
     * An empty department selection shows the empty state even when rows were fetched.
     */
    private void initData() {
        List<SuperDept> superDepts = mView.getSuperDeptSelectedList();
        if (superDepts == null || superDepts.size() == 0) {
            mView.loadEmptyData();
            return;
        }
        if (noOilInComeInfos == null || noOilInComeInfos.size() == 0) {
            mView.loadEmptyData();
            return;
        }
        // Sort by quantity, descending
        Collections.sort(noOilInComeInfos, (o1, o2) -> Double.compare(o2.getSaleNum(), o1.getSaleNum()));
        double num = 0;
        double saleMoney = 0;
        for (NoOilDetailBean item : noOilInComeInfos) {
            saleMoney = DoubleUtils.add(item.getSaleMoney(), saleMoney);
            num = DoubleUtils.add(item.getSaleNum(), num);
        }
        // Empty bean for the title row, then the totals row, around a copy so that the fetched
        // rows stay as they came for the next initData
        List<NoOilDetailBean> rows = new ArrayList<>(noOilInComeInfos);
        rows.add(0, new NoOilDetailBean());
        // The totals bean built from the summed money and quantity goes last, where baseConvert
        // labels it 合计.
        rows.add(new NoOilDetailBean(saleMoney, num));
        mView.setNewData(rows);
    }

    @Override
    public void setAllDate(List allData, String region) {
        noOilInComeInfos = allData;
        regionName = region;
        initData();
    }

    @Override
    public void setRegionName(String regionName) {
        this.regionName = regionName;
        initData();
    }

    /**
     * Unlike onRefresh, this shows the loading dialog itself and skips the department reload,
     * reusing the view's current selection.
     */
    @Override
    public void change() {

        mView.showLoadingDialog();
        Map<String, Object> params = mView.getParams_2();
        String startTime = params.get("startTime").toString();
        String stationId = (String) params.get("stationId");
        if (TextUtils.isEmpty(stationId))
            stationId = UserInfoManager.getInstance().getUserInfo().getStationId();
        NetUtil.subScribe(NetUtil.getApi().getNoOilDetail(comp, regionCode, stationId, startTime, startTime, mView.getSuperdeptId(), ""), new SysCallBack(mDisposables) {
            @Override
            protected void onFail(String code, String msg) {
                mView.stopLoadingDialog();
                mView.loadEmptyData();
            }

            @Override
            protected void onSuccess(String value) {
                mView.stopLoadingDialog();
                noOilInComeInfos = GsonUtil.parseJsonArrayWithGson(value, NoOilDetailBean.class);
                initData();
            }
        });
    }
}
