/*
 * Builds a payment-method breakdown of oil income for the view. loadInfo requests income rows for
 * a date range, using the company, region and station of the logged-in user, and caches the parsed
 * rows. initData then sums seven payment amounts over the rows whose oil code is checked in the
 * view. checkedChange reruns initData on the cached rows without a new request, so toggling oil
 * types before the first successful load shows the empty state. The result reaches the view sorted
 * largest first, with zero entries dropped.
 */
package com.leo.ws_oil.sys.ui.income;

import android.text.TextUtils;

import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.base.AppConfig;
import com.leo.ws_oil.sys.bean.IncomeMoneyInfo;
import com.leo.ws_oil.sys.bean.PayTypeBean;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.mvp.BasePresenterImpl;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class IncomePresenter extends BasePresenterImpl<IncomeContract.View> implements IncomeContract.Presenter {


    /**
     * Company, region and station codes are read once from UserInfoManager when the presenter is
     * constructed, so later changes to the logged-in user are not picked up.
     */
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();

    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();
    private String stationId = UserInfoManager.getInstance().getUserInfo().getStationId();

    /**
     * Sent as the oil argument of every request; the oil-type choice itself is applied locally in
     * initData, not through this value.
     */
    private String oilCode = "";
    /**
     * Rows from the last successful response; null until one arrives, and reused by checkedChange
     * to recompute without a request.
     */
    List<IncomeMoneyInfo> incomeMoneyInfos;

    @Override
    public void checkedChange() {
        initData();
    }

    @Override
    public void loadInfo(String startDate,String endDate,String selectStationId) {
        // A non-empty selection replaces stationId for good, so later calls with an empty
        // selection keep querying the last chosen station rather than the user's own.
        if(!TextUtils.isEmpty(selectStationId)){
            stationId = selectStationId;
        }
        NetUtil.subScribe(NetUtil.getApi().getOilInComeInfo(comp,regionCode,stationId,oilCode,startDate,endDate), new SysCallBack(mDisposables) {
            @Override
            protected void onFail(String errorCode, String msg) {
                mView.stopLoadingDialog();
                // stopRefresh(false) reports a failed refresh and loadEmptyData clears the
                // display, while rows cached by an earlier success stay in incomeMoneyInfos.
                mView.stopRefresh(false);
                mView.showMessage(msg);
                mView.loadEmptyData();
            }

            @Override
            protected void onSuccess(String data) {
                mView.stopLoadingDialog();
                mView.stopRefresh(true);
                incomeMoneyInfos = GsonUtil.parseJsonArrayWithGson(data, IncomeMoneyInfo.class);
                initData();
            }
        });
    }

    private void initData() {
        // With no successful load yet, or a null parse result, the view shows its empty state
        // instead of seven zero totals.
        if(incomeMoneyInfos == null){
            mView.loadEmptyData();
            return;
        }

        double dzqNum = 0;
        double iCNum = 0;
        double qtNum = 0;
        double xjNum = 0;
        double wxNum = 0;
        double zfbNum = 0;
        double ylkNum = 0;

        // Each row adds its seven payment amounts only when its oil code matches a type checked in
        // the view. For example, with only the NINE_TWO box checked, a NINE_TWO_CODE row with cash
        // 100 and a NINE_FIVE_CODE row with cash 50 give a cash total of 100.
        for (IncomeMoneyInfo info : incomeMoneyInfos) {
            if(mView.isZeroChecked() && info.getOilCode()==AppConfig.OilCode.ZERO_CODE){
                dzqNum = DoubleUtils.add(dzqNum,info.getDZQ_Money());
                iCNum = DoubleUtils.add(iCNum,info.getIC_Money());
                qtNum = DoubleUtils.add(qtNum,info.getQT_Money());
                xjNum = DoubleUtils.add(xjNum,info.getXJ_Money());
                wxNum = DoubleUtils.add(wxNum,info.getWX_Money());
                zfbNum = DoubleUtils.add(zfbNum,info.getZFB_Money());
                ylkNum = DoubleUtils.add(ylkNum,info.getYLK_Money());
            }
            if(mView.isNineTwoChecked() && info.getOilCode()==AppConfig.OilCode.NINE_TWO_CODE){
                dzqNum = DoubleUtils.add(dzqNum,info.getDZQ_Money());
                iCNum = DoubleUtils.add(iCNum,info.getIC_Money());
                qtNum = DoubleUtils.add(qtNum,info.getQT_Money());
                xjNum = DoubleUtils.add(xjNum,info.getXJ_Money());
                wxNum = DoubleUtils.add(wxNum,info.getWX_Money());
                zfbNum = DoubleUtils.add(zfbNum,info.getZFB_Money());
                ylkNum = DoubleUtils.add(ylkNum,info.getYLK_Money());
            }
            if(mView.isNineFiveChecked() && info.getOilCode()==AppConfig.OilCode.NINE_FIVE_CODE){
                dzqNum = DoubleUtils.add(dzqNum,info.getDZQ_Money());
                iCNum = DoubleUtils.add(iCNum,info.getIC_Money());
                qtNum = DoubleUtils.add(qtNum,info.getQT_Money());
                xjNum = DoubleUtils.add(xjNum,info.getXJ_Money());
                wxNum = DoubleUtils.add(wxNum,info.getWX_Money());
                zfbNum = DoubleUtils.add(zfbNum,info.getZFB_Money());
                ylkNum = DoubleUtils.add(ylkNum,info.getYLK_Money());
            }
            if(mView.isNineEightChecked() && info.getOilCode()==AppConfig.OilCode.NINE_EIGHT_CODE){
                dzqNum = DoubleUtils.add(dzqNum,info.getDZQ_Money());
                iCNum = DoubleUtils.add(iCNum,info.getIC_Money());
                qtNum = DoubleUtils.add(qtNum,info.getQT_Money());
                xjNum = DoubleUtils.add(xjNum,info.getXJ_Money());
                wxNum = DoubleUtils.add(wxNum,info.getWX_Money());
                zfbNum = DoubleUtils.add(zfbNum,info.getZFB_Money());
                ylkNum = DoubleUtils.add(ylkNum,info.getYLK_Money());
            }
        }

        // One entry per payment method in a fixed order, labelled with the text the view displays;
        // amounts may still be zero here.
        List<PayTypeBean> list = new ArrayList<>();
        list.add(new PayTypeBean("电子劵",dzqNum));
        list.add(new PayTypeBean("IC卡",iCNum));
        list.add(new PayTypeBean("其他",qtNum));
        list.add(new PayTypeBean("现金",xjNum));
        list.add(new PayTypeBean("微信",wxNum));
        list.add(new PayTypeBean("支付宝",zfbNum));
        list.add(new PayTypeBean("银联卡",ylkNum));

        //排序
        Collections.sort(list, new Comparator<PayTypeBean>() {
            @Override
            public int compare(PayTypeBean o1, PayTypeBean o2) {
                return o1.getNum()<o2.getNum()?1:-1;
            }
        });
        // Zero amounts are removed after sorting so only payment methods that took money reach the
        // view; if all seven are zero the view receives an empty list.
        Iterator<PayTypeBean> iterator = list.iterator();
        while (iterator.hasNext()){
            PayTypeBean info = iterator.next();
            if(info.getNum()==0){
                iterator.remove();
            }
        }

        mView.setData(list);
    }
}
