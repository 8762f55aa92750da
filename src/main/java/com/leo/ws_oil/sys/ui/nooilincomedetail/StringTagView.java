/*
 * Tag view bound to a SuperDept that shows the department name. The base class stores the item,
 * which the adapter reads back to compare ids.
 */
package com.leo.ws_oil.sys.ui.nooilincomedetail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.leo.flexbox.widght.BaseTagView;
import com.leo.ws_oil.sys.bean.SuperDept;

public class StringTagView extends BaseTagView<SuperDept> {
    public StringTagView(Context context) {
        this(context, null);
    }

    public StringTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public StringTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItem(@androidx.annotation.NonNull SuperDept item) {
        super.setItem(item);
        // The label is the department name, while the adapter matches tags by id.
        textView.setText(item.getSuperdeptname());
    }
}
