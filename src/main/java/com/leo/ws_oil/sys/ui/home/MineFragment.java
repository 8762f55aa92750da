/*
 * Shows the logged-in user's followed alarm targets as an expandable list grouped by alarm type,
 * and lets the user follow or unfollow each target. loadCareData first fetches the company's alarm
 * types and then the user's followed items, and places each item under the type whose code
 * matches. Pull-to-refresh reruns the same load. Toggling a row's checkbox calls back into
 * checked, which sends an add or delete request and updates that target's flag on success. Every
 * request registers with the shared mDisposables list, which is disposed when the view is
 * destroyed.
 */
package com.leo.ws_oil.sys.ui.home;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.leo.sys.utils.GsonUtil;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseFragment;
import com.leo.ws_oil.sys.bean.AlarmBean;
import com.leo.ws_oil.sys.bean.StringXml;
import com.leo.ws_oil.sys.beanjson.MyCareBean;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.warning.MessageListActivity;
import com.leo.ws_oil.sys.view.BarView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's CheckListener, so checkbox changes in second-level rows arrive in checked.
 */
public class MineFragment extends BaseFragment implements ExpandableItemAdapter.CheckListener {
    ExpandableItemAdapter expandableItemAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Each SysCallBack receives this list, so onDestroyView can dispose every request the fragment
     * started.
     */
    List<Disposable> mDisposables = new ArrayList<>();
    @BindView(R.id.barView)
    BarView barView;
    /**
     * Read once, when the fragment instance is created; checked uses this value, while
     * loadCareData reads the user id again on each request.
     */
    int userId = UserInfoManager.getInstance().getLoginUserInfo().getUserId();
    @Override
    protected void initWidget(View rootView) {
        super.initWidget(rootView);
        barView.setBarTitle("个人中心").setRightImage(R.drawable.icon_msg).setLeftTvVisible(View.GONE).setLeftImageVisible(View.GONE).setRightImageVisible(View.VISIBLE).setOnBarRightClickListener(() -> {
            startActivity(MessageListActivity.class);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no rows; groups arrive later through setNewData.
        expandableItemAdapter = new ExpandableItemAdapter(null);
        expandableItemAdapter.setCheckListener(this);
        recyclerView.setAdapter(expandableItemAdapter);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadCareData();
        });
        // The first load also shows the refresh spinner, because loadCareData turns it on.
        loadCareData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Chains two requests with flatMap: the alarm-type response is parsed into alarmBeanList, and
     * the followed-items request is issued only when that list has entries; otherwise a new
     * StringXml is emitted in place of the second call.
     */
    private void loadCareData() {
        swipeRefreshLayout.setRefreshing(true);
        NetUtil.subScribe(NetUtil.getApi().getAlarmType(UserInfoManager.getInstance().getLoginUserInfo().getCompCode()).flatMap(new Function<StringXml, ObservableSource<?>>() {
            @Override
            public ObservableSource<StringXml> apply(StringXml stringXml) throws Exception {
                // Kept in a field so onSuccess can group items by these types after the second
                // response arrives.
                alarmBeanList = GsonUtil.parseJsonArrayWithGson(stringXml.getValue(), AlarmBean.class);
                if (alarmBeanList == null || alarmBeanList.size() == 0) {
                    return Observable.create(new ObservableOnSubscribe<StringXml>() {
                        @Override
                        public void subscribe(ObservableEmitter<StringXml> observableEmitter) throws Exception {
                            observableEmitter.onNext(new StringXml());
                        }
                    });
                }
                return NetUtil.getApi().getMyAttention(UserInfoManager.getInstance().getLoginUserInfo().getCompCode(),UserInfoManager.getInstance().getLoginUserInfo().getUserId());
            }
        }), new SysCallBack(mDisposables) {
            @Override
            protected void onFail(String errCode, String err) {
                // Only the spinner is stopped; rows from an earlier load stay on screen.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSuccess(String data) {
                swipeRefreshLayout.setRefreshing(false);
                // Empty data or an unparsable item list clears all groups instead of leaving stale
                // rows.
                if (TextUtils.isEmpty(data)) {
                    expandableItemAdapter.setNewData(null);
                    return;
                }
                List<MyCareBean.DATABean.ChildBean> datas = GsonUtil.parseJsonArrayWithGson(data, MyCareBean.DATABean.ChildBean.class);
                if (datas == null || datas.size() <= 0) {
                    expandableItemAdapter.setNewData(null);
                    return;
                }
                List<MultiItemEntity> res = new ArrayList<>();
                // Every alarm type becomes a group, even when no followed item matches it, so
                // groups keep the order of alarmBeanList. For example, types A and B with followed
                // items only of type B give an empty group A and a group B holding those items.
                // Items whose type matches no alarm type are not shown.
                for (AlarmBean alarmBean : alarmBeanList) {
                    Level0Item level0Item = new Level0Item(alarmBean.getAlarmName(), "");
                    for (MyCareBean.DATABean.ChildBean childBean : datas) {
                        if (childBean.getAlarmType().equals(alarmBean.getAlarmType())) {
                            level0Item.addSubItem(new Level1Item(childBean));
                        }
                    }
                    res.add(level0Item);
                }
                expandableItemAdapter.setNewData(res);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops each pending request's delivery, so no callback reaches the destroyed
        // views.
        for (Disposable disposable : mDisposables) {
            disposable.dispose();
        }
    }

    /**
     * Row 0 holds the codes A to F and row 1 the group titles; czData reads row 1 by the same
     * index.
     */
    String[][] warnTypeA = {{"A", "B", "C", "D", "E", "F"}, {"商品管理类", "反舞弊类", "资金安全类", "日巡检类", "设施设备及信息类", "安全监督检查类"}};

    List<AlarmBean> alarmBeanList = new ArrayList<>();


    /**
     * Builds six fixed groups from the A to F lists of a MyCareBean, pairing group i with title
     * warnTypeA[1][i] and with the list for the i-th letter, in order A through F.
     */
    private void czData(MyCareBean careBean) {
        MyCareBean.DATABean dataBean = careBean.getDATA();
        List<MyCareBean.DATABean.ChildBean> dbList = dataBean.getA();
        List<MyCareBean.DATABean.ChildBean> ingList = dataBean.getB();
        List<MyCareBean.DATABean.ChildBean> overList = dataBean.getC();
        List<MyCareBean.DATABean.ChildBean> careList = dataBean.getD();
        List<MyCareBean.DATABean.ChildBean> guoqiList = dataBean.getE();
        List<MyCareBean.DATABean.ChildBean> guidangList = dataBean.getF();

        List<MultiItemEntity> res = new ArrayList<>();
        final int count = 6;
        for (int i = 0; i < count; i++) {
            Level0Item level0Item = new Level0Item(warnTypeA[1][i], "");
            if (i == 0) {
                for (int c = 0; c < dbList.size(); c++) {
                    level0Item.addSubItem(new Level1Item(dbList.get(c)));
                }
            }
            if (i == 1) {
                for (int c = 0; c < ingList.size(); c++) {
                    level0Item.addSubItem(new Level1Item(ingList.get(c)));
                }
            }
            if (i == 2) {
                for (int c = 0; c < overList.size(); c++) {
                    level0Item.addSubItem(new Level1Item(overList.get(c)));
                }
            }
            if (i == 3) {
                for (int c = 0; c < careList.size(); c++) {
                    level0Item.addSubItem(new Level1Item(careList.get(c)));
                }
            }
            if (i == 4) {
                for (int c = 0; c < guoqiList.size(); c++) {
                    level0Item.addSubItem(new Level1Item(guoqiList.get(c)));
                }
            }
            if (i == 5) {
                for (int c = 0; c < guidangList.size(); c++) {
                    level0Item.addSubItem(new Level1Item(guidangList.get(c)));
                }
            }
            res.add(level0Item);
        }
        expandableItemAdapter.setNewData(res);
    }

    /**
     * Shows a loading dialog, then sends addAttention when the box is checked or delAttention when
     * it is cleared, for the row's target value and the userId field. Only a reply of exactly "1"
     * counts as success; both branches close the dialog on success and on failure.
     */
    @Override
    public void checked(boolean isCheck, Level1Item lv1) {
        showLoadDialog();
        if(isCheck){
            NetUtil.subScribe(NetUtil.getApi().addAttention(UserInfoManager.getInstance().getLoginUserInfo().getCompCode(),userId,lv1.getTargetUniqueValue()), new SysCallBack(mDisposables) {
                @Override
                protected void onFail(String errCode, String err) {
                    stopLoadDialog();
                    ToastUtil.show(err);
                }

                @Override
                protected void onSuccess(String data) {
                    stopLoadDialog();
                    if(data.equals("1")){
                        ToastUtil.show("关注成功");
                        // Scans all adapter items rather than only lv1, so every loaded Level1Item
                        // with the same target value gets num "1".
                        for (MultiItemEntity multiItemEntity : expandableItemAdapter.getData()) {
                            if(multiItemEntity instanceof Level1Item){
                                Level1Item level1Item = (Level1Item) multiItemEntity;
                                if(level1Item.getTargetUniqueValue().equals(lv1.getTargetUniqueValue())){
                                    level1Item.setNum("1");
                                }
                            }
                        }
                    }else{
                        ToastUtil.show("关注失败");
                    }
                }
            });
        }else{
            NetUtil.subScribe(NetUtil.getApi().delAttention(UserInfoManager.getInstance().getLoginUserInfo().getCompCode(),userId,lv1.getTargetUniqueValue()), new SysCallBack(mDisposables) {
                @Override
                protected void onFail(String errCode, String err) {
                    stopLoadDialog();
                    ToastUtil.show(err);
                }

                @Override
                protected void onSuccess(String data) {
                    stopLoadDialog();
                    if(data.equals("1")){
                        ToastUtil.show("取消关注");
                        // Same scan as the follow branch, setting num to "0" on each row with the
                        // same target value.
                        for (MultiItemEntity multiItemEntity : expandableItemAdapter.getData()) {
                            if(multiItemEntity instanceof Level1Item){
                                Level1Item level1Item = (Level1Item) multiItemEntity;
                                if(level1Item.getTargetUniqueValue().equals(lv1.getTargetUniqueValue())){
                                    level1Item.setNum("0");
                                }
                            }
                        }
                    }else{
                        ToastUtil.show("取消失败");
                    }
                }
            });
        }
    }
}
