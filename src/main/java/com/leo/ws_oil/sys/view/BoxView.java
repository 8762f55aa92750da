/*
 * Fuel-type selector built from four check boxes in an inflated layout. Every change of check
 * state, whether from a tap or from setCheckArray, calls the single listener with no arguments.
 * The listener reads the state back through getCheckArray. getCheckArray and setCheckArray share a
 * fixed box order (zero, ninetwo, ninefive, nineeight) and an inverted encoding in which 0 means
 * checked.
 */
package com.leo.ws_oil.sys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.leo.ws_oil.sys.R;

public class BoxView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    CheckBox ninefiveradioBtn;
    CheckBox nineeightradioBtn;
    CheckBox zeroradioBtn;
    CheckBox ninetworadioBtn;
    OilChangeListener oilChangeListener;

    public BoxView(Context context) {
        this(context, null);
    }

    public BoxView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_oil_type_view, null);
        inflate.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        zeroradioBtn = inflate.findViewById(R.id.zero_radioBtn);
        ninetworadioBtn = inflate.findViewById(R.id.ninetwo_radioBtn);
        ninefiveradioBtn = inflate.findViewById(R.id.ninefive_radioBtn);
        nineeightradioBtn = inflate.findViewById(R.id.nineeight_radioBtn);

        zeroradioBtn.setOnCheckedChangeListener(this);
        ninetworadioBtn.setOnCheckedChangeListener(this);
        ninefiveradioBtn.setOnCheckedChangeListener(this);
        nineeightradioBtn.setOnCheckedChangeListener(this);
        addView(inflate);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires only for a box whose state actually changes, so one setCheckArray call can trigger
        // anywhere from zero to four notifications.
        if (oilChangeListener!=null)
            oilChangeListener.oilChange();
    }

    // 0 = checked, 1 = unchecked
    public int[] getCheckArray() {
        return new int[]{
                zeroradioBtn.isChecked() ? 0 : 1,
                ninetworadioBtn.isChecked()?0:1,
                ninefiveradioBtn.isChecked()?0:1,
                nineeightradioBtn.isChecked()?0:1
        };

    }

    /**
     * Needs at least four entries, since a shorter array throws ArrayIndexOutOfBoundsException.
     * Only exactly 0 checks a box and any other value unchecks it: {0,1,1,0} checks zero and
     * nineeight.
     */
    public void setCheckArray(@NonNull int[] array) {
        zeroradioBtn.setChecked(array[0] ==0);
        ninetworadioBtn.setChecked(array[1] ==0);
        ninefiveradioBtn.setChecked(array[2] ==0);
        nineeightradioBtn.setChecked(array[3] ==0);
    }

    public void setOilChangeListener(OilChangeListener oilChangeListener) {
        this.oilChangeListener = oilChangeListener;
    }

    public interface OilChangeListener {
        public void oilChange();
    }

}
