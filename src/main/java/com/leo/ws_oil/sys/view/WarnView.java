/*
 * A LinearLayout showing a heading, a total and six fixed rows, each made of a left-hand title, a
 * rounded progress bar and a number label. The constructor inflates the layout, looks up all
 * eighteen row widgets by id, and gives each bar its own colour from colorString by row index, a
 * maximum of 100 and a progress of 0. Callers then set the heading and total with the chainable
 * setTitle and setTotal, and fill rows in order with setChildTv, which also resets every bar's
 * maximum.
 */
package com.leo.ws_oil.sys.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.leo.ws_oil.sys.R;

import java.util.ArrayList;
import java.util.List;

public class WarnView extends LinearLayout {
    TextView tvTitle;
    TextView tvTotal;

    TextView tvTitle0;    // 左边的标题
    RoundCornerProgressBar progressBar0;          // 对应的进度条
    TextView tvNumber0;   // 显示文本

    TextView tvTitle1;    // 左边的标题
    RoundCornerProgressBar progressBar1;          // 对应的进度条
    TextView tvNumber1;   // 显示文本
    TextView tvTitle2;    // 左边的标题
    RoundCornerProgressBar progressBar2;          // 对应的进度条
    TextView tvNumber2;   // 显示文本
    TextView tvTitle3;    // 左边的标题
    RoundCornerProgressBar progressBar3;          // 对应的进度条
    TextView tvNumber3;   // 显示文本
    TextView tvTitle4;    // 左边的标题
    RoundCornerProgressBar progressBar4;          // 对应的进度条
    TextView tvNumber4;   // 显示文本
    TextView tvTitle5;    // 左边的标题
    RoundCornerProgressBar progressBa5;          // 对应的进度条
    TextView tvNumber5;   // 显示文本

    /**
     * Progress colours in row order: entry i is applied to bar i in the constructor, so the array
     * needs at least six entries.
     */
    String[] colorString = new String[]{"#FF2F78", "#3983FA", "#37B77E", "#FEC76D", "#FD8853", "#DD54EB"};
    /**
     * Starting maximum for every bar until setChildTv replaces it.
     */
    int defultMax = 100;

    public WarnView(@NonNull Context context) {
        this(context, null);
    }

    public WarnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, so the root gets MATCH_PARENT params here before being added as
        // the single child.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_type_new1, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvTitle = view.findViewById(R.id.tv_one);
        tvTotal = view.findViewById(R.id.tv_number_one);

        tvTitle0 = view.findViewById(R.id.tv_title);
        progressBar0 = view.findViewById(R.id.roundCornerProgressBar);
        tvNumber0 = view.findViewById(R.id.tv_number);
        tvTitle1 = view.findViewById(R.id.tv_title1);
        progressBar1 = view.findViewById(R.id.roundCornerProgressBar1);
        tvNumber1 = view.findViewById(R.id.tv_number1);
        tvTitle2 = view.findViewById(R.id.tv_title2);
        progressBar2 = view.findViewById(R.id.roundCornerProgressBar2);
        tvNumber2 = view.findViewById(R.id.tv_number2);
        tvTitle3 = view.findViewById(R.id.tv_title3);
        progressBar3 = view.findViewById(R.id.roundCornerProgressBar3);
        tvNumber3 = view.findViewById(R.id.tv_number3);
        tvTitle4 = view.findViewById(R.id.tv_title4);
        progressBar4 = view.findViewById(R.id.roundCornerProgressBar4);
        tvNumber4 = view.findViewById(R.id.tv_number4);
        tvTitle5 = view.findViewById(R.id.tv_title5);
        progressBa5 = view.findViewById(R.id.roundCornerProgressBar5);
        tvNumber5 = view.findViewById(R.id.tv_number5);

        progressBar0.setProgressColor(Color.parseColor(colorString[0]));
        progressBar1.setProgressColor(Color.parseColor(colorString[1]));
        progressBar2.setProgressColor(Color.parseColor(colorString[2]));
        progressBar3.setProgressColor(Color.parseColor(colorString[3]));
        progressBar4.setProgressColor(Color.parseColor(colorString[4]));
        progressBa5.setProgressColor(Color.parseColor(colorString[5]));

        progressBar0.setMax(defultMax);
        progressBar1.setMax(defultMax);
        progressBar2.setMax(defultMax);
        progressBar3.setMax(defultMax);
        progressBar4.setMax(defultMax);
        progressBa5.setMax(defultMax);

        progressBar0.setProgress(0);
        progressBar1.setProgress(0);
        progressBar2.setProgress(0);
        progressBar3.setProgress(0);
        progressBar4.setProgress(0);
        progressBa5.setProgress(0);
        addView(view);
    }

    public WarnView setTitle(String str) {
        tvTitle.setText(str);
        return this;
    }

    public WarnView setTotal(String str) {
        tvTotal.setText(str);
        return this;
    }

    /**
     * Fills row i from tvChildsTitle.get(i) and tvChildsValue.get(i) for i from 0 up to the
     * smaller of the title count and six; extra titles are ignored. The values list must hold at
     * least as many entries as the rows filled, and at least one title is required because row 0
     * is always written.
     */
    public WarnView setChildTv(List<String> tvChildsTitle, List<Integer> tvChildsValue, int max) {
        // A null or empty value list becomes six zeros so titles can be shown with empty bars; for
        // example, three titles and null values give rows 0 to 2 showing their titles with 0 and
        // an empty bar.
        if (tvChildsValue == null || tvChildsValue.size() == 0) {
            tvChildsValue = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                tvChildsValue.add(0);
            }
        }
        // The same max applies to every bar, including rows not filled in this call; with max 50,
        // a value of 25 fills half the bar.
        progressBar0.setMax(max);
        progressBar1.setMax(max);
        progressBar2.setMax(max);
        progressBar3.setMax(max);
        progressBar4.setMax(max);
        progressBa5.setMax(max);

        tvTitle0.setText(tvChildsTitle.get(0));
        // The value is shown as its decimal string, so 42 becomes "42".
        tvNumber0.setText("" + String.valueOf(tvChildsValue.get(0)));
        progressBar0.setProgress(tvChildsValue.get(0));

        // Rows past the title count are skipped, so they keep whatever title, number and progress
        // they showed before.
        if (tvChildsTitle.size() > 1) {
            tvTitle1.setText(tvChildsTitle.get(1));
            tvNumber1.setText("" + String.valueOf(tvChildsValue.get(1)));
            progressBar1.setProgress(tvChildsValue.get(1));
        }
        if (tvChildsTitle.size() > 2) {
            tvTitle2.setText(tvChildsTitle.get(2));
            tvNumber2.setText("" + String.valueOf(tvChildsValue.get(2)));
            progressBar2.setProgress(tvChildsValue.get(2));
        }

        if (tvChildsTitle.size() > 3) {
            tvTitle3.setText(tvChildsTitle.get(3));
            tvNumber3.setText("" + String.valueOf(tvChildsValue.get(3)));
            progressBar3.setProgress(tvChildsValue.get(3));
        }

        if (tvChildsTitle.size() > 4) {
            tvTitle4.setText(tvChildsTitle.get(4));
            tvNumber4.setText("" + String.valueOf(tvChildsValue.get(4)));
            progressBar4.setProgress(tvChildsValue.get(4));
        }
        if (tvChildsTitle.size() > 5) {
            tvTitle5.setText(tvChildsTitle.get(5));
            tvNumber5.setText("" + String.valueOf(tvChildsValue.get(5)));
            progressBa5.setProgress(tvChildsValue.get(5));
        }
        return this;
    }
}
