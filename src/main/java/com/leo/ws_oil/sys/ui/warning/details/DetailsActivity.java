/*
 * Shows one warning's details: a header with the station, region, target and alarm text, then a
 * list of workflow nodes with their handling state. On creation it starts a refresh, and the
 * presenter answers through setData for the nodes, setFragmentData for the header, and loadSuccess
 * or loadFail to stop the spinner. One rule decides both whether a pending node is highlighted and
 * whether tapping it opens DisposeActivity. The node must be the first one, or the node before it
 * must be handled with a result other than 2, and isPermission must also match the current user.
 * Receiving a DisposeEvents post closes the screen.
 */
package com.leo.ws_oil.sys.ui.warning.details;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.DoubleUtils;
import com.leo.sys.utils.LogUtil;
import com.leo.sys.utils.TextUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.beanjson.AlarmContentDataBean;
import com.leo.ws_oil.sys.beanjson.BusinessFormDataListBean;
import com.leo.ws_oil.sys.beanjson.DisposeEvents;
import com.leo.ws_oil.sys.beanjson.NodeDataListBean;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.mvp.MVPBaseActivity;
import com.leo.ws_oil.sys.ui.home.warn.FragmentIdConfig;
import com.leo.ws_oil.sys.ui.home.warn.WarningAllActivity;
import com.leo.ws_oil.sys.ui.warning.DisposeActivity;
import com.leo.ws_oil.sys.utils.TimeUtils;
import com.leo.ws_oil.sys.view.BarView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailsActivity extends MVPBaseActivity<DetailsContract.View, DetailsPresenter>
        implements DetailsContract.View, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tvStationName, tvRoadLineName, tvWarnType, tvContent, tvDispose;
    BaseQuickAdapter<NodeDataListBean, BaseViewHolder> baseQuickAdapter;
    int keyId;//预警的id
    /**
     * Screen-wide switch taken from the launching bundle, true when absent; when false,
     * isPermission(NodeDataListBean) rejects every node.
     */
    boolean isPermission;
    AlarmContentDataBean alarmContentData;
    /**
     * Stays -1 until setFragmentData stores the workflow id, and the log button does nothing while
     * it is -1.
     */
    int HandleWorkFlowId = -1;
    /**
     * These ids are read once, when the activity object is built, and isPermission compares node
     * fields against them; roleId is split on commas there.
     */
    int userId = UserInfoManager.getInstance().getUserInfo().getUserId();
    int unitId = UserInfoManager.getInstance().getUserInfo().getUnitId();
    String roleId = UserInfoManager.getInstance().getUserInfo().getRoleId();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_warin_details;
    }

    @Override
    protected void initBundle(@NonNull Bundle b) {
        // A missing key gives 0, and the presenter sends that value as alarmKeyId.
        keyId = b.getInt("keyId");
        isPermission = b.getBoolean("isPermission", true);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        barView.setBarTitle("预警详情")
                .setRightText("处理日志")
                .setRightTvVisible(View.VISIBLE)
                .setRgihtTvImage(null)
                .setOnBarRightClickListener(() -> {
                    if (HandleWorkFlowId == -1) {
                        return;
                    }
                    // Opens the shared warning container on its log fragment for this workflow.
                    Bundle bundle = new Bundle();
                    bundle.putInt("HandleWorkFlowId", HandleWorkFlowId);
                    bundle.putString("title", "日志");
                    bundle.putInt("fragmentId", FragmentIdConfig.WARN_LOG);
                    startActivity(WarningAllActivity.class, bundle);
                }).setOnBarLeftClickListener(() -> {
            finish();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Binds each node row. The row's look depends on whether handleResult is null (pending) or
        // set, where 1 means passed and any other value is shown as rejected.
        baseQuickAdapter = new BaseQuickAdapter<NodeDataListBean, BaseViewHolder>(R.layout.item_details, null) {

            @Override
            protected void convert(BaseViewHolder helper, NodeDataListBean item) {
                String waitRoleIds = item.getWaitRoleIds();
                String waitunitIds = item.getWaitunitIds();
                String waitUserIds = item.getWaitUserIds();
                String reasonHint = "预警原因：";
                // A null reason shows as (无). The span arguments run from the end of the label to
                // the end of the text, so only the value part is passed as the range.
                String reason = reasonHint + (item.getReason() == null ? "(无)" : item.getReason());
                SpannableString reasonStr = TextUtil.setSpsColor(reason, Color.WHITE, reasonHint.length(), reason.length());

                helper.setText(R.id.tv_point, String.format("节点编号：%s", item.getNodeCode()))
                        .setText(R.id.tv_result_message, reasonStr);

                Integer handleResult = item.getHandleResult();
                helper.setText(R.id.tv_index, item.getNodeSort() + "");
                helper.setBackgroundColor(R.id.tv_position, Color.parseColor("#8F8F8F"));
                ImageView imageView = helper.getView(R.id.image_status);

                // Every row is first reset to the grey style because rows are recycled; only a
                // permitted next pending node switches to the highlighted shape below.
                helper.getView(R.id.item_lay_view).setBackgroundResource(R.drawable.shape_warn_type_1);

                LogUtil.v("==============" + helper.getLayoutPosition() + "==============");


                SpannableString result;
                if (handleResult == null) {//待处理
                    imageView.setVisibility(View.GONE);

                    // Joins the non-empty waiting roles, units and users with a full-width comma;
                    // for example, roles A and users C give A，C.
                    String s = "";
                    if (!TextUtils.isEmpty(waitRoleIds)) {
                        s += waitRoleIds;
                    }
                    if (!TextUtils.isEmpty(waitunitIds)) {
                        if (s != "") {
                            s += "，";
                        }
                        s += waitunitIds;
                    }
                    if (!TextUtils.isEmpty(waitUserIds)) {
                        if (s != "") {
                            s += "，";
                        }
                        s += waitUserIds;
                    }

                    String waittingDispose = String.format("等待处理：%s", s);
                    // 5 is the length of a four-character label plus its full-width colon, as in
                    // 等待处理： or 处理结果：.
                    helper.setText(R.id.tv_dispose_unit, TextUtil.setSpsColor(waittingDispose, Color.WHITE
                            , 5
                            , waittingDispose.length()));
                    String waiting = "处理结果：待处理";
                    result = TextUtil.setSpsColor(waiting, Color.parseColor("#C3A059"), 5, waiting.length());
                    String disposeSuggest = "处理意见：(无)";
                    SpannableString suggest = TextUtil.setSpsColor(disposeSuggest, Color.WHITE, 5, disposeSuggest.length());
                    helper.setText(R.id.tv_result_hint, suggest);
                    // Clears the handler, time and duration text that a recycled handled row may
                    // have left.
                    helper.setText(R.id.tv_name, "")
                            .setText(R.id.tv_time, "")
                            .setText(R.id.tv_con_time, " ");
                    // Both header views sit in the adapter's single header row at layout position
                    // 0. So position 1 is the first node, and getData().get(position - 2) is the
                    // node before this one.
                    switch (helper.getLayoutPosition()) {
                        case 1://第一条待处理
                            if (isPermission(item)) {
                                helper.setBackgroundColor(R.id.tv_position, Color.parseColor("#FF2F78"));
                                helper.getView(R.id.item_lay_view).setBackgroundResource(R.drawable.shape_warn_type);
                            }
                            break;
                        default:
                            NodeDataListBean data = getData().get(helper.getLayoutPosition() - 2);
                            // A later pending node is highlighted only when the previous node is
                            // handled with a result other than 2 and the user is permitted.
                            if (data.getHandleResult() != null && data.getHandleResult() != 2) {
                                if (isPermission(item)) {
                                    helper.setBackgroundColor(R.id.tv_position, Color.parseColor("#FF2F78"));
                                    helper.getView(R.id.item_lay_view).setBackgroundResource(R.drawable.shape_warn_type);
                                }
                            }
                            break;
                    }
                } else {

                    imageView.setVisibility(View.VISIBLE);

                    // Only 1 counts as passed; any other non-null result is labelled, iconed and
                    // coloured as rejected.
                    String resultValue = handleResult == 1 ? "通过" : "驳回";
                    String disposeString = getResources().getString(R.string.activity_dispose_user);
                    String disposeUnit = String.format("%s%s", disposeString, item.getUserName());
                    helper.setText(R.id.tv_dispose_unit, TextUtil.setSpsColor(disposeUnit, Color.WHITE, disposeString.length(), disposeUnit.length()));

                    imageView.setImageResource(handleResult == 1 ? R.drawable.icon_pass : R.drawable.icon_unpass);
                    String resultStr = "处理结果：" + resultValue;
                    result = TextUtil.setSpsColor(resultStr, Color.parseColor(handleResult == 1 ? "#2BDB8D" : "#FF2F78"), 5, resultStr.length());

                    String nodeResultColo;
                    nodeResultColo = handleResult == 1 ? "#3BBB86" : "#8F8F8F";

                    helper.setBackgroundColor(R.id.tv_position, Color.parseColor(nodeResultColo));
                    String disposeSuggest = "处理意见：" + (TextUtils.isEmpty(item.getSuggestion()) ? "(无)" : item.getSuggestion());
                    SpannableString s1 = TextUtil.setSpsColor(disposeSuggest, Color.WHITE, 5, disposeSuggest.length());
                    helper.setText(R.id.tv_result_hint, s1);
                    // Divides endTime minus beginTime by 3,600,000 (milliseconds per hour) to get
                    // hours before getStringHint formats it. For example, a 5,400,000 gap gives
                    // 1.5.
                    String time_con = TimeUtils.getStringHint(DoubleUtils.div(TimeUtils.getTime(item.getEndTime()) - TimeUtils.getTime(item.getBeginTime()), 60 * 60 * 1000d, 1));
                    // Drops five leading and three trailing characters, so yyyy-MM-dd HH:mm:ss
                    // becomes MM-dd HH:mm. endTime must therefore be non-null and at least eight
                    // characters long.
                    String containTime = "实际处理时间：" + item.getEndTime().substring(5, item.getEndTime().length() - 3);
                    // 7 is the length of the label 实际处理时间：.
                    SpannableString containTime_StringS = TextUtil.setSpsColor(containTime, Color.WHITE, 7, containTime.length());
                    String timeConsume_ = "处理耗时：" + time_con;
                    SpannableString timeConsume = TextUtil.setSpsColor(timeConsume_, Color.WHITE, 5, timeConsume_.length());
                    helper.setText(R.id.tv_name, "实际处理人：" + item.getUserName())
                            .setText(R.id.tv_time, containTime_StringS)
                            .setText(R.id.tv_con_time, timeConsume);
                }


                helper.setText(R.id.tv_result, result);

                View view = helper.getView(R.id.tv_result_message);//预警原因
                // The reason line is shown only on level-1 nodes.
                if (item.getNodeLevel() == 1) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        };

        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(baseQuickAdapter);
        // The info header must be inflated here, before any setFragmentData call, because it fills
        // the TextView fields that call writes to.
        baseQuickAdapter.addHeaderView(getHeaderView());
        baseQuickAdapter.addHeaderView(getItemHeaderView());
        // Keeps both headers visible when setData falls back to the empty view.
        baseQuickAdapter.setHeaderAndEmpty(true);
        // Shows the spinner and loads at once, since setRefreshing alone does not call the
        // listener.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    private View getHeaderView() {
        // Inflated with no parent, and its five TextViews are kept for setFragmentData.
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_de, null);
        tvDispose = view.findViewById(R.id.tv_dispose);
        tvStationName = view.findViewById(R.id.tv_stationName);
        tvRoadLineName = view.findViewById(R.id.tv_road_line_name);
        tvWarnType = view.findViewById(R.id.tv_warn_type);
        tvContent = view.findViewById(R.id.tv_content);
        return view;
    }

    public View getItemHeaderView() {
        // Inflated against the RecyclerView for its layout params but not attached; addHeaderView
        // adds it to the header row.
        View view = LayoutInflater.from(this).inflate(R.layout.item_child_header, recyclerView, false);
        return view;
    }

    @Override
    public int getKeyId() {
        return keyId;
    }

    @Override
    public void setData(List<NodeDataListBean> data) {
        // The empty view is set first, and the list is still passed to setNewData.
        if (data == null || data.size() == 0) {
            baseQuickAdapter.setEmptyView(R.layout.item_empty_new1);
        }
        baseQuickAdapter.setNewData(data);
    }


    @Override
    public void setFragmentData(AlarmContentDataBean msg) {
        alarmContentData = msg;
        HandleWorkFlowId = msg.getHandleWorkFlowId();
        tvDispose.setText(msg.getDisposeMsg());
        tvStationName.setText(msg.getBusiUnitName());
        tvWarnType.setText(msg.getTargetName());
        tvRoadLineName.setText(msg.getRegionName());
        // Turns literal backslash-n pairs in the server text into real line breaks.
        tvContent.setText(msg.getAlarmContent().replace("\\n", "\n"));
        // The colour must be a string that Color.parseColor accepts, such as #RRGGBB; otherwise it
        // throws IllegalArgumentException.
        tvContent.setTextColor(Color.parseColor(msg.getAlarmColorShow()));

    }

    @Override
    public void setBusinessFormData(BusinessFormDataListBean msg) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtil.v("onItemClick===" + position);
        // Here position is the data index without the header row, so 0 is the first node and
        // position - 1 is the one before it. The gating matches the highlight rule in convert.
        NodeDataListBean nodeDataListBean = baseQuickAdapter.getItem(position);
        switch (position) {
            case 0:
                if (nodeDataListBean.getHandleResult() == null && isPermission(nodeDataListBean)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", nodeDataListBean);
                    bundle.putSerializable("alarmContentData", alarmContentData);
                    // The adapter count minus one for the header row, which is the number of
                    // nodes.
                    bundle.putInt("count", adapter.getItemCount() - 1);
                    startActivity(DisposeActivity.class, bundle);
                }
                break;
            default:
                NodeDataListBean upBean = baseQuickAdapter.getItem(position - 1);
                if (upBean.getHandleResult() != null && upBean.getHandleResult() != 2) {
                    if (nodeDataListBean.getHandleResult() == null && isPermission(nodeDataListBean)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", nodeDataListBean);
                        bundle.putSerializable("alarmContentData", alarmContentData);
                        bundle.putInt("count", adapter.getItemCount() - 1);
                        startActivity(DisposeActivity.class, bundle);
                    }
                }
                break;
        }

    }


    /**
     * Returns true when the screen flag allows it and the node matches the user by one of three
     * checks: exact userIds, exact unitIds, or roleIds equal to one entry of the comma-split
     * roleId. For example, roleId 3,7 with node roleIds 7 matches, but node roleIds 3,7 is
     * compared as one whole string and does not. A null bean gives false.
     */
    public boolean isPermission(NodeDataListBean bean) {
        if (!isPermission) {
            return false;
        }
        boolean ris = false;
        if (bean != null) {
            String userIds = bean.getUserIds();
            String unitIds = bean.getUnitIds();
            String roleIds = bean.getRoleIds();
            if (userIds != null) {
                ris = userIds.equals(userId + "");
            }
            if (unitIds != null) {
                if (!ris)
                    ris = unitIds.equals(unitId + "");
            }
            if (!TextUtils.isEmpty(roleIds)) {
                String[] userRoleIds = roleId.split(",");
                if (!ris) {
                    ris = Arrays.asList(userRoleIds).contains(roleIds);
                }
            }
        }
        return ris;
    }


    @Override
    public void onRefresh() {
        // Results come back through setData and setFragmentData, then loadSuccess or loadFail
        // stops the spinner.
        mPresenter.loadDetails();
    }

    @Override
    public void loadFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        showMessage(msg);
    }

    @Override
    public void loadSuccess() {
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * 处理成功，关闭页面
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DisposeEvents msg) {
        finish();
    }
}
