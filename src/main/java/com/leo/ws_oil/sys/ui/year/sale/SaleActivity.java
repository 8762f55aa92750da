/*
 * Shows a yearly oil sales ranking by month, either general or direct sales depending on the type
 * flag from the start bundle. The header carries a date picker and a box of oil-type checks.
 * Changing the date reloads from the network, while changing the checks asks the presenter to
 * recompute from rows it already holds. The presenter reads the year through getParams_2 and the
 * checks through getOilCheckArray, and returns a list with a blank title item first and a total
 * last, which baseConvert draws. Tapping a month cell opens the monthly sales screen with that
 * month and the current checks when type is 0.
 */
package com.leo.ws_oil.sys.ui.year.sale;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.OilYearSaleInfo;
import com.leo.ws_oil.sys.ui.base.BaseListActivity;
import com.leo.ws_oil.sys.view.BoxView;
import com.leo.ws_oil.sys.view.DateView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 年度销售数据排行
 */
public class SaleActivity extends BaseListActivity<OilYearSaleInfo, SaleContract.View, SalePresenter>
        implements SaleContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned in getHeaderView and read by getOilCheckArray, so the header must be built before
     * the presenter sums any rows.
     */
    BoxView boxView;
    /**
     * Initial checks from the start bundle, handed to boxView when the header is built.
     */
    int[] checkedArrays;
    /**
     * 0 selects general sales and any other value selects direct sales; only 0 allows drilling
     * into a month.
     */
    int type = 0;
    Calendar newCalendar;

    /**
     * One calendar is reused for every month tap: it is reset to the tapped month and passed to
     * the monthly screen.
     */
    Calendar instanceCalendar = Calendar.getInstance();

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH) + 1;
        int day = newCalendar.get(Calendar.DAY_OF_MONTH);
        // As on the non-oil screen, 26 December onward requests the next year, so 31 December of
        // year Y gives Y+1.
        if (month == 12 && day >= 26) {
            year++;
        }
        map.put("year", year);
        map.put("type", this.type);
        return map;
    }

    @Override
    protected void initBundle(@NonNull Bundle bundle) {
        newCalendar = (Calendar) bundle.getSerializable("date");
        checkedArrays = bundle.getIntArray("checkedArray");
        type = bundle.getInt("type");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Type 0 gives the plain title; any other type inserts the direct-sales word.
        setBarTitle(String.format("年度%s销售排行", type == 0 ? "" : "直销"));
        initRs();
        // The header is added before the first refresh because the presenter's summing calls
        // getOilCheckArray, which needs boxView.
        getAdapter().addHeaderView(getHeaderView());
        mPresenter.onRefresh();
    }

    @Override
    protected void baseConvert(BaseViewHolder helper, OilYearSaleInfo item) {
        // Position 1 is the blank leading item, shown as column titles. Position data size is the
        // total row.
        // Rows are recycled: a holder may still carry a month row's listener, so it is cleared
        // here and only month rows set their own below.
        helper.setOnClickListener(R.id.tv1, null);
        if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.tv1, "月份").setTextColor(R.id.tv1, getResources().getColor(R.color.white)).setText(R.id.tv2, "销量(吨)")
                    .setText(R.id.tv3, "任务量(吨)").setText(R.id.tv4, "完成率(%)");
        } else {
            helper.setText(R.id.tv1, item.getFin_Month()).setTextColor(R.id.tv1, getResources().getColor(R.color.color_enable_c)).setText(R.id.tv2, item.getSaleNum() + "").setText(R.id.tv3, item.getTaskNum() + "")
                    .setText(R.id.tv4, item.getCompletion());
            // Only month rows get the listener; the total row, at position data size, is left
            // without one after the reset above.
            if (helper.getLayoutPosition() != getAdapter().getData().size()) {
                helper.setOnClickListener(R.id.tv1, view -> {
                    if (type == 0) {
                        Bundle bundle = new Bundle();
                        // The monthly screen receives the current checks, so it starts with the
                        // same oil types selected.
                        bundle.putIntArray("checkedArray", getOilCheckArray());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                        Date date = null;
                        try {
                            // Fin_Month must parse as year-month; otherwise the stack trace is
                            // printed and nothing opens.
                            date = simpleDateFormat.parse(item.getFin_Month());
                            instanceCalendar.setTime(date);
                            bundle.putSerializable("date", instanceCalendar);
                            startActivity(com.leo.ws_oil.sys.ui.month.sale.SaleActivity.class, bundle);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        TextView tv1 = helper.getView(R.id.tv1);
        TextView tv2 = helper.getView(R.id.tv2);
        TextView tv3 = helper.getView(R.id.tv3);
        TextView tv4 = helper.getView(R.id.tv4);
        // Both branches set a typeface because recycled holders would otherwise keep the bold
        // style of a former total row.
        if (helper.getLayoutPosition() == getAdapter().getData().size()) {
            tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public View getHeaderView() {
        View viewGroup = LayoutInflater.from(this).inflate(R.layout.item_sale_header, recyclerView, false);
        DateView dateView = viewGroup.findViewById(R.id.dateView);
        dateView.showChangeDateType(2);
        // A new date replaces newCalendar and reloads from the network with the loading dialog
        // shown.
        dateView.setDateClickListener(newCalendar -> {
            SaleActivity.this.newCalendar = newCalendar;
            showLoadingDialog();
            mPresenter.onRefresh();
        });
        dateView.setTitleText(newCalendar);
        boxView = viewGroup.findViewById(R.id.boxView);
        boxView.setCheckArray(checkedArrays);
        // Check changes only recompute from cached rows; no new request is made.
        boxView.setOilChangeListener(() -> mPresenter.oilChange());
        return viewGroup;
    }

    @Override
    public void loadEmptyData() {
        super.loadEmptyData();
        // A single blank item is kept so that position 1 still draws the column titles when there
        // is no data.
        List<OilYearSaleInfo> saleInfos = new ArrayList<>();
        OilYearSaleInfo saleInfo = new OilYearSaleInfo();
        saleInfos.add(saleInfo);
        getAdapter().setNewData(saleInfos);
    }

    @Override
    public int[] getOilCheckArray() {
        // Valid only after getHeaderView has assigned boxView.
        return boxView.getCheckArray();
    }

    @Override
    protected int getItemId() {
        return R.layout.item_direct;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
