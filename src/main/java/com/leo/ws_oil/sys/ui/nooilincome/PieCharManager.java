/*
 * Configures an MPAndroidChart donut chart and fills it from three kinds of lists. Each setter
 * sums its amounts, turns each item into its percent share of that sum, and passes the entries to
 * setDataEn. setDataEn reuses the one dataset built in initPieChart, applies the colour list,
 * formats the labels and redraws. initPieChart must run before any setter, and both constructors
 * ensure this.
 */
package com.leo.ws_oil.sys.ui.nooilincome;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.leo.sys.utils.DoubleUtils;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.NoOilInComeRankInfo;
import com.leo.ws_oil.sys.bean.PayTypeBean;
import com.leo.ws_oil.sys.bean.SaleInfo;
import com.leo.ws_oil.sys.ui.statistics.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieCharManager {
  Context mContext;
  PieChart mChart;
  PieDataSet dataSet;
  ArrayList<Integer> colors;
  String centerText;

  public PieCharManager(PieChart mChart, Context context, int chart_title) {
    // Uses "收入统计" as the default center text.
    this(mChart, context, chart_title, "收入统计");
  }

  public PieCharManager(PieChart mChart, Context context, int chart_title, String centerText) {
    this.mChart = mChart;
    this.mContext = context;
    this.centerText = centerText;
    initPieChart(chart_title);
  }

  public void initPieChart(int chart_title) {
    mChart.setNoDataText("数据为空");
    // The values are already percentages computed by the setters, so the chart must not convert
    // them again.
    mChart.setUsePercentValues(false);
    mChart.getDescription().setEnabled(false);
    mChart.setExtraOffsets(5, 10, 5, 5);

    mChart.setDragDecelerationFrictionCoef(0.95f);


    mChart.setCenterText(centerText);
    mChart.setCenterTextColor(Color.WHITE);
    mChart.setDrawHoleEnabled(true);

    mChart.setHoleColor(mContext.getResources().getColor(R.color.screen_bg));
    mChart.setTransparentCircleColor(Color.WHITE);
    mChart.setTransparentCircleAlpha(110);

    mChart.setHoleRadius(58f);
    mChart.setTransparentCircleRadius(61f);

    mChart.setDrawCenterText(true);

    mChart.setRotationAngle(0);
    // disable rotation of the chart by touch
    mChart.setRotationEnabled(false);
    // Tapping a slice highlights it and fires the chart's value-selected listener.
    mChart.setHighlightPerTapEnabled(true);

    mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


    // Slice names appear only in the legend.
    mChart.setDrawEntryLabels(false);

    Legend l = mChart.getLegend();
    l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
    l.setOrientation(Legend.LegendOrientation.VERTICAL);
    l.setDrawInside(false);
    l.setXEntrySpace(7f);
    // chart_title affects nothing but this legend offset.
    if (chart_title == 1) l.setXOffset(-1);
    l.setYEntrySpace(0f);
    l.setYOffset(0f);

    l.setTextColor(Color.WHITE);
    mChart.setEntryLabelColor(Color.WHITE);
    mChart.setEntryLabelTextSize(12f);


    // A single dataset is kept for the chart's lifetime; each setDataEn call replaces its values.
    dataSet = new PieDataSet(null, "");

    dataSet.setDrawIcons(false);

    dataSet.setSliceSpace(1f);
    dataSet.setSelectionShift(10f);

    colors = new ArrayList<>();

    // Five library palettes plus holo blue are concatenated; the chart reuses colours by index
    // when there are more slices than colours.
    for (int c : ColorTemplate.COLORFUL_COLORS)
      colors.add(c);

    for (int c : ColorTemplate.LIBERTY_COLORS)
      colors.add(c);

    for (int c : ColorTemplate.PASTEL_COLORS)
      colors.add(c);

    for (int c : ColorTemplate.VORDIPLOM_COLORS)
      colors.add(c);
    for (int c : ColorTemplate.JOYFUL_COLORS)
      colors.add(c);

    colors.add(ColorTemplate.getHoloBlue());


  }

  public void setData(List<NoOilInComeRankInfo> result) {
    ArrayList<PieEntry> entries = new ArrayList<>();
    double total = 0;
    for (int i = 0; i < result.size(); i++) {
      // The total is summed first, because each slice is that item's share of it.
      total = DoubleUtils.add(result.get(i).getAmount_Total(), total);
    }
    for (int i = 0; i < result.size(); i++) {


      double numPercent = 0;
      // A zero total leaves every slice at 0 instead of dividing by zero, and the formatter then
      // hides their labels. Example: amounts 30 and 10 give a total of 40 and slices of 75 and 25.
      if (total != 0) {

        numPercent = DoubleUtils.div(result.get(i).getAmount_Total() * 100, total, 2);
      }
      // Only this setter attaches the department id as entry data, which the activity's selection
      // listener reads back.
      entries.add(new PieEntry((float) numPercent, result.get(i).getSuperDeptName(),result.get(i).getSuperDeptId()));
    }


    setDataEn(entries);
  }

  public void setDataInCome(List<PayTypeBean> payTypeBeans) {
    double total = 0;
    for (PayTypeBean payTypeBean : payTypeBeans) {
      total = DoubleUtils.add(total, payTypeBean.getNum());
    }


    ArrayList<PieEntry> entries = new ArrayList<>();
    for (int i = 0; i < payTypeBeans.size(); i++) {

      double numPercent = 0;
      if (total != 0)
        numPercent = DoubleUtils.div(payTypeBeans.get(i).getNum() * 100, total, 2);
      entries.add(new PieEntry((float) numPercent, payTypeBeans.get(i).getPayType()));
    }


    setDataEn(entries);
  }

  public void setSaleInfo(List<SaleInfo> saleInfos) {
    double allTotal = 0;
    for (SaleInfo saleInfo : saleInfos) {
      allTotal = DoubleUtils.add(allTotal, saleInfo.getTargetNum());
    }


    ArrayList<PieEntry> entries = new ArrayList<>();
    for (int i = 0; i < saleInfos.size(); i++) {
      double numPercent = 0;
      if (allTotal != 0) {
        // Same percent rule, applied to the target numbers and labelled by oil name.
        numPercent = DoubleUtils.div(saleInfos.get(i).getTargetNum() * 100, allTotal, 2);
      }
      entries.add(new PieEntry((float) numPercent, saleInfos.get(i).getOilName()));
    }
    setDataEn(entries);
  }


  public void setDataEn(ArrayList<PieEntry> entries) {
    dataSet.setValues(entries);
    dataSet.setColors(colors);
    PieData pieData = new PieData(dataSet);

    // 设置值格式
    pieData.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Slices of zero or less get no label.
        return value > 0 ? DoubleUtils.getT(value) + "%" : "";
      }
    });

    // 设置值大小
    pieData.setValueTextSize(10);
    // 设置值颜色
    pieData.setValueTextColor(Color.WHITE);
    mChart.setData(pieData);

    // 取消高亮
    mChart.highlightValues(null);
    mChart.invalidate();
  }
}
