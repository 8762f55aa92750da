// Stand-in for MPAndroidChart 3.0.x (a renderer): a plain stand-in that keeps what the app gives it and lets its code run.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A chart view that keeps its data, settings and selection listener. It draws only the no-data
 * text while it has no entries. highlightValue selects an entry as a tap on it would.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private String mNoDataText = "No chart data available.";
    private final Paint mNoDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight[] mIndicesToHighlight;
    private boolean mHighlightPerTap = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private final float[] mExtraOffsets = new float[4];

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNoDataPaint.setColor(Color.rgb(247, 189, 51));
        mNoDataPaint.setTextAlign(Paint.Align.CENTER);
        mNoDataPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and any highlight, so the chart draws its no-data text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataPaint.setColor(color);
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** Charts here do not animate; they show the final state at once. */
    public void animateX(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Sets the highlighted values without telling the listener; null clears them. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /**
     * Selects the entry at x in the data set at dataSetIndex (for a pie, x is the slice index)
     * and reports it to the listener as a tap would: onValueSelected with the entry, or
     * onNothingSelected when there is no such entry.
     */
    public void highlightValue(float x, int dataSetIndex) {
        IDataSet<?> set = mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()
                ? null : mData.getDataSetByIndex(dataSetIndex);
        Entry e = set == null ? null : entryAt(set, x);
        Highlight h = e == null ? null : new Highlight(x, e.getY(), dataSetIndex);
        mIndicesToHighlight = h == null ? null : new Highlight[]{h};
        invalidate();
        if (mSelectionListener == null) {
            return;
        }
        if (e == null) {
            mSelectionListener.onNothingSelected();
        } else {
            mSelectionListener.onValueSelected(e, h);
        }
    }

    /** The entry of the set whose x is nearest to x. */
    protected Entry entryAt(IDataSet<?> set, float x) {
        Entry nearest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                nearest = e;
            }
        }
        return nearest;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mNoDataPaint);
        }
    }
}
