/*
 * Shows, for one chosen day, the stations that have not uploaded, with data supplied by
 * NotPostPresenter. The day arrives in the launching bundle under "date", is shown and changed
 * through the header's DateView, and is read back by the presenter through getParams_2 on every
 * refresh. Adapter position 1 is a column-title row: the presenter prepends a blank GatherInfo for
 * it, and loadEmptyData adds one so the titles still appear when there is no data.
 */
package com.leo.ws_oil.sys.ui.notpost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.GatherInfo;
import com.leo.ws_oil.sys.ui.base.BaseListActivity;
import com.leo.ws_oil.sys.view.DateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotPostActivity extends BaseListActivity<GatherInfo, NotPostContract.View, NotPostPresenter>
        implements NotPostContract.View {


    /**
     * Day being queried, set by initBundle and replaced by the header's date picker; it must be
     * non-null before initView runs, because the header and getParams_2 both read it.
     */
    Calendar newCalendar;

    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void initBundle(@NonNull Bundle bundle) {
        newCalendar = (Calendar) bundle.getSerializable("date");
    }


    @Override
    public void initView(Bundle bundle) {
        setBarTitle("未上传站统计");
        initRs();
        // The header is added before the first refresh so that it holds adapter position 0, which
        // puts the title row at position 1.
        getAdapter().addHeaderView(getHeaderView());
        swipeRefresh.setRefreshing(true);
        mPresenter.onRefresh();
    }


    @Override
    protected int getItemId() {
        return R.layout.item_not_post;
    }

    @Override
    protected void baseConvert(BaseViewHolder helper, GatherInfo item) {

        // Position 0 is the header, so position 1 is the blank placeholder item; it shows the
        // column titles instead of its empty fields.
        if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.tv_name, "片区代码")
                    .setText(R.id.tv_stationName, "加油站编码")
                    .setText(R.id.tv_num, "加油站名称");
        } else {
            helper.setText(R.id.tv_name, item.getRegionCode())
                    .setText(R.id.tv_stationName, item.getStationid())
                    .setText(R.id.tv_num, item.getStationName());
        }
    }


    @Override
    public void setNewData(List data) {
        getAdapter().setNewData(data);
    }


    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        // The pattern yyyy-MM-dd gives a four-digit year, then a two-digit month and day; the
        // presenter uses this one value as both start and end.
        params.put("startTime", sf.format(newCalendar.getTime()));
        return params;
    }


    public View getHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.item_invoice_header, recyclerView, false);
        DateView dateView = header.findViewById(R.id.dateView);
        dateView.setNewDate(newCalendar);
        dateView.setDateClickListener(new DateView.DateClickListener() {
            @Override
            public void onDateChange(Calendar newDate) {
                // The picked day is stored before refreshing, because onRefresh reads it back
                // through getParams_2.
                newCalendar = newDate;
                showLoadingDialog();
                mPresenter.onRefresh();
            }
        });
        return header;
    }


    @Override
    public void loadEmptyData() {
        ArrayList<GatherInfo> gatherInfos = new ArrayList<>();
        // One blank item fills position 1 so that the column titles stay visible above the empty
        // view.
        gatherInfos.add(new GatherInfo());
        getAdapter().setNewData(gatherInfos);
        super.loadEmptyData();
    }
}
