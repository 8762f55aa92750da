/*
 * Labelled number tile. It inflates a layout with number, unit and title texts inside a background
 * container. It reads the starting title, unit, number and background from the
 * cu_comp_linearLayout styleable attributes. The setters later replace a text and keep the last
 * value in the matching field.
 */
package com.leo.ws_oil.sys.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.leo.ws_oil.sys.R;

public class CompView extends LinearLayout {
    TextView numTv;
    TextView unitTv;
    TextView titleTv;
    LinearLayout liView;
    String title;
    String unit;
    String number;

    public CompView(Context context) {
        this(context, null);
    }

    public CompView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.item_comp_view, null);
        numTv = view.findViewById(R.id.item_comp_num_tv);
        unitTv = view.findViewById(R.id.item_comp_unit_tv);
        titleTv = view.findViewById(R.id.item_comp_title_tv);
        liView = view.findViewById(R.id.item_comp_li_view);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cu_comp_linearLayout);
        title = typedArray.getString(R.styleable.cu_comp_linearLayout_comp_title);
        int resourceId = typedArray.getResourceId(R.styleable.cu_comp_linearLayout_comp_bg, 0);
        unit = typedArray.getString(R.styleable.cu_comp_linearLayout_comp_unit);
        number = typedArray.getString(R.styleable.cu_comp_linearLayout_comp_number);
        // An absent string attribute comes back null and is shown as empty text.
        unitTv.setText(TextUtils.isEmpty(unit) ? "" : unit);
        numTv.setText(TextUtils.isEmpty(number) ? "" : number);
        // A background id of 0, the default when comp_bg is absent, leaves the container with no
        // background.
        liView.setBackgroundResource(resourceId);
        titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        // Recycled only after every attribute has been read, because a recycled TypedArray must
        // not be used again.
        typedArray.recycle();
        addView(view);
    }

    /**
     * Unlike the constructor, the setters pass the value straight to setText without the empty
     * check.
     */
    public CompView setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
        return this;
    }

    public CompView setUnit(String unit) {
        this.unit = unit;
        unitTv.setText(unit);
        return this;
    }

    public CompView setNumber(String number) {
        this.number = number;
        numTv.setText(number);
        return this;
    }
}
