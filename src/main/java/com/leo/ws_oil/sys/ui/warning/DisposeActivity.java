/*
 * Lets the user act on one alarm workflow node: choose a result, write an approval opinion,
 * optionally open AddPointActivity, and submit. The node bean from the start bundle sets the mode.
 * A level-1 node of type 0 picks a reason from a list loaded from the server, and every other node
 * picks pass or reject back to an earlier level. The dialogs store the choice in fields that
 * commit reads when it chains three requests: submit, look up users to notify, then save them. An
 * AddPointEvent appends text to the opinion box.
 */
package com.leo.ws_oil.sys.ui.warning;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.GsonUtil;
import com.leo.sys.utils.LogUtil;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ba.BaseActivity;
import com.leo.ws_oil.sys.bean.DisposeSuccessBean;
import com.leo.ws_oil.sys.beanjson.AlarmContentDataBean;
import com.leo.ws_oil.sys.beanjson.BaseBean;
import com.leo.ws_oil.sys.beanjson.ChoiceUserBean;
import com.leo.ws_oil.sys.beanjson.DisposeEvents;
import com.leo.ws_oil.sys.beanjson.NodeDataListBean;
import com.leo.ws_oil.sys.beanjson.ResultBean;
import com.leo.ws_oil.sys.event.AddPointEvent;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.net.SysJsonCallBack;
import com.leo.ws_oil.sys.view.BarView;
import com.leo.ws_oil.sys.view.MyDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DisposeActivity extends BaseActivity {

    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_idea_title)
    TextView tvIdeaTitle;
    @BindView(R.id.edt_idea)
    EditText edtIdea;
    @BindView(R.id.tv_add_point)
    TextView tvAddPoint;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R.id.tv_status)
    TextView tvPointStatus;

    /**
     * The node being handled, read from bundle key "data"; initView, onClickView and commit all
     * dereference it, so it must be set before initView runs.
     */
    NodeDataListBean nodeDataListBean;
    AlarmContentDataBean alarmContentData;
    /**
     * True only for node level 1 with node type 0; it switches initView, the result tap and commit
     * between reason-list mode and pass/reject mode.
     */
    boolean isFirst;
    /**
     * Shared by both modes; in reason mode loadResultList keeps and reshows it so the list loads
     * once, while showDialog builds a new one on each tap.
     */
    AlertDialog resultDialog;
    int count = 0;

    List<Disposable> mList = new ArrayList<>();
    /**
     * Stays 0 until showDialog sets it to position + 1, so 1 means pass and 2 or more means a
     * reject; commit sends 0 as a pass, matching the default "同意" label.
     */
    int HandleResult = 0;
    /**
     * Reason text and code picked in firstDialog; commit refuses to submit while reason is empty.
     */
    String handleReason = "";
    String reason = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispose;
    }

    @Override
    protected void initBeforeContentView(@NonNull Bundle savedInstanceState) {
        super.initBeforeContentView(savedInstanceState);
        // getSerializable returns null when the key is absent, so a missing "data" entry makes the
        // next line throw a NullPointerException.
        nodeDataListBean = (NodeDataListBean) savedInstanceState.getSerializable("data");
        isFirst = nodeDataListBean.getNodeLevel() == 1 && nodeDataListBean.getNodeType() == 0;
        alarmContentData = (AlarmContentDataBean) savedInstanceState.getSerializable("alarmContentData");
        count = savedInstanceState.getInt("count");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barView.setBarTitle("处理预警").setOnBarLeftClickListener(() -> finish());
        tvContent.setText(nodeDataListBean.getRemark());
        if (nodeDataListBean.getAllowAddNote() == 0) {
            //根据是否允许加签来显示加签
            tvAddPoint.setVisibility(View.GONE);
        } else {
            tvAddPoint.setVisibility(View.VISIBLE);
        }
        // Reason mode starts with a prompt the user must replace; the other mode shows a default
        // agree result that commit sends as a pass without any pick.
        if (isFirst) {
            tvResult.setText("请选择");
            tvResultTitle.setText("预警原因");
        } else {
            tvResult.setText("同意");
            tvResultTitle.setText("处理结果");
            tvResult.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @OnClick({R.id.tv_result, R.id.tv_add_point, R.id.btn_commit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_result:
                //点击事件
                if (isFirst) {
                    loadResultList();
                } else {
                    showDialog();
                }
                break;

            case R.id.tv_add_point:
                //进行加签操作
                Bundle bundle = new Bundle();
                // Passes the workflow and node ids plus the whole node; the outcome comes back as
                // the AddPointEvent handled by Event.
                bundle.putInt("HandleWorkFlowId", nodeDataListBean.getHandleWorkFlowId());
                bundle.putInt("HandleNodeId", nodeDataListBean.getHandleNodeId());
                bundle.putSerializable("data", nodeDataListBean);
                startActivity(AddPointActivity.class, bundle);
                break;

            case R.id.btn_commit:
                //提交
                commit();
                break;
        }
    }

    public void loadResultList() {
        // Only the first tap fetches reasons; after firstDialog has built the dialog, later taps
        // reshow it without a network call.
        if (resultDialog == null) {
            showLoadDialog();
            Map<String, Object> params = new HashMap<>();
            params.put("compCode", UserInfoManager.getInstance().getUserInfo().getCompCode());
            params.put("alarmUniqueValue", nodeDataListBean.getAlarmUniqueValue());
            NetUtil.subScribe(NetUtil.getApi().getTHandleReason(params), new SysCallBack(mList) {
                @Override
                protected void onSuccess(String result) {
                    // The response body is parsed as a JSON array of reason beans, and the loading
                    // dialog closes before the picker opens.
                    List<ResultBean.DATABean> list = GsonUtil.parseJsonArrayWithGson(result, ResultBean.DATABean.class);
                    stopLoadDialog();
                    firstDialog(list);
                }

                @Override
                protected void onFail(String code, String msg) {
                    stopLoadDialog();
                    ToastUtil.show(msg);
                }
            });
        } else {
            resultDialog.show();
        }
    }

    private void firstDialog(List<ResultBean.DATABean> list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyDecoration(this, 0, 2, Color.parseColor("#FFFFFF")));
        BaseQuickAdapter<ResultBean.DATABean, BaseViewHolder> adapter = new BaseQuickAdapter<ResultBean.DATABean, BaseViewHolder>(R.layout.item_warn_tv, list) {
            @Override
            protected void convert(BaseViewHolder helper, ResultBean.DATABean item) {
                helper.setText(R.id.tv_content, item.getReasonNum() + "：" + item.getReason());
            }
        };
        // The label shows only the reason text, while the code goes to reason and the text to
        // handleReason for commit.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ResultBean.DATABean bean = (ResultBean.DATABean) adapter1.getItem(position);
            tvResult.setText(bean.getReason());
            resultDialog.dismiss();
            reason = bean.getReasonNum();
            handleReason = bean.getReason();
        });
        recyclerView.setAdapter(adapter);
        builder.setView(recyclerView);
        resultDialog = builder.create();
        resultDialog.show();
    }

    public void showDialog() {
        // Index 0 is pass, followed by one reject option per earlier level: nodeLevel 3 gives
        // pass, reject level 1, reject level 2, and nodeLevel 1 gives only pass.
        List<String> list = new ArrayList<>();
        list.add("通过");
        int nodeLevel = nodeDataListBean.getNodeLevel();
        for (int i = 1; i < nodeLevel; i++) {
            list.add("驳回第" + i + "层");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_warn_tv, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (position == 0) {
                tvResult.setTextColor(Color.WHITE);
            } else {
                tvResult.setTextColor(Color.parseColor("#FF2F78"));
            }
            tvResult.setText(list.get(position));
            // Position 0 becomes 1 (pass), and position 2 becomes 3, a reject whose level commit
            // parses from the label, not from this number.
            HandleResult = position + 1;
            resultDialog.dismiss();
        });
        recyclerView.setAdapter(adapter);
        builder.setView(recyclerView);
        resultDialog = builder.create();
        resultDialog.show();
    }

    public void commit() {
        // Fields shared by both modes go in first, before the mode-specific checks below.
        Map<String, Object> params = new HashMap<>();
        params.put("HandleWorkFlowId", nodeDataListBean.getHandleWorkFlowId());
        params.put("HandleNodeId", nodeDataListBean.getHandleNodeId());
        params.put("handleUserId", UserInfoManager.getInstance().getUserInfo().getUserId());
        params.put("handleSource", 2);
        params.put("compCode", UserInfoManager.getInstance().getUserInfo().getCompCode());
        params.put("alarmKeyId", nodeDataListBean.getKeyId());
        params.put("handleNodeLevel", nodeDataListBean.getNodeLevel());
        params.put("alarmUniqueValue", nodeDataListBean.getAlarmUniqueValue());
        params.put("nodeType", nodeDataListBean.getNodeType());
        //加签人code
        String addNodeCode = nodeDataListBean.getAddNodeCode();
        // A null or empty add-node code is sent as an empty string.
        params.put("addNodeCode", TextUtils.isEmpty(addNodeCode) ? "" : addNodeCode);
        if (isFirst) {
            //起草层处理
            params.put("HandleResult", 1);
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.show("请选择处理结果");
                return;
            }
            params.put("reasonCode", reason);
            params.put("handleReason", handleReason);
            params.put("rebackLevel", "");
        } else {
            //通过和驳回
            params.put("Reason", 0);
            if (HandleResult > 1) {
                //驳回
                params.put("HandleResult", 2);
                // Recovers the level by stripping the label's prefix and suffix: "驳回第2层" becomes
                // "2", then 2; this depends on the label keeping the format built in showDialog.
                int rebackLevel = Integer.parseInt(tvResult.getText().toString().replace("驳回第", "").replace("层", "").trim());
                params.put("rebackLevel", rebackLevel);
            } else {
                params.put("HandleResult", 1);
                params.put("rebackLevel", "");
            }
            params.put("reasonCode", "");
            params.put("handleReason", "");
        }
        String s = edtIdea.getText().toString();
        // An opinion is required in both modes; this check comes after the mode checks, so a
        // missing reason is reported first.
        if (TextUtils.isEmpty(s)) {
            ToastUtil.show("请输入审批意见");
            return;
        } else {
            params.put("Suggestion", s);
        }

        // The loading dialog appears only once every check has passed, and both final callbacks
        // close it.
        showLoadDialog();

        // Submit runs on an io thread, DisposeEvents is posted on the main thread once submit
        // emits, the two follow-up requests run back on io, and the callback runs on the main
        // thread.
        NetUtil.getApi().getTAlarm_Commit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    //发送处理完成事件
                    EventBus.getDefault().post(new DisposeEvents());
                    LogUtil.v("选择通知人" + Thread.currentThread().getName());
                })
                .observeOn(Schedulers.io())
                .flatMap(result -> {
                    //查询需要通知的人
                    LogUtil.v("查询需要通知的用户" + Thread.currentThread().getName());
                    // The submit value holds a JSON array, and only the first element's waiting
                    // user, role and unit ids are used to ask who must be notified.
                    String value = result.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        List<DisposeSuccessBean> list = GsonUtil.parseJsonArrayWithGson(value, DisposeSuccessBean.class);
                        if (list != null && list.size() > 0) {
                            Map<String, Object> params1 = new HashMap<>();
                            DisposeSuccessBean successBean = list.get(0);
                            //需要通知人
                            params1.put("WaitUserIds", successBean.getWaitUserIds());
                            params1.put("WaitRoleIds", successBean.getWaitRoleIds());
                            params1.put("WaitUnitIds", successBean.getWaitUnitIds());
                            return NetUtil.getGsonApi().getNoticePerson(params1);
                        }
                    }
                    // With no value or an empty list, an empty ChoiceUserBean is emitted, so the
                    // next step finds no users.
                    return Observable.create(emitter -> emitter.onNext(new ChoiceUserBean()));
                }).flatMap(result -> {
            List<ChoiceUserBean.DATABean> data = result.getDATA();
            LogUtil.v("提交所有需要通知的人" + Thread.currentThread().getName());
            // Joins the notice user ids with commas: ids 5 and 8 give "5,8," and the trailing
            // comma is trimmed to "5,8".
            if (data != null && data.size() > 0) {
                String ps = "";
                for (ChoiceUserBean.DATABean bean : data) {
                    ps = ps + bean.getNoticeUserId() + ",";
                }
                if (ps.endsWith(",")) {
                    ps = ps.substring(0, ps.length() - 1);
                }

                LogUtil.v(ps);

                Map<String, Object> ps1 = new HashMap<>();
                ps1.put("noticeUserIds", ps);
                ps1.put("keyId", nodeDataListBean.getKeyId());
                return NetUtil.getGsonApi().saveNoticePersion(ps1);
            }
            // With no users to save, an empty BaseBean goes straight to the final callback instead
            // of a third request.
            return Observable.create(emitter -> emitter.onNext(new BaseBean()));
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SysJsonCallBack<BaseBean>(mList) {
                    @Override
                    protected void onSuccess(BaseBean result) {
                        LogUtil.v("成功===" + Thread.currentThread().getName());
                        stopLoadDialog();
                        ToastUtil.show("处理成功");
                        // The screen closes only after the whole chain succeeds; on failure it
                        // stays open with the entered opinion so the user can submit again.
                        finish();
                    }

                    @Override
                    protected void onFail(String code, String msg) {
                        LogUtil.v("失败====" + Thread.currentThread().getName());
                        stopLoadDialog();
                        ToastUtil.show(msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddPointEvent e) {
        tvPointStatus.setVisibility(View.VISIBLE);
        edtIdea.setText(edtIdea.getText().toString() + "已加签给" + e.getMsg() + "处理");
    }
}
