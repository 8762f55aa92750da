/*
 * Shows the counts and percentages per area for one alarm sub-category chosen on FirstActivity,
 * under a header view that carries the passed-in title. getObservable adds the category's unique
 * value to the type, alarm type and unit id filters. getData totals the counts and percent values
 * and appends one empty item for the totals row, and baseConvert draws that last row from the
 * totals. Tapping an area's name opens ThirdActivity with the filters plus that row's business
 * unit id.
 */
package com.leo.ws_oil.sys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseListActivity;
import com.leo.ws_oil.sys.beanjson.SecondBean;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class SecondActivity extends BaseListActivity<SecondBean.DATABean, SecondBean> {
    String alarmType;
    String type;
    String targetUniqueValue;
    /**
     * Totals of the counts and of the whole-number percent values; both are reset and recomputed
     * in getData and shown in the last row.
     */
    int sum;
    int parentSum;
    /**
     * Category name from the extras, used only in the header view's text.
     */
    String title;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras are stored before super.initView, so the request built in getObservable
        // carries them if the base setup loads right away.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        alarmType = extras.getString("alarmType");
        targetUniqueValue = extras.getString("targetUniqueValue");
        title = extras.getString("title");
        super.initView(savedInstanceState);
        // The header is added after the base setup, on the adapter returned by getAdapter. It
        // takes the first adapter position, so the first data row's position, shown as its serial
        // number, is 1.
        getAdapter().addHeaderView(getHeaderView());
    }

    @Override
    protected int getDataSize(SecondBean secondBean) {
        return secondBean.getDATA().size();
    }

    @Override
    protected List getData(SecondBean secondBean) {
        sum = 0;
        parentSum = 0;
        List<SecondBean.DATABean> data1 = secondBean.getDATA();
        for (SecondBean.DATABean dataBean : data1) {
            sum += dataBean.getNum();
            // The percent text is summed as an integer after removing "%". Text with other
            // characters, or none, counts as 0. For example, "30%", "45%", "%" and "12.5%" give 75.
            String s = dataBean.getPercent().replace("%", "");
            if (!isNumeric(s))
                s = "0";
            parentSum += Integer.parseInt(s);
        }
        // Only a trailing empty item is added here, because the header view fills the place that
        // FirstActivity fills with an empty item.
        data1.add(new SecondBean.DATABean());
        return data1;
    }

    /**
     * Signs, spaces and decimal points fail the match, so "-5" and "12.5" return false.
     */
    public boolean isNumeric(String str) {
        // 只匹配由数字组成的非空字符串
        Pattern pattern = Pattern.compile("[0-9]+");
        if (pattern.matcher(str).matches()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Observable getObservable() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("alarmType", alarmType);
        params.put("targetUniqueValue", targetUniqueValue);
        params.put("unitId", UserInfoManager.getInstance().getLoginUserInfo().getUnitId());
        return NetUtil.getGsonApi().getSecondAlarm(params);
    }

    @Override
    protected void baseConvert(BaseViewHolder holder, SecondBean.DATABean item) {
        // The last adapter position holds the empty item from getData; it shows the two totals,
        // with the summed percent followed by "%", as in "75%".
        if (holder.getLayoutPosition() == getAdapter().getItemCount() - 1) {
            holder.setTextColor(R.id.tv2, getResources().getColor(R.color.white));
            holder.setGone(R.id.tv1, false).setGone(R.id.tv2, false).setGone(R.id.tv_sum, true).setGone(R.id.space_center, false);
            holder.setText(R.id.tv3, sum + "").setText(R.id.tv4, parentSum + "%");
            holder.setBackgroundColor(R.id.tv3, getResources().getColor(R.color.color_tv2)).setBackgroundColor(R.id.tv4, getResources().getColor(R.color.color_tv2));
        } else {
            holder.setTextColor(R.id.tv2, getResources().getColor(R.color.color_item_num2));
            holder.setBackgroundColor(R.id.tv3, getResources().getColor(R.color.color_item_num1)).setBackgroundColor(R.id.tv4, getResources().getColor(R.color.color_item_num1));
            holder.setGone(R.id.tv1, true).setGone(R.id.tv2, true).setGone(R.id.tv_sum, false).setGone(R.id.space_center, true);
            // Each area row shows its percent text as received, while the totals row shows the
            // parsed sum.
            holder.setText(R.id.tv1, "" + holder.getLayoutPosition()).setText(R.id.tv2, item.getName()).setText(R.id.tv3, item.getNum() + "").setText(R.id.tv4, item.getPercent() + "");
            // Only data rows register the name click, so the totals row never opens ThirdActivity.
            holder.addOnClickListener(R.id.tv2);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.tv2) {
            SecondBean.DATABean dataBean = (SecondBean.DATABean) getAdapter().getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("alarmType", alarmType);
            bundle.putString("targetUniqueValue", targetUniqueValue);
            bundle.putString("busiUnitId", dataBean.getBusiUnitId());
            Intent intent = new Intent(this, ThirdActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public View getHeaderView() {
        // The view is inflated with no parent, so the inflater does not apply the root element's
        // layout params. A title of "A" yields the header text "A-按片区统计".
        View view = LayoutInflater.from(this).inflate(R.layout.item_second_header, null);
        TextView tvItemTitle = view.findViewById(R.id.tv_item_title);
        tvItemTitle.setText(String.format("%s-按片区统计", title));
        return view;
    }

    @Override
    protected CharSequence getBarTitle() {
        return "预警小类-片区统计";
    }

    @Override
    public boolean isNeedPage() {
        return false;
    }

    @Override
    protected int getItemId() {
        return R.layout.item_second;
    }
}
