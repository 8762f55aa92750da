/*
 * Binds SaleInfoRank items to rows of a ranking list, with headings, colours and layout chosen by
 * the statistic type string passed to the constructor. For the "OilCustomerInfo" type, convert
 * hands each row to convertCustomer, which fills a five-column layout with stock figures. For
 * every other type, convert fills a position/name/number layout: the row at layout position 1
 * shows column headings from getTvNum, getTvName and getPositionName. Positions 2 to 4 show rank
 * icons, and the row whose layout position equals getData().size() is shown as a bold total. Both
 * paths rely on the hosting context being a StatisticsActivity, for colouring and for detail
 * clicks on a region name.
 */
package com.leo.ws_oil.sys.ui.statistics;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.SaleInfoRank;

import java.util.List;

public class SaleAdapter extends BaseQuickAdapter<SaleInfoRank, BaseViewHolder> {
    /**
     * Selects headings and layout. A null or empty value is handled like a non-customer type.
     */
    String type;

    public SaleAdapter(@LayoutRes int layoutResId, @Nullable List<SaleInfoRank> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    /**
     * An empty or null type returns the sales-in-tonnes heading. An unrecognised non-empty type
     * falls through to the default and returns "". The two loss types are measured in litres, and
     * all the others in tonnes.
     */
    public String getTvNum() {
        String str = "";
        if (TextUtils.isEmpty(type)) {
            return "销量(吨)";
        }
        switch (type) {
            case "OilSaleInfo":
                str = "销量(吨)";
                break;
            case "OilReceiveInfo":
                str = "购进(吨)";
                break;
            case "OilStoreInfo":
                str = "库存(吨)";
                break;
            case "OilLossInfo":
                str = "损耗(升)";
                break;
            case "OilTruckLossInfo":
                str = "运损(升)";
                break;
            case "OilCustomerInfo":
                str = "数量(吨)";
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * The region heading applies only to a non-empty type that is not the customer type; empty and
     * customer types both get the oil-product heading.
     */
    public String getTvName() {
        if (!TextUtils.isEmpty(type) && !type.equals("OilCustomerInfo")) {
            return "片区名称";
        }
        return "油品";
    }

    /**
     * Only the customer type shows a serial-number heading; every other case, including empty,
     * shows the rank heading.
     */
    public String getPositionName() {
        if (TextUtils.isEmpty(type)) {
            return "排行";
        } else if (type.equals("OilCustomerInfo")) {
            return "序号";
        }
        return "排行";
    }

    @Override
    protected void convert(BaseViewHolder helper, final SaleInfoRank item) {
        // Customer rows use different view ids (tv_1 to tv_5), so they must never reach the code
        // below.
        if (!TextUtils.isEmpty(type) && type.equals("OilCustomerInfo")) {
            convertCustomer(helper, item);
            return;
        }
        // Layout position 1 is the heading row: the item bound here is not displayed, and the
        // cells get heading text and colours.
        if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.tv_name, getTvName())
                    .setText(R.id.tv_num, getTvNum())
                    .setText(R.id.tv_position, getPositionName());


            // Rows are recycled, so visibility, colours and listeners are set explicitly in both
            // branches. Otherwise a heading row could keep a rank icon, or a data row could keep
            // heading colours.
            helper.getView(R.id.tv_position).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_image_position).setVisibility(View.GONE);

            helper.setBackgroundColor(R.id.tv_position, helper.itemView.getContext().getResources().getColor(R.color.color_item_title));
            helper.setBackgroundColor(R.id.tv_name, getResource(helper).getColor(R.color.color_item_title));
            helper.setBackgroundColor(R.id.tv_num, getResource(helper).getColor(R.color.color_item_title));
            helper.setTextColor(R.id.tv_num, getResource(helper).getColor(R.color.color_item_title_textColor));
            helper.setTextColor(R.id.tv_name, getResource(helper).getColor(R.color.color_item_title_textColor));
            helper.setTextColor(R.id.tv_position, getResource(helper).getColor(R.color.color_item_title_textColor));
            // An empty listener replaces any detail listener left on a recycled data row, so
            // tapping a heading does nothing.
            helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
        } else {
            helper.setBackgroundColor(R.id.tv_image_position, getResource(helper).getColor(R.color.color_item));
            helper.setBackgroundColor(R.id.tv_position, getResource(helper).getColor(R.color.color_item));
            helper.setBackgroundColor(R.id.tv_num, getResource(helper).getColor(R.color.color_item_num));
            helper.setBackgroundColor(R.id.tv_name, getResource(helper).getColor(R.color.color_item));

            // saleNum is turned into text by string concatenation, so it shows in Java's default
            // number format.
            helper.setText(R.id.tv_name, item.getRegionName())
                    .setText(R.id.tv_num, item.getSaleNum() + "");
            helper.setTextColor(R.id.tv_num, getResource(helper).getColor(R.color.color_item_num_textColor));
            // The cast requires this adapter to be shown inside a StatisticsActivity; any other
            // context throws ClassCastException here and in the click listener.
            if (((StatisticsActivity) mContext).isNeedColor()) {

                helper.setTextColor(R.id.tv_name, getResource(helper).getColor(R.color.color_enable_c));
            } else {
                helper.setTextColor(R.id.tv_name, getResource(helper).getColor(R.color.white));

            }

            helper.setTextColor(R.id.tv_position, getResource(helper).getColor(R.color.white));
            // Layout positions 2, 3 and 4 show the first, second and third rank icons instead of a
            // number. For example, with four items, positions 2 and 3 get icons, while position 4
            // is the total row.
            if (helper.getLayoutPosition() < 5) {
                // The total row keeps its text cell even when it falls within the top-three range.
                if (helper.getLayoutPosition() != getData().size()) {
                    helper.getView(R.id.tv_position).setVisibility(View.GONE);
                    helper.getView(R.id.tv_image_position).setVisibility(View.VISIBLE);
                    if (helper.getLayoutPosition() == 2) {
                        helper.setImageResource(R.id.tv_image_position,R.drawable.icon_rank_one);
                    } else if (helper.getLayoutPosition() == 3) {
                        helper.setImageResource(R.id.tv_image_position,R.drawable.icon_rank_two);
                    } else if (helper.getLayoutPosition() == 4) {
                        helper.setImageResource(R.id.tv_image_position,R.drawable.icon_rank_three);
                    }
                } else {
                    helper.getView(R.id.tv_position).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_image_position).setVisibility(View.GONE);
                }

            } else {
                helper.getView(R.id.tv_position).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_image_position).setVisibility(View.GONE);


            }
            // Rank text is the layout position minus one, so position 5 shows "4". The total row
            // instead shows the total label with an empty name.
            if (helper.getLayoutPosition() == getData().size()) {

                helper.setText(R.id.tv_position, "合计")
                        .setText(R.id.tv_name, "");
            } else {
                helper.setText(R.id.tv_position, (helper.getLayoutPosition() - 1) + "");
            }
            TextView num = helper.getView(R.id.tv_num);
            TextView name = helper.getView(R.id.tv_name);
            TextView position = helper.getView(R.id.tv_position);
            // Bold is set on the total row and reset to normal elsewhere, because a recycled row
            // may have been the total.
            if (helper.getLayoutPosition() == getData().size()) {
                num.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                position.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                num.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                position.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so a row that has since
                    // become the total row does not open details.
                    if (helper.getLayoutPosition() == getData().size()) {
                        return;
                    }
                    ((StatisticsActivity) mContext).onDetail(item.getRegionName());
                }
            });
        }
    }

    private void convertCustomer(BaseViewHolder helper, final SaleInfoRank item) {
        // The customer heading row labels the five columns for product name, opening, delivered,
        // purchased and stock.
        if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.tv_1, "油品名称")
                    .setText(R.id.tv_2, "期初")
                    .setText(R.id.tv_3, "配送")
                    .setText(R.id.tv_4, "购进")
                    .setText(R.id.tv_5, "库存");
            helper.setTextColor(R.id.tv_1, getResource(helper).getColor(R.color.color_item_title_textColor))
                    .setTextColor(R.id.tv_2, getResource(helper).getColor(R.color.color_item_title_textColor))
                    .setTextColor(R.id.tv_3, getResource(helper).getColor(R.color.color_item_title_textColor))
                    .setTextColor(R.id.tv_4, getResource(helper).getColor(R.color.color_item_title_textColor))
                    .setTextColor(R.id.tv_5, getResource(helper).getColor(R.color.color_item_title_textColor));

        } else {
            // This layout marks its bold summary row at getItemCount() - 1, not at
            // getData().size() as convert does. Both branches reset style and colour for recycled
            // rows.
            if (helper.getLayoutPosition() == (getItemCount() - 1)) {
                textStyle(helper.getView(R.id.tv_1), Typeface.BOLD)
                        .textStyle(helper.getView(R.id.tv_2), Typeface.BOLD)
                        .textStyle(helper.getView(R.id.tv_3), Typeface.BOLD)
                        .textStyle(helper.getView(R.id.tv_4), Typeface.BOLD)
                        .textStyle(helper.getView(R.id.tv_5), Typeface.BOLD).setTextColor(helper, getResource(helper).getColor(R.color.color_tv));


            } else {
                textStyle(helper.getView(R.id.tv_1), Typeface.NORMAL)
                        .textStyle(helper.getView(R.id.tv_2), Typeface.NORMAL)
                        .textStyle(helper.getView(R.id.tv_3), Typeface.NORMAL)
                        .textStyle(helper.getView(R.id.tv_4), Typeface.NORMAL)
                        .textStyle(helper.getView(R.id.tv_5), Typeface.NORMAL).setTextColor(helper, getResource(helper).getColor(R.color.white));



            }
            // Each numeric field is turned into text by concatenation, in the same column order as
            // the headings.
            helper.setText(R.id.tv_1, item.getRegionName())
                    .setText(R.id.tv_2, item.getInitNum() + "")
                    .setText(R.id.tv_3, item.getReceiveNum() + "")
                    .setText(R.id.tv_4, item.getPurchaseNum() + "")
                    .setText(R.id.tv_5, item.getLastNum() + "");
        }
    }

    /**
     * Returns the adapter so calls can be chained, as convertCustomer does. A view that is not a
     * TextView is skipped silently.
     */
    public SaleAdapter textStyle(View textView, int typeface) {
        if (textView instanceof TextView) {
            ((TextView) textView).setTypeface(Typeface.DEFAULT, typeface);
        }
        return this;
    }

    /**
     * Applies one colour to all five customer-layout cells; it is used as the last link of the
     * textStyle chains.
     */
    public void setTextColor(BaseViewHolder helper, @ColorInt int color) {
        helper.setTextColor(R.id.tv_1, color)
                .setTextColor(R.id.tv_2, color)
                .setTextColor(R.id.tv_3, color)
                .setTextColor(R.id.tv_4, color)
                .setTextColor(R.id.tv_5, color);

    }

    /**
     * Colours are resolved through the row's own view context rather than the adapter's stored
     * context.
     */
    public Resources getResource(BaseViewHolder helper) {
        return helper.itemView.getContext().getResources();
    }
}
