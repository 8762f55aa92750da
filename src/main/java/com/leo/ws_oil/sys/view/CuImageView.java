/*
 * Image view whose measured height comes from the width spec and the drawable's intrinsic size,
 * with standard measuring when no drawable is set.
 */
package com.leo.ws_oil.sys.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CuImageView extends AppCompatImageView {
    public CuImageView(Context context) {
        super(context);
    }

    public CuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // keeps the drawable's aspect ratio at the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable=getDrawable();
        if (drawable!=null)
        {
            // Height = ceil(width × intrinsicHeight / intrinsicWidth): width 1080 with a 400×300
            // drawable gives ceil(1080×300/400) = 810. The height spec is not consulted on this
            // path.
            int px = View.MeasureSpec.getSize(widthMeasureSpec);
            int imageHeight=drawable.getIntrinsicHeight();
            int imageWidth=drawable.getIntrinsicWidth();
            int py=(int) Math.ceil(((float) px)*imageHeight / imageWidth);
            setMeasuredDimension(px,py);
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
