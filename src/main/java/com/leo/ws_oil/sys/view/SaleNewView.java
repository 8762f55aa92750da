/*
 * A LinearLayout that inflates a fixed row and fills its title, unit, number and optional progress
 * text from XML attributes in the constructor. Setters later replace each value by storing it and
 * pushing it into the matching TextView. All three constructors chain to the three-argument one,
 * so every way of creating the view runs the same inflation and attribute reading.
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

public class SaleNewView extends LinearLayout {
    TextView titleTv;
    TextView unitTv;
    TextView numTv;
    TextView progressTv;

    String title;
    String unit;
    String number;
    String progressText;

    /**
     * Raw visibility value handed straight to the progress TextView; it defaults to GONE when the
     * attribute is absent.
     */
    int visible;

    public SaleNewView(Context context) {
        this(context, null);
    }

    public SaleNewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, so the layout's own root params are dropped and replaced with
        // MATCH_PARENT on the next line before the view is added as the only child.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sale_view_new, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTv = view.findViewById(R.id.item_title_tv);
        unitTv = view.findViewById(R.id.item_unit_tv);
        numTv = view.findViewById(R.id.item_num_tv);
        progressTv = view.findViewById(R.id.item_progress_tv);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.cu_sale_linearLayout);
        title = ta.getString(R.styleable.cu_sale_linearLayout_sale_title);
        unit = ta.getString(R.styleable.cu_sale_linearLayout_sale_unit);
        number = ta.getString(R.styleable.cu_sale_linearLayout_sale_number);
        progressText = ta.getString(R.styleable.cu_sale_linearLayout_sale_progress_text);
        visible = ta.getInt(R.styleable.cu_sale_linearLayout_sale_visible, GONE);
        ta.recycle();
        // Missing attributes come back as null; the TextViews get an empty string instead, but the
        // fields stay null, so the getters can return null until a setter runs.
        titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        unitTv.setText(TextUtils.isEmpty(unit) ? "" : unit);
        numTv.setText(TextUtils.isEmpty(number) ? "" : number);

        progressTv.setVisibility(visible);
        // Progress text is applied only when the value is VISIBLE; a hidden or GONE label keeps
        // whatever text the layout defines.
        if (visible == VISIBLE) {
            progressTv.setText(progressText);
        }
        addView(view);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike the other setters this one returns nothing, so it cannot be chained.
     */
    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
    }

    public String getUnit() {
        return unit;
    }

    public SaleNewView setUnit(String unit) {
        this.unit = unit;
        unitTv.setText(unit);
        return this;
    }

    public String getNumber() {
        return number;
    }

    public SaleNewView setNumber(String number) {
        this.number = number;
        numTv.setText(number);
        return this;
    }

    public String getProgressText() {
        return progressText;
    }

    public SaleNewView setProgressText(String progressText) {
        this.progressText = progressText;
        progressTv.setText(progressText);
        return this;
    }
}
