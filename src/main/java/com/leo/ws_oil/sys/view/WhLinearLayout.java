/*
 * A LinearLayout whose height is forced to its width times the wh_scale attribute, giving a square
 * when the attribute is absent.
 */
package com.leo.ws_oil.sys.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.leo.ws_oil.sys.R;

public class WhLinearLayout extends LinearLayout {
    float scale;
    public WhLinearLayout(Context context) {
        this(context,null);
    }

    public WhLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WhLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.cu_linearLayout);
        scale=ta.getFloat(R.styleable.cu_linearLayout_wh_scale,1.0f);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered size, or 0 if the spec is unspecified, to get the width, which then
        // becomes an exact spec for the children.
        setMeasuredDimension(getDefaultSize(0,widthMeasureSpec),getDefaultSize(0,heightMeasureSpec));
        int childWidthSize=getMeasuredWidth();
        widthMeasureSpec=MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // Height is the width times scale, truncated: width 400 and scale 0.5 give exactly 200,
        // while scale 1 reuses the width spec for a square.
        if(scale!=1f){
            heightMeasureSpec=MeasureSpec.makeMeasureSpec((int) (childWidthSize*scale), MeasureSpec.EXACTLY);
        }else{
            heightMeasureSpec=widthMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
