/*
 * getItemOffsets reserves a gap of mDividerHeight pixels after each item, and onDraw then fills
 * that gap with mPaint for every attached child, so the two must use the same side and width. Both
 * methods pick that side from mOrientation alone.
 */
package com.leo.ws_oil.sys.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between list items. Orientation 0 (HORIZONTAL_LIST) draws a horizontal line below each
 * row of a vertical list; any other value draws a vertical line right of each column.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_LIST = 0;

    private int mOrientation;
    private int mDividerHeight;
    private Paint mPaint;

    /**
     * A 1 px light grey divider.
     */
    public MyDecoration(Context context, int orientation) {
        // Passes a width of 1 and Color.LTGRAY to the full constructor.
        this(context, orientation, 1, Color.LTGRAY);
    }

    public MyDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == HORIZONTAL_LIST) {
            // Adds the gap below each item only, so the item after it is pushed down by
            // mDividerHeight.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            // Adds the gap to the right of each item only.
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached, laid-out children are drawn, so the last item also gets a line after it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == HORIZONTAL_LIST) {
                // Starts the line below the child's bottom margin: a bottom of 200 with a margin
                // of 8 and a height of 1 fills rows 208 to 209.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the list's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // Runs the line from the top to the bottom padding, just right of the child's
                // right margin.
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
