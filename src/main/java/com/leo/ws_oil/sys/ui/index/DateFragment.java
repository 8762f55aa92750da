/*
 * Shows one pager page as a date: the page index stored by newInstance() in the arguments is
 * turned back into a calendar day in onCreateView(), which fills a year-month label and a
 * two-digit day label.
 */
package com.leo.ws_oil.sys.ui.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.leo.ws_oil.sys.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateFragment extends Fragment {

    /**
     * The index goes into the arguments bundle rather than a field, so the framework keeps it when
     * it recreates the fragment.
     */
    public static DateFragment newInstance(int position) {

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        DateFragment dateFragment = new DateFragment();
        dateFragment.setArguments(bundle);

        return dateFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_date, null);
        TextView yearMonthTv = view.findViewById(R.id.date_ym_tv);
        TextView dayTv = view.findViewById(R.id.date_day_tv);
        SimpleDateFormat simpleDateFormat;
        // Read as a long so the millisecond product below is done in long arithmetic;
        // getArguments() is non-null only when the fragment was built through newInstance().
        long position = getArguments().getInt("position");

        // the page position is the number of days since the epoch
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(position * 24 * 3600 * 1000l);
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        yearMonthTv.setText(simpleDateFormat.format(calendar.getTime()));

        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Pads single-digit days, e.g. day 7 shows "07" and day 15 shows "15".
        if (day < 10) {
            dayTv.setText("0" + day);
        } else {
            dayTv.setText(day + "");

        }
        return view;
    }
}
