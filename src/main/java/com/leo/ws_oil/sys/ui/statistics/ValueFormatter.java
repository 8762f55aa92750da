/*
 * Formats MPAndroidChart value labels as decimals with exactly three fraction digits.
 */
package com.leo.ws_oil.sys.ui.statistics;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class ValueFormatter implements IValueFormatter {

    private DecimalFormat mFormat;

    public ValueFormatter() {
        // The pattern keeps three decimals without grouping, so 12.5 prints as "12.500" and 0.25
        // as ".250", because "#" drops a zero integer part.
        mFormat = new DecimalFormat("######.000");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {

        return mFormat.format(value);
    }
}
