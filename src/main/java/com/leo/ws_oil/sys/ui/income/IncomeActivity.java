/*
 * Shows one day's income by payment type, either for a single station when stationId is set or as
 * a ranking across stations when it is empty. The bundle supplies the date, four checkbox states,
 * station name and id. initView sets the title, pull-to-refresh and a list whose header view holds
 * a pie chart, a date picker and the four boxes, then calls load, which asks the presenter for
 * that day. The presenter answers through setData and stopRefresh, and it is told of every
 * checkbox toggle through checkedChange and reads the states back via the isXxxChecked methods.
 * Pie slices and name taps open StationActivity only in the all-stations view.
 */
package com.leo.ws_oil.sys.ui.income;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.leo.sys.utils.DoubleUtils;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.PayTypeBean;
import com.leo.ws_oil.sys.mvp.MVPBaseActivity;
import com.leo.ws_oil.sys.ui.income.station.StationActivity;
import com.leo.ws_oil.sys.ui.nooilincome.PieCharManager;
import com.leo.ws_oil.sys.view.BarView;
import com.leo.ws_oil.sys.view.DateView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class IncomeActivity extends MVPBaseActivity<IncomeContract.View, IncomePresenter> implements IncomeContract.View, CompoundButton.OnCheckedChangeListener {
    String stationName;
    /**
     * The same formatter yields both query bounds in load, so each request covers a single
     * calendar day.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    Calendar newCaleandar;
    IncomeAdapter baseQuickAdapter;
    /**
     * Expected to hold at least four entries, ordered zero, nineTwo, nineFive and nineEight, where
     * 0 means checked.
     */
    int[] checkedArrays;
    /**
     * Empty or null means the all-stations view; a non-empty value blocks onDetail and is passed
     * to the adapter, which uses it to choose the name text color.
     */
    String stationId;

    PieChart pieChart;
    CheckBox zeroRadioBtn;
    CheckBox nineTwoRadioBtn;
    CheckBox nineFiveRadioBtn;
    CheckBox nineEightRadioBtn;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.barView)
    BarView barView;
    PieCharManager pieCharManager;

    @Override
    protected void initBundle(Bundle bundle) {
        // The date must be present, since load and the header's DateView both use it directly.
        newCaleandar = (Calendar) bundle.getSerializable("date");
        checkedArrays = bundle.getIntArray("checkedArray");
        stationName = bundle.getString("stationName");
        stationId = bundle.getString("stationId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置标题栏的名称
        String title;
        // A station name such as "A" gives "A收入统计"; without one the title is "收入排行".
        title = !TextUtils.isEmpty(stationName) ? stationName + "收入统计" : "收入排行";
        barView.setBarTitle(title).
                setRightImageVisible(View.GONE).
                setOnBarLeftClickListener(() -> finish());

        //刷新控件
        swipeRefreshLayout.setOnRefreshListener(() -> load());

        //列表控件
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows, and stationId is passed as its type flag; rows arrive
        // later through setData.
        baseQuickAdapter = new IncomeAdapter(R.layout.item_statistics, null, stationId);

        // Name taps share onDetail with pie-slice selection.
        baseQuickAdapter.setOnTvClickListener(() -> onDetail());
        View headerView = getHeaderView();
        // This header view takes adapter position 0, which is why IncomeAdapter treats layout
        // position 1 as its column-title row.
        baseQuickAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(baseQuickAdapter);
        load();//加载数据
    }

    @NonNull
    private View getHeaderView() {
        // Inflated against the recycler view for layout params but not attached, since the adapter
        // adds it as a header.
        View headerView = LayoutInflater.from(IncomeActivity.this).inflate(R.layout.item_income_header, recyclerView, false);
        zeroRadioBtn = headerView.findViewById(R.id.zero_radioBtn);
        nineTwoRadioBtn = headerView.findViewById(R.id.ninetwo_radioBtn);
        nineFiveRadioBtn = headerView.findViewById(R.id.ninefive_radioBtn);
        nineEightRadioBtn = headerView.findViewById(R.id.nineeight_radioBtn);
        pieChart = headerView.findViewById(R.id.pie_char);
        DateView dateView = headerView.findViewById(R.id.dateView);
        dateView.setTitleText(newCaleandar);
        //日期控件点击事件
        dateView.setDateClickListener(newCaleandar -> {
            // Picking a date replaces the stored calendar, shows a loading dialog and reloads that
            // day.
            this.newCaleandar = newCaleandar;
            showLoadingDialog();
            load();
        });

        // 0 means checked and 1 means unchecked, the same encoding as getOilChecked. States are set
        // before the listeners are attached, so restoring them does not call checkedChange.
        if (checkedArrays[0] == 0) {
            zeroRadioBtn.setChecked(true);
        } else {
            zeroRadioBtn.setChecked(false);

        }

        if (checkedArrays[1] == 0) {
            nineTwoRadioBtn.setChecked(true);
        } else {
            nineTwoRadioBtn.setChecked(false);
        }
        if (checkedArrays[2] == 0) {
            nineFiveRadioBtn.setChecked(true);
        } else {
            nineFiveRadioBtn.setChecked(false);
        }
        if (checkedArrays[3] == 0) {
            nineEightRadioBtn.setChecked(true);
        } else {
            nineEightRadioBtn.setChecked(false);
        }

        // All four boxes share this activity's onCheckedChanged.
        zeroRadioBtn.setOnCheckedChangeListener(this);
        nineTwoRadioBtn.setOnCheckedChangeListener(this);
        nineEightRadioBtn.setOnCheckedChangeListener(this);
        nineFiveRadioBtn.setOnCheckedChangeListener(this);


        pieCharManager = new PieCharManager(pieChart, this, 0);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Any slice opens the station list; the selected entry is not used.
                onDetail();
            }

            @Override
            public void onNothingSelected() {

            }
        });
        return headerView;
    }

    /**
     * Only the all-stations view drills down; it passes the current date and box states so the
     * station screen starts from the same choices.
     */
    public void onDetail() {
        if (!TextUtils.isEmpty(stationId)) {//stationId不空，则return
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", newCaleandar);
        bundle.putIntArray("checkedArray", getOilChecked());
        startActivity(StationActivity.class, bundle);
    }

    //选中为0，未选中为1
    private int[] getOilChecked() {
        return new int[]{zeroRadioBtn.isChecked() ? 0 : 1, nineTwoRadioBtn.isChecked() ? 0 : 1, nineFiveRadioBtn.isChecked() ? 0 : 1, nineEightRadioBtn.isChecked() ? 0 : 1};
    }

    public void load() {
        // Start and end are the same formatted day, so one calendar value yields both bounds.
        mPresenter.loadInfo(sf.format(newCaleandar.getTime()), sf.format(newCaleandar.getTime()), stationId);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any box toggle notifies the presenter without the button or new state; the presenter
        // reads the states back through the view methods.
        mPresenter.checkedChange();
    }

    @Override
    public boolean isZeroChecked() {
        return zeroRadioBtn.isChecked();
    }

    @Override
    public boolean isNineTwoChecked() {
        return nineTwoRadioBtn.isChecked();
    }

    @Override
    public boolean isNineFiveChecked() {
        return nineFiveRadioBtn.isChecked();
    }

    @Override
    public boolean isNineEightChecked() {
        return nineEightRadioBtn.isChecked();
    }

    @Override
    public void stopRefresh(boolean isRefresh) {
        // The flag is ignored and the spinner always stops.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setData(List<PayTypeBean> data) {
        // The chart gets the list before the placeholder and total rows are added, so it sees only
        // payment types; the same list object is then changed in place.
        pieCharManager.setDataInCome(data);
        data.add(0, new PayTypeBean());//表头占位
        double num = 0;
        // Sums every row with DoubleUtils.add, e.g. amounts 100.5 and 20 give a total of 120.5.
        for (PayTypeBean payTypeBean : data) {
            num = DoubleUtils.add(num, payTypeBean.getNum());//累加收入合计
        }
        // The total row goes last, where IncomeAdapter detects it as the layout position equal to
        // getData().size().
        data.add(new PayTypeBean("合计", num));
        baseQuickAdapter.setNewData(data);
    }


}
