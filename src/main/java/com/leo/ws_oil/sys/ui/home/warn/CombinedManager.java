/*
 * Sets up an MPAndroidChart CombinedChart once, then redraws it with either a bar series or a line
 * series over string x labels. initCombined must run first because it stores the chart and its x
 * axis in fields that setData and setEmpty use. setData installs a label formatter and builds the
 * data through generateBarData or generateLineData. It then widens the x range by half a unit on
 * each side and redraws. setEmpty drops the data so the message shows instead.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.leo.sys.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CombinedManager {
    /**
     * Chart and its x axis, both assigned in initCombined and null until then.
     */
    CombinedChart mChart;
    XAxis xAxis;
    public void initCombined(CombinedChart mCombinedChart) {
        this.mChart = mCombinedChart;
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.TRANSPARENT);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setNoDataText("没有数据");
        mChart.setNoDataTextColor(Color.parseColor("#A6AABB"));


        // draw bars behind lines
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        YAxis rightAxis = mChart.getAxisRight();
        // Only the left axis is shown, and both generated data sets use AxisDependency.LEFT, so
        // their values scale against it.
        rightAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#30A6AABB"));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.WHITE);
        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // This zero minimum is replaced by -0.5 each time setData runs.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);


    }

    /**
     * Clears any earlier data so old values disappear and the chart draws msg as its no-data text.
     */
    public void setEmpty(String msg){
        mChart.setNoDataText(msg);
        mChart.clear();
    }

    public void setData(List<String> label, List<Integer> barData, List<Integer> lineData,
        boolean isBar) {
        // Asks for one label per category; false lets the library place labels rather than forcing
        // exactly that count.
        xAxis.setLabelCount(label.size(), false);
        xAxis.setValueFormatter((value, axis) -> {
            LogUtil.v("setValueFormatter====="+value);
            // The formatter receives x positions. Casting to int truncates the position, and
            // positions past the last label get an empty string.
            int index = (int)value;
            if (index >= label.size()){
                return "";
            }
            String text = label.get(index);
            if (!isBar){
                // In line mode a 10-character label is cut to its characters 8 and 9 and shown
                // only at index 0, every fifth index and the last index. With 31 labels that is
                // indices 0, 5, 10, 15, 20, 25 and 30. Labels of other lengths show in full.
                if (text.length() == 10){
                    if (index == 0 ||
                            index % 5 == 0
                            ||index == label.size() - 1){
                        return text.substring(8,text.length());
                    } else {
                        return "";
                    }
                } else {
                    return text;
                }
            } else {
                return text;
            }

        });
        CombinedData data = new CombinedData();
        // Only one kind of series gets entries; the other kind is set to an empty data object.
        if (isBar){
            // Rotation is reset only in bar mode; line mode keeps whatever angle the axis already
            // has.
            xAxis.setLabelRotationAngle(0);
            data.setData(generateBarData(barData));
            data.setData(new LineData());
        } else {
            data.setData(new BarData());
            data.setData(generateLineData(lineData));
        }
        // Half a unit of padding on each side keeps the first and last bars whole. With 7 values
        // xMax is 6, so the axis runs from -0.5 to 6.5, and a 0.45-wide bar at x = 0 spans -0.225
        // to 0.225.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(data.getXMax()+0.5f);
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * Builds one line series with x equal to the list index and y equal to the value, also storing
     * the index as entry data. The curve is drawn with horizontal Bezier smoothing.
     */
    private LineData generateLineData(List<Integer> lineIntegers) {

        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<Entry>();
        for (int i = 0;i < lineIntegers.size();i++){
            entries.add(new Entry(i, lineIntegers.get(i), i));
        }

        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setColor(Color.parseColor("#FF6D6D"));
        set.setLineWidth(1f);
        set.setCircleColor(Color.parseColor("#FF6D6D"));
        set.setCircleRadius(2f);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(true);
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(10f);
        set.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            // Zero points get no value label; other points show the value cut to an int.
            if (value == 0){
                return "";
            }
            return ((int) value)+"";
        });

        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        d.addDataSet(set);

        return d;
    }

    /**
     * Builds one bar series with one bar per list index, each labelled with its value as an int.
     */
    private BarData generateBarData(List<Integer> barInteger) {

        ArrayList<BarEntry> entries1 = new ArrayList<>();

        for (int index = 0; index < barInteger.size(); index++) {
            entries1.add(new BarEntry(index, barInteger.get(index), index));

        }

        BarDataSet set1;


        set1 = new BarDataSet(entries1, "Bar 1");
        set1.setColor(Color.parseColor("#FF3ACED9"));
        set1.setValueTextSize(10f);
        set1.setDrawValues(true);
        set1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            return ((int)value)+"";
        });
        set1.setValueTextColor(Color.parseColor("#FFFFFF"));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData d = new BarData(set1);
        // Bar width is measured in x units, so with one unit between positions, 0.55 remains as
        // the gap between neighbouring bars.
        d.setBarWidth(0.45f);

        return d;
    }


    /**
     * Returns a float in [startsfrom, startsfrom + range), since Math.random yields values in [0,
     * 1).
     */
    protected float getRandom(float range, float startsfrom) {
        return (float) (Math.random() * range) + startsfrom;
    }
}
