/*
 * Shows the first level of warning statistics as a three-column table: a header, one numbered row
 * per warning category and a total row. The bundle supplies alarmType, qDateType and qType, which
 * are sent with the user's company code and unit id in the getTPart1_1 request. The JSON reply is
 * parsed into WarnFirstBean rows, summed and padded with two blank beans. Tapping a category name
 * opens WarningAllActivity one level down with the same filters plus the chosen target and the
 * total.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseListFragment;
import com.leo.ws_oil.sys.bean.StringXml;
import com.leo.ws_oil.sys.bean.WarnFirstBean;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警统计第一层
 */
public class WarnFirstListFragment extends BaseListFragment<WarnFirstBean, StringXml> {
    String alarmType, qDateType;
    String qType;
    /**
     * Read from UserInfoManager when the fragment object is created, so a later login change is
     * not seen by this instance.
     */
    String compCode = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    int unitId = UserInfoManager.getInstance().getUserInfo().getUnitId();
    /**
     * Total of every row's num, recomputed in getData, shown in the last row and passed on as
     * allNum.
     */
    int sum;

    public WarnFirstListFragment() {
    }

    public static WarnFirstListFragment newInstance(Bundle bundle) {
        WarnFirstListFragment fragment = new WarnFirstListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void pairLoad() {
        onRefresh();
    }

    @Override
    public boolean isNeedPage() {
        return false;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A missing key leaves the field null, and that null still goes into the request map.
        alarmType = bundle.getString("alarmType");
        qDateType = bundle.getString("qDateType");
        qType = bundle.getString("qType");
    }

    @Override
    public Observable<StringXml> getObservable() {
        Map<String, Object> map = new HashMap<>();
        map.put("compCode", compCode);
        map.put("alarmType", alarmType);
        map.put("qDateType", qDateType);
        map.put("unitId", unitId);
        map.put("qType", qType);
        return NetUtil.getApi().getTPart1_1(map);

    }

    @Override
    protected List<WarnFirstBean> getData(String str) {
        List<WarnFirstBean> beans = GsonUtil.parseJsonArrayWithGson(str, WarnFirstBean.class);
        // A null parse result becomes an empty list, so the table still shows its header and a
        // total of 0.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        // Example: beans with num 3 and 5 give sum 8 and a four-item list, where position 0 is the
        // header, 1 and 2 are the data rows and 3 is the total row.
        sum = 0;
        for (WarnFirstBean b : beans) {
            sum = sum + b.getNum();
        }
        // empty beans act as the header row and the total row
        beans.add(0, new WarnFirstBean());
        beans.add(new WarnFirstBean());
        return beans;
    }

    @Override
    protected int getItemId() {
        return R.layout.item_first;
    }

    @Override
    public void mConvert(BaseViewHolder helper, WarnFirstBean item) {
        // View holders are recycled among the header, data and total rows, so each branch resets
        // the visibility, colors, gravity and spacers that the other branches change.
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv1, "序号")
                    .setText(R.id.tv2, "预警类别")
                    .setText(R.id.tv3, "数量");
            helper.setTextColor(R.id.tv2, getResources().getColor(R.color.white));
            ((TextView) helper.getView(R.id.tv2)).setGravity(Gravity.CENTER);

            // Here setGone(id, true) shows a view and false removes it from the layout, while
            // setVisible with false only hides it.
            helper.setGone(R.id.tv1, true)
                    .setVisible(R.id.tv2, true)
                    .setGone(R.id.tv_sum, false)
            ;
            helper.setBackgroundColor(R.id.tv1, getResources().getColor(R.color.color_tv2))
                    .setBackgroundColor(R.id.tv2, getResources().getColor(R.color.color_tv2))
                    .setBackgroundColor(R.id.tv3, getResources().getColor(R.color.color_tv2))
            ;
            helper.setGone(R.id.space_top, true)
                    .setGone(R.id.space_bottom, false)
            ;
            helper.setGone(R.id.space_center, true);
        } else if (helper.getLayoutPosition() == getAdapter().getItemCount() - 1) {
            helper.setText(R.id.tv1, "序号")
                    .setText(R.id.tv_sum, "合计")
                    .setText(R.id.tv3, sum + "")
            ;
            helper.setGone(R.id.tv1, false)
                    .setGone(R.id.tv2, false)
                    .setGone(R.id.tv_sum, true)
            ;
            helper.setBackgroundColor(R.id.tv1, getResources().getColor(R.color.color_item_num1))
                    .setBackgroundColor(R.id.tv3, getResources().getColor(R.color.color_tv2))
            ;
            helper.setGone(R.id.space_top, true)
                    .setGone(R.id.space_bottom, true)
            ;
            helper.setGone(R.id.space_center, false);
        } else {
            ((TextView) helper.getView(R.id.tv2)).setGravity(Gravity.CENTER_VERTICAL);
            helper.setTextColor(R.id.tv2, getResources().getColor(R.color.color_item_num2));
            helper.setGone(R.id.space_center, true);
            helper.setGone(R.id.space_top, true)
                    .setGone(R.id.space_bottom, false)
            ;
            helper.setBackgroundColor(R.id.tv1, getResources().getColor(R.color.color_item_num1))
                    .setBackgroundColor(R.id.tv2, getResources().getColor(R.color.color_item_num1))
                    .setBackgroundColor(R.id.tv3, getResources().getColor(R.color.color_item_num1))
            ;
            helper.setGone(R.id.tv1, true)
                    .setVisible(R.id.tv2, true)
                    .setGone(R.id.tv_sum, false)
            ;
            // The row number is the layout position, so data rows count from 1 after the header.
            helper.setText(R.id.tv1, helper.getLayoutPosition() + "")
                    .setText(R.id.tv2, item.getTargetName())
                    .setText(R.id.tv3, item.getNum() + "")
            ;

            // Child clicks are registered only while a data row is being bound.
            helper.addOnClickListener(R.id.tv2);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The position indexes baseQuickAdapter's data, so the bean is the tapped category; its
        // target value and name, the current filters and the sum go to the next level, tagged
        // WARN_SECOND.
        WarnFirstBean item = baseQuickAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("type", qType);
        bundle.putString("alarmType", alarmType);// 预警代码
        bundle.putString("targetUniqueValue", item.getTargetUniqueValue());// 对象
        bundle.putString("title", item.getTargetName() + "-按片区统计");
        bundle.putString("targetName", item.getTargetName());
        bundle.putString("qDateType", qDateType);
        bundle.putInt("allNum", sum);
        bundle.putInt("fragmentId", FragmentIdConfig.WARN_SECOND);
        startActivity(WarningAllActivity.class, bundle);
    }
}
