/*
 * A detail page that picks one of two layouts by its position argument. For position 0 it fills
 * the dispose message, business unit, target, region and alarm content from AlarmContentDataBean
 * events delivered on the main thread. newInstance stores the position, initBundle reads it, and
 * both getLayoutId and onEvent branch on it.
 */
package com.leo.ws_oil.sys.ui.warning.details;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseFragment;
import com.leo.ws_oil.sys.beanjson.AlarmContentDataBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeFragment extends BaseFragment {
    @BindView(R.id.tv_dispose)
    TextView tvDispose;
    @BindView(R.id.tv_stationName)
    TextView tvStationName;
    @BindView(R.id.tv_road_line_name)
    TextView tvRoadLineName;
    @BindView(R.id.tv_warn_type)
    TextView tvWarnType;
    @BindView(R.id.tv_content)
    TextView tvContent;


    public static DeFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);
        DeFragment fragment = new DeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    int position;

    @Override
    protected void initBundle(Bundle bundles) {
        super.initBundle(bundles);
        position = bundles.getInt("position", 0);
    }

    @Override
    protected int getLayoutId() {

        // Position 0 gives fragment_de, and any other value gives fragment_de1; this relies on
        // initBundle having set position first, or position is still 0.
        return position == 0 ? R.layout.fragment_de : R.layout.fragment_de1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlarmContentDataBean bean) {
        // tvDispose is null before the views are bound and again after unbind clears them, so
        // events arriving at those times are dropped.
        if (tvDispose == null) {
            return;
        }
        // Null beans are ignored, and so are events at any position other than 0.
        if (bean != null && position == 0) {
            tvDispose.setText(bean.getDisposeMsg());

            tvStationName.setText(bean.getBusiUnitName());
            tvWarnType.setText(bean.getTargetName());
            tvRoadLineName.setText(bean.getRegionName());
            tvContent.setText(bean.getAlarmContent());

        }

    }


}
