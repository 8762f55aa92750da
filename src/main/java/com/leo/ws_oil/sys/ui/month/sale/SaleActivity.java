/*
 * Shows the monthly oil sales ranking per station, for the month chosen in a date header and the
 * oil types ticked in a BoxView. initView adds that header before asking the presenter to refresh.
 * The presenter reads the month through getParams_2 and the tick states through getOilCheckArray,
 * which relies on the BoxView the header created. Rows follow layout position: the header view at
 * 0, column titles at 1, then the stations, then the total. Changing the ticks re-totals the
 * stored rows without a new request, while changing the date refreshes.
 */
package com.leo.ws_oil.sys.ui.month.sale;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.OilMonthSaleInfo;
import com.leo.ws_oil.sys.ui.base.BaseListActivity;
import com.leo.ws_oil.sys.ui.day.oileveryday.OilEveryDayActivity;
import com.leo.ws_oil.sys.view.BoxView;
import com.leo.ws_oil.sys.view.DateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功 能:油品月度销售数据
 */
public class SaleActivity extends BaseListActivity<OilMonthSaleInfo, SaleContract.View, SalePresenter>
        implements SaleContract.View {

    Calendar newCalendar = null;//时间对象
    /**
     * Tick states passed in by the caller and handed to the BoxView; the presenter treats an entry
     * of 0 as ticked.
     */
    int[] checkedArrays;

    /**
     * Returns the month as year-MM, where day 26 onward counts toward the next month; day 27 of
     * the sixth month gives 07, and day 26 of the twelfth month rolls over to 01 of the next year.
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
        checkedArrays = bundle.getIntArray("checkedArray");
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setBarTitle("月度销售排行");

        initRs();
        getAdapter().addHeaderView(getHeaderView());
        mPresenter.onRefresh();
    }

    @Override
    protected void baseConvert(BaseViewHolder helper, OilMonthSaleInfo item) {
        // Position 1 is the presenter's empty placeholder, drawn as column titles; tv5 holds the
        // yearly total and tv4 the completion rate, matching the data branch.
        if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.tv1, "站名称").
                    setTextColor(R.id.tv1, getResources().getColor(R.color.white)).
                    setText(R.id.tv2, "月销量\n(吨)").
                    setText(R.id.tv3, "月任务量\n(吨)").
                    setText(R.id.tv5, "年累\n(吨)").
                    setText(R.id.tv4, "月完成率\n(%)");

        } else {
            helper.setText(R.id.tv1, item.getStationName())
                    .setTextColor(R.id.tv1, getResources().getColor(R.color.color_enable_c))
                    .setText(R.id.tv2, item.getSaleNum() + "")
                    .setText(R.id.tv3, item.getTaskNum() + "")
                    .setText(R.id.tv5, item.getSaleNum_Year() + "")
                    .setText(R.id.tv4, item.getCompletion());

            // The click-time position is compared with the data size so the total row opens
            // nothing; the daily screen receives the current ticks rather than the ones this
            // screen opened with.
            helper.getView(R.id.tv1).setOnClickListener(v -> {
                if (helper.getLayoutPosition() < getAdapter().getData().size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stationId", item.getStationId());
                    bundle.putString("stationName", item.getStationName());
                    bundle.putIntArray("checkedArray", getOilCheckArray());
                    bundle.putSerializable("date", newCalendar);
                    startActivity(OilEveryDayActivity.class, bundle);
                }
            });
        }
        // Both typeface branches run because holders are recycled and would otherwise keep a
        // previous row's bold style.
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
     * Created in getHeaderView, so getOilCheckArray can only answer once the header has been
     * built.
     */
    BoxView boxView;

    public View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_sale_header, recyclerView, false);
        DateView dateView = headerView.findViewById(R.id.dateView);
        dateView.showChangeDateType(1);
        dateView.setDateClickListener(new DateView.DateClickListener() {
            @Override
            public void onDateChange(Calendar calendar) {
                newCalendar = calendar;
                showLoadingDialog();
                mPresenter.onRefresh();
            }
        });
        dateView.setTitleText(newCalendar);
        boxView = headerView.findViewById(R.id.boxView);
        // Seeds the BoxView with the ticks passed in; a tick change asks the presenter to re-total
        // its stored rows.
        boxView.setCheckArray(checkedArrays);
        boxView.setOilChangeListener(new BoxView.OilChangeListener() {
            @Override
            public void oilChange() {
                mPresenter.oilChange();
            }
        });
        return headerView;
    }

    @Override
    public void loadEmptyData() {
        super.loadEmptyData();
        // A single empty item lands at layout position 1, so the column titles still show; because
        // that position also equals the data size of 1, the row is drawn bold.
        List<OilMonthSaleInfo> data = new ArrayList<>();
        data.add(new OilMonthSaleInfo());
        getAdapter().setNewData(data);
    }

    @Override
    public int[] getOilCheckArray() {
        // Reads the BoxView directly, so each call returns its current tick states.
        return boxView.getCheckArray();
    }

    @Override
    protected int getItemId() {
        return R.layout.item_direct_1;
    }

}
