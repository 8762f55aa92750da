package com.leo.ws_oil.sys.ui.index;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.leo.sys.utils.LogUtil;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.CrudeBean;
import com.leo.ws_oil.sys.bean.UpGradeInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.mvp.MVPBaseActivity;
import com.leo.ws_oil.sys.service.DownLoadService;
import com.leo.ws_oil.sys.ui.dialog.UpgradeDialog;
import com.leo.ws_oil.sys.ui.income.IncomeActivity;
import com.leo.ws_oil.sys.ui.invoice.InvoiceActivity;
import com.leo.ws_oil.sys.ui.invoiceissue.InvoiceIssueActivity;
import com.leo.ws_oil.sys.ui.month.sale.SaleActivity;
import com.leo.ws_oil.sys.ui.nooilincome.NoOilInComeActivity;
import com.leo.ws_oil.sys.ui.notpost.NotPostActivity;
import com.leo.ws_oil.sys.ui.statistics.StatisticsActivity;
import com.leo.ws_oil.sys.utils.DateUtil;
import com.leo.ws_oil.sys.view.BarView;
import com.leo.ws_oil.sys.view.CompView;
import com.leo.ws_oil.sys.view.SaleNewView;
import com.leo.ws_oil.sys.view.SaleView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view: besides the display callbacks it answers the is*Checked queries
 * and reports checkbox changes itself.
 */
public class IndexActivity extends MVPBaseActivity<IndexContract.View, IndexPresenter>
        implements IndexContract.View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.kucun_saleView)
    SaleView kucunTv;
    @BindView(R.id.haosun_saleView)
    SaleView haosunTv;
    @BindView(R.id.shouru_saleView)
    SaleView shouruTv;
    @BindView(R.id.xiaoliang_saleView)
    SaleView xiaoliangTv;
    @BindView(R.id.zhekou_saleView)
    SaleView zhekouTv;
    @BindView(R.id.customer_saleView)
    SaleView customerSaleView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.goujin_saleView)
    SaleView goujinTv;
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.left_date_image)
    ImageView leftImage;
    @BindView(R.id.right_date_image)
    ImageView rightImage;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_place_tv)
    TextView userPlaceTv;
    @BindView(R.id.oilMonth_SaleView)
    SaleView oilMonthSaleView;
    @BindView(R.id.oilYear_SaleView)
    SaleView oilYearSaleView;
    @BindView(R.id.oilYear_line_SaleView)
    SaleView directOilYearSaleView;
    @BindView(R.id.oilMonth_line_SaleView)
    SaleView directOilMonthSaleView;
    @BindView(R.id.person_avg_oil_compView)
    CompView personAvgOilCompView;
    @BindView(R.id.person_avg_profit_compView)
    CompView personAvgProfitCompView;
    @BindView(R.id.month_profit_compView)
    CompView monthProfitCompView;
    @BindView(R.id.year_profit_compView)
    CompView yearProftiCompView;
    @BindView(R.id.no_oil_today_income_saleView)
    SaleNewView noOilTodayInComeSaleView;
    @BindView(R.id.no_oil_month_income_saleView)
    SaleNewView noOilMonthInComeSaleView;
    @BindView(R.id.no_oil_year_income_saleView)
    SaleNewView noOilYearIncomeSaleView;
    @BindView(R.id.today_saleView)
    SaleView todaySaleView;
    @BindView(R.id.today_profit_saleView)
    SaleView todayProfitSaleView;
    @BindView(R.id.not_post_tv)
    TextView notPostTv;
    @BindView(R.id.not_post_image)
    ImageView notPostImageView;
    @BindView(R.id.kaiju_tv)
    TextView kaijuTv;
    @BindView(R.id.kaiju_money_tv)
    TextView kaijuMoneyTv;
    @BindView(R.id.touji_tv)
    TextView toujiTv;
    @BindView(R.id.sale_line_tv)
    TextView saleLineMonthTv;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.today_target_tv)
    TextView targetTv;
    /**
     * These four checkboxes are all checked in initView(); their states reach detail screens
     * through getOilChecked().
     */
    @BindView(R.id.zero_radioBtn)
    CheckBox zeroRadioBtn;
    @BindView(R.id.ninetwo_radioBtn)
    CheckBox nineTwoRadioBtn;
    @BindView(R.id.nineeight_radioBtn)
    CheckBox nineEightRadioBtn;
    @BindView(R.id.ninefive_radioBtn)
    CheckBox nineFiveRadioBtn;

    /**
     * Selected page, which is also the selected day's number since the epoch; onPageSelected()
     * keeps it current and the arrows step it by one.
     */
    int viewPagerCurrent;
    /**
     * Selected day, read by load(), the date labels and every detail launch; it is created in
     * initView() and overwritten on each page change, so it must exist before any of those run.
     */
    Calendar newCalendar;
    /**
     * Used both to format request dates in load() and to parse the first-of-month strings built in
     * getMonthCalender() and getYearCalender().
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle bundle) {
        barView.setBarTitle("首页").setRightImageVisible(View.GONE)
                .setLeftImageVisible(View.GONE);
        // Must run before load(): it creates newCalendar, which load() reads.
        initView();
        // Station status is requested here and on each pull refresh, but not on page changes.
        mPresenter.GetStationStatusInfo();
        load();


        Bundle argumrnts = getIntent().getExtras();

        if (null != argumrnts) {
            final String tag = argumrnts.getString("fromTag");

            if (TextUtils.isEmpty(tag)) {

            }
        }

        // Header shows the login and organisation names of the user held by UserInfoManager.
        userNameTv.setText(UserInfoManager.getInstance().getUserInfo().getLoginName());
        userPlaceTv.setText(UserInfoManager.getInstance().getUserInfo().getOrgName());

        // time of day in UTC+8; after 6 o'clock the current day gets its own page
        long todayTimeLong = (System.currentTimeMillis() + 28800000) % 86400000;
        // now - todayTimeLong is local midnight in UTC millis, eight hours before a whole-day
        // boundary, so the division floors to the previous day; at any hour of local day N it
        // yields N - 1 before the adjustment below.
        int todayPage = (int) ((System.currentTimeMillis() - todayTimeLong) / 86400000);

        // Before 06:00 UTC+8 todayPage stays at yesterday; from 06:00 on it is today. The pager
        // opens on yesterday, the day newCalendar holds: at 07:00 on day N todayPage is N and the
        // pager opens on N - 1; at 05:00 it is N - 1 and the pager opens on N - 1 as well.
        if (todayTimeLong >= 6 * 3600 * 1000) {
            todayPage += 1;
        }


        // Pages are indexed by day number, the same number DateFragment turns back into a date, so
        // page 0 is the epoch day.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), todayPage + 1));
        viewPagerCurrent = todayTimeLong >= 6 * 3600 * 1000 ? todayPage - 1 : todayPage;
        viewPager.setCurrentItem(viewPagerCurrent);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                LogUtil.v(position);
                // Keeps the arrow buttons in step with swipes, since the click handler steps from
                // this value.
                viewPagerCurrent = position;

                // Page number times one day is that day's UTC midnight; in UTC+8, for instance, it
                // is 08:00 of the same day.
                Date date = new Date(position * 1000L * 24 * 3600);
                // newCalendar is updated in place before initDataChange() and load() read it.
                newCalendar.setTime(date);

                initDataChange();
                showLoadingDialog();
                load();

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

    }

    /**
     * Refreshes the labels that depend on newCalendar: the right arrow is disabled when
     * DateUtil.pare(newCalendar) returns true, the daily target shows a zero-padded day, and the
     * monthly target names the month the day counts toward.
     */
    public void initDataChange() {
        if (DateUtil.pare(newCalendar)) {
            rightImage.setEnabled(false);
        } else {
            rightImage.setEnabled(true);
        }

        int month = newCalendar.get(Calendar.MONTH) + 1;
        int day = newCalendar.get(Calendar.DATE);

        if (day >= 10) {
            targetTv.setText(month + "月" + day + "日指标");
        } else {
            targetTv.setText(month + "月" + "0" + day + "日指标");
        }

        // from the 26th on, the month target refers to the next month
        if (day >= 26) {
            month++;
        }

        // Month is 1-based here, so December rolled past 12 wraps to 1; e.g. the 27th of month 12
        // shows "1月指标".
        if (month == 13) {
            month = 1;
        }

        saleLineMonthTv.setText(month + "月指标");
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press within 1500 ms of the hint finishes the activity; a slower one shows
            // the hint again and restarts the window. Returning true consumes the back key either
            // way.
            if ((System.currentTimeMillis() - firstTime) > 1500) {
                ToastUtil.show("再按一次退出程序");
                firstTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the statistics screen for one metric type, passing the selected day and the fuel
     * filter.
     */
    public void showBarChartActivity(String type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", newCalendar);
        bundle.putString("type", type);
        bundle.putIntArray("checkedArray", getOilChecked());
        startActivity(StatisticsActivity.class, bundle);
    }

    private void initView() {
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
        // downward swipe in a collapsed layout scrolls instead of refreshing.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                swipeRefreshLayout.setEnabled(false);
            }
        });


        // Listeners are attached before the boxes are checked below, so each setChecked(true) that
        // changes a box's state reaches the presenter through onCheckedChanged().
        zeroRadioBtn.setOnCheckedChangeListener(this);
        nineTwoRadioBtn.setOnCheckedChangeListener(this);
        nineEightRadioBtn.setOnCheckedChangeListener(this);
        nineFiveRadioBtn.setOnCheckedChangeListener(this);

        // Starts on yesterday, the same day the pager opens on.
        newCalendar = Calendar.getInstance();
        newCalendar.add(Calendar.DATE, -1);

        initDataChange();

        zeroRadioBtn.setChecked(true);
        nineTwoRadioBtn.setChecked(true);
        nineEightRadioBtn.setChecked(true);
        nineFiveRadioBtn.setChecked(true);

        // A pull refresh repeats the startup requests for the current newCalendar; stopRefresh()
        // clears the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.GetStationStatusInfo();

            load();
        });
    }

    @Override
    public void setViewVisible(int visibility) {
        titleView.setVisibility(visibility);
    }

    @Override
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Opens the month sales screen with the fuel filter and the month-adjusted date.
     */
    private void mMonth(int type) {
        Bundle month = new Bundle();
        month.putIntArray("checkedArray", getOilChecked());
        month.putSerializable("date", getMonthCalender());
        month.putSerializable("type", type);
        startActivity(SaleActivity.class, month);

    }

    /**
     * Picks the date month screens use: before the 26th, or if parsing fails, newCalendar itself
     * is returned, not a copy; from the 26th on, a new calendar on the first day of the next month
     * is returned. E.g. the 27th of month 3 builds the string for the 1st of month 4.
     */
    public Calendar getMonthCalender() {
        Bundle year = new Bundle();
        year.putIntArray("checkedArray", getOilChecked());

        int oilToYear = newCalendar.get(Calendar.YEAR);
        int oilToMonth = newCalendar.get(Calendar.MONTH) + 1;
        int day = newCalendar.get(Calendar.DATE);

        if (oilToMonth < 12) {
            if (day < 26) {
                return newCalendar;
            } else {
                oilToMonth++;
                String stDate = "";
                // Zero-pads the month to fit the yyyy-MM-dd pattern, e.g. month 4 gives year +
                // "-04-01".
                if (oilToMonth < 10) {
                    stDate = oilToYear + "-0" + oilToMonth + "-" + "01";
                } else {
                    stDate = oilToYear + "-" + oilToMonth + "-" + "01";
                }
                try {
                    Date date = dateFormat.parse(stDate);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    return calendar;
                } catch (ParseException e) {
                    return newCalendar;
                }
            }
        } else {
            // December from the 26th on rolls over to January 1 of the next year.
            if (day >= 26) {
                oilToYear++;
                String stDate = oilToYear + "-01-01";
                try {
                    Date date = dateFormat.parse(stDate);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    return calendar;
                } catch (ParseException e) {
                    return newCalendar;
                }
            } else {
                return newCalendar;
            }
        }

    }

    /**
     * Month non-oil income screen, a class separate from the imported day screen and from the year
     * screen.
     */
    private void mNoOilMonth() {
        Bundle goods = new Bundle();
        goods.putSerializable("date", getMonthCalender());
        startActivity(com.leo.ws_oil.sys.ui.month.nooilincome.NoOilInComeActivity.class, goods);
    }

    private void mNoOilYear() {
        Bundle goods = new Bundle();
        goods.putSerializable("date", getYearCalender());
        startActivity(com.leo.ws_oil.sys.ui.year.nooilincome.NoOilInComeActivity.class, goods);
    }

    /**
     * Year counterpart of getMonthCalender(): only December 26 onward moves to January 1 of the
     * next year; every other day, or a parse failure, returns newCalendar itself.
     */
    public Calendar getYearCalender() {
        Bundle year = new Bundle();
        year.putIntArray("checkedArray", getOilChecked());

        int oilToYear = newCalendar.get(Calendar.YEAR);
        int oilToMonth = newCalendar.get(Calendar.MONTH) + 1;
        int day = newCalendar.get(Calendar.DATE);

        if (oilToMonth == 12 && day >= 26) {
            oilToYear++;
            String stDate = oilToYear + "-01-01";
            try {
                Date date = dateFormat.parse(stDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return calendar;
            } catch (ParseException e) {
                return newCalendar;
            }
        } else {
            return newCalendar;
        }
    }

    private void mYear(int type) {
        Bundle year = new Bundle();
        year.putIntArray("checkedArray", getOilChecked());
        year.putSerializable("date", getYearCalender());
        year.putInt("type", type);
        startActivity(com.leo.ws_oil.sys.ui.year.sale.SaleActivity.class, year);
    }


    /**
     * Fuel filter in the order zeroRadioBtn, nineTwoRadioBtn, nineFiveRadioBtn, nineEightRadioBtn;
     * each slot is 0 when checked and 1 when unchecked, so all boxes checked gives {0, 0, 0, 0}.
     */
    public int[] getOilChecked() {

        return new int[]{zeroRadioBtn.isChecked() ? 0 : 1, nineTwoRadioBtn.isChecked() ? 0 : 1,
                nineFiveRadioBtn.isChecked() ? 0 : 1, nineEightRadioBtn.isChecked() ? 0 : 1};

    }

    /**
     * Routes each tappable tile to its detail screen; all pass the selected day in some form, and
     * some add a metric type and the fuel filter.
     */
    @OnClick({R.id.goujin_saleView, R.id.haosun_saleView, R.id.kucun_saleView, R.id.zhekou_saleView, R.id.xiaoliang_saleView,
            R.id.customer_saleView, R.id.left_date_image, R.id.right_date_image, R.id.shouru_saleView,
            R.id.oilMonth_SaleView, R.id.oilYear_line_SaleView, R.id.oilYear_SaleView, R.id.oilMonth_line_SaleView, R.id.no_oil_today_income_saleView,
            R.id.no_oil_month_income_saleView, R.id.no_oil_year_income_saleView, R.id.not_post_image, R.id.not_post_tv, R.id.invoice_num_view,
            R.id.invoice_money_view, R.id.invoice_view})
    public void onViewClick(View view) {

        // A fresh bundle per click, filled only by the branches that start an activity directly.
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.goujin_saleView:
                showBarChartActivity("OilReceiveInfo");
                break;
            case R.id.haosun_saleView:
                showBarChartActivity("OilLossInfo");
                break;
            case R.id.kucun_saleView:
                showBarChartActivity("OilStoreInfo");
                break;
            case R.id.zhekou_saleView:
                showBarChartActivity("OilTruckLossInfo");
                break;
            case R.id.xiaoliang_saleView:
                showBarChartActivity("OilSaleInfo");

                break;
            case R.id.customer_saleView:
                showBarChartActivity("OilCustomerInfo");
                break;

            case R.id.left_date_image:

                // Changing the page fires onPageSelected(), which updates newCalendar and reloads;
                // ViewPager clamps an index past either end, so nothing changes there.
                viewPager.setCurrentItem(viewPagerCurrent - 1);
                break;
            case R.id.right_date_image:
                viewPager.setCurrentItem(viewPagerCurrent + 1);
                break;

            case R.id.shouru_saleView:

                bundle.putSerializable("date", newCalendar);
                bundle.putString("type", "income");
                bundle.putIntArray("checkedArray", getOilChecked());
                startActivity(IncomeActivity.class, bundle);
                break;

            case R.id.oilMonth_SaleView:
                mMonth(0);
                break;

            case R.id.oilYear_SaleView:
                mYear(0);
                break;

            // The year line view opens the same year screen as oilYear_SaleView but with type 1
            // instead of 0.
            case R.id.oilYear_line_SaleView:
                mYear(1);
                break;
            case R.id.oilMonth_line_SaleView:
                // The month line view has no detail screen and only shows a message.
                showMessage("暂无下钻功能！");
                break;

            // The day tile uses the imported NoOilInComeActivity, while the month and year tiles
            // use the classes named in full in mNoOilMonth() and mNoOilYear().
            case R.id.no_oil_today_income_saleView:
                bundle.putSerializable("date", newCalendar);
                startActivity(NoOilInComeActivity.class, bundle);
                break;
            case R.id.no_oil_month_income_saleView:
                mNoOilMonth();
                break;
            case R.id.no_oil_year_income_saleView:
                mNoOilYear();
                break;
            case R.id.not_post_image:
            case R.id.not_post_tv:
                bundle.putSerializable("date", newCalendar);
                startActivity(NotPostActivity.class, bundle);
                break;

            case R.id.invoice_view:
                bundle.putSerializable("date", newCalendar);
                startActivity(InvoiceActivity.class, bundle);
                break;

            case R.id.invoice_num_view:
            case R.id.invoice_money_view:

                bundle.putSerializable("date", newCalendar);
                startActivity(InvoiceIssueActivity.class, bundle);
                break;
        }
    }

    /**
     * Requests data for the single selected day, passing the same yyyy-MM-dd string as both start
     * and end date.
     */
    private void load() {
        String stringDate = dateFormat.format(newCalendar.getTime());
        mPresenter.GetOilDataInfo(stringDate, stringDate);

        mPresenter.GetGatherInfo(stringDate, stringDate);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any checkbox change hands control to the presenter, which can read the four states back
        // through the is*Checked queries below.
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
    public void showStatusInfo(String count) {
        titleView.setText(count);
    }

    @Override
    public void setOilCustomer(double count) {
        // The double is turned into text by concatenation, e.g. 12.5 gives "12.5" and 3 gives
        // "3.0".
        customerSaleView.setUnit("(吨)").setNumber(count + "");
    }


    @Override
    public void showOilDataInfo(String xiaoliang, String goujin, String kucun, String haosun,
                                String shouru, String zhekou) {

        xiaoliangTv.setNumber(xiaoliang);
        goujinTv.setNumber(goujin);
        kucunTv.setNumber(kucun);
        haosunTv.setNumber(haosun);
        shouruTv.setNumber(shouru);
        zhekouTv.setNumber(zhekou);

    }

    @Override
    public void showDateSale(String year, String month, int yearProgress, int monthProgress) {
        initSaleView(oilYearSaleView, year, yearProgress);
        initSaleView(oilMonthSaleView, month, monthProgress);

    }

    @Override
    public void showDirectDateSale(String year, String month, int yearProgress, int monthProgress) {

        initSaleView(directOilYearSaleView, year, yearProgress);
        initSaleView(directOilMonthSaleView, month, monthProgress);
    }

    @Override
    public void initTodayDirect(String sale, String saleUnit, String profit, String profitUnit) {
        todaySaleView.setNumber(sale).setUnit(String.format("（%s）", saleUnit));
        todayProfitSaleView.setNumber(profit).setUnit(String.format("（%s）", profitUnit));
    }


    /**
     * Sets value, progress bar and progress text together; e.g. progress 85 gives the text
     * "已完成85%", %% being the escaped percent sign.
     */
    public void initSaleView(SaleView saleView, String number, int progress) {
        saleView.setNumber(number)
                .setProgressNumber(progress)
                .setProgressText(String.format("已完成%d%%", progress));
    }

    @Override
    public void showComp(String yearProfit, String yearUnit, String monthProfit, String monthUnit, String persons, String hundredProfit) {
        yearProftiCompView.setNumber(yearProfit).setUnit(String.format("（%s）", yearUnit));
        monthProfitCompView.setNumber(monthProfit).setUnit(String.format("（%s）", monthUnit));
        personAvgOilCompView.setNumber(persons);
        personAvgProfitCompView.setNumber(hundredProfit);
    }

    @Override
    public void showNoOilDataInfo(String todayIncome,
                                  String todayUnit,
                                  String monthIncome,
                                  String monthUnit,
                                  int monthProgress,
                                  String yearIncome,
                                  String yearUnit,
                                  int yearProgress) {

        // The today tile gets no progress, and the month and year tiles get only progress text,
        // without the setProgressNumber() call that initSaleView() makes.
        noOilTodayInComeSaleView.setNumber(todayIncome)
                .setUnit(String.format("(%s)", todayUnit));
        noOilMonthInComeSaleView.setNumber(monthIncome)
                .setUnit(String.format("(%s)", monthUnit))
                .setProgressText(String.format("已完成%d%%", monthProgress));
        noOilYearIncomeSaleView.setNumber(yearIncome)
                .setUnit(String.format("(%s)", yearUnit))
                .setProgressText(String.format("已完成%d%%", yearProgress));

    }

    @Override
    public void showGatherInfo(String number) {

        // Null or empty hides both the not-posted count and its icon; any other value shows both.
        if (TextUtils.isEmpty(number)) {
            notPostTv.setVisibility(View.GONE);
            notPostImageView.setVisibility(View.GONE);
        } else {
            notPostImageView.setVisibility(View.VISIBLE);
            notPostTv.setText(number);
            notPostTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCrudeData(List<CrudeBean> crudeList) {

    }

    @Override
    public void showNoOilSaleInfo(String number) {


    }

    @Override
    public void showInvoiceIssueInfo(String number, String money) {
        kaijuTv.setText(number);
        kaijuMoneyTv.setText(money);
    }

    @Override
    public void initInvoice(double number, double money, double pending) {
        // Writes the same two labels as showInvoiceIssueInfo(), so whichever runs last wins;
        // doubles print with a decimal, e.g. 3 gives "3.0".
        kaijuTv.setText(number + "");
        kaijuMoneyTv.setText(money + "");
        toujiTv.setText(pending + "");
    }

    @Override
    public void showInvoiceOutLine(String pending) {
        toujiTv.setText(pending);
    }

    @Override
    public void showUpdateDialog(UpGradeInfo upGradeInfo) {
        UpgradeDialog dialog = new UpgradeDialog(IndexActivity.this);
        // Version number is shown with a "v" prefix.
        dialog.createDialog().initText("v" + upGradeInfo.getVersionNo(), upGradeInfo.getUpdateContent());
        dialog.setIsUpGradeListener(new UpgradeDialog.IsUpGradeListener() {
            @Override
            public void sureUpGrade(UpgradeDialog dialog) {
                // The permission request is asynchronous, so the dialog closes without waiting for
                // its result.
                initCheckPermissions(upGradeInfo.getApkURL());
                dialog.stop();

            }

            @Override
            public void noUpGrade(UpgradeDialog dialog) {
                dialog.stop();
            }
        });
        dialog.show();
    }


    /**
     * RxPermissions' request() emits true only when both storage permissions are granted; only
     * then is DownLoadService started with the APK URL in the "apkUrl" extra, otherwise a toast
     * asks the user to enable them in settings.
     */
    public void initCheckPermissions(final String url) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(IndexActivity.this, DownLoadService.class);
                            intent.putExtra("apkUrl", url);
                            startService(intent);
                        } else {
                            ToastUtil.show("请前去设置页面开启SD卡读写权限");
                        }
                    }
                });
    }


}
