/*
 * Requests the selected month's non-oil income per station, using company, region and station
 * codes read from UserInfoManager when the presenter is created. A single callback stores the
 * parsed list. initData then sums that list into a total row appended last, inserts an empty
 * placeholder in front, and hands the list to the view. A failure or an empty result shows the
 * empty state; a failure also shows its message.
 */
package com.leo.ws_oil.sys.ui.month.nooilincome;

import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.bean.NoOilMonthIncome;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.base.BaseListPresenter;

import java.util.List;

public class NoOilInComePresenter extends BaseListPresenter<NoOilInComeContract.View>
        implements NoOilInComeContract.Presenter {
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode(); //公司编号
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode(); //网点代码
    private String stationId = UserInfoManager.getInstance().getUserInfo().getStationId(); //站id
    private String oilCode = "";
    List<NoOilMonthIncome> saleInfos;
    SysCallBack sysCallBack = new SysCallBack(mDisposables) {
        @Override
        protected void onFail(String errCode, String msg) {
            saleInfos = null;
            mView.stopLoadingDialog();
            mView.loadEmptyData();
            mView.showMessage(msg);
        }

        @Override
        protected void onSuccess(String data) {
            mView.stopLoadingDialog();
            saleInfos = GsonUtil.parseJsonArrayWithGson(data, NoOilMonthIncome.class);
            initData();
        }
    };

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The month is read from the view on each call, so a date changed in the header takes
        // effect on the next refresh.
        String month = mView.getParams_2().get("month").toString();
        NetUtil.subScribe(NetUtil.getApi().getNoOilMonthIncomeInfo(comp, regionCode, stationId, month), sysCallBack);
    }

    private void initData() {
        if (saleInfos == null || saleInfos.size() == 0) {
            mView.loadEmptyData();
            return;
        }
        //收入量合计
        double totalAmount = 0;
        //任务量合计
        double totalTask = 0;
        for (NoOilMonthIncome item : saleInfos) {
            totalAmount = DoubleUtils.add(totalAmount, item.getAmount_Total());
            totalTask = DoubleUtils.add(totalTask, item.getTaskNum());
        }
        //添加合计
        saleInfos.add(new NoOilMonthIncome("合计", totalTask, totalAmount));
        //添加header 这样解决方案 ==>  序号为1 则为header 避免header的影响
        saleInfos.add(0, new NoOilMonthIncome());

        // The list now holds the placeholder at index 0, the stations in response order and the
        // total last, which is the layout the activity's position checks expect.
        mView.setNewData(saleInfos);
    }
}
