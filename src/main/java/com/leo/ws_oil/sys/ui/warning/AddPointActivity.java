/*
 * Lets the user add a handler to the current workflow node. They pick a handler type (role, user
 * or unit), pick a concrete handler, enter a remark and submit. The type dialog's shared listener
 * keeps exactly one of roleId, UserIds or UnitIds meaningful for the current disposeType. Roles
 * are fetched once and kept in a list dialog. The unit/user tree is fetched once into a flat list
 * and browsed in a bottom dialog: a tab strip of level names sits over a horizontally snapping
 * pager, with one vertical list per tree level. Commit runs isInputAll, which also captures the
 * remark, then save posts a map and, on success, broadcasts an AddPointEvent and closes the
 * screen.
 */
package com.leo.ws_oil.sys.ui.warning;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.GsonUtil;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ba.BaseActivity;
import com.leo.ws_oil.sys.beanjson.NodeDataListBean;
import com.leo.ws_oil.sys.beanjson.RolesBean;
import com.leo.ws_oil.sys.beanjson.TitleBean;
import com.leo.ws_oil.sys.beanjson.UnitAndUserBean;
import com.leo.ws_oil.sys.event.AddPointEvent;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.view.BarView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 加签
 */
public class AddPointActivity extends BaseActivity {
    @BindView(R.id.barView)
    BarView barView;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.edt_point_number)
    EditText edtPointNumber;
    @BindView(R.id.tv_choice_user)
    TextView tvChoiceUser;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_choice_user_title)
    TextView tvChoiceUserTitle;
    @BindView(R.id.tv_dispose_type)
    TextView tvDisposeType;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Shared Disposable list handed to every SysCallBack created here, for the role, unit/user and
     * save requests.
     */
    List<Disposable> mList = new ArrayList<>();

    /**
     * Built only after the first successful role fetch and then reused by loadRoled. While it
     * stays null, each tap on the handler field fetches the roles again.
     */
    AlertDialog roledDialog;

    /**
     * Flat unit/user list from the server, where null means not loaded yet. A null parse result is
     * replaced by an empty list, so a successful fetch is never repeated.
     */
    List<UnitAndUserBean> UnitAndUserData = null;

    AlertDialog disposeDialog;
    /**
     * Starts at -1 but initView sets it to 0. It picks both the handlerType letter and which
     * selection field save sends as handlerValue.
     */
    int disposeType = -1;//处理者类型 0角色  1用户 2单位

    /**
     * Created on the first showUnitDialog call and reused afterwards. Its contents are rebuilt
     * only when the mode changes between user and unit.
     */
    Dialog choiceUnitOrUserDialog;

    int HandleWorkFlowId;
    int HandleNodeId;//当前节点Id
    NodeDataListBean nodeDataListBean;
    int NodeLevel;//节点级别 0并行 1串行
    /**
     * Read from UserInfoManager when the activity instance is constructed, like unitId and
     * compCode below, so user info must already be present at that point.
     */
    int userId = UserInfoManager.getInstance().getUserInfo().getUserId();
    String UnitIds;//单位ID
    String UserIds;//用户ID
    int unitId = UserInfoManager.getInstance().getUserInfo().getUnitId();
    /**
     * Nullable on purpose: null means no role has been picked, which isInputAll rejects.
     */
    Integer roleId;
    String compCode = UserInfoManager.getInstance().getUserInfo().getCompCode();
    String Remark;//备注


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_point;
    }

    @Override
    protected void initBeforeContentView(@NonNull Bundle savedInstanceState) {
        super.initBeforeContentView(savedInstanceState);
        HandleWorkFlowId = savedInstanceState.getInt("HandleWorkFlowId");
        HandleNodeId = savedInstanceState.getInt("HandleNodeId");
        nodeDataListBean = (NodeDataListBean) savedInstanceState.getSerializable("data");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barView.setBarTitle("加签")
                .setOnBarLeftClickListener(() -> finish());
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
        radioButton.setChecked(true);

        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
        });
        disposeType = 0;
        tvDisposeType.setText("角色");
        tvChoiceUserTitle.setText("指定角色：");

    }


    /**
     * The first call shows a loader, requests roles for the login user's company code, parses the
     * array into beans and builds the dialog. On failure roledDialog stays null, so the next tap
     * retries the request.
     */
    public void loadRoled() {
        if (roledDialog == null) {
            showLoadDialog();
            NetUtil.subScribe(NetUtil.getApi().getRoles(UserInfoManager.getInstance().getLoginUserInfo().getCompCode()), new SysCallBack(mList) {
                @Override
                protected void onFail(String code, String message) {
                    stopLoadDialog();
                    ToastUtil.show(message);

                }

                @Override
                protected void onSuccess(String result) {
                    stopLoadDialog();
                    List<RolesBean.DATABean> list = GsonUtil.parseJsonArrayWithGson(result, RolesBean.DATABean.class);
                    roledDialog(list);
                }
            });
        } else {
            roledDialog.show();
        }

    }

    /**
     * Wraps a role-name list in an AlertDialog. Tapping a role dismisses the dialog, shows the
     * role name and stores roleId. The size is applied after show(): on a 1080x1920 screen the
     * window becomes 864 wide (4/5) and 1152 high (3/5).
     */
    public void roledDialog(List<RolesBean.DATABean> list) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<RolesBean.DATABean, BaseViewHolder> adapter = new BaseQuickAdapter<RolesBean.DATABean, BaseViewHolder>(R.layout.item_tv_1, list) {
            @Override
            protected void convert(BaseViewHolder helper, RolesBean.DATABean item) {
                helper.setText(R.id.tv_content, item.getRoleName());
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            roledDialog.dismiss();
            RolesBean.DATABean data = (RolesBean.DATABean) quickAdapter.getItem(position);
            tvChoiceUser.setText(data.getRoleName());
            roleId = data.getRoleId();
        });
        recyclerView.setAdapter(adapter);
        alert.setView(recyclerView);
        roledDialog = alert.create();
        roledDialog.show();
        Window dialogWindow = roledDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics();
        params.width = d.widthPixels * 4 / 5;
        params.height = d.heightPixels * 3 / 5;
        dialogWindow.setAttributes(params);
    }

    /**
     * Fetches the unit/user list once, using the login user's company code and unitId, then opens
     * the tree dialog. Later calls open the dialog straight from the cached list. A failure leaves
     * the list null so the next tap retries.
     */
    public void loadUnit() {
        if (UnitAndUserData == null) {
            showLoadDialog();
            NetUtil.subScribe(NetUtil.getApi().getUnitPerson(UserInfoManager.getInstance().getLoginUserInfo().getCompCode(), UserInfoManager.getInstance().getLoginUserInfo().getUnitId()), new SysCallBack(mList) {
                @Override
                protected void onFail(String code, String message) {
                    stopLoadDialog();
                    ToastUtil.show(message);
                }

                @Override
                protected void onSuccess(String result) {
                    stopLoadDialog();
                    UnitAndUserData = GsonUtil.parseJsonArrayWithGson(result, UnitAndUserBean.class);
                    if (UnitAndUserData == null) {
                        UnitAndUserData = new ArrayList<>();
                    }
                    showUnitDialog();
                }
            });
        } else {
            showUnitDialog();
        }
    }

    /**
     * Returns the direct children of pid from the flat list, or the roots (entries whose pid is
     * null) when pid is null. Pids are compared with equals, so boxed values match by value.
     * Example: with A(id 1, pid null), B(pid 1) and C(pid 1), the call (null, null) gives [A] and
     * the call (1, A) gives [B, C].
     */
    public List<UnitAndUserBean> getDataUnit(Integer pid, UnitAndUserBean unitAndUserBean) {
        List<UnitAndUserBean> data = new ArrayList<>();
        for (int i = 0; i < UnitAndUserData.size(); i++) {
            UnitAndUserBean unitAndUserBean1 = UnitAndUserData.get(i);
            if (pid == null) {
                if (unitAndUserBean1.getPid() == null) {
                    data.add(unitAndUserBean1);
                }
            } else if (unitAndUserBean1.getPid() != null && unitAndUserBean1.getPid().equals(pid)) {
                data.add(unitAndUserBean1);
            }
        }
        // Only in user mode are the clicked node's own childList entries appended after its
        // sub-units, so unit mode lists tree nodes alone.
        if (unitAndUserBean != null && unitAndUserBean.getChildList() != null && unitAndUserBean.getChildList().size() > 0 && disposeType == 1) {
            data.addAll(unitAndUserBean.getChildList());
        }
        return data;
    }

    /**
     * Parallel structures: tabData.get(i) names the level whose entries are recyclerData.get(i),
     * and every change below keeps both lists the same length. isUnitDialog records the mode the
     * current contents were built for.
     */
    BaseQuickAdapter<List<UnitAndUserBean>, BaseViewHolder> baseQuickAdapter2;
    UnitAdapter baseQuickAdapter1;
    List<List<UnitAndUserBean>> recyclerData = new ArrayList<>();
    List<TitleBean> tabData = new ArrayList<>();
    TextView title;
    boolean isUnitDialog = false;

    /**
     * The first call builds the dialog with a single root level. Later calls keep the earlier
     * navigation unless the mode has switched, in which case both lists are reset to the root.
     */
    public void showUnitDialog() {
        if (choiceUnitOrUserDialog == null) {
            List<UnitAndUserBean> recycler1Data = getDataUnit(null, null);
            recyclerData.add(recycler1Data);
            tabData.add(new TitleBean("公司", true));

            choiceUnitOrUserDialog = new Dialog(this, R.style.style_dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_unit, null);
            choiceUnitOrUserDialog.setContentView(dialogView);
            choiceUnitOrUserDialog.show();
            Window dialogWindow = choiceUnitOrUserDialog.getWindow();
            DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
            dialogWindow.setGravity(Gravity.BOTTOM);  //可以设置显示的位置
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full width, anchored at the bottom, 3/5 of screen height; for example a
            // 1920-pixel-high screen gives 1152.
            p.height = d.heightPixels * 3 / 5;  //高度设置为屏幕的3/5

            dialogWindow.setAttributes(p);
            RecyclerView recyclerView1 = dialogView.findViewById(R.id.recyclerView1);
            RecyclerView recyclerView2 = dialogView.findViewById(R.id.recyclerView2);
            title = dialogView.findViewById(R.id.dialog_title);
            isUnitDialog = disposeType == 2 ? true : false;
            title.setText(isUnitDialog ? "指定单位" : "指定用户");
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

            recyclerView1.setLayoutManager(manager);
            recyclerView2.setLayoutManager(manager2);
            baseQuickAdapter1 = new UnitAdapter(R.layout.item_tv_2, tabData);
            // Tapping a tab jumps the pager to that level and highlights the tab, so the two
            // strips stay on the same index.
            baseQuickAdapter1.setOnItemClickListener((adapter, view, position) -> {
                recyclerView2.scrollToPosition(position);
                baseQuickAdapter1.checkPosition(position);
            });
            // Snapping makes the pager rest on one level page at a time. The scroll listener below
            // then reads that page's index.
            PagerSnapHelper helper = new PagerSnapHelper();
            helper.attachToRecyclerView(recyclerView2);
            recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                int firstVisible;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            System.out.println("recyclerview正在被拖拽");
                            break;
                        // When scrolling stops, the tab strip follows to the last first-visible
                        // page recorded by onScrolled and marks it checked.
                        case RecyclerView.SCROLL_STATE_IDLE:
                            System.out.println("recyclerview已经停止滚动");
                            recyclerView1.scrollToPosition(firstVisible);
                            baseQuickAdapter1.checkPosition(firstVisible);
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            System.out.println("recyclerview正在依靠惯性滚动");
                            break;
                        default:
                            break;

                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    firstVisible = manager2.findFirstVisibleItemPosition();
                }
            });
            // Each page binds a fresh vertical adapter for one tree level's entries.
            baseQuickAdapter2 = new BaseQuickAdapter<List<UnitAndUserBean>, BaseViewHolder>(R.layout.fragment_recycler, recyclerData) {
                @Override
                protected void convert(BaseViewHolder helper, List<UnitAndUserBean> item) {
                    RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                    // The page's position is captured at bind time and serves as the tapped list's
                    // level index in the click handler below.
                    int position = helper.getLayoutPosition();
                    recyclerView.setLayoutManager(new LinearLayoutManager(AddPointActivity.this));
                    BaseQuickAdapter<UnitAndUserBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<UnitAndUserBean, BaseViewHolder>(R.layout.item_tv_3, item) {
                        @Override
                        protected void convert(BaseViewHolder helper, UnitAndUserBean item) {
                            helper.setText(R.id.tv_content, item.getName());
                            // Entries of type 1 get a distinct background and are treated as users
                            // when clicked.
                            if (item.getType() == 1) {
                                helper.itemView.setBackgroundColor(Color.parseColor("#1F295E"));
                            } else {
                                helper.itemView.setBackgroundColor(Color.parseColor("#0D1439"));
                            }
                        }
                    };

                    baseQuickAdapter.setOnItemClickListener((adapter, view, position2) -> {
                        UnitAndUserBean data = (UnitAndUserBean) adapter.getItem(position2);
                        // A user entry is taken as the selection immediately and closes the
                        // dialog.
                        if (data.getType() == 1) {
                            ToastUtil.show("选择用户");
                            UserIds = data.getId() + "";
                            tvChoiceUser.setText(data.getName());
                            choiceUnitOrUserDialog.dismiss();
                        } else {
                            // Any other entry is a tree node, so its children, plus its childList
                            // in user mode, become the candidate next level.
                            List<UnitAndUserBean> list = getDataUnit(data.getId(), data);
                            if (list != null && list.size() > 0) {
                                List<List<UnitAndUserBean>> data1 = baseQuickAdapter2.getData();
                                List<TitleBean> data2 = baseQuickAdapter1.getData();

                                // If a deeper level already exists and its first entry's pid is
                                // this node, the pages already show these children and the strips
                                // only scroll. Otherwise every level after the tapped one is
                                // discarded and the new level is appended. Example: levels [0,1,2]
                                // show unit X's branch, and tapping unit Y on level 0 removes 2
                                // and 1, then adds Y's children as level 1.
                                if (data1.size() > position + 1) {
                                    List<UnitAndUserBean> unitAndUserBeans = data1.get(position + 1);
                                    if (unitAndUserBeans != null) {
                                        UnitAndUserBean next = unitAndUserBeans.get(0);
                                        if (next.getPid().equals(data.getId())) {
                                            recyclerView2.scrollToPosition(position + 1);
                                            recyclerView1.scrollToPosition(position + 1);
                                        } else {
                                            // Removing from the end keeps the indices still to be
                                            // visited unchanged.
                                            for (int i = data2.size() - 1; i > position; i--) {
                                                data2.remove(i);
                                            }
                                            for (int i = data1.size() - 1; i > position; i--) {
                                                data1.remove(i);
                                            }
                                            // Clears all tab marks so that only the newly appended
                                            // tab shows as checked.
                                            for (TitleBean t : data2) {
                                                t.setCheck(false);
                                            }
                                            data2.add(new TitleBean(data.getName(), true));
                                            data1.add(list);
                                            baseQuickAdapter1.setNewData(data2);
                                            baseQuickAdapter2.setNewData(data1);
                                            recyclerView2.scrollToPosition(position + 1);
                                            recyclerView1.scrollToPosition(position + 1);
                                        }
                                    }
                                } else {
                                    // The tapped level is the deepest one, so the new level is
                                    // appended at index position + 1.
                                    baseQuickAdapter1.addData(new TitleBean(data.getName(), true));
                                    baseQuickAdapter2.addData(list);
                                    recyclerView2.scrollToPosition(position + 1);
                                    recyclerView1.scrollToPosition(position + 1);
                                }
                            } else {
                                // A node without children becomes the selection itself: UserIds in
                                // user mode, UnitIds in unit mode. In role mode the tap does
                                // nothing.
                                if (disposeType == 1) {
                                    UserIds = data.getId() + "";
                                    tvChoiceUser.setText(data.getName());
                                    choiceUnitOrUserDialog.dismiss();
                                } else if (disposeType == 2) {
                                    UnitIds = data.getId() + "";
                                    tvChoiceUser.setText(data.getName());
                                    choiceUnitOrUserDialog.dismiss();
                                }
                            }
                        }
                    });
                    recyclerView.setAdapter(baseQuickAdapter);
                }
            };
            recyclerView1.setAdapter(baseQuickAdapter1);
            recyclerView2.setAdapter(baseQuickAdapter2);
        } else {
            // The reset happens only on a mode change since the last build. Both modes reuse the
            // cached UnitAndUserData and restart at a single root level.
            if (disposeType == 2 && !isUnitDialog) {
                recyclerData.clear();
                tabData.clear();
                List<UnitAndUserBean> recycler1Data = getDataUnit(null, null);
                recyclerData.add(recycler1Data);
                tabData.add(new TitleBean("公司", true));
                baseQuickAdapter1.setNewData(tabData);
                baseQuickAdapter2.setNewData(recyclerData);
                isUnitDialog = true;
            } else if (disposeType == 1 && isUnitDialog) {
                recyclerData.clear();
                tabData.clear();
                List<UnitAndUserBean> recycler1Data = getDataUnit(null, null);
                recyclerData.add(recycler1Data);
                tabData.add(new TitleBean("公司", true));
                baseQuickAdapter1.setNewData(tabData);
                baseQuickAdapter2.setNewData(recyclerData);
                isUnitDialog = false;
            }
            // The title is refreshed on every show because the mode may have changed while the
            // dialog was hidden.
            title.setText(isUnitDialog ? "指定单位" : "指定用户");
            choiceUnitOrUserDialog.show();
        }
    }


    /**
     * Shared by the three choices in the type dialog. Switching to a different type clears the
     * other two types' selection fields and the shown name. Re-picking the current type keeps the
     * selection. The dialog is always dismissed afterwards.
     */
    View.OnClickListener disposeListener = v -> {
        switch (v.getId()) {
            case R.id.tv_1:
                if (disposeType != 0) {
                    UnitIds = null;
                    UserIds = null;
                    tvChoiceUser.setText("");
                }
                disposeType = 0;
                tvDisposeType.setText("角色");
                tvChoiceUserTitle.setText("指定角色：");
                break;
            case R.id.tv_2:
                if (disposeType != 1) {
                    roleId = null;
                    UnitIds = null;
                    tvChoiceUser.setText("");
                }
                disposeType = 1;
                tvDisposeType.setText("用户");
                tvChoiceUserTitle.setText("指定用户：");
                break;
            case R.id.tv_3:
                if (disposeType != 2) {
                    roleId = null;
                    UserIds = null;
                    tvChoiceUser.setText("");
                }
                disposeType = 2;
                tvDisposeType.setText("单位");
                tvChoiceUserTitle.setText("指定单位：");
                break;
            default:
                break;
        }
        disposeDialog.dismiss();
    };


    /**
     * Commit validates before saving. The handler field opens the role list for type 0 and the
     * unit/user tree for types 1 and 2. The type label opens the type dialog.
     */
    @OnClick({R.id.tv_commit, R.id.tv_choice_user, R.id.tv_dispose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (isInputAll()) {
                    save();
                }

                break;
            case R.id.tv_choice_user:
                if (disposeType == -1) {
                    ToastUtil.show("请先选择处理者类型");
                } else if (disposeType == 0) {
                    loadRoled();
                } else {
                    loadUnit();
                }

                break;
            case R.id.tv_dispose_type:
                showDisposeTypeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * A new dialog is built on every call, and disposeDialog is replaced so the shared listener
     * dismisses the one now showing.
     */
    private void showDisposeTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_dispose, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        TextView tv2 = view.findViewById(R.id.tv_2);
        TextView tv3 = view.findViewById(R.id.tv_3);
        tv1.setOnClickListener(disposeListener);
        tv2.setOnClickListener(disposeListener);
        tv3.setOnClickListener(disposeListener);
        builder.setView(view);
        disposeDialog = builder.create();
        disposeDialog.show();
    }

    /**
     * Builds the request from the node bean, the workflow id, the remark captured by isInputAll
     * and the current user. handlerType is P for user, U for unit and R for role. On failure the
     * message is shown and the screen stays open, so the user can retry.
     */
    public void save() {
        Map<String, Object> map = new HashMap<>();
        map.put("compCode", compCode);
        map.put("alarmKeyId", nodeDataListBean.getKeyId());
        map.put("nodeType", nodeDataListBean.getNodeType());
        if (disposeType == 1) {
            map.put("handlerType", "P");
        } else if (disposeType == 2) {
            map.put("handlerType", "U");
        } else if (disposeType == 0) {
            map.put("handlerType", "R");
        }
        map.put("handleWorkFlowId", HandleWorkFlowId);
        map.put("handleNodeLevel", nodeDataListBean.getNodeLevel());
        map.put("addNodeRemark", Remark);
        map.put("handleUserId", UserInfoManager.getInstance().getUserInfo().getUserId());
        // A role is sent as the Integer roleId. A user or unit is sent as the id string built at
        // selection time, and the else branch covers unit mode.
        if (disposeType == 0) {
            map.put("handlerValue", roleId);
        } else if (disposeType == 1) {
            map.put("handlerValue", UserIds);
        } else {
            map.put("handlerValue", UnitIds);
        }
        showLoadDialog();
        NetUtil.subScribe(NetUtil.getApi().addPoint(map), new SysCallBack(mList) {
            @Override
            protected void onFail(String code, String message) {
                stopLoadDialog();
                ToastUtil.show(message);
            }

            @Override
            protected void onSuccess(String result) {
                stopLoadDialog();
                // The event carries the handler name currently shown, which is the role, user or
                // unit name picked last.
                EventBus.getDefault().post(new AddPointEvent(tvChoiceUser.getText().toString()));
                ToastUtil.show("保存成功");
                finish();
            }
        });


    }

    /**
     * Checks run in order and stop at the first gap with a toast. NodeLevel and Remark are
     * captured before the checks, so save sends the remark as it stood at validation.
     * TextUtils.isEmpty rejects both null and an empty remark.
     */
    public boolean isInputAll() {
        if (disposeType == -1) {
            ToastUtil.show("请选择处理者类型");
            return false;
        }
        // The first radio button yields 0 (parallel per the field comment), anything else yields
        // 1.
        NodeLevel = ((RadioButton) radioGroup.getChildAt(0)).isChecked() ? 0 : 1;
        Remark = edtContent.getText().toString();

        if (disposeType == 0 && roleId == null) {
            ToastUtil.show("请选择指定角色");
            return false;
        }
        if (disposeType == 1 && UserIds == null) {
            ToastUtil.show("请选择指定用户");
            return false;
        }
        if (disposeType == 2 && UnitIds == null) {
            ToastUtil.show("请选择指定单位");
            return false;
        }
        if (TextUtils.isEmpty(Remark)) {
            ToastUtil.show("请输入节点备注");
            return false;
        }

        return true;
    }

}
