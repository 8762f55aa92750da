/*
 * Second-level warning drill-down: per-unit counts for one warning target, shown as a table with a
 * title header and a trailing total row. initBundle copies the query fields from the arguments.
 * getObservable sends them, together with the company code and unit id, to getTPart1_2. getData
 * parses the rows, stores their total in sum and appends an empty Part2Bean; mConvert recognises
 * the last adapter position as that total row and draws it differently. Tapping a row's name opens
 * WarningAllActivity on the third-level fragment, forwarding the query fields and that row's
 * business-unit id.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseListFragment;
import com.leo.ws_oil.sys.bean.Part2Bean;
import com.leo.ws_oil.sys.bean.StringXml;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警-二级列表
 */
public class WarnSecondListFragment extends BaseListFragment<Part2Bean, StringXml> {

    String type;//查询类型
    String alarmType;//预警类型
    String targetUniqueValue;//预警对象唯一标识
    String qDateType;//时间类型
    /**
     * Captured at construction; the company code comes from the login info, while the unit id
     * comes from getUserInfo.
     */
    String compCode = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    int unitId = UserInfoManager.getInstance().getUserInfo().getUnitId();

    /**
     * title fills the header view; targetName becomes part of the next level's title.
     */
    String title;
    String targetName;
    int allNum;

    public static WarnSecondListFragment newInstance(Bundle bundle) {
        WarnSecondListFragment fragment = new WarnSecondListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void pairLoad() {
        onRefresh();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        this.type = bundle.getString("type");
        this.alarmType = bundle.getString("alarmType");
        this.targetName = bundle.getString("targetName");
        this.targetUniqueValue = bundle.getString("targetUniqueValue");
        this.qDateType = bundle.getString("qDateType");
        this.title = bundle.getString("title");
        this.allNum = bundle.getInt("allNum");
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // The header is added once per adapter; setHeaderAndEmpty(true) keeps it visible even when
        // the list is empty.
        baseQuickAdapter.addHeaderView(getHeaderView());
        baseQuickAdapter.setHeaderAndEmpty(true);
    }

    @Override
    public Observable<StringXml> getObservable() {
        Map<String, Object> param = new HashMap<>();
        param.put("compCode", compCode);
        param.put("alarmType", alarmType);
        param.put("targetUniqueValue", targetUniqueValue);
        param.put("qDateType", qDateType);
        param.put("unitId", unitId);
        param.put("qType", type);
        return NetUtil.getApi().getTPart1_2(param);
    }

    /**
     * Shared between getData and mConvert. It is reset on each parse, so a refresh never adds to
     * the previous total. For example, nums 3, 5 and 2 give sum 10 and a four-item list.
     */
    int sum = 0;//求和

    @Override
    protected List<Part2Bean> getData(String s) {
        List<Part2Bean> list = GsonUtil.parseJsonArrayWithGson(s, Part2Bean.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        sum = 0;
        for (Part2Bean part2Bean : list) {
            sum += part2Bean.getNum();
        }
        // trailing empty item is rendered as the total row
        list.add(new Part2Bean());
        // The placeholder must stay last, because mConvert identifies the total row purely by
        // position.
        return list;
    }

    @Override
    public void mConvert(BaseViewHolder holder, Part2Bean item) {
        // The header occupies layout position 0. With three data rows plus the placeholder, the
        // item count is 5, so the total row sits at 4 and the data rows at 1 to 3.
        if (holder.getLayoutPosition() == getAdapter().getItemCount() - 1) {
            // Total row: the index and name cells are hidden, tv_sum is shown, tv3 shows the sum
            // and tv4 is cleared.
            holder.setTextColor(R.id.tv2, getResources().getColor(R.color.white));
            holder.setGone(R.id.tv1, false)
                    .setGone(R.id.tv2, false)
                    .setGone(R.id.tv_sum, true)
                    .setGone(R.id.space_center, false);
            holder.setText(R.id.tv3, "" + sum)
                    .setText(R.id.tv4, "");
            holder.setBackgroundColor(R.id.tv3, getResources().getColor(R.color.color_tv2))
                    .setBackgroundColor(R.id.tv4, getResources().getColor(R.color.color_tv2));
        } else {
            // Every branch sets colour, background and visibility explicitly, because view holders
            // are recycled; otherwise a row reusing the total row's holder would keep its look.
            holder.setTextColor(R.id.tv2, getResources().getColor(R.color.color_item_num2));
            holder.setBackgroundColor(R.id.tv3, getResources().getColor(R.color.color_item_num1))
                    .setBackgroundColor(R.id.tv4, getResources().getColor(R.color.color_item_num1));

            holder.setGone(R.id.tv1, true)
                    .setGone(R.id.tv2, true)
                    .setGone(R.id.tv_sum, false)
                    .setGone(R.id.space_center, true);
            // Since the header takes position 0, the layout position doubles as a 1-based serial
            // number for data rows.
            holder.setText(R.id.tv1, holder.getLayoutPosition() + "")
                    .setText(R.id.tv2, item.getName())
                    .setText(R.id.tv3, item.getNum() + "")
                    .setText(R.id.tv4, item.getPercent() + "");
            // Only data rows register the click, so the total row cannot open a third-level list.
            holder.addOnClickListener(R.id.tv2);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        Part2Bean item = baseQuickAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("alarmType", alarmType);
        bundle.putString("targetUniqueValue", targetUniqueValue);
        // The row's business-unit id is sent under both "busiUnitId" and "regionCode";
        // WarnThirdListFragment reads the latter.
        bundle.putString("busiUnitId", item.getBusiUnitId());
        bundle.putString("qDateType", qDateType);
        bundle.putString("regionCode", item.getBusiUnitId());
        // The next title is the target name, the tapped row's name in full-width brackets, then a
        // new line and "预警列表".
        bundle.putString("title", targetName + "（" + item.getName() + "）\n预警列表");
        // Tells WarningAllActivity to host WarnThirdListFragment with this same bundle.
        bundle.putInt("fragmentId", FragmentIdConfig.WARN_THIRD);
        startActivity(WarningAllActivity.class, bundle);
    }

    public View getHeaderView() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_second_header, null);
        ((TextView) v.findViewById(R.id.tv_item_title)).setText(title);
        return v;
    }

    @Override
    protected int getItemId() {
        return R.layout.item_second;
    }

    @Override
    public boolean isNeedPage() {
        // No paging, so sum always covers the complete result.
        return false;
    }
}
