/*
 * Date stepper showing a label between back and forward arrows. It holds one Calendar and moves it
 * by a day, month or year on each tap. showChangeDateType sets the step unit and label pattern
 * together, and setNewDate or setTitleText replace the calendar and refresh. Each refresh enables
 * the forward arrow according to DateUtil.pare for the current type, then reformats the label. A
 * tap moves the calendar in place, refreshes, then passes the same Calendar object to the
 * listener.
 */
package com.leo.ws_oil.sys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateView extends LinearLayout implements View.OnClickListener {

    TextView dateTv;
    ImageView leftImage;
    ImageView rightImage;
    /**
     * Starts at the current moment. setNewDate stores the caller's Calendar itself, so later arrow
     * taps change that same object.
     */
    Calendar newCalendar = Calendar.getInstance();
    SimpleDateFormat showDateByTitle = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Step types, also used by DateUtil.pare to choose its check.
     */
    public static final int CHANGE_DAY = 0;
    public static final int CHANGE_MONTH = 1;
    public static final int CHANGE_YEAR = 2;


    public int default_type = CHANGE_DAY;
    DateClickListener dateClickListener;

    public DateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.item_date_view, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        leftImage = view.findViewById(R.id.left_date_image);
        rightImage = view.findViewById(R.id.right_date_image);
        dateTv = view.findViewById(R.id.date_tv);
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        addView(view);
    }

    public DateView(Context context) {
        this(context, null);
    }

    public DateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * An unknown type keeps the previous pattern but is still stored, and initTime then moves
     * nothing for it. No refresh happens here, so call notifyDate or setNewDate afterwards to show
     * the new pattern.
     */
    public void showChangeDateType(int type) {
        switch (type) {
            case CHANGE_DAY:
                showDateByTitle = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case CHANGE_MONTH:
                showDateByTitle = new SimpleDateFormat("yyyy-MM");
                break;
            case CHANGE_YEAR:
                showDateByTitle = new SimpleDateFormat("yyyy");
                break;
        }
        this.default_type = type;
    }

    public void setNewDate(Calendar newCalendar) {
        this.newCalendar = newCalendar;
        notifyDate();
    }

    public void notifyDate() {
        // The arrow's enabled state is the only limit on forward steps, since onClick moves the
        // date without its own check.
        rightImage.setEnabled(DateUtil.pare(newCalendar, default_type));
        dateTv.setText(showDateByTitle.format(newCalendar.getTime()));
    }

    public void setTitleText(Calendar data) {
        this.newCalendar = data;
        notifyDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_date_image:
                // Steps back one unit: in month mode a shown 31st of March becomes the last day of
                // February, because Calendar.add clamps the day.
                initTime(-1);
                break;
            case R.id.right_date_image:
                initTime(1);
                break;

        }

        notifyDate();
        if (dateClickListener != null) {
            // The listener receives the live calendar held by this view, not a copy.
            dateClickListener.onDateChange(newCalendar);
        }
    }

    /**
     * plus is the number of units to move, and a negative value goes back. Calendar.add carries
     * into larger fields, so stepping a day past the end of a month lands on the 1st of the next
     * month.
     */
    public void initTime(int plus) {
        switch (default_type) {
            case CHANGE_DAY:
                newCalendar.add(Calendar.DATE, plus);
                break;
            case CHANGE_MONTH:
                newCalendar.add(Calendar.MONTH, plus);
                break;
            case CHANGE_YEAR:
                newCalendar.add(Calendar.YEAR, plus);
                break;
        }
    }

    public void setDateClickListener(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    public interface DateClickListener {
        public void onDateChange(Calendar data);
    }
}
