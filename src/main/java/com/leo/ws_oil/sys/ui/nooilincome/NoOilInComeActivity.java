/*
 * Shows one station's non-oil income per category on a single day, as a donut chart and a ranked
 * list, with a date picker in the list header. The launching bundle supplies the day, the station
 * id and the station name. getParams_2 hands these to the presenter, whose results come back
 * through setNotSortData for the chart and setNewData for the list. Row positions count the header
 * as position 0, so the blank item inserted at data index 0 draws the title row at position 1,
 * ranked categories follow it, and the last row is the total. Tapping a category name or a chart
 * slice opens the detail screen with the presenter's raw records.
 */
package com.leo.ws_oil.sys.ui.nooilincome;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.NoOilInComeRankInfo;
import com.leo.ws_oil.sys.ui.base.BaseListActivity;
import com.leo.ws_oil.sys.ui.nooilincomedetail.NoOilInComeDetailActivity;
import com.leo.ws_oil.sys.view.DateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoOilInComeActivity extends BaseListActivity<NoOilInComeRankInfo, NoOilInComeContract.View, NoOilInComePresenter> implements NoOilInComeContract.View {

  /**
   * Selected query day, set from the bundle and replaced whenever the header's date view reports a
   * change; it is reused for the next query and passed to the detail screen.
   */
  Calendar newCaleandar;
  /**
   * Formats the query day as yyyy-MM-dd for the "begindate" parameter.
   */
  SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
  @Override
  public void setNewData(List newData) {
    // Inserts a placeholder at index 0, which baseConvert draws as the column titles; the caller's
    // list is modified. Example: the presenter's [A, B, total] becomes [blank, A, B, total], drawn
    // at positions 1 to 4 below the header.
    newData.add(0, new NoOilInComeRankInfo());
    getAdapter().setNewData(newData);

  }

  @Override
  public Map<String, Object> getParams_2() {
    Map<String, Object> map = new HashMap<>();
    // newCaleandar must be non-null here, which holds only if the launching bundle carried a
    // Calendar under "date".
    map.put("begindate",sf.format(newCaleandar.getTime()));
    map.put("stationId", stationId);
    return map;
  }

  String stationId;
  String stationName;

  @Override
  protected void initBundle(Bundle bundle) {
    newCaleandar = (Calendar) bundle.getSerializable("date");
    stationId = bundle.getString("stationId");
    stationName = bundle.getString("stationName");
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    if (!TextUtils.isEmpty(stationName)) {
      setBarTitle(stationName + "非油收入排行");
    } else {
      setBarTitle("非油收入排行");
    }
    // The header is added before the first refresh so that pieCharManager exists when the
    // asynchronous result calls setNotSortData or loadEmptyData.
    initRs();
    getAdapter().addHeaderView(getHeaderView());
    swipeRefresh.setRefreshing(true);
    mPresenter.onRefresh();
  }

  @Override
  protected void baseConvert(BaseViewHolder holder, NoOilInComeRankInfo item) {
    // Position 1 is the title row because the header takes position 0.
    if (holder.getLayoutPosition() == 1) {
      holder.setText(R.id.tv_name, "非油分类")
          .setText(R.id.tv_num, "收入(元)")
          .setText(R.id.tv_position, "排行");
      // A recycled holder may come from a category or the total row: the title is not bold and
      // opens nothing.
      ((TextView) holder.getView(R.id.tv_num)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      ((TextView) holder.getView(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      ((TextView) holder.getView(R.id.tv_position)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      holder.getView(R.id.tv_name).setOnClickListener(null);
      holder.getView(R.id.tv_position).setVisibility(View.VISIBLE);
      holder.getView(R.id.tv_image_position).setVisibility(View.GONE);
      holder.setBackgroundColor(R.id.tv_position, holder.itemView.getContext().getResources().getColor(R.color.color_item_title));
      holder.setBackgroundColor(R.id.tv_name, getResources().getColor(R.color.color_item_title));
      holder.setBackgroundColor(R.id.tv_num, getResources().getColor(R.color.color_item_title));

      holder.setTextColor(R.id.tv_num, getResources().getColor(R.color.color_item_title_textColor));
      holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.color_item_title_textColor));
      holder.setTextColor(R.id.tv_position, getResources().getColor(R.color.color_item_title_textColor));
    } else {


      // Data rows: positions 2 to 4 hold ranks 1 to 3 and get medal images, later positions get a
      // number, and the total is the row whose position equals the data size, since the header
      // shifts every row by one. Each branch sets colours, visibility and typeface explicitly
      // because holders are recycled between these kinds of rows.
      holder.setBackgroundColor(R.id.tv_image_position, getResources().getColor(R.color.color_item));
      holder.setBackgroundColor(R.id.tv_position, getResources().getColor(R.color.color_item));
      holder.setBackgroundColor(R.id.tv_num, getResources().getColor(R.color.color_item_num));
      holder.setBackgroundColor(R.id.tv_name, getResources().getColor(R.color.color_item));
      holder.setText(R.id.tv_name, item.getSuperDeptName());
      holder.setText(R.id.tv_num, "" + item.getAmount_Total());
      if (holder.getLayoutPosition() < 5) {
        holder.setTextColor(R.id.tv_num, getResources().getColor(R.color.white));
        holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.color_enable_c));
        holder.setTextColor(R.id.tv_position, getResources().getColor(R.color.white));

        // The total can fall inside the first four positions: with two categories the data is
        // [blank, A, B, total], so the total sits at position 4 and must show text instead of a
        // medal.
        if (holder.getLayoutPosition() == getAdapter().getData().size()) {
          holder.getView(R.id.tv_position).setVisibility(View.VISIBLE);
          holder.getView(R.id.tv_image_position).setVisibility(View.GONE);
        } else {
          holder.getView(R.id.tv_position).setVisibility(View.GONE);
          holder.getView(R.id.tv_image_position).setVisibility(View.VISIBLE);
          if (holder.getLayoutPosition() == 2) {
            holder.setImageResource(R.id.tv_image_position, R.drawable.icon_rank_one);
          } else if (holder.getLayoutPosition() == 3) {
            holder.setImageResource(R.id.tv_image_position, R.drawable.icon_rank_two);
          } else if (holder.getLayoutPosition() == 4) {
            holder.setImageResource(R.id.tv_image_position, R.drawable.icon_rank_three);
          }
        }
      } else {
        holder.setTextColor(R.id.tv_num, getResources().getColor(R.color.white));
        holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.color_enable_c));
        holder.setTextColor(R.id.tv_position, getResources().getColor(R.color.color_item_name_textColor));
        holder.getView(R.id.tv_position).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_image_position).setVisibility(View.GONE);
        // The rank is the position minus one, so position 5 shows 4.
        holder.setText(R.id.tv_position, "" + (holder.getLayoutPosition() - 1));
      }
      if (holder.getLayoutPosition() == getAdapter().getData().size()) {

        // Runs after both branches, so it overwrites whatever rank text or image choice came
        // before, and the total row shows no name.
        holder.setText(R.id.tv_position, "合计").setText(R.id.tv_name, "");
      }
      TextView tv_num = holder.getView(R.id.tv_num);
      TextView tv_name = holder.getView(R.id.tv_name);
      TextView tv_position = holder.getView(R.id.tv_position);

      if (holder.getLayoutPosition() == getAdapter().getData().size()) {
        tv_num.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_position.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

      } else {
        tv_num.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_position.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

      }


      // A name click opens the detail screen for the department id of this row.
      holder.getView(R.id.tv_name).setOnClickListener(v -> onDetail(item.getSuperDeptId()));
    }
  }

  PieCharManager pieCharManager;

  public View getHeaderView() {
    // Inflating against recyclerView with false takes the layout params from the list without
    // attaching the view; the adapter attaches it as the header.
    View view = LayoutInflater.from(this).inflate(R.layout.item_no_oil_in_come_header, recyclerView, false);
    ((TextView) view.findViewById(R.id.chart_title1)).setText("单位(元)");
    DateView dateView = view.findViewById(R.id.dateView);
    dateView.setTitleText(newCaleandar);
    dateView.setDateClickListener(new DateView.DateClickListener() {
      @Override
      public void onDateChange(Calendar date) {
        // The next getParams_2 call picks up the new day.
        newCaleandar = date;
        mPresenter.onRefresh();
      }
    });
    PieChart pie_char = view.findViewById(R.id.pie_char);
    // The value 1 selects the legend x offset that PieCharManager applies for that value.
    pieCharManager = new PieCharManager(pie_char, this, 1);
    pie_char.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
      @Override
      public void onValueSelected(Entry e, Highlight h) {
        // The entry data is the superDeptId that PieCharManager.setData attaches to each slice.
        NoOilInComeActivity.this.onDetail(e.getData().toString());

      }

      @Override
      public void onNothingSelected() {


      }
    });
    return view;
  }

  @Override
  public void setNotSortData(List list) {
    // Receives the categories in first-seen order, before the presenter sorts them, drops zero
    // rows or appends the total. The chart copies the values at once, so those later changes to
    // the same list don't reach it.
    pieCharManager.setData(list);
  }

  @Override
  protected int getItemId() {
    return R.layout.item_statistics;
  }

  public void onDetail(String superDeptId) {
    // Passes the raw per-record list from the last successful query, not the aggregated rows, cast
    // to ArrayList for the bundle.
    List data = mPresenter.getAllData();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("data",  (ArrayList) data);
    bundle.putSerializable("date", newCaleandar);
    bundle.putString("SuperDeptId", superDeptId);
    bundle.putString("stationId", stationId);
    startActivity(NoOilInComeDetailActivity.class, bundle);
  }
  @Override
  public void loadEmptyData() {
    super.loadEmptyData();
    // The empty list has no placeholder item, so the title row disappears as well.
    pieCharManager.setData(new ArrayList<>());
    getAdapter().setNewData(new ArrayList<>());

  }
}
