/*
 * Shows a yearly ranking of non-oil income by month in a list whose header holds a date picker.
 * The date and a type flag arrive in the start bundle, and getParams_2 turns the date into the
 * year the presenter requests. The presenter fetches the rows, adds a blank leading item and a
 * total item, and hands the list back. baseConvert draws the blank item as column titles, month
 * rows as data and the last item as a bold total. Tapping a month opens the monthly screen when
 * type is 0.
 */
package com.leo.ws_oil.sys.ui.year.nooilincome;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.NoOilYearIncome;
import com.leo.ws_oil.sys.ui.base.BaseListActivity;
import com.leo.ws_oil.sys.view.DateView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 年度非油收入
 */
public class NoOilInComeActivity extends BaseListActivity<NoOilYearIncome, NoOilInComeContract.View, NoOilInComePresenter>
        implements NoOilInComeContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Read from the start bundle and placed in the request params; only 0 lets a month cell open
     * the monthly screen.
     */
    int type = 0;
    /**
     * Set by initBundle and replaced by the header's date picker; it must be non-null before
     * getParams_2 runs.
     */
    Calendar newCalendar;

    /**
     * One calendar is reused for every month tap: it is reset to the tapped month and put in the
     * bundle for the monthly screen.
     */
    Calendar instanceCalendar = Calendar.getInstance();

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH) + 1;
        int day = newCalendar.get(Calendar.DAY_OF_MONTH);
        // Dates from 26 December onward count toward the next year: a calendar on 26 or 31
        // December of year Y requests Y+1, while 25 December requests Y.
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
        type = bundle.getInt("type");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBarTitle("非油年累收入排行");
        initRs();
        getAdapter().addHeaderView(getHeaderView());
        // The header is added before the first refresh so the date picker is in place; the refresh
        // itself needs newCalendar from initBundle.
        mPresenter.onRefresh();
    }

    @Override
    protected void baseConvert(BaseViewHolder helper, NoOilYearIncome item) {
        // The header view takes layout position 0, so data index i sits at position i+1: position
        // 1 is the blank leading item, drawn as column titles, and position data size is the total
        // item.
        if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.tv1, "序号").setTextColor(R.id.tv2, getResources().getColor(R.color.white)).setText(R.id.tv2, "月份")
                    .setText(R.id.tv3, "收入量(元)").setText(R.id.tv4, "任务量(元)").setText(R.id.tv5, "完成率(%)");
        } else {
            // The serial number is the adapter position minus one, so the first month row, at
            // position 2, shows 1.
            helper.setText(R.id.tv1, (helper.getAdapterPosition() - 1) + "").setTextColor(R.id.tv2, getResources().getColor(R.color.color_enable_c)).setText(R.id.tv2, item.getFin_Month() + "").setText(R.id.tv3, item.getAmount_Total() + "").setText(R.id.tv4, item.getTaskNum() + "")
                    .setText(R.id.tv5, item.getCompletion());
            // The total row keeps its sums but replaces the serial number with a label and blanks
            // the month.
            if (helper.getLayoutPosition() == getAdapter().getData().size()) {
                helper.setText(R.id.tv1, "合计").setText(R.id.tv2, "");
            }
            // The listener is set on every bind of a non-title row; the check inside keeps the
            // total row, at position data size, from navigating.
            helper.getView(R.id.tv2).setOnClickListener(view -> {
                if (helper.getLayoutPosition() < getAdapter().getData().size()) {
                    if (type == 0) {
                        Bundle bundle = new Bundle();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                        Date date = null;
                        try {
                            // Fin_Month must be in year-month form; a value that fails to parse
                            // only prints the stack trace and opens nothing.
                            date = simpleDateFormat.parse(item.getFin_Month());
                            instanceCalendar.setTime(date);
                            bundle.putSerializable("date", instanceCalendar);
                            startActivity(com.leo.ws_oil.sys.ui.month.nooilincome.NoOilInComeActivity.class, bundle);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
        TextView tv1 = helper.getView(R.id.tv1);
        TextView tv2 = helper.getView(R.id.tv2);
        TextView tv3 = helper.getView(R.id.tv3);
        TextView tv4 = helper.getView(R.id.tv4);
        TextView tv5 = helper.getView(R.id.tv5);
        // Both branches set a typeface because holders are recycled, so a holder that last showed
        // the total row would otherwise stay bold.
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
     * Builds the header around the date picker, showing the current newCalendar; a new date
     * replaces newCalendar and triggers a fresh load with the loading dialog shown.
     */
    public View getHeaderView() {
        View viewGroup = LayoutInflater.from(this).inflate(R.layout.item_invoice_header, recyclerView, false);
        DateView dateView = viewGroup.findViewById(R.id.dateView);
        dateView.showChangeDateType(2);
        dateView.setNewDate(newCalendar);
        dateView.setDateClickListener(new DateView.DateClickListener() {
            @Override
            public void onDateChange(Calendar newCalendar) {
                NoOilInComeActivity.this.newCalendar = newCalendar;
                showLoadingDialog();
                mPresenter.onRefresh();
            }
        });
        return viewGroup;
    }

    @Override
    public void loadEmptyData() {
        super.loadEmptyData();
        // Unlike the sale screen, the data is cleared entirely, so no title row remains when there
        // is nothing to show.
        getAdapter().setNewData(null);
    }

    @Override
    protected int getItemId() {
        return R.layout.item_no_oil_income;
    }

    /**
     * Item clicks do nothing; navigation is wired on the month cell in baseConvert.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
