/*
 * Shows stations ranked by one measure, chosen by the type extra, with a header for the day and
 * oil grades and a bar menu for the region. initView relies on the fields initBundle reads, builds
 * the header and menu, then starts the presenter's refresh. The presenter calls back through
 * getParams_2, getOilCheckArray, initTop and setNewData. The sale type draws each station as a bar
 * scaled to the top value. Every other type draws a table with a title row first and a total row
 * last, both added in setNewData.
 */
package com.leo.ws_oil.sys.ui.sale;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.LogUtil;
import com.leo.sys.utils.TextUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.SaleInfo;
import com.leo.ws_oil.sys.bean.SaleInfoRank;
import com.leo.ws_oil.sys.ui.base.BaseListActivity;
import com.leo.ws_oil.sys.ui.statistics.StatisticsActivity;
import com.leo.ws_oil.sys.view.BoxView;
import com.leo.ws_oil.sys.view.DateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleActivity extends BaseListActivity<SaleInfoRank, SaleContract.View, SalePresenter> implements SaleContract.View {
    /**
     * type selects the row layout, the render branch and the API call; title and unit label the
     * bar title and the values.
     */
    String type, unit, title;
    PopupMenu popupMenu;//menu

    //默认拿到的数据
    List<SaleInfo> allDate;
    /**
     * Day being shown; getParams_2 formats it as startTime and the date picker replaces it.
     */
    Calendar newCalendar;
    /**
     * Initial oil-grade selection from the extras, given to the box view and forwarded to the
     * statistics screen.
     */
    int[] checkedArrays;
    /**
     * Largest station value from initTop; sale rows show their value as a percentage of it.
     */
    double maxP;
    /**
     * Current region filter, shown as the bar's right text; the extras overwrite this default.
     */
    String regionName = "全部";
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Region menu entries: the all-regions label first, then each distinct region from the extras
     * in first-seen order.
     */
    List<String> regionData;
    
    @Override
    protected void initBundle(@NonNull Bundle bundle) {
        title = bundle.getString("title");
        unit = bundle.getString("unit");
        allDate = bundle.getParcelableArrayList("data");
        newCalendar = (Calendar) bundle.getSerializable("date");
        checkedArrays = bundle.getIntArray("checkedArray");
        regionName = bundle.getString("regionName");
        type = bundle.getString("type");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBarTitle(String.format("%s排行", title));
        barView.setRightTvVisible(View.VISIBLE);
        initRs();
        barView.setOnBarRightClickListener(() -> {
            if (popupMenu != null) {
                popupMenu.show();
            }
        });
        // The header goes in before the refresh so boxView is set when the presenter calls
        // getOilCheckArray; it also takes adapter position 0, which shifts every data row down by
        // one.
        getAdapter().addHeaderView(getHeaderView());
        regionData = new ArrayList<>();
        regionData.add("全部");
        for (SaleInfo data : allDate) {
            if (!regionData.contains(data.getRegionName())) {
                regionData.add(data.getRegionName());
            }
        }
        setMenuList(regionData);
        // The presenter gets the starting region before its first fetch, so initData filters from
        // the start.
        mPresenter.setAllDate(allDate, regionName);
        mPresenter.onRefresh();
    }

    @Override
    protected int getItemId() {
        if (type.equals("OilSaleInfo")) {
            return R.layout.item_sale;
        }
        if (type.equals("OilTruckLossInfo")) {
            return R.layout.item_truck_loss;
        }
        return R.layout.item_oil_view;
    }

    @Override
    protected void baseConvert(BaseViewHolder helper, SaleInfoRank item) {
        if (type.equals("OilSaleInfo")) {
            String name = item.getSaleNum() + " " + unit;
            SpannableString spannableString = TextUtil.setStyleSpan(TextUtil.setTextSize(TextUtil.setSpsColor(name, getResources().getColor(R.color.color_item_num_textColor), 0, name.length() - 1), 0, name.length() - 1, 1.2f), 1, 0, name.length() - 1);
            // Progress is the value as a percentage of maxP, rounded up: 45.5 against a top of 120
            // gives about 37.92 and a bar of 38. With maxP of 0 the bar stays empty.
            double v = 0;
            if (maxP != 0) {
                v = DoubleUtils.div(item.getSaleNum() * 100, maxP, 2);
            }
            // Rank is the layout position itself, since the header fills position 0 and the first
            // station is at 1.
            helper.setText(R.id.tv1, TextUtil.setStyleSpan(helper.getLayoutPosition() + "  【" + item.getRegionName() + "】" + item.getStationName(), 1, 0, 1))
                    .setText(R.id.tv2, spannableString)
                    .setProgress(R.id.item_progressbar, (int) Math.ceil(v));
            // Tapping a station opens its statistics with the current type, date and initial oil
            // selection.
            helper.itemView.setOnClickListener(v1 -> {
                Bundle bundle = new Bundle();
                bundle.putString("stationId", item.getStationId());
                bundle.putString("stationName", item.getStationName());
                bundle.putString("type", type);
                bundle.putIntArray("checkedArray", checkedArrays);
                bundle.putSerializable("date", newCalendar);
                startActivity(StatisticsActivity.class, bundle);
            });
        } else {
            // getView gives null when the inflated layout has no such view, so every use of
            // tv_progress is guarded.
            TextView tv_progress = helper.getView(R.id.tv_progress_tv);
            // Position 1 holds the blank placeholder that setNewData puts first, drawn as the
            // column title row.
            if (helper.getLayoutPosition() == 1) {
                helper.setText(R.id.tv_position, "排行")
                        .setText(R.id.tv_name, "片区名称")
                        .setText(R.id.tv_stationName, "站名称")
                        .setText(R.id.tv_num, String.format("%s(%s)", title, unit));
                helper.getView(R.id.tv_position).setVisibility(View.VISIBLE);
                helper.setBackgroundColor(R.id.tv_position, helper.itemView.getContext().getResources().getColor(R.color.color_item_title));
                helper.getView(R.id.tv_image_position).setVisibility(View.GONE);
                helper.setBackgroundColor(R.id.tv_name, getResources().getColor(R.color.color_item_title));
                helper.setBackgroundColor(R.id.tv_num, getResources().getColor(R.color.color_item_title));
                helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.color_item_title_textColor));
                helper.setTextColor(R.id.tv_name, getResources().getColor(R.color.color_item_title_textColor));
                helper.setTextColor(R.id.tv_position, getResources().getColor(R.color.color_item_title_textColor));
                if (tv_progress != null) {
                    tv_progress.setText("损耗率（‰）");
                    tv_progress.setTextColor(getResources().getColor(R.color.color_item_title_textColor));
                }
            } else {
                // A recycled title row keeps its header backgrounds, so station rows set the cell
                // color back.
                helper.setBackgroundColor(R.id.tv_position, getResources().getColor(R.color.color_item));
                helper.setBackgroundColor(R.id.tv_name, getResources().getColor(R.color.color_item));
                helper.setBackgroundColor(R.id.tv_num, getResources().getColor(R.color.color_item));
                //字体加粗
                if (helper.getLayoutPosition() < 5) {
                    // Layout positions 2 to 4 are ranks 1 to 3 and get white text; later rows get
                    // the normal name color, which also resets recycled rows.
                    helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.white));
                    helper.setTextColor(R.id.tv_name, getResources().getColor(R.color.white));
                    helper.setTextColor(R.id.tv_position, getResources().getColor(R.color.white));
                    helper.setTextColor(R.id.tv_stationName, getResources().getColor(R.color.white));
                    if (tv_progress != null) {
                        tv_progress.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.color_item_name_textColor));
                    helper.setTextColor(R.id.tv_name, getResources().getColor(R.color.color_item_name_textColor));
                    helper.setTextColor(R.id.tv_position, getResources().getColor(R.color.color_item_name_textColor));
                    helper.setTextColor(R.id.tv_stationName, getResources().getColor(R.color.color_item_name_textColor));
                    if (tv_progress != null) {
                        tv_progress.setTextColor(getResources().getColor(R.color.color_item_name_textColor));
                    }
                }
                helper.setText(R.id.tv_position, (helper.getLayoutPosition() - 1) + "")
                        .setText(R.id.tv_name, item.getRegionName())
                        .setText(R.id.tv_stationName, item.getStationName())
                        .setText(R.id.tv_num, item.getSaleNum() + "");
                // Because of the header offset, the last data row sits at a layout position equal
                // to the data size and is the total row from setNewData. For example, two stations
                // give data [title, A, B, total], size 4, with the total at position 4.
                if(helper.getLayoutPosition() == getAdapter().getData().size()){
                    helper.setText(R.id.tv_position,"合计");
                }
                TextView tv_num = helper.getView(R.id.tv_num);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_position = helper.getView(R.id.tv_position);
                TextView tv_stationName = helper.getView(R.id.tv_stationName);
                // Bold is set for the total row and reset for the others, as recycled holders keep
                // their last typeface.
                if(helper.getLayoutPosition() == getAdapter().getData().size()){
                    tv_num.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_position.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_stationName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else{
                    tv_num.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_position.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_stationName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                if (tv_progress != null) {
                    tv_progress.setText(item.getTargetRate() + "");
                }
            }
        }
    }

    public View getHeaderView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.item_sale_header, recyclerView, false);
        DateView dateView = headView.findViewById(R.id.dateView);
        dateView.setDateClickListener(calendar -> {
            // The new day is stored before refreshing because the presenter reads it back through
            // getParams_2.
            newCalendar = calendar;
            showLoadingDialog();
            mPresenter.onRefresh();
        });
        dateView.setTitleText(newCalendar);
        boxView = headView.findViewById(R.id.boxView);
        boxView.setCheckArray(checkedArrays);
        // Changing the oil selection only re-aggregates the presenter's cached records; no new
        // request is made.
        boxView.setOilChangeListener(() -> mPresenter.oilChange());
        return headView;
    }

    /**
     * Set in getHeaderView; getOilCheckArray needs it, so the header must exist before the
     * presenter aggregates.
     */
    BoxView boxView;

    @Override
    public void setNewData(List<SaleInfoRank> allDate) {
        // Non-sale types get a total row holding the sum of all values, plus a blank placeholder
        // at index 0 for the title row. For example, values 3.5 and 1.25 give a total of 4.75. The
        // presenter's list is changed in place.
        if(!type.equals("OilSaleInfo")){
            double num = 0.0;
            for(SaleInfoRank data : allDate){
                num = DoubleUtils.add(num,data.getSaleNum());
            }
            allDate.add(new SaleInfoRank("",num));
            allDate.add(0,new SaleInfoRank());
        }
        getAdapter().setNewData(allDate);
    }

    @Override
    public int[] getOilCheckArray() {
        return boxView.getCheckArray();
    }

    @Override
    public void initTop(double max) {
        maxP = max;
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        // The presenter reads startTime and type from this map.
        params.put("startTime", sf.format(newCalendar.getTime()));
        params.put("type", type);
        return params;
    }

    @Override
    public void loadEmptyData() {
        super.loadEmptyData();
        getAdapter().setNewData(null);
    }

    //初始化油站数据
    @SuppressLint("RestrictedApi")
    public void setMenuList(List<String> list) {
        // initView always passes the all-regions entry, so from there this branch builds the menu.
        if (list.size() == 0) {
            LogUtil.v("学校数据为空");
        } else {
            popupMenu = new PopupMenu(this, barView.barRightTv, Gravity.CENTER);
            Menu menu = popupMenu.getMenu();
            menu.clear();
            barView.setRightText(regionName);
            for(int i =0;i<list.size();i++){
                // Menu.NONE is 0, so each item id equals its list index, which the click listener
                // uses to look the region up.
                menu.add(Menu.NONE, Menu.NONE + i, Menu.NONE, list.get(i));
            }
            popupMenu.setOnMenuItemClickListener(item -> {
                // The presenter re-filters its cached records for the chosen region without a new
                // request, and the bar label follows.
                regionName = list.get(item.getItemId());
                mPresenter.setRegionName(regionName);
                barView.setRightText(regionName);
                return true;
            });
        }
    }
}
