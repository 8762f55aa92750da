/*
 * Drives a daily oil-business dashboard screen: it binds many display widgets, asks the presenter
 * to load figures for one selected day, and writes whatever the presenter hands back into those
 * widgets. The selected day lives in newCalendar, which starts as yesterday and is replaced
 * whenever the ViewPager page changes. Each page index counts days after the epoch, so page
 * selection, the date arrows and the date labels all work through viewPagerCurrent and
 * newCalendar. Clicks on summary cards open detail activities with a Bundle carrying the selected
 * day, a card-specific type and the four fuel check boxes encoded by getOilChecked. initView must
 * run before the first load because it creates newCalendar.
 */
package com.leo.ws_oil.sys.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.CrudeBean;
import com.leo.ws_oil.sys.bean.UpGradeInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.mvp.MVPBaseFragment;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.income.IncomeActivity;
import com.leo.ws_oil.sys.ui.invoice.InvoiceActivity;
import com.leo.ws_oil.sys.ui.invoiceissue.InvoiceIssueActivity;
import com.leo.ws_oil.sys.ui.month.sale.SaleActivity;
import com.leo.ws_oil.sys.ui.nooilincome.NoOilInComeActivity;
import com.leo.ws_oil.sys.ui.notpost.NotPostActivity;
import com.leo.ws_oil.sys.ui.statistics.StatisticsActivity;
import com.leo.ws_oil.sys.ui.warning.MessageListActivity;
import com.leo.ws_oil.sys.utils.DateUtil;
import com.leo.ws_oil.sys.view.BarView;
import com.leo.ws_oil.sys.view.CompView;
import com.leo.ws_oil.sys.view.SaleNewView;
import com.leo.ws_oil.sys.view.SaleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IndexFragment extends MVPBaseFragment<IndexContract.View, IndexPresenter> implements IndexContract.View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.today_target_tv)
    TextView targetTv;
    @BindView(R.id.sale_line_tv)
    TextView saleLineMonthTv;

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_place_tv)
    TextView userPlaceTv;
    @BindView(R.id.kucun_saleView)
    SaleView kucunTv;
    @BindView(R.id.xiaoliang_saleView)
    SaleView xiaoliangTv;
    @BindView(R.id.shouru_saleView)
    SaleView shouruTv;
    @BindView(R.id.goujin_saleView)
    SaleView goujinTv;
    @BindView(R.id.haosun_saleView)
    SaleView haosunTv;
    @BindView(R.id.zhekou_saleView)
    SaleView zhekouTv;
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.oilYear_SaleView)
    SaleView oilYearSaleView;
    @BindView(R.id.oilMonth_SaleView)
    SaleView oilMonthSaleView;
    @BindView(R.id.oilYear_line_SaleView)
    SaleView directOilYearSaleView;
    @BindView(R.id.oilMonth_line_SaleView)
    SaleView directOilMonthSaleView;
    @BindView(R.id.customer_saleView)
    SaleView customerSaleView;


    /**
     * The four fuel filter boxes; any change reaches the presenter through onCheckedChanged, and
     * their states go to detail screens through getOilChecked.
     */
    @BindView(R.id.zero_radioBtn)
    CheckBox zeroRadioBtn;
    @BindView(R.id.ninetwo_radioBtn)
    CheckBox nineTwoRadioBtn;
    @BindView(R.id.ninefive_radioBtn)
    CheckBox nineFiveRadioBtn;
    @BindView(R.id.nineeight_radioBtn)
    CheckBox nineEightRadioBtn;
    @BindView(R.id.month_profit_compView)
    CompView monthProfitCompView;
    @BindView(R.id.year_profit_compView)
    CompView yearProftiCompView;
    @BindView(R.id.person_avg_oil_compView)
    CompView personAvgOilCompView;
    @BindView(R.id.person_avg_profit_compView)
    CompView personAvgProfitCompView;
    @BindView(R.id.today_profit_saleView)
    SaleView todayProfitSaleView;
    @BindView(R.id.today_saleView)
    SaleView todaySaleView;
    @BindView(R.id.left_date_image)
    ImageView leftImage;
    @BindView(R.id.right_date_image)
    ImageView rightImage;
    @BindView(R.id.no_oil_today_income_saleView)
    SaleNewView noOilTodayInComeSaleView;
    @BindView(R.id.not_post_image)
    ImageView notPostImageView;
    @BindView(R.id.not_post_tv)
    TextView notPostTv;
    @BindView(R.id.no_oil_month_income_saleView)
    SaleNewView noOilMonthInComeSaleView;
    @BindView(R.id.no_oil_year_income_saleView)
    SaleNewView noOilYearIncomeSaleView;

    @BindView(R.id.kaiju_tv)
    TextView kaijuTv;
    @BindView(R.id.kaiju_money_tv)
    TextView kaijuMoneyTv;
    @BindView(R.id.touji_tv)
    TextView toujiTv;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Shared by load, which formats the selected day for requests, and by the month and year
     * helpers, which parse the first day of a later month back into a Date.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The day whose figures are shown; every load, label and drill-down Bundle reads it, so it
     * must be set before any of them run.
     */
    Calendar newCalendar;

    /**
     * A four-by-four grid for setCrudeData: the digit after "tv" is the row (address, date, price,
     * direction) and the last digit, 2 to 5, picks list entry 0 to 3.
     */
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv32)
    TextView tv32;
    @BindView(R.id.tv42)
    TextView tv42;
    @BindView(R.id.tv13)
    TextView tv13;
    @BindView(R.id.tv23)
    TextView tv23;
    @BindView(R.id.tv33)
    TextView tv33;
    @BindView(R.id.tv43)
    TextView tv43;
    @BindView(R.id.tv14)
    TextView tv14;
    @BindView(R.id.tv24)
    TextView tv24;
    @BindView(R.id.tv34)
    TextView tv34;
    @BindView(R.id.tv44)
    TextView tv44;
    @BindView(R.id.tv15)
    TextView tv15;
    @BindView(R.id.tv25)
    TextView tv25;
    @BindView(R.id.tv35)
    TextView tv35;
    @BindView(R.id.tv45)
    TextView tv45;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }


    @Override
    protected void initBundle(Bundle arguments) {

    }


    @Override
    protected void initWidget(View root) {
        // The title bar hides its left side and turns its right icon into a shortcut to the
        // message list.
        barView.setBarTitle("业务系统").setRightImage(R.drawable.icon_msg).
                setLeftTvVisible(View.GONE).setLeftImageVisible(View.GONE).
                setRightImageVisible(View.VISIBLE).
                setOnBarRightClickListener(() -> startActivity(MessageListActivity.class));

        // initView creates newCalendar, so it has to come before load, which formats that field.
        initView();
        mPresenter.GetStationStatusInfo();
        load();
        // Assumes the user info is already present in UserInfoManager when this screen is built.
        userNameTv.setText(UserInfoManager.getInstance().getUserInfo().getLoginName());
        userPlaceTv.setText(UserInfoManager.getInstance().getUserInfo().getOrgName());

        // milliseconds elapsed since midnight in UTC+8
        long currentTime = (System.currentTimeMillis() + 28800000L) % (1000 * 60 * 60 * 24);
        LogUtil.v("=======" + currentTime);

        // Subtracting the time since local midnight from now gives local midnight minus eight
        // hours, so the division floors to the local day index minus one. For example, with local
        // day index d, the result is d - 1, yesterday's page.
        viewPagerCurrent = (int) ((System.currentTimeMillis() - currentTime) / (1000 * 60 * 60 * 24));
        // after 06:00 one more day becomes available
        if (currentTime >= (1000 * 60 * 60 * 6))
            viewPagerCurrent++;
        // The page count is viewPagerCurrent + 1, so the highest index equals the last day the
        // pager may show.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), viewPagerCurrent + 1));
        // The pager opens on yesterday, k - 1, the day newCalendar holds: from 06:00 on that is
        // one page before the last; before 06:00 it is the last page.
        if (currentTime >= (1000 * 60 * 60 * 6))
            viewPagerCurrent--;
        viewPager.setCurrentItem(viewPagerCurrent);
        // Page changes are the single path for switching days: swipes and both date arrows end
        // here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.v(position);
                viewPagerCurrent = position;
                // Page p becomes the instant p whole days after the epoch, so page 0 is the epoch
                // itself; the Calendar then reads that instant in its own time zone.
                long currentTime = 1000L * 24 * 3600 * position;
                Date currentDate = new Date(currentTime);
                // newCalendar must be updated before initDataChange and load because both read it.
                newCalendar.setTime(currentDate);
                initDataChange();
                // The refresh spinner is not used here; a loading dialog covers the reload
                // instead.
                showLoadingDialog();
                load();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Refreshes the arrow state and the two target labels from newCalendar; called at startup and
     * after every page change.
     */
    public void initDataChange() {
        // When DateUtil.pare reports true for the selected day, the forward arrow is disabled.
        if (DateUtil.pare(newCalendar)) {
            rightImage.setEnabled(false);
        } else {
            rightImage.setEnabled(true);
        }
        int month = newCalendar.get(Calendar.MONTH) + 1;
        int day = newCalendar.get(Calendar.DATE);
        // Days below ten get a leading zero, so March 5 shows as "3月05日指标".
        if (day < 10) {
            targetTv.setText(month + "月" + "0" + day + "日指标");
        } else {
            targetTv.setText(month + "月" + day + "日指标");
        }
        // From the 26th on, the monthly target label names the next month: January 25 shows
        // "1月指标", January 26 shows "2月指标".
        if (day >= 26)
            month++;

        // December 26 to 31 yields month 13, which wraps to January.
        if (month == 13) {
            month = 1;
        }

        saleLineMonthTv.setText(month + "月指标");
    }

    private void initView() {
        // Pull-to-refresh is allowed only while the app bar sits at offset zero; at that point the
        // host's navigation tabs are shown again. Both listeners cast the host to HomeActivity, so
        // the fragment must be hosted there.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                swipeRefreshLayout.setEnabled(true);
                ((HomeActivity) getActivity()).toggleNavTabView(true);
            } else {
                swipeRefreshLayout.setEnabled(false);
            }
        });
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            // deltaY is negative when the content scrolls down; a move of more than 5 pixels hides
            // the navigation tabs.
            int deltaY = oldScrollY - scrollY;
            LogUtil.v("scroll======" + deltaY);
            if (deltaY < -5) {
                ((HomeActivity) getActivity()).toggleNavTabView(false);
            }
        });
        zeroRadioBtn.setOnCheckedChangeListener(this);
        nineTwoRadioBtn.setOnCheckedChangeListener(this);
        nineEightRadioBtn.setOnCheckedChangeListener(this);
        nineFiveRadioBtn.setOnCheckedChangeListener(this);
        // The dashboard opens on yesterday, which matches the page chosen in initWidget.
        newCalendar = Calendar.getInstance();
        newCalendar.add(Calendar.DATE, -1);
        initDataChange();
        // This presenter call takes a boolean, unlike the no-argument call made on later box
        // changes.
        mPresenter.checkedChange(false);
        // A pull refreshes both the station status and the day's figures for the current
        // newCalendar.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.GetStationStatusInfo();
            load();
        });
    }


    @Override
    public void setViewVisible(int visible) {
        titleView.setVisibility(visible);
    }

    @Override
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }


    @OnClick({R.id.not_post_image, R.id.not_post_tv, R.id.oilYear_SaleView,
            R.id.oilYear_line_SaleView, R.id.zhekou_saleView, R.id.xiaoliang_saleView,
            R.id.kucun_saleView, R.id.goujin_saleView, R.id.haosun_saleView, R.id.customer_saleView,
            R.id.no_oil_today_income_saleView, R.id.no_oil_year_income_saleView, R.id.no_oil_month_income_saleView,
            R.id.oilMonth_SaleView, R.id.oilMonth_line_SaleView, R.id.invoice_view, R.id.shouru_saleView, R.id.left_date_image, R.id.invoice_money_view, R.id.invoice_num_view,
            R.id.right_date_image})
    public void onViewClick(View view) {
        // One Bundle serves every branch; most branches put the selected day under "date", and
        // some add "type" and "checkedArray".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // These cards share StatisticsActivity and differ only in the type key passed to
            // showBarChartActivity.
            case R.id.zhekou_saleView:
                showBarChartActivity("OilTruckLossInfo");
                break;
            case R.id.xiaoliang_saleView:
                showBarChartActivity("OilSaleInfo");
                break;
            case R.id.kucun_saleView:
                showBarChartActivity("OilStoreInfo");
                break;
            case R.id.goujin_saleView:
                showBarChartActivity("OilReceiveInfo");
                break;
            case R.id.customer_saleView:
                showBarChartActivity("OilCustomerInfo");
                break;
            case R.id.invoice_num_view:
            case R.id.invoice_money_view:
                bundle.putSerializable("date", newCalendar);
                startActivity(InvoiceIssueActivity.class, bundle);
                break;
            case R.id.invoice_view:
                bundle.putSerializable("date", newCalendar);
                startActivity(InvoiceActivity.class, bundle);
                break;
            case R.id.haosun_saleView:
                showBarChartActivity("OilLossInfo");
                break;
            case R.id.shouru_saleView:
                bundle.putSerializable("date", newCalendar);
                bundle.putString("type", "income");
                bundle.putIntArray("checkedArray", getOilChecked());
                startActivity(IncomeActivity.class, bundle);
                break;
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
            case R.id.not_post_tv:
            case R.id.not_post_image:
                bundle.putSerializable("date", newCalendar);
                startActivity(NotPostActivity.class, bundle);
                break;

            // The month and year cards go to different activities and pass adjusted calendars, not
            // newCalendar directly.
            case R.id.oilMonth_SaleView:
                mMonth(0);
                break;
            case R.id.oilMonth_line_SaleView:
                showMessage("暂无下钻功能！");
                break;
            case R.id.oilYear_SaleView:
                mYear(0);
                break;
            case R.id.oilYear_line_SaleView:
                mYear(1);
                break;
            case R.id.right_date_image:
                // Stepping past either end is held in range by ViewPager, which clamps the index;
                // a real move triggers onPageSelected and a reload.
                viewPager.setCurrentItem(viewPagerCurrent + 1);
                break;
            case R.id.left_date_image:
                viewPager.setCurrentItem(viewPagerCurrent - 1);
                break;
            default:
                break;
        }

    }

    /**
     * Opens the monthly non-oil income screen with the month that the selected day counts toward.
     */
    private void mNoOilMonth() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", getMonthCalender());
        startActivity(com.leo.ws_oil.sys.ui.month.nooilincome.NoOilInComeActivity.class, bundle);
    }

    private void mNoOilYear() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", getYearCalender());
        startActivity(com.leo.ws_oil.sys.ui.year.nooilincome.NoOilInComeActivity.class, bundle);
    }

    /**
     * Opens the monthly sale screen with the fuel filter and the month period date; the type
     * argument is not read.
     */
    private void mMonth(int type) {
        Bundle bundle = new Bundle();
        bundle.putIntArray("checkedArray", getOilChecked());
        bundle.putSerializable("date", getMonthCalender());
        bundle.putSerializable("type", 0);
        startActivity(SaleActivity.class, bundle);
    }

    /**
     * Maps the selected day to the date that stands for its reporting month, where the 26th and
     * later belong to the next month. Before the 26th it returns newCalendar itself rather than a
     * new Calendar. Any ParseException falls back to newCalendar.
     */
    public Calendar getMonthCalender() {
        Bundle bundle = new Bundle();
        bundle.putIntArray("checkedArray", getOilChecked());


        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH) + 1;
        int day = newCalendar.get(Calendar.DATE);
        if (month < 12) {
            if (day < 26) {
                return newCalendar;
            } else {
                // The month is zero-padded for the yyyy-MM-dd parse: August 28 builds "-09-01",
                // while September 28 builds "-10-01" unpadded.
                if (month + 1 < 10) {
                    try {
                        Date date = dateFormat.parse(year + "-" + "0" + (month + 1) + "-01");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        return calendar;
                    } catch (ParseException e) {
                        return newCalendar;
                    }
                } else {
                    try {
                        Date date = dateFormat.parse(year + "-" + (month + 1) + "-01");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        return calendar;
                    } catch (ParseException e) {
                        return newCalendar;
                    }
                }

            }
        } else {
            // December from the 26th on rolls over to January 1 of the next year.
            if (day >= 26) {
                try {
                    Date date = dateFormat.parse((year + 1) + "-01-01");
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
     * Only December 26 to 31 move to January 1 of the next year; every other day returns
     * newCalendar itself.
     */
    public Calendar getYearCalender() {
        Bundle bundle = new Bundle();
        bundle.putIntArray("checkedArray", getOilChecked());
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH) + 1;
        int day = newCalendar.get(Calendar.DATE);
        if (month == 12 && day >= 26) {
            try {
                Date date = dateFormat.parse((year + 1) + "-01-01");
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

    /**
     * The position argument becomes the "type" extra: 0 for the year sale card, 1 for the line
     * year card.
     */
    private void mYear(int position) {
        Bundle bundle = new Bundle();
        bundle.putIntArray("checkedArray", getOilChecked());
        bundle.putSerializable("date", getYearCalender());
        bundle.putInt("type", position);
        startActivity(com.leo.ws_oil.sys.ui.year.sale.SaleActivity.class, bundle);
    }


    /**
     * Encodes the boxes in the order zero, 92, 95, 98, with 0 for checked and 1 for unchecked;
     * with only 92 checked the result is {1, 0, 1, 1}.
     */
    public int[] getOilChecked() {
        return new int[]{zeroRadioBtn.isChecked() ? 0 : 1, nineTwoRadioBtn.isChecked() ? 0 : 1, nineFiveRadioBtn.isChecked() ? 0 : 1, nineEightRadioBtn.isChecked() ? 0 : 1};
    }


    /**
     * Every statistics drill-down carries the selected day, the chart type and the fuel filter.
     */
    public void showBarChartActivity(String type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", newCalendar);
        bundle.putString("type", type);
        bundle.putIntArray("checkedArray", getOilChecked());
        startActivity(StatisticsActivity.class, bundle);
    }

    /**
     * The start and end dates are the same formatted day, so each request covers a single day such
     * as "yyyy-MM-dd" from newCalendar.
     */
    private void load() {
        String date = dateFormat.format(newCalendar.getTime());
        mPresenter.GetOilDataInfo(date, date);
        mPresenter.GetGatherInfo(date, date);

    }

    /**
     * Any of the four boxes triggers the same presenter call, whatever its new state.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        mPresenter.checkedChange();
    }

    /**
     * These getters expose the box states through the view contract.
     */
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
    public void showStatusInfo(String status) {
        titleView.setText(status);
    }

    /**
     * Each value goes straight to its card as a string; formatting is left to the presenter.
     */
    @Override
    public void showOilDataInfo(String sale, String receive, String store, String loss, String income, String trackLoss) {

        xiaoliangTv.setNumber(sale);

        goujinTv.setNumber(receive);

        kucunTv.setNumber(store);
        haosunTv.setNumber(loss);
        shouruTv.setNumber(income);
        zhekouTv.setNumber(trackLoss);
    }

    @Override
    public void showDateSale(String yearMoney, String monthMoney, int year, int month) {
        initSaleView(oilYearSaleView, yearMoney, year);
        initSaleView(oilMonthSaleView, monthMoney, month);
    }

    @Override
    public void showDirectDateSale(String yearMoney, String monthMoney, int year, int month) {
        initSaleView(directOilYearSaleView, yearMoney, year);
        initSaleView(directOilMonthSaleView, monthMoney, month);
    }

    @Override
    public void initTodayDirect(String saleMoney, String saleMoneyUnit, String todayProfit, String todayProfitUnit) {
        todaySaleView.setNumber(saleMoney).setUnit(String.format("（%s）", saleMoneyUnit));
        todayProfitSaleView.setNumber(todayProfit).setUnit(String.format("（%s）", todayProfitUnit));
    }

    /**
     * The same integer drives the progress bar and its text; 45 gives "已完成45%", where %% prints a
     * literal percent sign.
     */
    public void initSaleView(SaleView saleView, String money, int progress) {
        saleView.setNumber(money).setProgressNumber(progress).setProgressText(String.format("已完成%d%%", progress));
    }


    @Override
    public void showComp(String yearMoney, String yearMoneyUnit, String monthMoney, String monthMoneyUnit, String personOil, String personProfit) {
        yearProftiCompView.setNumber(yearMoney).setUnit(String.format("（%s）", yearMoneyUnit));
        monthProfitCompView.setNumber(monthMoney).setUnit(String.format("（%s）", monthMoneyUnit));
        personAvgOilCompView.setNumber(personOil);
        personAvgProfitCompView.setNumber(personProfit);
    }

    /**
     * The month and year percentages only set progress text here; the progress bar value is not
     * touched.
     */
    @Override
    public void showNoOilDataInfo(String moneyText, String moneyUnitText, String monthMoneyText, String monthMoneyUnitText, int month, String yearMoneyText, String yearMoneyUnitText, int year) {
        noOilTodayInComeSaleView.setNumber(moneyText).setUnit(String.format("(%s)", moneyUnitText));
        noOilMonthInComeSaleView.setNumber(monthMoneyText).setUnit(String.format("(%s)", monthMoneyUnitText)).setProgressText(String.format("已完成%d%%", month));
        noOilYearIncomeSaleView.setNumber(yearMoneyText).setUnit(String.format("(%s)", yearMoneyUnitText)).setProgressText(String.format("已完成%d%%", year));
    }


    @Override
    public void showNoOilSaleInfo(String model) {

    }

    @Override
    public void showGatherInfo(String data) {
        // TextUtils.isEmpty treats null as empty, so a null or empty result hides both the text
        // and the image.
        if (TextUtils.isEmpty(data)) {
            notPostTv.setVisibility(View.GONE);
            notPostImageView.setVisibility(View.GONE);
        } else {
            notPostImageView.setVisibility(View.VISIBLE);
            notPostTv.setText(data);
            notPostTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showInvoiceIssueInfo(String invoice, String money) {
        kaijuTv.setText(invoice);
        kaijuMoneyTv.setText(money);
    }


    @Override
    public void showInvoiceOutLine(String data) {
        toujiTv.setText(data);
    }

    @Override
    public void showUpdateDialog(UpGradeInfo info) {

    }

    /**
     * The double is turned into text by concatenation, so 12 shows as "12.0".
     */
    @Override
    public void setOilCustomer(double data) {
        customerSaleView.setUnit("(吨)").setNumber(data + "");
    }

    /**
     * Writes to the same three TextViews as showInvoiceIssueInfo and showInvoiceOutLine, so
     * whichever call runs last decides what is shown.
     */
    @Override
    public void initInvoice(double klp, double kje, double wkp) {
        kaijuTv.setText(klp + "");
        kaijuMoneyTv.setText(kje + "");
        toujiTv.setText(wkp + "");
    }

    @Override
    public void setCrudeData(List<CrudeBean> list) {
        // Anything other than exactly four entries, including null, clears all sixteen cells
        // instead of showing a partial grid.
        if (list == null || list.size() != 4) {
            tv12.setText("");
            tv22.setText("");
            tv32.setText("");
            tv42.setText("");

            tv13.setText("");
            tv23.setText("");
            tv33.setText("");
            tv43.setText("");

            tv14.setText("");
            tv24.setText("");
            tv34.setText("");
            tv44.setText("");

            tv15.setText("");
            tv25.setText("");
            tv35.setText("");
            tv45.setText("");
        } else {
            CrudeBean bean1 = list.get(0);
            tv12.setText(bean1.getOilAddress());
            tv22.setText(bean1.getOilDate());
            tv32.setText(bean1.getOilPrice());
            tv42.setText(bean1.getPriceWay());
            // An up arrow in the direction field is shown in red; any other value uses the
            // login_authorized color.
            tv42.setTextColor(bean1.getPriceWay().equals("↑")
                    ? getResources().getColor(R.color.red) : getResources().getColor(R.color.login_authorized));

            CrudeBean bean2 = list.get(1);
            tv13.setText(bean2.getOilAddress());
            tv23.setText(bean2.getOilDate());
            tv33.setText(bean2.getOilPrice());
            tv43.setText(bean2.getPriceWay());
            tv43.setTextColor(bean2.getPriceWay().equals("↑")
                    ? getResources().getColor(R.color.red) : getResources().getColor(R.color.login_authorized));

            CrudeBean bean3 = list.get(2);
            tv14.setText(bean3.getOilAddress());
            tv24.setText(bean3.getOilDate());
            tv34.setText(bean3.getOilPrice());
            tv44.setText(bean3.getPriceWay());
            tv44.setTextColor(bean3.getPriceWay().equals("↑")
                    ? getResources().getColor(R.color.red) : getResources().getColor(R.color.login_authorized));

            CrudeBean bean4 = list.get(3);
            tv15.setText(bean4.getOilAddress());
            tv25.setText(bean4.getOilDate());
            tv35.setText(bean4.getOilPrice());
            tv45.setText(bean4.getPriceWay());
            tv45.setTextColor(bean4.getPriceWay().equals("↑")
                    ? getResources().getColor(R.color.red) : getResources().getColor(R.color.login_authorized));
        }

    }

    /**
     * Index of the page now shown, which is also the selected day's count of days after the epoch;
     * the date arrows step from it.
     */
    int viewPagerCurrent;
}
