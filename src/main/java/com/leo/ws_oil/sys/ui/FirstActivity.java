/*
 * Lists alarm sub-categories for the type and alarm type passed in the start intent, as a table
 * with a header row, one row per category and a totals row. getObservable sends those values plus
 * the logged-in user's unit id. getData sums the counts and pads the list with an empty item at
 * each end, and baseConvert styles each row by its position. Tapping a category's name opens
 * SecondActivity with the same filters plus that category's unique value and name.
 */
package com.leo.ws_oil.sys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseListActivity;
import com.leo.ws_oil.sys.beanjson.FirstBean;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstActivity extends BaseListActivity<FirstBean.DATABean, FirstBean> {
    /**
     * Read from the intent extras in initView and reused both for the request and for the extras
     * passed on a tap.
     */
    String type;
    String alarmType;
    /**
     * Total of all category counts, recomputed on each getData call and shown in the last row.
     */
    int sum;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras are read before super.initView, so they are already set if the base setup
        // issues the request through getObservable.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        alarmType = extras.getString("alarmType");
        super.initView(savedInstanceState);
    }

    @Override
    protected int getDataSize(FirstBean firstBean) {
        return firstBean.getDATA().size();
    }

    @Override
    protected List getData(FirstBean firstBean) {
        // sum is reset so that a reload does not add onto the previous total.
        sum = 0;
        List<FirstBean.DATABean> data1 = firstBean.getDATA();
        // Counts are summed before the padding items are added, so those empty items contribute
        // nothing: counts 2, 5 and 1 give 8.
        for (FirstBean.DATABean dataBean : data1) {
            sum += dataBean.getNum();
        }
        // The response list itself is changed: an empty item at index 0 becomes the header row and
        // one at the end becomes the totals row, so three categories produce five rows.
        data1.add(0, new FirstBean.DATABean());
        data1.add(new FirstBean.DATABean());
        return data1;
    }

    @Override
    protected Observable getObservable() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("alarmType", alarmType);
        // The unit id comes from the stored login user, so this screen expects a user to be logged
        // in.
        params.put("unitId", UserInfoManager.getInstance().getLoginUserInfo().getUnitId());
        return NetUtil.getGsonApi().getFirstAlarm(params);
    }

    @Override
    protected void baseConvert(BaseViewHolder holder, FirstBean.DATABean item) {
        // Row roles follow position alone: 0 is the header, the last adapter position is the
        // totals row, and each position between them is a category whose position doubles as its
        // serial number.
        if (holder.getLayoutPosition() == 0) {
            holder.setText(R.id.tv1, "序号").setText(R.id.tv2, "预警类别").setText(R.id.tv3, "数量");
            holder.setTextColor(R.id.tv2, getResources().getColor(R.color.white));
            ((TextView) holder.getView(R.id.tv2)).setGravity(Gravity.CENTER);
            holder.setGone(R.id.tv1, true).setVisible(R.id.tv2, true).setGone(R.id.tv_sum, false);
            holder.setBackgroundColor(R.id.tv1, getResources().getColor(R.color.color_tv2)).setBackgroundColor(R.id.tv2, getResources().getColor(R.color.color_tv2)).setBackgroundColor(R.id.tv3, getResources().getColor(R.color.color_tv2));
            holder.setGone(R.id.space_top, true).setGone(R.id.space_bottom, false);
            holder.setGone(R.id.space_center, true);
        } else if (holder.getLayoutPosition() == getAdapter().getItemCount() - 1) {
            holder.setText(R.id.tv1, "序号").setText(R.id.tv_sum, "合计").setText(R.id.tv3, sum + "");
            holder.setGone(R.id.tv1, false).setGone(R.id.tv2, false).setGone(R.id.tv_sum, true);
            holder.setBackgroundColor(R.id.tv1, getResources().getColor(R.color.color_item_num1)).setBackgroundColor(R.id.tv3, getResources().getColor(R.color.color_tv2));
            holder.setGone(R.id.space_top, true).setGone(R.id.space_bottom, true);
            holder.setGone(R.id.space_center, false);
        } else {
            ((TextView) holder.getView(R.id.tv2)).setGravity(Gravity.CENTER_VERTICAL);
            holder.setTextColor(R.id.tv2, getResources().getColor(R.color.color_item_num2));
            holder.setGone(R.id.space_center, true);
            holder.setGone(R.id.space_top, true).setGone(R.id.space_bottom, false);
            holder.setBackgroundColor(R.id.tv1, getResources().getColor(R.color.color_item_num1)).setBackgroundColor(R.id.tv2, getResources().getColor(R.color.color_item_num1)).setBackgroundColor(R.id.tv3, getResources().getColor(R.color.color_item_num1));
            holder.setGone(R.id.tv1, true).setVisible(R.id.tv2, true).setGone(R.id.tv_sum, false);
            holder.setText(R.id.tv1, "" + holder.getLayoutPosition()).setText(R.id.tv2, item.getTargetName()).setText(R.id.tv3, "" + item.getNum());
            // Only category rows register a click on the name cell, so the header and totals rows
            // never open the next screen.
            holder.addOnClickListener(R.id.tv2);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.tv2) {
            // The position indexes the padded list, so the first category is at 1, and the empty
            // item at 0 is never reached because the header row has no click listener.
            FirstBean.DATABean dataBean = (FirstBean.DATABean) getAdapter().getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("alarmType", alarmType);
            bundle.putString("targetUniqueValue", dataBean.getTargetUniqueValue());
            bundle.putString("title", dataBean.getTargetName());
            Intent intent = new Intent(this, SecondActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected CharSequence getBarTitle() {
        return "预警小类统计";
    }

    @Override
    public boolean isNeedPage() {
        return false;
    }

    @Override
    protected int getItemId() {
        return R.layout.item_first;
    }
}
