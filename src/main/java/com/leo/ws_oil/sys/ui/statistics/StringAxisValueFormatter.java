package com.leo.ws_oil.sys.ui.statistics;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Shows the label at the x position, where positions run 0..n-1. A position outside the labels
 * shows nothing.
 */
public class StringAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mLabels;

    public StringAxisValueFormatter(List<String> labels) {
        mLabels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        if (mLabels == null || index < 0 || index >= mLabels.size()) {
            return "";
        }
        return mLabels.get(index);
    }
}
