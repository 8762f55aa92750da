/*
 * A LinearLayout that inflates a row with title, unit and number labels plus a progress label and
 * progress bar, reading their initial values from XML attributes in the constructor. A visibility
 * code chooses between showing the progress text alone, showing text with the bar, or hiding both.
 * The setters later replace a value by storing it and pushing it into the matching widget, and all
 * of them except setTitle return this for chaining.
 */
package com.leo.ws_oil.sys.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.leo.ws_oil.sys.R;

public class SaleView extends LinearLayout {
    TextView titleTv;
    TextView unitTv;
    TextView numTv;
    TextView progressTv;
    ProgressBar progressBar;

    String title;
    String unit;
    String number;
    String progressText;
    /**
     * Bar position from the sale_progress attribute, 0 when absent; no maximum is set here, so the
     * bar keeps the one it was inflated with.
     */
    int progressNumber;

    /**
     * Visibility code: 1 means text without the bar; any other value is used as the visibility of
     * both progress views. It defaults to GONE.
     */
    int visible;

    public SaleView(Context context) {
        this(context, null);
    }

    public SaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so MATCH_PARENT params are set by hand before the view is
        // added as the only child.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sale_view, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTv = view.findViewById(R.id.item_title_tv);
        unitTv = view.findViewById(R.id.item_unit_tv);
        numTv = view.findViewById(R.id.item_num_tv);
        progressTv = view.findViewById(R.id.item_progress_tv);
        progressBar = view.findViewById(R.id.item_progress);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.cu_sale_linearLayout);
        title = ta.getString(R.styleable.cu_sale_linearLayout_sale_title);
        unit = ta.getString(R.styleable.cu_sale_linearLayout_sale_unit);
        number = ta.getString(R.styleable.cu_sale_linearLayout_sale_number);
        progressText = ta.getString(R.styleable.cu_sale_linearLayout_sale_progress_text);
        progressNumber = ta.getInt(R.styleable.cu_sale_linearLayout_sale_progress, 0);
        visible = ta.getInt(R.styleable.cu_sale_linearLayout_sale_visible, GONE);
        ta.recycle();
        titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        unitTv.setText(TextUtils.isEmpty(unit) ? "" : unit);
        numTv.setText(TextUtils.isEmpty(number) ? "" : number);

        // 1: show the text only, without the progress bar
        if (visible == 1) {
            progressTv.setVisibility(visible);
            progressBar.setVisibility(GONE);
        } else {
            // Any other code, such as VISIBLE, INVISIBLE or GONE, is applied to both the label and
            // the bar.
            progressTv.setVisibility(visible);
            progressBar.setVisibility(visible);
        }

        // Content is filled only for the shown cases: code 1 sets just the text, and VISIBLE also
        // moves the bar to progressNumber. Hidden states leave both untouched, though the setters
        // can still change them later.
        if (visible == 1) {
            progressTv.setText(progressText);
        } else if (visible == VISIBLE) {
            progressTv.setText(progressText);
            progressBar.setProgress(progressNumber);
        }
        addView(view);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
    }

    public String getUnit() {
        return unit;
    }

    public SaleView setUnit(String unit) {
        this.unit = unit;
        unitTv.setText(unit);
        return this;
    }

    public String getNumber() {
        return number;
    }

    public SaleView setNumber(String number) {
        this.number = number;
        numTv.setText(number);
        return this;
    }

    public String getProgressText() {
        return progressText;
    }

    public SaleView setProgressText(String progressText) {
        this.progressText = progressText;
        progressTv.setText(progressText);
        return this;
    }

    public int getProgressNumber() {
        return progressNumber;
    }

    public SaleView setProgressNumber(int progressNumber) {
        this.progressNumber = progressNumber;
        progressBar.setProgress(progressNumber);
        return this;
    }
}
