/*
 * Shows a paged list of warnings requested with the logged-in user's company, unit, user and role
 * ids plus the query type and date type taken from the fragment arguments. getObservable builds
 * the request map, including the inherited page counter. getData parses the first page and inserts
 * an empty placeholder at index 0, which mConvert draws as a column header, while getLoadMoreData
 * parses later pages without one. Tapping any row but the header opens DetailsActivity and
 * remembers that row in disposeIndex, and a DisposeEvents delivered on the main thread later
 * removes that same row from the inherited adapter.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseListFragment;
import com.leo.ws_oil.sys.bean.HomePart2ItemBean;
import com.leo.ws_oil.sys.bean.HomePart2ItemBean.DataListsBean;
import com.leo.ws_oil.sys.bean.StringXml;
import com.leo.ws_oil.sys.beanjson.DisposeEvents;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.ui.warning.details.DetailsActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarningListFragment extends BaseListFragment<DataListsBean, StringXml> {

    public static WarningListFragment newInstance(Bundle bundle) {
        WarningListFragment fragment = new WarningListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These user fields are read once, when the fragment object is constructed, so login info must
     * already be set at that point and later changes to it are not seen by this instance.
     */
    String compCode = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    int unitId = UserInfoManager.getInstance().getLoginUserInfo().getUnitId();
    int userId = UserInfoManager.getInstance().getLoginUserInfo().getUserId();
    String roleIds = UserInfoManager.getInstance().getLoginUserInfo().getRoleId();
    /**
     * Never reassigned here, so every request sends this same alarmType value.
     */
    String alarmType = "";
    String qType;
    String qDateType;


    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // qType must be supplied, because onItemClick calls equals on it.
        qType = bundle.getString("qType");
        qDateType = bundle.getString("qDateType");
    }


    @Override
    protected int getItemId() {
        return R.layout.item_warn;
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
    }

    @Override
    public void pairLoad() {
        onRefresh();
    }

    @Override
    public Observable<StringXml> getObservable() {
        Map<String, Object> map = new HashMap<>();
        map.put("compCode", compCode);
        map.put("unitId", unitId);
        map.put("userId", userId);
        map.put("roleIds", roleIds);
        map.put("qType", qType);
        map.put("alarmType", alarmType);
        map.put("qDateType", qDateType);
        map.put("page", page);
        return NetUtil.getApi().getTPart2(map);
    }

    @Override
    protected List<DataListsBean> getData(String s) {
        HomePart2ItemBean bean = GsonUtil.JsonToBean(s, HomePart2ItemBean.class);
        // pageSize is taken only from the first page's response; getLoadMoreData does not update
        // it.
        pageSize = bean.getPageSize();
        List<DataListsBean> dataLists = bean.getDataLists();
        // A null list becomes an empty list with no header row, while any non-null list, even an
        // empty one, gets the placeholder.
        if (dataLists == null) {
            dataLists = new ArrayList<>();
        }else{
            // Blank bean at index 0 stands in for the header row, so real warnings start at
            // position 1.
            dataLists.add(0,new DataListsBean());
        }
        return dataLists;
    }

    @Override
    public List<DataListsBean> getLoadMoreData(String s) {
        // Pages after the first get no placeholder, because the header belongs only at position 0
        // of the whole list.
        List<DataListsBean> dataLists = GsonUtil.JsonToBean(s, HomePart2ItemBean.class).getDataLists();
        if (dataLists == null) {
            dataLists = new ArrayList<>();
        }
        return dataLists;
    }

    @Override
    public void mConvert(BaseViewHolder helper, DataListsBean item) {
        helper.addOnClickListener(R.id.tv_time);
        // Position 0 is the placeholder inserted by getData, so it shows fixed column titles
        // instead of bean fields.
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv_time, "预警时间")
                    .setText(R.id.tv_type, "预警类别")
                    .setText(R.id.tv_stationName, "加油站名称")
                    .setText(R.id.tv_progress_tv, "处理进度")
                    .setTextColor(R.id.tv_time, getResources().getColor(R.color.white))
                    .setTextColor(R.id.tv_type, getResources().getColor(R.color.white))
                    .setTextColor(R.id.tv_stationName, getResources().getColor(R.color.white))
                    .setTextColor(R.id.tv_progress_tv, getResources().getColor(R.color.white))
                    .setBackgroundColor(R.id.tv_time, getResources().getColor(R.color.color_tv2))
                    .setBackgroundColor(R.id.tv_type, getResources().getColor(R.color.color_tv2))
                    .setBackgroundColor(R.id.tv_stationName, getResources().getColor(R.color.color_tv2))
                    .setBackgroundColor(R.id.tv_progress_tv, getResources().getColor(R.color.color_tv2));
        } else {
            // Progress reads as handled nodes over total nodes, e.g. 2 and 5 give "2/5".
            // getAlarmColorShow must be a string Color.parseColor accepts, such as "#FF0000", or
            // parseColor throws.
            helper.setText(R.id.tv_time, item.getAlarmDay())
                    .setText(R.id.tv_type, item.getTargetName())
                    .setText(R.id.tv_stationName, item.getBusiUnitName())
                    .setText(R.id.tv_progress_tv, item.getDisposeNodeNum() + "/" + item.getNodeTotal())
                    .setTextColor(R.id.tv_time, Color.parseColor(item.getAlarmColorShow()))
                    .setTextColor(R.id.tv_type, Color.parseColor(item.getAlarmColorShow()))
                    .setTextColor(R.id.tv_stationName, Color.parseColor(item.getAlarmColorShow()))
                    .setTextColor(R.id.tv_progress_tv, Color.parseColor(item.getAlarmColorShow()))
                    .setBackgroundColor(R.id.tv_time, getResources().getColor(R.color.color_item_num1))
                    .setBackgroundColor(R.id.tv_type, getResources().getColor(R.color.color_item_num1))
                    .setBackgroundColor(R.id.tv_stationName, getResources().getColor(R.color.color_item_num1))
                    .setBackgroundColor(R.id.tv_progress_tv, getResources().getColor(R.color.color_item_num1));
        }
    }

    /**
     * Position of the row last opened for details; only one is remembered, and a newer tap
     * overwrites it.
     */
    int disposeIndex;
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The header row opens nothing and leaves disposeIndex unchanged.
        if (position == 0) {
            return;
        }
        disposeIndex = position;
        int keyId = baseQuickAdapter.getItem(position).getKeyId();
        // The details screen gets permission only when qType is exactly "W".
        boolean isPermission = qType.equals("W");
        Bundle bundle = new Bundle();
        bundle.putInt("keyId", keyId);
        bundle.putBoolean("isPermission", isPermission);
        startActivity(DetailsActivity.class, bundle);
    }


    /**
     * Removes the row stored by the last onItemClick, so the list must not be refreshed or
     * reordered between that tap and this event, or a different row is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DisposeEvents event) {
        baseQuickAdapter.remove(disposeIndex);
    }
}
