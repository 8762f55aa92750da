/*
 * Shows a monthly ranking of non-oil income per station, with a total row, for the month chosen in
 * a date header. initBundle sets the calendar that both the header and getParams_2 read, so it
 * must have run before initView. initView adds the header and asks the presenter to refresh, and
 * the presenter reads the month back through getParams_2. Rows are placed by layout position: the
 * header view at 0, column titles at 1, then the stations, then the total. Tapping a station name
 * opens its daily view for the same date.
 */
package com.leo.ws_oil.sys.ui.month.nooilincome;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.NoOilMonthIncome;
import com.leo.ws_oil.sys.ui.base.BaseListActivity;
import com.leo.ws_oil.sys.ui.day.nooileveryday.NoOilEveryDayActivity;
import com.leo.ws_oil.sys.view.DateView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 功 能:非油月累收入排行
 */
public class NoOilInComeActivity extends BaseListActivity<NoOilMonthIncome, NoOilInComeContract.View, NoOilInComePresenter>
        implements NoOilInComeContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Selected date, taken from the bundle, replaced when the header reports a change, and passed
     * on to the daily screen.
     */
    Calendar newCalendar; //时间对象

    Calendar instanceCalendar = Calendar.getInstance();  //当前日期

    /**
     * Builds year-MM from the selected date, where day 26 or later counts toward the next month;
     * day 26 of the twelfth month gives 13, which wraps to 01 of the next year.
     */
    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> data = new HashMap<>();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH) + 1;
        if (newCalendar.get(Calendar.DATE) >= 26) {
            month += 1;
        }
        if (month == 13) {
            year = year + 1;
            month = 1;
        }
        data.put("month", month < 10 ? year + "-0" + month : year + "-" + month);
        return data;
    }

    @Override
    protected void initBundle(@NonNull Bundle bundle) {
        newCalendar = (Calendar) bundle.getSerializable("date");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setBarTitle("非油月累收入排行");
        initRs();
        // The header view is added before refreshing, so it occupies adapter position 0 and shifts
        // every data row down by one.
        getAdapter().addHeaderView(getHeaderView());
        mPresenter.onRefresh();
    }

    @Override
    protected void baseConvert(BaseViewHolder helper, NoOilMonthIncome item) {
        // Layout position 1 holds the empty placeholder the presenter inserts at index 0, so it is
        // drawn as column titles rather than data.
        if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.tv1, "序号")
                    .setText(R.id.tv2, "站名称")
                    .setTextColor(R.id.tv2, getResources().getColor(R.color.white))
                    .setText(R.id.tv3, "收入量(元)")
                    .setText(R.id.tv4, "任务量(元)")
                    .setText(R.id.tv5, "完成率(%)");
        } else {
            // The serial number is the adapter position minus the header view, so the first
            // station, at position 2, shows 1.
            helper.setText(R.id.tv1, helper.getAdapterPosition() - 1 + "")
                    .setText(R.id.tv2, item.getStationName() + "")
                    .setTextColor(R.id.tv2, getResources().getColor(R.color.color_enable_c))
                    .setText(R.id.tv3, item.getAmount_Total() + "")
                    .setText(R.id.tv4, item.getTaskNum() + "")
                    .setText(R.id.tv5, item.getCompletion());
            // The total row is the last data item, at a layout position equal to the data size
            // because of the header offset; its number and name cells are overwritten.
            if (helper.getLayoutPosition() == getAdapter().getData().size()) {
                helper.setText(R.id.tv1, "合计").setText(R.id.tv2, "");
            }
            helper.getView(R.id.tv2).setOnClickListener(v -> {
                // The position is read at click time, so the total row's name, whose position
                // equals the data size, opens nothing.
                if (helper.getLayoutPosition() < getAdapter().getData().size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stationId", item.getStationid());
                    bundle.putSerializable("date", newCalendar);
                    bundle.putString("stationName", item.getStationName());
                    startActivity(NoOilEveryDayActivity.class, bundle);
                }
            });
        }
        // Both typeface branches are needed because holders are recycled, and a reused bold total
        // row would otherwise keep bold text.
        TextView tv1 = helper.getView(R.id.tv1);
        TextView tv2 = helper.getView(R.id.tv2);
        TextView tv3 = helper.getView(R.id.tv3);
        TextView tv4 = helper.getView(R.id.tv4);
        TextView tv5 = helper.getView(R.id.tv5);
        //判断是否为最后一项
        if (helper.getLayoutPosition() == getAdapter().getData().size()) {
            tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Inflates the date header and seeds it with the selected date; on a change it stores the new
     * calendar, shows the loading dialog and refreshes, which rebuilds the month parameter.
     */
    public View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_invoice_header, recyclerView, false);
        DateView dateView = headerView.findViewById(R.id.dateView);
        dateView.showChangeDateType(1);
        dateView.setNewDate(newCalendar);
        dateView.setDateClickListener(new DateView.DateClickListener() {
            @Override
            public void onDateChange(Calendar calendar) {
                newCalendar = calendar;
                showLoadingDialog();
                mPresenter.onRefresh();
            }
        });
        return headerView;
    }

    @Override
    public void loadEmptyData() {
        super.loadEmptyData();
        // Clearing the data removes stale rows, including the column-title placeholder.
        getAdapter().setNewData(null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected int getItemId() {
        return R.layout.item_no_oil_income;
    }


}
