/*
 * Draws income rows for IncomeActivity, whose header view sits at layout position 0. Layout
 * position 1 holds the blank placeholder and shows column titles, positions 2 to size-1 are ranked
 * payment types, and position getData().size() is the total row. Ranks 1 to 3 get medal images and
 * later ranks show a number, while the total row shows "合计" in bold with a blank name. Name taps
 * go to an optional listener except on the title and total rows.
 */
package com.leo.ws_oil.sys.ui.income;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.PayTypeBean;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {
    /**
     * Non-empty means the single-station view, in which names are drawn white instead of
     * color_enable_c.
     */
    String type;

    public IncomeAdapter(@LayoutRes int layoutResId, @Nullable List<PayTypeBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder holder, PayTypeBean item) {
        // Position 1 is the title row, because the activity's header view occupies position 0.
        if (holder.getLayoutPosition() == 1) {
            holder.setText(R.id.tv_name, "支付方式")
                    .setText(R.id.tv_num, "收入(元)")
                    .setText(R.id.tv_position, "排行");
            // Visibility and colors are set on every bind because holders are recycled between
            // title and data rows.
            holder.getView(R.id.tv_position).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_image_position).setVisibility(View.GONE);
            holder.setBackgroundColor(R.id.tv_position, holder.itemView.getContext().getResources().getColor(R.color.color_item_title));
            holder.setBackgroundColor(R.id.tv_name, getResource(holder).getColor(R.color.color_item_title));
            holder.setBackgroundColor(R.id.tv_num, getResource(holder).getColor(R.color.color_item_title));
            holder.setTextColor(R.id.tv_num,getResource(holder).getColor(R.color.color_item_title_textColor));
            holder.setTextColor(R.id.tv_name,getResource(holder).getColor(R.color.color_item_title_textColor));
            holder.setTextColor(R.id.tv_position,getResource(holder).getColor(R.color.color_item_title_textColor));
        } else {
            holder.setBackgroundColor(R.id.tv_image_position, getResource(holder).getColor(R.color.color_item));
            holder.setBackgroundColor(R.id.tv_position, getResource(holder).getColor(R.color.color_item));
            holder.setBackgroundColor(R.id.tv_num, getResource(holder).getColor(R.color.color_item_num));
            holder.setBackgroundColor(R.id.tv_name, getResource(holder).getColor(R.color.color_item));
            holder.setTextColor(R.id.tv_num,getResource(holder).getColor(R.color.white));
            if (!TextUtils.isEmpty(type)) {
                holder.setTextColor(R.id.tv_name,getResource(holder).getColor(R.color.white));
            } else {
                holder.setTextColor(R.id.tv_name,getResource(holder).getColor(R.color.color_enable_c));
            }
            holder.setTextColor(R.id.tv_position,getResource(holder).getColor(R.color.white));

            // Positions 2, 3 and 4 get medal images unless that position is the total row. For
            // example, two payment types give data size 4 (placeholder, two rows, total), so
            // positions 2 and 3 get medals and position 4 shows "合计".
            if (holder.getLayoutPosition() < 5) {
                if (holder.getLayoutPosition() != getData().size()) {
                    holder.getView(R.id.tv_position).setVisibility(View.GONE);
                    holder.getView(R.id.tv_image_position).setVisibility(View.VISIBLE);
                    if (holder.getLayoutPosition() == 2) {
                        holder.setImageResource(R.id.tv_image_position, R.drawable.icon_rank_one);
                    } else if (holder.getLayoutPosition() == 3) {
                        holder.setImageResource(R.id.tv_image_position, R.drawable.icon_rank_two);
                    } else if (holder.getLayoutPosition() == 4) {
                        holder.setImageResource(R.id.tv_image_position, R.drawable.icon_rank_three);
                    }
                } else {
                    holder.getView(R.id.tv_position).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_image_position).setVisibility(View.GONE);
                }
            } else {
                holder.getView(R.id.tv_position).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_image_position).setVisibility(View.GONE);
            }

            // getPayType must be non-null for every data row, including the total, whose "合计" is
            // blanked just below.
            holder.setText(R.id.tv_name, item.getPayType().replace("收入", ""))
                    .setText(R.id.tv_num, item.getNum() + "");
            // For the total row the rank column shows "合计" and the name is cleared.
            if (holder.getLayoutPosition() == getData().size()) {
                holder.setText(R.id.tv_position, "合计").setText(R.id.tv_name, "");
            } else {
                // Rank is the layout position minus one, so position 2 shows 1 and position 6
                // shows 5.
                holder.setText(R.id.tv_position, holder.getLayoutPosition() - 1 + "");
            }
        }

        // Typeface is reset on every bind so a recycled holder that once showed the bold total
        // does not stay bold.
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_position = holder.getView(R.id.tv_position);
        if (holder.getLayoutPosition() == getData().size()) {
            tv_num.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_position.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv_num.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_position.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        /**
         * tv_name click listener
         */
        holder.getView(R.id.tv_name).setOnClickListener(v -> {
            // Title and total rows ignore taps.
            if (holder.getLayoutPosition() == 1 || holder.getLayoutPosition() == getData().size()) {
                return;
            }
            // A listener is optional; with none set, taps do nothing.
            if (onTvClickListener != null) {
                onTvClickListener.onTvClick();
            }
        });

    }


    /**
     * Resources come from the item view's context.
     */
    public Resources getResource(BaseViewHolder holder) {
        return holder.itemView.getContext().getResources();
    }

    public interface onTvClickListener {
        void onTvClick();
    }

    /**
     * Null until setOnTvClickListener is called.
     */
    onTvClickListener onTvClickListener;

    public void setOnTvClickListener(onTvClickListener onTvClickListener) {
        this.onTvClickListener = onTvClickListener;
    }


}
