/*
 * Shows one day's oil statistics as a chart header above a ranked list, filling both from
 * presenter callbacks. initBundle reads the date, type, station and filter array from the
 * launching bundle; initView then picks one of three headers (a station pie chart when a station
 * id was given, a customer pie chart for type OilCustomerInfo, otherwise a bar chart with a
 * BoxView filter) and calls load. The date picker, pull-to-refresh, filter boxes and station check
 * boxes all go back through the presenter, which answers via setSaleRank, setPieData,
 * setPieDataCustomer or loadEmptyData. The lists those three setters build start with an empty
 * SaleInfoRank row and end with a 合计 total row.
 */
package com.leo.ws_oil.sys.ui.statistics;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.SaleInfo;
import com.leo.ws_oil.sys.bean.SaleInfoRank;
import com.leo.ws_oil.sys.mvp.MVPBaseActivity;
import com.leo.ws_oil.sys.ui.nooilincome.PieCharManager;
import com.leo.ws_oil.sys.ui.sale.SaleActivity;
import com.leo.ws_oil.sys.view.BarView;
import com.leo.ws_oil.sys.view.BoxView;
import com.leo.ws_oil.sys.view.DateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 图表统计
 */
public class StatisticsActivity extends MVPBaseActivity<StatisticsContract.View, StatisticsPresenter> implements StatisticsContract.View, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.barView)
    BarView barView;

    /**
     * boxView, barChart and barChartManager are set only when the bar-chart header is built.
     * pieCharManager and the station check boxes are set only when a pie header is built.
     */
    BoxView boxView;
    /**
     * Starting filter selection from the bundle; it is only handed to the bar header's BoxView,
     * and onDetail forwards the BoxView's current array rather than this one.
     */
    int[] checkedArrays;
    /**
     * The single selected day: load sends it as both start and end date, the date picker replaces
     * it, and onDetail forwards it to SaleActivity.
     */
    Calendar newCaleandar;

    BaseQuickAdapter<SaleInfoRank, BaseViewHolder> baseQuickAdapter;
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    String stationid;
    String StationName;
    /**
     * Report kind, for example OilSaleInfo or OilCustomerInfo; it selects the row layout, header,
     * titles, unit and whether bar taps open details.
     */
    String type = "";
    BarChartManager barChartManager;
    PieCharManager pieCharManager;

    BarChart barChart;
    // 油站
    View stationGroup;
    CheckBox stationCheck;
    CheckBox stationCheckA;
    CheckBox stationCheckB;
    View lineView;
    TextView chartTitle1;
    String regioncode;

    @Override
    protected void initBundle(@NonNull Bundle bundle) {
        newCaleandar = (Calendar) bundle.getSerializable("date");
        type = bundle.getString("type");
        checkedArrays = bundle.getIntArray("checkedArray");
        // A non-null station id switches the screen to the station pie header in initView.
        stationid = bundle.getString("stationId");
        StationName = bundle.getString("stationName");
        regioncode = bundle.getString("regionCode");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        barView.setBarTitle(getBarTitle()).setRightImageVisible(View.GONE).setOnBarLeftClickListener(() -> finish());
        swipeRefreshLayout.setOnRefreshListener(() -> load());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no rows; every later row list arrives through setNewData.
        baseQuickAdapter = new SaleAdapter(getItemId(), null, type);
        // Header choice order: a station id wins over type, so a station screen always gets the
        // 销售统计 pie header even for OilCustomerInfo.
        View headerView = stationid != null ? getPieHeaderView() : (!TextUtils.isEmpty(type) && type.equals("OilCustomerInfo")) ? getPieHeaderView("客存排行") : getHeaderView();
        baseQuickAdapter.setHeaderView(headerView);
        recyclerView.setAdapter(baseQuickAdapter);
        // First load on creation; later loads come from pull-to-refresh and the date picker.
        load();
    }

    public Integer getItemId() {
        // OilCustomerInfo gets its own row layout; every other type, including an empty one,
        // shares item_statistics.
        if (!TextUtils.isEmpty(type) && type.equals("OilCustomerInfo")) {
            return R.layout.item_statistics_one;
        }
        return R.layout.item_statistics;
    }

    private View getPieHeaderView() {
        return getPieHeaderView("销售统计");
    }

    private View getPieHeaderView(String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_statistics_pieheader, recyclerView, false);
        PieChart pieChart = view.findViewById(R.id.pie_char);
        pieCharManager = new PieCharManager(pieChart, this, 0, title);
        initHeaderDateView(view);
        stationGroup = view.findViewById(R.id.station_group_view);
        stationCheck = view.findViewById(R.id.stationName);
        stationCheckA = view.findViewById(R.id.stationNameA);
        stationCheckB = view.findViewById(R.id.stationNameB);

        // The first box is checked before any listener is attached, so this default selection does
        // not trigger stationTagChange.
        stationCheck.setChecked(true);
        // Seeding the current selection lets the first user tap uncheck this box.
        stationDefulatCheck = stationCheck;
        stationCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        stationCheckA.setOnCheckedChangeListener(onCheckedChangeListener);
        stationCheckB.setOnCheckedChangeListener(onCheckedChangeListener);

        return view;
    }

    @Override
    public String getStationTag() {
        String tag = "";
        // Maps the selected station box to the tag the presenter asks for: "" for the main
        // station, "A" or "B" for the others. stationDefulatCheck is only assigned in the pie
        // header.
        switch (stationDefulatCheck.getId()) {
            case R.id.stationName:
                tag = "";
                break;
            case R.id.stationNameA:
                tag = "A";
                break;
            case R.id.stationNameB:
                tag = "B";
                break;
        }
        return tag;
    }

    private View getHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_statistics_header, recyclerView, false);

        initHeaderView(view);

        barChart = view.findViewById(R.id.radar_char);
        barChartManager = new BarChartManager(barChart);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LogUtil.v(e.getX() + "=====" + e.getY()+"==="+e.getData().toString());
                // Bars with a zero value are ignored; otherwise the entry's attached data, as
                // text, becomes the region name for onDetail.
                if (e.getY() != 0)
                onDetail(e.getData().toString());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        return view;
    }

    public void initHeaderDateView(View view) {
        DateView dateView = view.findViewById(R.id.dateView);
        dateView.setNewDate(newCaleandar);
        // The lambda parameter shadows the field, hence the explicit StatisticsActivity.this
        // assignment before reloading with a loading dialog.
        dateView.setDateClickListener(newCaleandar -> {
            StatisticsActivity.this.newCaleandar = newCaleandar;
            showLoadingDialog();
            load();
        });
        lineView = view.findViewById(R.id.line_view);
        chartTitle1 = view.findViewById(R.id.chart_title1);
        chartTitle1.setText(getChartTitle());
    }

    private void initHeaderView(View view) {
        initHeaderDateView(view);
        boxView = view.findViewById(R.id.boxView);
        boxView.setCheckArray(checkedArrays);
        // A filter change in the BoxView is reported to the presenter, which reads the new
        // selection back through getCheckArray.
        boxView.setOilChangeListener(() -> mPresenter.checkedChange());
    }

    public void load() {
        // The same day is formatted twice, so every query covers exactly one day.
        mPresenter.loadInfo(stationid, sf.format(newCaleandar.getTime()), sf.format(newCaleandar.getTime()), type);
    }
    
    public String getBarTitle() {
        // A station name gives "<name>销售统计"; OilCustomerInfo gives "客存量排行"; other types give
        // "片区<type>排行", for example 片区销量排行 for OilSaleInfo.
        if (!TextUtils.isEmpty(StationName)){
            return StationName + "销售统计";
        }
        if (type.equals("OilCustomerInfo")) {
            return String.format("%s排行", getBarType());
        }
        return String.format("片区%s排行", getBarType());
    }

    public String getBarType() {
        String name = "";
        // Unknown types leave the name empty, so the titles become 排行 or 片区排行.
        switch (type) {
            case "OilSaleInfo":
                name = "销量";
                break;
            case "OilReceiveInfo":
                name = "购进";
                break;
            case "OilStoreInfo":
                name = "库存";
                break;
            case "OilLossInfo":
                name = "损耗";
                break;
            case "OilTruckLossInfo":
                name = "运损";
                break;
            case "OilCustomerInfo":
                name = "客存量";
                break;
        }
        return name;
    }

    public String getChartTitle() {
        return String.format("单位(%s)", getUnit());
    }
    
    public String getUnit(){
        // Loss types (OilLossInfo, OilTruckLossInfo) are measured in 升 (litres); empty, listed or
        // unknown types all fall back to 吨 (tonnes).
        if (TextUtils.isEmpty(type)) {
            return "吨";
        }
        String name;
        switch (type) {
            case "OilSaleInfo":
            case "OilReceiveInfo":
            case "OilStoreInfo":
            case "OilCustomerInfo":
                name = "吨";
                break;
            case "OilLossInfo":
            case "OilTruckLossInfo":
                name = "升";
                break;
            default:
                name = "吨";
                break;
        }
        return name;
    }
    CheckBox stationDefulatCheck = null;
    /**
     * Makes the three station boxes act as a single choice. Unchecking the previous box fires this
     * listener again for that box, which briefly reselects it and calls stationTagChange; the
     * outer call then stores the tapped box and calls stationTagChange once more, so the tapped
     * box ends up selected.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, b) -> {
        if (stationDefulatCheck != null) {
            stationDefulatCheck.setChecked(false);
        }
        stationDefulatCheck = (CheckBox) compoundButton;
        mPresenter.stationTagChange();
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwards any check change to the presenter, which rereads the filter state itself.
        mPresenter.checkedChange();
    }

    @Override
    public void setSaleRank(List<String> key, List<SaleInfoRank> bbs, List<String> keys, List<Float> values) {
        // Shows the unit title and divider again, in case an earlier loadEmptyData hid them.
        setViewVisibleByDateNull(View.VISIBLE);
        List<Float> xValues = new ArrayList<>();
        // X positions are plain indexes 0..n-1 in list order.
        for (int i = 0; i < bbs.size(); i++) {
            xValues.add(Float.valueOf(i));
        }
        double max = 0;
        double min = 0;
        // Treats bbs as sorted largest first, so the first and last values bound the axis. With a
        // single entry the range is stretched to include zero: 5 gives max 5 and min 0, -3 gives
        // max 0 and min -3, and 0 gives 0 and 0.
        if (bbs != null && bbs.size() > 1) {
            max = bbs.get(0).getSaleNum();
            min = bbs.get(bbs.size() - 1).getSaleNum();
        } else if (bbs.size() == 1) {
            max = bbs.get(0).getSaleNum();
            if (max>0) {
                min = 0;
            }else if (max<0){
                min = max;
                max = 0; 
            }else {
                max = 0;
                min = 0;
            }
        }

        // The bars come from key and values, not from bbs, so removing rows below leaves the chart
        // unchanged.
        barChartManager.showBarChart(this, key, xValues, values, "销量", getResources().getColor(R.color.chart_color), max, min);

        // Zero rows are dropped from the passed list in place before totalling; for example [5, 0,
        // 3] becomes [5, 3] with a sum of 8.
        Iterator<SaleInfoRank> iterator = bbs.iterator();
        while (iterator.hasNext()) {
            SaleInfoRank saleInfoRank = iterator.next();
            if (saleInfoRank.getSaleNum() == 0) {
                iterator.remove();
            }
        }
        double sum = 0;
        for (SaleInfoRank saleInfoRank : bbs) {
            sum = DoubleUtils.add(sum, saleInfoRank.getSaleNum());
        }
        // Adds the blank first row and the 合计 total row, giving [blank, 5, 3, 合计 8] for the
        // example above.
        bbs.add(0, new SaleInfoRank());
        bbs.add(new SaleInfoRank("合计", sum));
        baseQuickAdapter.setNewData(bbs);
    }

    @Override
    public void stopRefresh(boolean isRefresh) {
        // Always stops the refresh spinner; the flag is not used.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setPieData(List<SaleInfo> saleInfo) {
        // The pie chart receives the full list, while the table below holds one row per oil with
        // its target number.
        pieCharManager.setSaleInfo(saleInfo);

        List<SaleInfoRank> saleInfoRanks = new ArrayList<>();
        double sum = 0;
        for (SaleInfo saleInfo1 : saleInfo) {
            SaleInfoRank saleInfoRank = new SaleInfoRank();
            saleInfoRank.setRegionName(saleInfo1.getOilName());
            saleInfoRank.setSaleNum(saleInfo1.getTargetNum());
            sum = DoubleUtils.add(sum, saleInfoRank.getSaleNum());
            saleInfoRanks.add(saleInfoRank);
        }
        // Largest first; the comparator never returns 0, so equal values keep no defined order.
        Collections.sort(saleInfoRanks, (saleInfoRank, t1) -> saleInfoRank.getSaleNum() > t1.getSaleNum() ? -1 : 1);
        saleInfoRanks.add(0, new SaleInfoRank());
        saleInfoRanks.add(new SaleInfoRank("合计", sum));
        baseQuickAdapter.setNewData(saleInfoRanks);
    }

    @Override
    public void setPieDataCustomer(List<SaleInfo> saleInfo) {
        // Overwrites targetNum with lastNum on the caller's objects, so the pie chart plots
        // lastNum.
        for (SaleInfo saleInfo1 : saleInfo) {
            saleInfo1.setTargetNum(saleInfo1.getLastNum());
        }
        pieCharManager.setSaleInfo(saleInfo);
        List<SaleInfoRank> saleInfoRanks = new ArrayList<>();
        for (SaleInfo saleInfo1 : saleInfo) {
            SaleInfoRank saleInfoRank = new SaleInfoRank();
            saleInfoRank.setRegionName(saleInfo1.getOilName());
            saleInfoRanks.add(saleInfoRank);
            saleInfoRank.setInitNum(saleInfo1.getInitNum());
            saleInfoRank.setLastNum(saleInfo1.getLastNum());
            saleInfoRank.setPurchaseNum(saleInfo1.getPurchaseNum());
            saleInfoRank.setReceiveNum(saleInfo1.getReceiveNum());
        }
        double initnum = 0;
        double lastnum = 0;
        double purchansenum = 0;
        double receivenum = 0;
        // Totals each of the four columns separately for the 合计 row, which is added before the
        // blank row is inserted at index 0.
        for (SaleInfoRank saleInfoRank : saleInfoRanks) {
            initnum = DoubleUtils.add(initnum, saleInfoRank.getInitNum());
            lastnum = DoubleUtils.add(lastnum, saleInfoRank.getLastNum());
            purchansenum = DoubleUtils.add(purchansenum, saleInfoRank.getPurchaseNum());
            receivenum = DoubleUtils.add(receivenum, saleInfoRank.getReceiveNum());
        }
        SaleInfoRank saleInfoRank = new SaleInfoRank();
        saleInfoRank.setRegionName("合计");
        saleInfoRank.setInitNum(initnum);
        saleInfoRank.setLastNum(lastnum);
        saleInfoRank.setPurchaseNum(purchansenum);
        saleInfoRank.setReceiveNum(receivenum);
        saleInfoRanks.add(saleInfoRank);

        saleInfoRanks.add(0, new SaleInfoRank());
        baseQuickAdapter.setNewData(saleInfoRanks);
    }


    @Override
    public int[] getCheckArray() {
        // Only valid in the bar header mode, where boxView exists.
        return boxView.getCheckArray();
    }

    @Override
    public void setGroupStation(String stationName, String stationNameA, String stationNameB) {
        // The group of boxes is only ever shown here, never hidden, and only when a second station
        // name is present.
        if (!TextUtils.isEmpty(stationNameA))
            stationGroup.setVisibility(View.VISIBLE);

        stationCheckB.setVisibility(TextUtils.isEmpty(stationNameB) ? View.GONE : View.VISIBLE);

        stationCheck.setText(stationName);
        stationCheckA.setText(stationNameA);
        stationCheckB.setText(stationNameB);
    }

    @Override
    public void loadEmptyData() {
        // Three empty cases: a station screen only clears the pie chart; OilCustomerInfo clears
        // the pie and shows just the blank row; every other type reuses setSaleRank with empty
        // lists, leaving the list [blank, 合计 0].
        super.loadEmptyData();
        if (!TextUtils.isEmpty(stationid)){
            pieCharManager.setSaleInfo(new ArrayList<>());
        }else {
            if (type.equals("OilCustomerInfo")){
                pieCharManager.setSaleInfo(new ArrayList<>());
                ArrayList<SaleInfoRank> list = new ArrayList<>();
                list.add(new SaleInfoRank());
                baseQuickAdapter.setNewData(list);
            }else {
                setSaleRank(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                // This must follow setSaleRank, which sets the title and divider back to visible.
                setViewVisibleByDateNull(View.GONE);
            }

        }
    }

    /**
     * Toggles the unit title and divider line together.
     */
    public void setViewVisibleByDateNull(int i) {
        chartTitle1.setVisibility(i);
        lineView.setVisibility(i);
    }

    /**
     * False on a station screen or for OilCustomerInfo; true otherwise.
     */
    public boolean isNeedColor() {
        if (!TextUtils.isEmpty(StationName)){
            return false;
        }
        return !type.equals("OilCustomerInfo");
    }

    /**
     * Opens SaleActivity for a tapped region, but not on a station screen or for OilCustomerInfo.
     */
    public void onDetail(String regionName){
        if (!TextUtils.isEmpty(StationName)){
            return;
        }
        if (type.equals("OilCustomerInfo"))return;
        List<SaleInfo> datas = mPresenter.getAllDate();
        Bundle bundle = new Bundle();
        // The cast requires the presenter's list to be an ArrayList of Parcelable items.
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) datas);
        bundle.putString("title",getBarType());
        bundle.putString("unit",getUnit());
        bundle.putString("type",type);
        bundle.putString("regionName",regionName);
        bundle.putSerializable("date",newCaleandar);
        // Sends the BoxView's current selection, not the array this screen was launched with.
        bundle.putIntArray("checkedArray", boxView.getCheckArray());
        startActivity(SaleActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }
}
