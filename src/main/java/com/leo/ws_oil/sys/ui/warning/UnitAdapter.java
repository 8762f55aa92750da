/*
 * Renders TitleBean tabs: the checked entry shows tv_line and blue text, and the others hide the
 * line and use white text. addData and checkPosition both rewrite the check flags across the whole
 * backing list. Each then refreshes every row, so convert redraws the highlight from those flags.
 */
package com.leo.ws_oil.sys.ui.warning;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.beanjson.TitleBean;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<TitleBean, BaseViewHolder> {


    public UnitAdapter(int layoutResId, @Nullable List<TitleBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, TitleBean item) {
        holder.setText(R.id.tv_content, item.getTitle());

        if (item.isCheck()) {
            holder.setVisible(R.id.tv_line, true);
            holder.setTextColor(R.id.tv_content, Color.parseColor("#1472F7"));

        } else {
            holder.setVisible(R.id.tv_line, false);
            holder.setTextColor(R.id.tv_content, Color.parseColor("#FFFFFF"));

        }

    }

    /**
     * Unchecks every existing entry before appending; the new entry keeps whatever check flag it
     * already carries.
     */
    @Override
    public void addData(@NonNull TitleBean data) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setCheck(false);

        }
        mData.add(data);
        notifyDataSetChanged();
    }

    /**
     * With four entries and position 2, only index 2 ends up checked; a position outside the list
     * leaves none checked.
     */
    public void checkPosition(int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setCheck(i == position);

        }
        notifyDataSetChanged();
    }


}
