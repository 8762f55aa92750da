/*
 * Fetches monthly sales rows for the view's month and keeps them. It folds them into one row per
 * station, counting only the oil types ticked in the view. Stations are ranked by completion, then
 * an empty placeholder goes first and a total row last before the list is sent to the view.
 * oilChange repeats the folding on the kept rows without a request; a failed request clears them
 * and shows the empty state.
 */
package com.leo.ws_oil.sys.ui.month.sale;

import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.base.AppConfig;
import com.leo.ws_oil.sys.bean.OilMonthSaleInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.base.BaseListPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SalePresenter extends BaseListPresenter<SaleContract.View>
        implements SaleContract.Presenter {


    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode(); //公司编号
    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode(); //网点代码
    private String stationId = UserInfoManager.getInstance().getUserInfo().getStationId(); //站id
    private String oilCode = "";
    /**
     * Raw rows from the last response, possibly several per station; null after a failure.
     */
    List<OilMonthSaleInfo> saleInfos;

    @Override
    public void onRefresh() {
        super.onRefresh();
        String month = mView.getParams_2().get("month").toString();
        NetUtil.subScribe(NetUtil.getApi().getOilMonthSaleInfo(comp, regionCode, stationId, oilCode, month), new SysCallBack(mDisposables) {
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
                saleInfos = GsonUtil.parseJsonArrayWithGson(data, OilMonthSaleInfo.class);
                initData();
            }
        });
    }

    private void initData() {
        if (saleInfos == null || saleInfos.size() == 0) {
            mView.loadEmptyData();
            return;
        }
        List<OilMonthSaleInfo> saleInfoList = new ArrayList<>();
        // Distinct station names in order of first appearance, used as grouping keys.
        List<String> repeatName = new ArrayList<>();
        //加油站列表
        for (OilMonthSaleInfo item : saleInfos) {
            if (!repeatName.contains(item.getStationName())) {
                repeatName.add(item.getStationName());
            }
        }

        double totalSaleNum = 0;
        double taskNum = 0;
        double saleNumYear = 0;

        for (String stationName : repeatName) {
            OilMonthSaleInfo itemSumSale = new OilMonthSaleInfo();
            itemSumSale.setStationName(stationName);

            double sumSale = 0;
            double sumTask = 0;
            double sumYear = 0;
            // Each station's sums scan every row and add only rows whose oil code is ticked; the
            // station id comes from the last matching row.
            for (OilMonthSaleInfo item : saleInfos) {
                if (item.getStationName().equals(stationName)) {
                    itemSumSale.setStationId(item.getStationId());
                    sumSale = getOilSaleNum(sumSale, item.getOilCode(), item.getSaleNum());
                    sumTask = getOilSaleNum(sumTask, item.getOilCode(), item.getTaskNum());
                    sumYear = getOilSaleNum(sumYear, item.getOilCode(), item.getSaleNum_Year());
                }
            }
            // Grand totals add the already filtered station sums, so unticked oil types are left
            // out here as well.
            totalSaleNum = DoubleUtils.add(totalSaleNum, sumSale);
            taskNum = DoubleUtils.add(taskNum, sumTask);
            saleNumYear = DoubleUtils.add(saleNumYear, sumYear);

            itemSumSale.setSaleNum(sumSale);
            itemSumSale.setTaskNum(sumTask);
            itemSumSale.setSaleNum_Year(sumYear);

            saleInfoList.add(itemSumSale);

        }

        //排序
        Collections.sort(saleInfoList, new Comparator<OilMonthSaleInfo>() {
            @Override
            public int compare(OilMonthSaleInfo o1, OilMonthSaleInfo o2) {
                // Sorts descending by completion, each parsed as an integer, so a station at 80
                // comes before one at 65.
                return Integer.parseInt(o2.getCompletion()) - Integer.parseInt(o1.getCompletion());
            }
        });

        //添加header   这样解决方案 ==>  序号为1 则为header 避免header的影响
        saleInfoList.add(0, new OilMonthSaleInfo());

        //添加合计
        saleInfoList.add(new OilMonthSaleInfo("合计", totalSaleNum, taskNum, saleNumYear));

        // The placeholder is inserted after sorting and the total appended after it, so neither is
        // ranked, and the activity finds them at the first and last data positions.
        mView.setNewData(saleInfoList);
    }

    @Override
    public void oilChange() {
        // Recomputes only from the kept rows; with none kept it shows the empty state.
        initData();
    }

    /**
     * Adds num to before only when code is one of the four known oil codes and that type's tick
     * entry is 0. Indexes 0 to 3 map to ZERO, NINE_TWO, NINE_FIVE and NINE_EIGHT, so the array
     * needs at least four entries. With ticks {0,1,0,0}, a ZERO_CODE row adds, a NINE_TWO_CODE row
     * returns before unchanged, and any other code is never counted.
     */
    private double getOilSaleNum(double before, int code, double num) {
        int[] checkArray = mView.getOilCheckArray();
        boolean isZeroChecked = checkArray[0] == 0;
        boolean isNineTwoChecked = checkArray[1] == 0;
        boolean isNineFiveChecked = checkArray[2] == 0;
        boolean isNineEightChecked = checkArray[3] == 0;
        if (code == AppConfig.OilCode.ZERO_CODE && isZeroChecked) {
            return DoubleUtils.add(before, num);
        } else if (code == AppConfig.OilCode.NINE_TWO_CODE && isNineTwoChecked) {
            return DoubleUtils.add(before, num);
        } else if (code == AppConfig.OilCode.NINE_FIVE_CODE && isNineFiveChecked) {
            return DoubleUtils.add(before, num);
        } else if (code == AppConfig.OilCode.NINE_EIGHT_CODE && isNineEightChecked) {
            return DoubleUtils.add(before, num);
        }

        return before;
    }
}
