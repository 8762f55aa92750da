// Stand-in for MPAndroidChart 3.0.x (a renderer): a plain stand-in that keeps what the app gives it and lets its code run.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * Each enum here holds a single constant; the library's also offer CENTER, BOTTOM, LEFT and
     * HORIZONTAL.
     */
    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public enum LegendOrientation {
        VERTICAL
    }

    protected LegendVerticalAlignment mVerticalAlignment;
    protected LegendHorizontalAlignment mHorizontalAlignment;
    protected LegendOrientation mOrientation;
    protected boolean mDrawInside;
    protected float mXEntrySpace = 6f;
    protected float mYEntrySpace;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }
}
