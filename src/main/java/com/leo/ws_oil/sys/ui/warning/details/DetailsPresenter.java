/*
 * Fetches one alarm's details and feeds them to the view. loadDetails posts compCode, the view's
 * alarm id, and the login user's unit, user and role ids. On success it parses the payload and
 * builds a progress label from how many nodes have a handleResult. It then pushes the node list,
 * the first alarm content entry carrying that label, and the first business form if there is one.
 * Last it calls loadSuccess, while failures go to loadFail.
 */
package com.leo.ws_oil.sys.ui.warning.details;

import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.beanjson.AlarmContentDataBean;
import com.leo.ws_oil.sys.beanjson.BusinessFormDataListBean;
import com.leo.ws_oil.sys.beanjson.NodeDataListBean;
import com.leo.ws_oil.sys.beanjson.WarnDetailBean;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.mvp.BasePresenterImpl;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsPresenter extends BasePresenterImpl<DetailsContract.View> implements DetailsContract.Presenter {
 /**
  * Login details are read once, when the presenter is built, and every request uses those values.
  */
 String RegionCode=UserInfoManager.getInstance().getLoginUserInfo().getRegionCode();
    String StationId= UserInfoManager.getInstance().getLoginUserInfo().getStationId();
    int unitId=UserInfoManager.getInstance().getLoginUserInfo().getUnitId();
    String roleIds=UserInfoManager.getInstance().getLoginUserInfo().getRoleId();
    String compCode=UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    int userId=UserInfoManager.getInstance().getLoginUserInfo().getUserId();
    @Override
    public void loadDetails() {
        Map<String,Object> map = new HashMap<>();
        map.put("compCode",compCode);
        map.put("alarmKeyId",mView.getKeyId());
        map.put("unitId",unitId);
        map.put("userId",userId);
        map.put("roleIds",roleIds);
        NetUtil.subScribe(NetUtil.getApi().getTPart2_1(map), new SysCallBack(mDisposables) {


            @Override
            protected void onFail(String code, String msg) {
                mView.loadFail(msg);
            }

            @Override
            protected void onSuccess(String data) {
                WarnDetailBean.DATABean bean = GsonUtil.JsonToBean(data, WarnDetailBean.DATABean.class);
                // Only the first alarm content entry is used, and an empty list throws here.
                AlarmContentDataBean alarmContentDataBean = bean.getAlarmContentData().get(0);
                List<BusinessFormDataListBean> businessFormDataListBeans = bean.getBusinessFormDataList();
                List<NodeDataListBean> nodeDataListBeans = bean.getNodeDataList();
                String disposeStr;
                int lengs = nodeDataListBeans.size();
                // Counts handled nodes: with 3 nodes of which 2 have a result, the label is
                // 正在处理(2/3). When every node has one, including an empty list where 0 equals 0,
                // the label is 已处理完.
                int dn = 0;
                for (NodeDataListBean item : nodeDataListBeans) {
                    if (item.getHandleResult() != null) {
                        dn++;
                    }
                }
                if (dn == lengs) {
                    disposeStr = "已处理完";
                } else {
                    disposeStr = String.format("正在处理(%d/%d)", dn, lengs);
                }
                mView.setData(nodeDataListBeans);
                // The label is set on the bean before setFragmentData, so the header shows it in
                // tvDispose.
                alarmContentDataBean.setDisposeMsg(disposeStr);
                mView.setFragmentData(alarmContentDataBean);
                // Only the first business form is passed on, and only when the list is non-empty.
                if (businessFormDataListBeans != null && businessFormDataListBeans.size() > 0) {
                    mView.setBusinessFormData(businessFormDataListBeans.get(0));
                }
                mView.loadSuccess();
            }
        });

    }
}
