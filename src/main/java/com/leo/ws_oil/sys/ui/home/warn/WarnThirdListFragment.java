/*
 * Third-level drill-down: the individual warnings for one region, shown as a two-column table
 * whose heading is a synthetic data row. initBundle takes the arguments forwarded by the second
 * level, including "type" and "regionCode", and getObservable sends them to getTPart1_3 with the
 * login company code and unit. getData inserts an empty Part3Bean at index 0, which mConvert draws
 * as column headings. Real rows show a serial number and the content in each warning's own colour;
 * tapping the content opens DetailsActivity with that warning's keyId.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseListFragment;
import com.leo.ws_oil.sys.bean.Part3Bean;
import com.leo.ws_oil.sys.bean.StringXml;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.ui.warning.details.DetailsActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警-三级列表
 */
public class WarnThirdListFragment extends BaseListFragment<Part3Bean, StringXml> {

    String alarmType;//预警类型
    String targetUniqueValue;//预警对象唯一标识
    String qDateType;//时间类型
    String regionCode;//地区代码
    String qType;
    String compCode = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    /**
     * Both values come from the login info and are captured when the fragment is constructed.
     */
    int unitId = UserInfoManager.getInstance().getLoginUserInfo().getUnitId();


    public static WarnThirdListFragment newInstance(Bundle bundle) {
        WarnThirdListFragment fragment = new WarnThirdListFragment();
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
        alarmType = bundle.getString("alarmType");
        qDateType = bundle.getString("qDateType");
        regionCode = bundle.getString("regionCode");
        targetUniqueValue = bundle.getString("targetUniqueValue");
        // The argument key "type" is stored here and later sent as "qType".
        qType = bundle.getString("type");
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Unlike the second level, no adapter header view is added; the column headings come from
        // the placeholder row instead.
        baseQuickAdapter.setHeaderAndEmpty(true);
    }

    @Override
    public Observable<StringXml> getObservable() {
        Map<String, Object> param = new HashMap<>();
        param.put("compCode", compCode);
        param.put("alarmType", alarmType);
        param.put("qDateType", qDateType);
        param.put("targetUniqueValue", targetUniqueValue);
        param.put("unitId", unitId);
        param.put("regionCode", regionCode);
        param.put("qType", qType);
        return NetUtil.getApi().getTPart1_3(param);
    }

    @Override
    protected List<Part3Bean> getData(String s) {
        List<Part3Bean> list = GsonUtil.parseJsonArrayWithGson(s, Part3Bean.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        // leading empty item is rendered as the table header
        list.add(0, new Part3Bean());
        return list;
    }

    @Override
    public void mConvert(BaseViewHolder holder, Part3Bean item) {
        // Gravity is set in both branches, because a recycled heading holder would otherwise leave
        // data text centred.
        TextView textView = holder.getView(R.id.tv2);
        // With no adapter header, position 0 is the inserted placeholder, and data rows start at
        // 1, so the layout position doubles as a 1-based serial.
        if (holder.getLayoutPosition() == 0) {
            holder.setTextColor(R.id.tv2, getResources().getColor(R.color.white));
            holder.setBackgroundColor(R.id.tv1, getResources().getColor(R.color.color_tv2))
                    .setBackgroundColor(R.id.tv2, getResources().getColor(R.color.color_tv2));
            holder.setText(R.id.tv1, "序号")
                    .setText(R.id.tv2, "预警内容");
            textView.setGravity(Gravity.CENTER);
        } else {
            textView.setGravity(Gravity.LEFT);
            // Color.parseColor needs alarmColorShow to be a valid colour string such as "#RRGGBB";
            // null or an unparsable value throws.
            holder.setTextColor(R.id.tv2, Color.parseColor(item.getAlarmColorShow()));
            holder.setBackgroundColor(R.id.tv1, getResources().getColor(R.color.color_item_num1))
                    .setBackgroundColor(R.id.tv2, getResources().getColor(R.color.color_item_num1));
            holder.setText(R.id.tv1, holder.getLayoutPosition() + "")
                    .setText(R.id.tv2, item.getAlarmContent());
            // Only data rows register the click, so the heading row never opens details.
            holder.addOnClickListener(R.id.tv2);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        switch (view.getId()) {
            case R.id.tv2:
                // Only data rows can raise this click, so the item is a real warning carrying a
                // keyId.
                Part3Bean item = baseQuickAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("keyId", item.getKeyId());
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected int getItemId() {
        return R.layout.item_third;
    }

    @Override
    public boolean isNeedPage() {
        // No paging; the placeholder is inserted once into the single full result.
        return false;
    }
}
