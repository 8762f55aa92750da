/*
 * Drives the warning home screen as the view side of WarnContract, while WarnPresenter does the
 * loading. initWidget sets up the bar, a three-column grid whose header holds two radio groups,
 * pull-to-refresh and scroll handling, and then starts the first refresh. The presenter reports
 * back through setNewData or setRefreshFail, and locks or unlocks the date group through
 * disableGroup and enableGroup. The date choice is kept in dateType and read through getDateType
 * by the presenter and by the launch helpers. Tapping a grid item opens WarningAllActivity with a
 * fragment id picked from the item's id.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.HomePartItemBean;
import com.leo.ws_oil.sys.event.EmptyEvent;
import com.leo.ws_oil.sys.mvp.MVPBaseFragment;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.warning.MessageListActivity;
import com.leo.ws_oil.sys.view.BarView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WarnFragment extends MVPBaseFragment<WarnContract.View, WarnPresenter> implements WarnContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Not bound by id, because it lives in the header view and is found in initWarnHeaderView.
     */
    RadioGroup dateRadioGroup;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    GridLayoutManager gridLayoutManager;
    BaseQuickAdapter<HomePartItemBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Date filter code sent with requests: D, W, M or Y from the date radio group, and D until the
     * user picks another.
     */
    private String dateType = "D";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warn;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        barView.setBarTitle("预警系统")
        .setRightImage(R.drawable.icon_msg)
                .setRightImageVisible(View.VISIBLE)
                .setLeftImageVisible(View.GONE)
                .setOnBarRightClickListener(() -> startActivity(MessageListActivity.class));
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // An offset of 0 means the app bar is fully expanded, so pull-to-refresh is allowed only
        // then. Once the bar collapses, refresh is turned off unless one is running, so a spinner
        // in progress is not cut off. The host must be HomeActivity, or the cast fails.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            if (verticalOffset >= 0) {
                swipeRefreshLayout.setEnabled(true);
                ((HomeActivity) getActivity()).toggleNavTabView(true);
            } else {
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        baseQuickAdapter = new WarnAdapter(null);
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });
        baseQuickAdapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.v("dy");
                // A step of more than 5 pixels down hides the host's navigation tabs and one of
                // less than -5 shows them; a dy of 3 changes nothing.
                if (dy > 5) {
                    ((HomeActivity) getActivity()).toggleNavTabView(false);
                } else if (dy < -5) {
                    ((HomeActivity) getActivity()).toggleNavTabView(true);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
        // The header must be inflated before it is added, because getWarnHeaderView only returns
        // the field that initWarnHeaderView fills.
        initWarnHeaderView();
        baseQuickAdapter.addHeaderView(getWarnHeaderView());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Type 0 items take one of the three spans, which puts three in a row; every other
                // type, the header included, fills a whole row.
                if (baseQuickAdapter.getItemViewType(position) == 0) {
                    return 1;
                }
                return 3;
            }
        });
        // The adapter must exist before this call, because onRefresh asks it whether it is
        // loading.
        onRefresh();
    }


    /**
     * Disables each child in turn; the presenter reaches this through disableGroup, and the
     * reverse through enableGroup.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }


    View WarnHeaderView;

    public View getWarnHeaderView() {
        return WarnHeaderView;
    }

    private void initWarnHeaderView() {
        // Inflated against the list to get the right layout params but not attached to it, since
        // the adapter adds it as a header.
        WarnHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_warn_header, recyclerView, false);
        RadioGroup radioGroup = WarnHeaderView.findViewById(R.id.radio_group);
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        dateRadioGroup = WarnHeaderView.findViewById(R.id.radio_group_date);
        ((RadioButton) dateRadioGroup.getChildAt(0)).setChecked(true);
        dateRadioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            switch (i) {
                case R.id.zero_radioBtn:
                    dateType = "D";
                    break;
                case R.id.ninetwo_radioBtn:
                    dateType = "W";
                    break;
                case R.id.ninefive_radioBtn:
                    dateType = "M";
                    break;
                case R.id.nineeight_radioBtn:
                    dateType = "Y";
                    break;
            }
            // Runs even for an id the switch does not match, in which case dateType stays as it
            // was.
            mPresenter.dateChangeRefresh();
        });
    }

    @Override
    public void onRefresh() {
        // If the adapter is already loading, the spinner is stopped instead of a second request
        // being started.
        if (!baseQuickAdapter.isLoading()) {
            swipeRefreshLayout.setRefreshing(true);
            mPresenter.refresh();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void disableGroup() {
        disableRadioGroup(dateRadioGroup);
    }

    @Override
    public void enableGroup() {
        enableRadioGroup(dateRadioGroup);
    }

    @Override
    public String getDateType() {
        return dateType + "";
    }

    @Override
    public void setRefreshFail(String title) {
        showMessage(title);
        swipeRefreshLayout.setRefreshing(false);
        // On failure the grid is emptied and an EmptyEvent carrying the current date type is
        // posted to EventBus subscribers.
        baseQuickAdapter.setNewData(null);
        EmptyEvent event = new EmptyEvent();
        event.setDateType(dateType + "");
        EventBus.getDefault().post(event);
    }

    @Override
    public void setNewData(List<HomePartItemBean> data) {
        stopLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        baseQuickAdapter.setNewData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only type 0 items react. An id above 0 opens that item's own alarm type, while -1000,
        // -1001 and -1002 open the warning list with qType W, D and F; any other id does nothing.
        HomePartItemBean homePartItemBean = baseQuickAdapter.getData().get(position);
        if (homePartItemBean.getItemType() == 0) {
            if (homePartItemBean.getId() > 0) {
                startFirstActivity(homePartItemBean.getType(), homePartItemBean.getqType(), homePartItemBean.getName());
            } else if (homePartItemBean.getId() == -1000) {
                warningFragment("", "W", "预警列表-待处理");
            } else if (homePartItemBean.getId() == -1001) {
                warningFragment("", "D", "预警列表-已处理");
            } else if (homePartItemBean.getId() == -1002) {
                warningFragment("", "F", "预警列表-我的关注");
            }
        }
    }

    public void warningFragment(String type, String qType, String title) {
        Bundle bundle = new Bundle();
        // alarmType is sent empty, so the list is selected only by qType and the current date
        // type.
        bundle.putString("alarmType", "");
        bundle.putString("qDateType", getDateType());
        bundle.putString("qType", qType);
        bundle.putString("title", title);
        bundle.putInt("fragmentId", FragmentIdConfig.WARN_DONE);
        startActivity(WarningAllActivity.class, bundle);
    }

    public void startFirstActivity(String type, String qType, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("alarmType", type);
        bundle.putString("qDateType", getDateType());
        bundle.putString("title", title);
        bundle.putString("qType", qType);

        // WarningAllActivity receives WARN_ALARM here, where warningFragment sends WARN_DONE.
        bundle.putInt("fragmentId", FragmentIdConfig.WARN_ALARM);
        startActivity(WarningAllActivity.class, bundle);
    }
}
