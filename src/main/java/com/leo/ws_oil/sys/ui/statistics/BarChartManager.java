/*
 * Configures an MPAndroidChart BarChart and fills it with one of two layouts: a single data set
 * whose bars are coloured by sign, or several data sets grouped side by side per x position. Both
 * showBarChart overloads first run initLineChart, which reapplies the fixed styling to the chart
 * and to the axis objects cached by the constructor. They then build BarEntry lists and hand a
 * BarData to the chart. The setter methods adjust axis bounds, limit lines and the description
 * afterwards, and each of them calls invalidate so the change is drawn.
 */
package com.leo.ws_oil.sys.ui.statistics;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.leo.sys.base.AppContext;
import com.leo.ws_oil.sys.R;

import java.util.ArrayList;
import java.util.List;

public class BarChartManager {

    /**
     * The axes are fetched once and every method mutates these same instances, so limit lines and
     * custom bounds stay on the chart across later showBarChart calls unless they are overwritten.
     */
    private BarChart mBarChart;
    private YAxis leftAxis;//左边Y轴
    private YAxis rightAxis;//右边Y轴
    private XAxis xAxis;//X轴

    /**
     * 初始化BarChart
     *
     * @param barChart
     */
    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;
        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();
    }


    /**
     * 初始化图表样式
     */
    private void initLineChart() {
        mBarChart.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.screen_bg));
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawBarShadow(false);//不绘制柱形阴影
        mBarChart.setHighlightFullBarEnabled(false);
        mBarChart.setPinchZoom(false);//x、y轴不同时缩放
        //不显示边框
        mBarChart.setDrawBorders(false);

        //进入屏幕的动画效果
        mBarChart.animateY(1500, Easing.EasingOption.Linear);//执行时间,动画效果
        mBarChart.animateX(1500, Easing.EasingOption.Linear);
        mBarChart.getDescription().setEnabled(false);
        //x轴 显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x轴是否显示网格线
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        //坐标间隔单位
        xAxis.setGranularity(1f);

        //不显示左边Y轴的标签
        leftAxis.setDrawLabels(false);

        leftAxis.setSpaceTop(25);
        leftAxis.setSpaceBottom(25);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(true);//是否绘制0所在的网格线
        leftAxis.setZeroLineColor(Color.WHITE);
        leftAxis.setZeroLineWidth(0.7f);


        rightAxis.setEnabled(false);//不使用右边Y轴
        //图例

        mBarChart.getLegend().setEnabled(false);

    }


    /**
     * @param context
     * @param xValue       X轴标签
     * @param xAxisValue   X轴数据
     * @param yAxisValue   Y轴数据
     * @param yAxisName    Y轴数据名称
     * @param color        ChartData颜色
     * @param yMax         Y轴最大值
     * @param yMin         Y轴最小值
     */
    public void showBarChart(Context context, List<String> xValue, List<Float> xAxisValue, List<Float> yAxisValue,
                             String yAxisName, int color, double yMax, double yMin) {
        //先初始化
        initLineChart();
        //左边Y轴区间（最大值，最小值）自定义
        if (yMax > 0 && yMin >= 0) {
            // Positive data gets 20% headroom above the maximum, pinned at zero below; e.g. yMax
            // 50 gives an axis of 0 to 60.
            leftAxis.setAxisMaximum((float) yMax * 12 / 10);
            leftAxis.setAxisMinimum(0);
        } else if (yMax <= 0 && yMin < 0) {
            // All-negative data is pinned at zero on top with 40% extra room below; e.g. yMin -50
            // gives -70 to 0. If yMax > 0 and yMin < 0, neither branch runs and the left axis
            // keeps whatever bounds it already has.
            leftAxis.setAxisMaximum(0);
            leftAxis.setAxisMinimum((float) (yMin * 14 / 10));
        }

        xAxis.setValueFormatter(new StringAxisValueFormatter(xValue));

        ArrayList<BarEntry> yAxisValues = new ArrayList<>();
        BarEntry barEntry;
        List<Integer> xColor = new ArrayList<>();
        List<Integer> yColor = new ArrayList<>();
        // The loop is driven by xAxisValue, so yAxisValue and xValue must each have at least that
        // many elements. Each label is also stored as the entry's data object.
        for (int i = 0; i < xAxisValue.size(); i++) {
            barEntry = new BarEntry(xAxisValue.get(i), yAxisValue.get(i), xValue.get(i));
            yAxisValues.add(barEntry);

            // Only strictly positive values get the caller's colour and white value text; zero and
            // negative values get red for both bar and text. For values 3, 0, -2 the result is
            // colour, red, red.
            if (yAxisValue.get(i) > 0) {
                xColor.add(Color.WHITE);
                yColor.add(color);

            } else {
                xColor.add(context.getResources().getColor(R.color.red));
                yColor.add(context.getResources().getColor(R.color.red));
            }
        }


        BarDataSet barDataSet = new BarDataSet(yAxisValues, yAxisName);
        barDataSet.setColors(yColor);
        barDataSet.setValueTextSize(9f);
        barDataSet.setFormLineWidth(3f);
        barDataSet.setFormSize(15.f);
        //正值使用白色文字，非正值使用红色文字
        barDataSet.setValueTextColors(xColor);//Y值文本字体颜色
        barDataSet.setValueFormatter(new ValueFormatter());
        // Bar width grows with the bar count, in x-axis units: 5 bars give 0.44 and 10 bars give
        // 0.88.
        double width = yAxisValue.size() * 0.88 / 10;

        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);
        //ChartData   数据封装在ChartData中   每个图表类有自己的一个ChartData类  如BarChart -- BarData
        BarData barData = new BarData(barDataSet);
        barData.setBarWidth((float) width);//宽度
        xAxis.setLabelCount(xValue.size(), false);
        xAxis.setTextColor(Color.WHITE);
        // This later call sets the label count from the number of bars; force=false lets the axis
        // place the labels itself.
        xAxis.setLabelCount(xAxisValue.size(), false);
        mBarChart.setData(barData);


    }

    /**
     * 柱形图--分组
     *
     * @param xValues         X轴刻度值
     * @param lists           所有的组值
     * @param listDataSetName 数据名称集合
     * @param colors          每组颜色
     */
    public void showBarChart(List<Float> xValues, List<List<Float>> lists, List<String> listDataSetName, List<Integer> colors) {

        // Entry j of every group uses xValues.get(j) as its x. listDataSetName and colors need at
        // least one element per group, and xValues needs at least as many as the longest group.
        initLineChart();
        BarEntry barEntry;
        BarData barData = new BarData();

        //每组的数据
        for (int i = 0; i < lists.size(); i++) {
            ArrayList<BarEntry> yValues = new ArrayList<>();
            //每个的点
            for (int j = 0; j < lists.get(i).size(); j++) {
                barEntry = new BarEntry(xValues.get(j), lists.get(i).get(j));
                yValues.add(barEntry);
            }

            BarDataSet barDataSet = new BarDataSet(yValues, listDataSetName.get(i));


            barDataSet.setColor(colors.get(i));
            //数值文字颜色
            barDataSet.setValueTextColor(colors.get(i));

            barDataSet.setValueTextSize(10f);
            //设置左右关系 默认左
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            barData.addDataSet(barDataSet);
        }

        // With n groups, width is 0.088/n, each bar is 9*width and each gap is width, so one x
        // slot holds n*10*width + 0.12 = 0.88 + 0.12 = 1.0. For n = 2: bars 0.396, gaps 0.044,
        // group 1.0.
        double width = 0.88 / (lists.size()) / 10;
        //       X转刻度
        xAxis.setLabelCount(xValues.size() - 1, false);
        //柱形宽度
        barData.setBarWidth((float) (width * 9));
        //按组排列柱形
        float groupSpace = 0.12f;
        float barSpace = (float) width;
        // groupBars moves the bars of each x index side by side starting at x = 0, which overrides
        // the xValues positions. This only lines up because the group width computed above comes
        // to exactly 1.
        barData.groupBars(0, groupSpace, barSpace);

        mBarChart.setData(barData);
    }


    public void setYAxis(float max, float min, int labelCount) {

        // Rejects an inverted range and leaves the axes untouched; max equal to min is accepted.
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, false);

        // The right axis gets the same range so both stay in step, even though initLineChart
        // disables drawing of the right axis.
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);
        mBarChart.invalidate();

    }

    /**
     * Unlike setYAxis there is no max/min check here, so an inverted range is passed straight to
     * the axis.
     */
    public void setXAxis(float max, float min, int labelCount) {
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount, false);
        mBarChart.invalidate();
    }

    /**
     * A null name falls back to a default label. Each call adds another line to the left axis, so
     * repeated calls stack lines instead of replacing the earlier one.
     */
    public void setHightLimitLine(float high, String name, int color) {
        if (name == null) {
            name = "高限制线";
        }
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        leftAxis.addLimitLine(hightLimit);
        mBarChart.invalidate();
    }

    /**
     * Takes an int threshold and sets no colour, so this line uses LimitLine's default colours. It
     * accumulates on the left axis in the same way as the high line.
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        leftAxis.addLimitLine(hightLimit);
        mBarChart.invalidate();

    }

    /**
     * initLineChart disables the description on every show, so call this after showBarChart. The
     * fresh Description replaces the disabled one, and a later showBarChart hides it again.
     */
    public void setDescription(String str) {
        Description description = new Description();
        description.setText(str);
        mBarChart.setDescription(description);
        mBarChart.invalidate();
    }

}
