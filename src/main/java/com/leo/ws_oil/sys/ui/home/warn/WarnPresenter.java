/*
 * Builds the warning summary shown on the home page and hands it to the view as one flat list. The
 * login user's ids, roles and codes are captured once, when the presenter is constructed. getPart1
 * disables the view's group, sends unit, user, roles, company and the view's current date type to
 * getTPart1, and re-enables the group in both callbacks. On success the response becomes, in
 * order: a header plus rows for warnings raised, a header plus rows for unfinished warnings, a
 * "warning list" header, and three fixed entries for pending, handled and followed counts.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import com.leo.sys.utils.GsonUtil;
import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.bean.HomePartData;
import com.leo.ws_oil.sys.bean.HomePartItemBean;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.mvp.BasePresenterImpl;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警-预警提醒
 */
public class WarnPresenter extends BasePresenterImpl<WarnContract.View> implements WarnContract.Presenter {
    /**
     * Field initializers run at construction, so these values reflect whoever was logged in when
     * this presenter was created.
     */
    String RegionCode = UserInfoManager.getInstance().getLoginUserInfo().getRegionCode();
    String StationId = UserInfoManager.getInstance().getLoginUserInfo().getStationId();
    int unitId = UserInfoManager.getInstance().getLoginUserInfo().getUnitId();
    String roleIds = UserInfoManager.getInstance().getLoginUserInfo().getRoleId();
    String compCode = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    int userId = UserInfoManager.getInstance().getLoginUserInfo().getUserId();


    @Override
    public void refresh() {
        getPart1();
    }

    public void getPart1() {
        // The group stays disabled while the request is in flight; both onFail and onSuccess
        // re-enable it, so neither outcome leaves it locked.
        mView.disableGroup();
        Map<String, Object> param = new HashMap<>();
        param.put("compCode", compCode);
        param.put("alarmType", "");
        // The date type is read from the view at call time, which is what lets dateChangeRefresh
        // pick up a newly selected range.
        param.put("qDateType", mView.getDateType());
        param.put("unitId", unitId);
        param.put("userId", userId);
        param.put("roleIds", roleIds);

        NetUtil.subScribe(NetUtil.getApi().getTPart1(param), new SysCallBack(null) {
            @Override
            protected void onFail(String code, String msg) {
                mView.enableGroup();
                mView.setRefreshFail(msg);
            }

            @Override
            protected void onSuccess(String result) {
                LogUtil.e(result);
                mView.enableGroup();
                // Both detail lists must be non-null in the response, since the loops below
                // iterate them without a check.
                HomePartData data = GsonUtil.JsonToBean(result, HomePartData.class);
                List<HomePartItemBean> homePartItemBeans = new ArrayList<>();

                List<HomePartData.DataListBean> alarmNumsDataList = data.getAlarmNumsDataList();
                List<HomePartData.DataListBean> notEndNumsDataList = data.getNotEndNumsDataList();
                // Item order is the display order: with 2 raised rows and 1 unfinished row the
                // list holds 1+2+1+1+1+3 = 9 items.
                homePartItemBeans.add(new HomePartItemBean("预警发生数", data.getAlarmNumsCount(), 1));
                for (HomePartData.DataListBean dataListBean : alarmNumsDataList) {
                    homePartItemBeans.add(new HomePartItemBean(dataListBean));
                }
                homePartItemBeans.add(new HomePartItemBean("未办结预警数", data.getNotEndNumsCount(), 1));
                for (HomePartData.DataListBean dataListBean : notEndNumsDataList) {
                    // Unfinished rows use the two-argument constructor with 1, while raised rows
                    // use the single-argument one, which keeps the two groups distinguishable.
                    homePartItemBeans.add(new HomePartItemBean(dataListBean, 1));
                }
                homePartItemBeans.add(new HomePartItemBean("预警列表", 0, 1));
                // The three fixed entries are identified by the negative ids -1000, -1001 and
                // -1002 rather than by ids from the response.
                homePartItemBeans.add(new HomePartItemBean(-1000, "待处理", data.getWaitCount(), 0));
                homePartItemBeans.add(new HomePartItemBean(-1001, "已处理", data.getDoneCount(), 0));
                homePartItemBeans.add(new HomePartItemBean(-1002, "我的关注", data.getMyAttentionCount(), 0));
                mView.setNewData(homePartItemBeans);
            }
        });

    }


    @Override
    public void dateChangeRefresh() {
        // Shows the loading dialog before delegating to the same refresh path that a
        // pull-to-refresh uses.
        mView.showLoadingDialog();
        refresh();
    }

}
