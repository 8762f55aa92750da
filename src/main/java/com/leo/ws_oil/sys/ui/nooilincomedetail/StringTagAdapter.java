/*
 * Adapter for the department tag row. It creates one StringTagView per SuperDept, styled with the
 * base adapter's drawables and colors. It identifies tags by superdeptid rather than by object,
 * because setSuperData swaps in new lists and selections.
 */
package com.leo.ws_oil.sys.ui.nooilincomedetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.leo.flexbox.adapter.TagAdapter;
import com.leo.ws_oil.sys.bean.SuperDept;

import java.util.List;

public class StringTagAdapter extends TagAdapter<StringTagView, SuperDept> {


    StringTagAdapter(Context context, List<SuperDept> data) {
        this(context, data, null);
    }

    StringTagAdapter(Context context, List<SuperDept> data, List<SuperDept> selectedItems) {
        super(context, data, selectedItems);
    }

    @Override
    protected boolean checkIsItemSame(StringTagView singleView, SuperDept item) {
        // TextUtils.equals treats two null ids as equal and a single null as unequal, without
        // throwing.
        return TextUtils.equals(singleView.getItem().getSuperdeptid(), item.getSuperdeptid());
    }

    @Override
    protected StringTagView addTag(SuperDept item) {
        StringTagView stringTagView = new StringTagView(getContext());
        // setPadding takes pixels, while the text size below is in dp.
        stringTagView.setPadding(25, 10, 25, 10);
        TextView tv = stringTagView.getTextView();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv.setGravity(Gravity.CENTER);

        stringTagView.setItemDefaultDrawable(itemDefaultDrawable);
        stringTagView.setItemSelectDrawable(itemSelectDrawable);
        stringTagView.setItemDefaultTextColor(itemDefaultTextColor);
        stringTagView.setItemSelectTextColor(itemSelectTextColor);
        stringTagView.setItem(item);
        return stringTagView;
    }

    @Override
    protected boolean checkIsItemNull(SuperDept item) {
        return item == null;
    }
}
