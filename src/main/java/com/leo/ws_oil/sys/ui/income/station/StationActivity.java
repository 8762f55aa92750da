/*
 * Shows a station income ranking for one day. The activity gets a date and an oil check array from
 * its starter, adds a header with a date picker and oil check boxes, and asks StationPresenter for
 * data. The presenter reads the date and region back through getParams_2 and getOilCheckArray, and
 * returns a list whose first item is a blank title placeholder and whose last is the total. Region
 * names found in the data fill a popup menu on the bar's right text, and tapping a station name
 * opens IncomeActivity for that station with the same date and oil selection.
 */
package com.leo.ws_oil.sys.ui.income.station;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.IncomeMoneyInfo;
import com.leo.ws_oil.sys.ui.base.BaseListActivity;
import com.leo.ws_oil.sys.ui.income.IncomeActivity;
import com.leo.ws_oil.sys.view.BarView;
import com.leo.ws_oil.sys.view.BoxView;
import com.leo.ws_oil.sys.view.DateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationActivity extends BaseListActivity<IncomeMoneyInfo,StationContract.View,StationPresenter> implements StationContract.View {


    /**
     * Formats the selected day for the startTime parameter, which the presenter sends as both
     * start and end date.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    BoxView boxView;
    Calendar newCalendar;
    /**
     * Initial oil check state handed to the header's BoxView; after that the BoxView holds the
     * current state.
     */
    int[] checkedArrays;
    /**
     * Currently selected region; the presenter treats this default label as no region filter.
     */
    String regionName = "全部";
    ArrayList<String> regionData;
    PopupMenu popupMenu;

    @Override
    protected void initBundle(@NonNull Bundle extras) {
        // Both extras are used later without checks: getHeaderView passes newCalendar to the date
        // view and getParams_2 calls getTime on it.
        newCalendar = (Calendar) extras.getSerializable("date");
        checkedArrays = extras.getIntArray("checkedArray");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setBarTitle("收入排行");
        barView.setRightTvVisible(View.VISIBLE);
        initRs();
        // The popup is built in setMenuList, so the right-bar click does nothing until it exists.
        barView.setOnBarRightClickListener(new BarView.onBarRightClickListener() {
            @Override
            public void rightClick() {
                if(popupMenu!=null){
                    popupMenu.show();
                }
            }
        });

        // The header takes adapter position 0, which is why baseConvert draws the title at
        // position 1 and shows ranks as position minus one.
        getAdapter().addHeaderView(getHeaderView());

        // The menu starts with the all-regions entry at index 0; region names from responses are
        // appended after it.
        regionData = new ArrayList<>();
        regionData.add("全部");
        setMenuList();

        // Shows the refresh spinner before the first load; the presenter fills the list on success
        // or calls loadEmptyData on failure.
        swipeRefresh.setRefreshing(true);
        mPresenter.onRefresh();
    }

    @Override
    protected int getItemId() {
        return R.layout.item_oil_view;
    }

    @Override
    protected void baseConvert(BaseViewHolder helper, IncomeMoneyInfo item) {
        // Position 1 is the blank placeholder the presenter inserts at index 0, drawn as the
        // column title row.
        if(helper.getLayoutPosition() == 1){
            helper.setText(R.id.tv_position,"排行")
                    .setText(R.id.tv_name,"片区名称")
                    .setText(R.id.tv_stationName,"站名称")
                    .setText(R.id.tv_num,"收入(元)");
            helper.getView(R.id.tv_position).setVisibility(View.VISIBLE);
            helper.setBackgroundColor(R.id.tv_position,helper.itemView.getContext().getResources().getColor(R.color.color_item_title));
            helper.getView(R.id.tv_image_position).setVisibility(View.GONE);
            helper.setBackgroundColor(R.id.tv_name,getResources().getColor(R.color.color_item_title));
            helper.setBackgroundColor(R.id.tv_num,getResources().getColor(R.color.color_item_title));
            helper.setTextColor(R.id.tv_num,getResources().getColor(R.color.color_item_title_textColor));
            helper.setTextColor(R.id.tv_name,getResources().getColor(R.color.color_item_title_textColor));
            helper.setTextColor(R.id.tv_position,getResources().getColor(R.color.color_item_title_textColor));
            // A recycled station row leaves its listener on the station name; the title opens nothing.
            helper.getView(R.id.tv_stationName).setOnClickListener(null);
        }else{

            // A recycled title row keeps its header backgrounds, so station rows set the cell color back.
            helper.setBackgroundColor(R.id.tv_position,getResources().getColor(R.color.color_item));
            helper.setBackgroundColor(R.id.tv_name,getResources().getColor(R.color.color_item));
            helper.setBackgroundColor(R.id.tv_num,getResources().getColor(R.color.color_item));

            helper.setTextColor(R.id.tv_num,getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_name,getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_position,getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_stationName,getResources().getColor(R.color.color_enable_c));
            TextView numTv = helper.getView(R.id.tv_num);
            TextView nameTv = helper.getView(R.id.tv_name);
            TextView positionTv = helper.getView(R.id.tv_position);
            TextView stationNameTv = helper.getView(R.id.tv_stationName);

            // With the header at position 0, the last data item sits at the position equal to the
            // data size; that item is the total row, drawn bold. For example, three stations give
            // data [title, A, B, C, total] of size 5, and the total is at position 5.
            if(helper.getLayoutPosition() == getAdapter().getData().size()){
                numTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                positionTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                stationNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                // Normal style is set explicitly because a recycled total row would otherwise stay
                // bold.
                numTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                positionTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                stationNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // Rank is the position minus one, so the first station, at position 2, shows rank 1.
            helper.setText(R.id.tv_position,(helper.getLayoutPosition() - 1)+"")
                    .setText(R.id.tv_name,item.getRegionName())
                    .setText(R.id.tv_stationName,item.getStationName())
                    .setText(R.id.tv_num,item.getTotal_Money()+"");

            if(helper.getLayoutPosition() == getAdapter().getData().size()){
                // The total row replaces its rank with the total label and blanks the region
                // column.
                helper.setText(R.id.tv_position, "合计").setText(R.id.tv_name, "");
            }

            // The position is checked again at click time, so the total row opens nothing. The
            // current oil checks are read from the BoxView, not the array the activity started
            // with.
            helper.getView(R.id.tv_stationName).setOnClickListener((view)->{

                if(helper.getLayoutPosition() != getAdapter().getData().size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stationName", item.getStationName());
                    bundle.putString("stationId", item.getStationid());
                    bundle.putSerializable("date", newCalendar);

                    bundle.putIntArray("checkedArray", getOilCheckArray());
                    StationActivity.this.startActivity(IncomeActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public Map<String, Object> getParams_2() {
        // Read by StationPresenter.onRefresh: startTime is the selected day as yyyy-MM-dd, and
        // regionName is the current menu choice.
        Map<String,Object> map = new HashMap<>();
        map.put("startTime",sf.format(newCalendar.getTime()));
        map.put("regionName",regionName);
        return map;
    }

    @SuppressLint("RestrictedApi")
    public void setMenuList(){
        // Guards an empty region list; after initView it holds at least the all-regions entry.
        if(regionData.size()==0){
            LogUtil.v("学校数据为空");
            return;
        }
        // A new popup replaces the previous one on every call, so the menu always mirrors the
        // current regionData.
        popupMenu = new PopupMenu(this, barView.barRightTv, Gravity.CENTER);
        Menu menu = popupMenu.getMenu();
        menu.clear();
        barView.setRightText(regionName);
        for (int i = 0; i < regionData.size(); i++) {
            // Each item's id is its index in regionData, which the click listener uses to look the
            // name back up.
            menu.add(Menu.NONE,i,Menu.NONE,regionData.get(i));
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                regionName = regionData.get(id);
                barView.setRightText(regionName);
                // The presenter re-filters its cached rows for this region without making a new
                // request.
                mPresenter.setRegionName(regionName);
                return true;
            }
        });
    }

    public View getHeaderView(){
        View view = LayoutInflater.from(this).inflate(R.layout.item_sale_header,recyclerView,false);
        DateView dateView = view.findViewById(R.id.dateView);
        // Picking a date replaces newCalendar and reloads, keeping the current region choice.
        dateView.setDateClickListener((date)->{
            newCalendar = date;
            showLoadingDialog();
            mPresenter.onRefresh();
        });
        dateView.setTitleText(newCalendar);
        boxView = view.findViewById(R.id.boxView);
        boxView.setCheckArray(checkedArrays);
        // Oil box changes only recompute totals from the presenter's cached rows.
        boxView.setOilChangeListener(()->{
            mPresenter.oilChange();
        });
        return view;
    }

    @Override
    public int[] getOilCheckArray(){
        return boxView.getCheckArray();
    }

    @Override
    public void setRegionData(List<String> regionData) {
        // Names are added only when not already present, so regions from earlier dates stay in the
        // menu after a date change, in order of first appearance.
        for (String str : regionData) {
            if(!this.regionData.contains(str)){
                this.regionData.add(str);
            }
        }
        setMenuList();
    }

    @Override
    public void loadEmptyData() {
        super.loadEmptyData();
        // A single blank item keeps the column title row visible at position 1 while there is no
        // station data.
        ArrayList<IncomeMoneyInfo> list = new ArrayList<>();
        list.add(new IncomeMoneyInfo());
        getAdapter().setNewData(list);
    }
}
