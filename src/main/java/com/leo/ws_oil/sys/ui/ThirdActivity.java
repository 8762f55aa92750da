/*
 * Shows a list of alarm entries for one alarm sub-type and area, each opening a detail screen when
 * tapped. initView copies four intent extras into fields before calling super.initView.
 * getObservable turns those fields, plus the logged-in user's unit id, into the request map for
 * the alarm query. getData and getDataSize hand the response's DATA list and its size to the base
 * class. Each row shows a sequence number and the alarm text, and a tap on the text launches
 * DetailsActivity with that item's keyId.
 */
package com.leo.ws_oil.sys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseListActivity;
import com.leo.ws_oil.sys.beanjson.ThirdBean;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.ui.warning.details.DetailsActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdActivity extends BaseListActivity<ThirdBean.DATABean,ThirdBean> {

    String type;
    //子类型
    String alarmType;
    //预警核心id
    String targetUniqueValue;
    //单位id
    String busiUnitId;

    @Override
    protected int getItemId() {
        return R.layout.item_third;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The launching intent must carry extras: getExtras returns null otherwise, and the first
        // getString below would throw.
        Bundle extras = getIntent().getExtras();

        type = extras.getString("type");
        //子类型
        alarmType = extras.getString("alarmType");
        //预警核心id
        targetUniqueValue = extras.getString("targetUniqueValue");
        //单位id
        busiUnitId = extras.getString("busiUnitId");

        // The four fields are assigned before the base class's initView runs, so anything it
        // triggers already sees them.
        super.initView(savedInstanceState);

        getAdapter().addHeaderView(getHeaderView());
        // Keeps the header row visible even when the list is empty, instead of showing only the
        // empty view.
        getAdapter().setHeaderAndEmpty(true);
    }

    @Override
    protected int getDataSize(ThirdBean data) {
        return data.getDATA().size();
    }

    @Override
    protected List getData(ThirdBean data) {
        return data.getDATA();
    }

    @Override
    protected Observable getObservable() {
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        map.put("alarmType",alarmType);
        map.put("targetUniqueValue",targetUniqueValue);
        map.put("busiUnitId",busiUnitId);
        // This is the only parameter that does not come from the intent; it is read from the
        // current login session on every request.
        map.put("unitId", UserInfoManager.getInstance().getLoginUserInfo().getUnitId());

        return NetUtil.getGsonApi().getThirdAlarm(map);
    }

    @Override
    protected void baseConvert(BaseViewHolder holder, ThirdBean.DATABean item) {
        // Layout position 0 is styled as a title row with white text on color_tv2, and it gets no
        // click listener.
        if(holder.getLayoutPosition()==0){
            holder.setTextColor(R.id.tv2,getResources().getColor(R.color.white));
            holder.setBackgroundColor(R.id.tv1,getResources().getColor(R.color.color_tv2))
                    .setBackgroundColor(R.id.tv2,getResources().getColor(R.color.color_tv2));
            holder.setText(R.id.tv1,"序号").setText(R.id.tv2,"预警内容");
        }else {
            holder.setTextColor(R.id.tv2,getResources().getColor(R.color.color_item_num2));
            holder.setBackgroundColor(R.id.tv1,getResources().getColor(R.color.color_item_num1))
                    .setBackgroundColor(R.id.tv2,getResources().getColor(R.color.color_item_num1));
            // The sequence number is the layout position, not a data index: with one header above
            // the rows, the first data item sits at position 1 and shows "1".
            holder.setText(R.id.tv1,holder.getLayoutPosition()+"").setText(R.id.tv2,item.getAlarmContent());
            // Registering tv2 as a child click target is what routes taps on the alarm text to
            // onItemChildClick.
            holder.addOnClickListener(R.id.tv2);
        }

    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if(view.getId()==R.id.tv2){
            ThirdBean.DATABean item = (ThirdBean.DATABean) getAdapter().getItem(position);
            Bundle bundle=new Bundle();
            // keyId is the only value passed on, so DetailsActivity must be able to load the alarm
            // from it alone.
            bundle.putInt("keyId", item.getKeyId());
            Intent intent=new Intent(this,DetailsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public View getHeaderView() {
        // With a null parent, the inflated root gets no layout params from a parent.
        return LayoutInflater.from(this).inflate(R.layout.item_third_header, null);
    }

    @Override
    protected CharSequence getBarTitle() {
        return "预警小类-片区预警列表";
    }

    @Override
    public boolean isNeedPage() {
        return false;
    }
}
