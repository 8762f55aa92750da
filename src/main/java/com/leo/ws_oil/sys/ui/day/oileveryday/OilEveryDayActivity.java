/*
 * Screen that lists one station's daily oil sales for a month, with a header holding a month
 * picker and oil checkboxes. initBundle takes the start calendar, checked-oil array, station id
 * and name from the launching bundle. initView adds the header and starts presenter.onRefresh,
 * which reads getParams_2 and later fills the list through setNewData or loadEmptyData.
 * baseConvert draws layout position 1 as column titles, the last position as a bold total, and the
 * other rows as day rows; tapping a day row's date opens StatisticsActivity for that date. Picking
 * a month fetches again, while toggling oils only recomputes the stored rows.
 */
package com.leo.ws_oil.sys.ui.day.oileveryday;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.OilDayInfo;
import com.leo.ws_oil.sys.ui.base.BaseListActivity;
import com.leo.ws_oil.sys.ui.statistics.StatisticsActivity;
import com.leo.ws_oil.sys.utils.DateUtil;
import com.leo.ws_oil.sys.view.BoxView;
import com.leo.ws_oil.sys.view.DateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilEveryDayActivity extends BaseListActivity<OilDayInfo,OilEveryDayContract.View, OilEveryDayPresenter> implements OilEveryDayContract.View{
    /**
     * Set only in getHeaderView; getOilCheckArray reads it, so the header must be built before the
     * presenter computes rows.
     */
    BoxView boxView;
    Calendar newCalendar;
    int[] checkedArrays;
    String stationId;
    String stationName;

    @Override
    public Map<String, Object> getParams_2() {
        // Builds the "yyyy-MM" month key the presenter sends to the server, plus the station id.
        Map<String, Object> params = new HashMap<>();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH)+1;
        //时间选择从26号开始
        if (newCalendar.get(Calendar.DAY_OF_MONTH)>=26)
            month = month+1;
        if (month==13){//下一个年份
            year=year+1;
            month=1;
        }
        String time;
        // Pads single-digit months, so month 3 gives "-03".
        if (month<10){
            time= year+"-0"+month;
        }else {
            time = year+"-"+month;
        }
        params.put("month",time);
        params.put("stationId",stationId);
        return params;
    }

    @Override
    protected void initBundle(@NonNull Bundle bundle) {
        // The caller must put a Calendar under "date"; if it is null, getParams_2 and the header
        // title fail.
        newCalendar = (Calendar) bundle.getSerializable("date");
        checkedArrays = bundle.getIntArray("checkedArray");
        stationId=bundle.getString("stationId");
        stationName=bundle.getString("stationName");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBarTitle(stationName+"销量统计");
        initRs();
        //添加头部
        getAdapter().addHeaderView(getHeaderView());
        //获取数据
        swipeRefresh.setRefreshing(true);
        // The presenter calls getParams_2 at once, so newCalendar and stationId must already be
        // set by initBundle.
        mPresenter.onRefresh();
    }

    @Override
    protected int getItemId() {
        return R.layout.item_direct;
    }

    @Override
    protected void baseConvert(BaseViewHolder holder, OilDayInfo item) {
        holder.setVisible(R.id.tv5,true);
        // The header view takes layout position 0, so position 1 is the presenter's blank first
        // item, which is drawn as the column titles.
        if (holder.getLayoutPosition()==1){
            holder.setText(R.id.tv1,"日期").setTextColor(R.id.tv1,getResources().getColor(R.color.white))
                    .setText(R.id.tv2,"销量(吨)")
                    .setText(R.id.tv3,"任务量(吨)")
                    .setText(R.id.tv4,"完成率(%)")
                    .setText(R.id.tv5,"月累(吨)");
        }else {
            holder.setText(R.id.tv1,item.getDay_Batch_Date())
                    .setTextColor(R.id.tv1,getResources().getColor(R.color.color_enable_c))
                    .setText(R.id.tv2,item.getSaleNum()+"").setText(R.id.tv3,item.getTaskNum()+"")
                    .setText(R.id.tv4,item.getTaskRate()+"").setText(R.id.tv5,item.getSaleNum_Month()+"");
            // A 10-character date such as "YYYY-MM-DD" loses its first 5 characters and shows as
            // "MM-DD"; other lengths are shown unchanged.
            if (item.getDay_Batch_Date().length()==10){
                holder.setText(R.id.tv1,item.getDay_Batch_Date().substring(5));
            }
            // Because the header shifts positions by one, the last item's layout position equals
            // the data size; that item is the total row, and its month-to-date cell is blanked.
            if (holder.getLayoutPosition()==getAdapter().getData().size()) {//最后一个
                holder.setText(R.id.tv5, "");
            }
            holder.getView(R.id.tv1).setOnClickListener(v -> {
                // The position is read when tapped, and the total row is excluded because its date
                // field holds "合计", not a date.
                if (holder.getLayoutPosition()<getAdapter().getData().size()){
                    Bundle bundle = new Bundle();
                    bundle.putString("stationId",stationId);
                    bundle.putString("stationName",item.getStationName());
                    bundle.putString("type","OilSaleInfo");
                    bundle.putIntArray("checkedArray",checkedArrays);
                    bundle.putSerializable("date", DateUtil.getCalendar(item.getDay_Batch_Date()));
                    startActivity(StatisticsActivity.class,bundle);
                }
            });
        }
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        TextView tv4 = holder.getView(R.id.tv4);
        // Both branches set the typeface because holders are reused; without the reset, a holder
        // that once showed the total row would stay bold.
        if (holder.getLayoutPosition()==getAdapter().getData().size()){
            tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public View getHeaderView(){
        View headView = LayoutInflater.from(this).inflate(R.layout.item_sale_header, recyclerView, false);
        //选择月份
        DateView dateView = headView.findViewById(R.id.dateView);
        dateView.showChangeDateType(1);
        // The lambda parameter hides the field, so this.newCalendar is needed to store the picked
        // month before fetching again.
        dateView.setDateClickListener(newCalendar -> {
            this.newCalendar = newCalendar;
            showLoadingDialog();
            mPresenter.onRefresh();
        });
        dateView.setTitleText(newCalendar);

        //油品复选按钮
        boxView = headView.findViewById(R.id.boxView);
        boxView.setCheckArray(checkedArrays);
        // Oil toggles only recompute rows already loaded; no new request is made.
        boxView.setOilChangeListener(() -> mPresenter.oilChange());
        return headView;
    }

    @Override
    public void loadEmptyData() {
        super.loadEmptyData();
        List<OilDayInfo> dataNull = new ArrayList<>();
        OilDayInfo oilDayInfoNull = new OilDayInfo();
        dataNull.add(oilDayInfoNull);
        getAdapter().setNewData(dataNull);
    }

    @Override
    public int[] getOilCheckArray() {
        // Returns null's array access failure if called before getHeaderView has set boxView.
        return boxView.getCheckArray();
    }
}
