/*
 * Shows one station's daily non-oil income for a billing month, with a header DateView for
 * changing the month and a bar popup for picking a department name. The station and starting date
 * come from the bundle in initBundle. getParams_2 turns the current calendar into the month sent
 * to the presenter. The presenter returns rows through setNewData and names through
 * setSuperDeptNameData, which rebuilds the popup. Choosing a name hands it back to the presenter,
 * and tapping a day's date opens NoOilInComeActivity for that day.
 */
package com.leo.ws_oil.sys.ui.day.nooileveryday;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.NoOilDayIncome;
import com.leo.ws_oil.sys.ui.base.BaseListActivity;
import com.leo.ws_oil.sys.ui.nooilincome.NoOilInComeActivity;
import com.leo.ws_oil.sys.utils.DateUtil;
import com.leo.ws_oil.sys.view.DateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoOilEveryDayActivity extends BaseListActivity<NoOilDayIncome, NoOilEveryDayContract.View, NoOilEveryDayPresenter> implements NoOilEveryDayContract.View {

  /**
   * Must be set before getParams_2 or getHeaderView runs; it starts as the bundle's "date" and is
   * replaced by each DateView choice.
   */
  Calendar newCalendar;
  String stationId;
  String stationName;

  String superDeptName;
  List<String> superDeptNameData = new ArrayList<>();

  PopupMenu popupMenu;

  @Override
  public Map<String, Object> getParams_2() {
    Map<String, Object> map = new HashMap<>();
    int year = newCalendar.get(Calendar.YEAR);
    int month = newCalendar.get(Calendar.MONTH) + 1;
    int date = newCalendar.get(Calendar.DAY_OF_MONTH);
    // Days from the 26th onward count toward the next month, so 25 March gives "-03" while 26
    // March gives "-04".
    if (date >= 26) {
      month += 1;
    }
    // December after the 26th overflows to month 13 and wraps to January of the next year: day 27
    // of December in year Y gives "Y+1-01".
    if (month == 13) {
      year += 1;
      month = 1;
    }
    String time;
    // Pads single-digit months so the value is always yyyy-MM, for example "-07" instead of "-7".
    if (month < 10) {
      time = year + "-0" + month;
    } else {
      time = year + "-" + month;
    }
    map.put("month", time);
    map.put("stationId", stationId);
    return map;
  }

  @Override
  protected int getItemId() {
    return R.layout.item_direct;
  }

  @Override
  protected void initBundle(@NonNull Bundle extras) {
    newCalendar = (Calendar) extras.getSerializable("date");
    stationId = extras.getString("stationId");
    stationName = extras.getString("stationName");
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);

    setBarTitle(stationName+"收入统计");
    barView.setRightTvVisible(View.VISIBLE);

    // The adapter must be attached here, before addHeaderView and the first refresh, since
    // setNewData uses the same adapter.
    initRs();

    barView.setOnBarRightClickListener(() -> {
      // The popup exists only after setMenuList has run with a non-empty list.
      if (popupMenu != null)
        popupMenu.show();
    });

    getAdapter().addHeaderView(getHeaderView());

    swipeRefresh.setRefreshing(true);
    mPresenter.onRefresh();

    // "全部" is added first so it stays at menu index 0, and the list passed to setMenuList is never
    // empty here.
    superDeptName = "全部";
    superDeptNameData.add(superDeptName);
    setMenuList(superDeptNameData);
  }

  public View getHeaderView() {
    // Passing recyclerView as parent without attaching lets the header keep its own layout params.
    View headerView = LayoutInflater.from(this).inflate(R.layout.item_invoice_header, recyclerView, false);
    DateView dateView = headerView.findViewById(R.id.dateView);
    dateView.showChangeDateType(1);
    dateView.setDateClickListener(newCalendar -> {
      // The lambda parameter hides the field, so this. is needed to store the chosen month for the
      // next getParams_2.
      this.newCalendar = newCalendar;
      showLoadingDialog();
      mPresenter.onRefresh();
    });
    dateView.setTitleText(this.newCalendar);
    return headerView;
  }

  @Override
  protected void baseConvert(BaseViewHolder holder, NoOilDayIncome item) {
    // Position 0 is the header view, so the first data item lands at position 1 and is drawn as
    // the column titles instead of its own values.
    if (holder.getLayoutPosition() == 1) {
      holder.setText(R.id.tv1, "日期")
          .setTextColor(R.id.tv1, getResources().getColor(R.color.white))
          .setText(R.id.tv2, "收入(元)")
          .setText(R.id.tv3, "任务量(元)")
          .setText(R.id.tv4, "贡献率(%)");
    } else {
      holder.setText(R.id.tv1, item.getDay_Batch_Date())
          .setTextColor(R.id.tv1, getResources().getColor(R.color.color_enable_c))
          .setText(R.id.tv2, item.getAmount_Total() + "")               //收入（单位：元）
          .setText(R.id.tv3, item.getTaskNum() + "")
          .setText(R.id.tv4, item.getTaskRate() + "");
      // The item is captured at bind time, while the position check reads the holder's position
      // when the tap happens.
      holder.getView(R.id.tv1).setOnClickListener(v -> {
        // The last data row has layout position equal to the list size, so it is excluded: with 31
        // items, rows 2 to 30 open details, 1 is titles and 31 is not clickable.
        if (holder.getLayoutPosition() < getAdapter().getData().size()) {
          Bundle bundle = new Bundle();
          bundle.putString("stationId", stationId);
          bundle.putString("stationName", stationName);
          bundle.putSerializable("date", DateUtil.getCalendar(item.getDay_Batch_Date()));
          startActivity(NoOilInComeActivity.class, bundle);
        }
      });
    }
    TextView tv1 = holder.getView(R.id.tv1);
    TextView tv2 = holder.getView(R.id.tv2);
    TextView tv3 = holder.getView(R.id.tv3);
    TextView tv4 = holder.getView(R.id.tv4);
    // Typefaces are set on every bind, both bold and normal, because recycled holders would
    // otherwise keep the bold style of an earlier last row.
    if (holder.getLayoutPosition() == getAdapter().getData().size()) {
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

  @Override
  public void loadEmptyData() {
    super.loadEmptyData();
    List<NoOilDayIncome> list = new ArrayList<>();
    // One blank item gives the adapter a row at position 1, so the column title row still appears
    // when there is no data.
    list.add(new NoOilDayIncome());
    getAdapter().setNewData(list);
  }

  @SuppressLint("RestrictedApi")
  public void setMenuList(final List<String> dataList) {
    // An empty list leaves any existing popup and bar text unchanged.
    if (dataList.size() == 0) {
      LogUtil.v("学校数据为空");
      return;
    }

    // A new popup replaces the old one on every call, so the bar's click handler always shows the
    // latest menu.
    popupMenu = new PopupMenu(this, barView.barRightTv, Gravity.CENTER);

    //动态添加item
    Menu menu = popupMenu.getMenu();
    menu.clear();

    barView.setRightText(superDeptName);
    for (int i = 0; i < dataList.size(); i++) {
      // Each item's id is its list index, which is how the click handler maps a menu item back to
      // its name.
      menu.add(Menu.NONE, i, Menu.NONE, dataList.get(i));
    }

    popupMenu.setOnMenuItemClickListener(item -> {
      // Looks up dataList, the list captured when this popup was built; ids stay valid because
      // names are only appended, never reordered.
      superDeptName = dataList.get(item.getItemId());
      mPresenter.setSuperDeptName(superDeptName);
      barView.setRightText(superDeptName);
      return true;
    });

  }

  @Override
  public void setSuperDeptNameData(List<String> name) {
    // Merges new names without duplicates, keeping their first-seen order after "全部".
    for (String s : name) {
      if (!superDeptNameData.contains(s)) {
        superDeptNameData.add(s);
      }
    }
    setMenuList(superDeptNameData);
  }
}
