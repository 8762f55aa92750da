/*
 * Renders home warning items in two layouts chosen by item type: 0 uses item_warn_new and 1 uses
 * item_warn_title. Each row shows the item's name and number, and title rows also get a red,
 * yellow or blue background picked by exact name.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.HomePartItemBean;

import java.util.List;

public class WarnAdapter extends BaseMultiItemQuickAdapter<HomePartItemBean, BaseViewHolder> {


    public WarnAdapter(List<HomePartItemBean> data) {
        super(data);
        addItemType(0, R.layout.item_warn_new);
        addItemType(1, R.layout.item_warn_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePartItemBean item) {
        // The number is turned into a string so that setText does not take it as a string resource
        // id.
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_number, item.getNumber() + "");
        // This name blanks the number that was just set, so the check must come after the first
        // setText.
        if (item.getName().equals("预警列表")) {
            helper.setText(R.id.tv_number, "");
        }
        if (item.getItemType() == 0) {

        } else if (item.getItemType() == 1) {
            if (item.getName().equals("预警发生数")) {
                helper.setBackgroundRes(R.id.item_parent, R.drawable.shape_title_red);
            } else if (item.getName().equals("未办结预警数")) {
                helper.setBackgroundRes(R.id.item_parent, R.drawable.shape_title_yellow);
            } else {
                helper.setBackgroundRes(R.id.item_parent, R.drawable.shape_title_blue);
            }
        }
    }
}
