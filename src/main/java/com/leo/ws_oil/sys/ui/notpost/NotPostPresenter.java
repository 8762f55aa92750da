/*
 * Loads one day's gather records for the user's company, region and station and hands them to the
 * view. onRefresh takes the date from the view, getGatherInfo sends the request, and the callback
 * reports an empty result, shows the list behind a title placeholder, or shows the error. The
 * loading dialog is stopped in both outcomes.
 */
package com.leo.ws_oil.sys.ui.notpost;

import com.leo.sys.utils.GsonUtil;
import com.leo.sys.utils.LogUtil;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.bean.GatherInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.base.BaseListPresenter;

import java.util.List;

public class NotPostPresenter extends BaseListPresenter<NotPostContract.View>
        implements NotPostContract.Presenter {


    /**
     * The company, region and station values are read once, when the presenter is built, and
     * reused for every request.
     */
    String comp = UserInfoManager.getInstance().getLoginUserInfo().getCompCode();

    private String regionCode = UserInfoManager.getInstance().getUserInfo().getRegionCode();

    private String stationId = UserInfoManager.getInstance().getUserInfo().getStationId();


    public void getGatherInfo(String startTime, String endTime) {
        LogUtil.v(startTime);
        NetUtil.subScribe(NetUtil.getApi().GetGatherInfo(comp, regionCode,stationId, startTime, endTime), new SysCallBack(mDisposables) {
            @Override
            protected void onSuccess(String data) {
                List<GatherInfo> list = GsonUtil.parseJsonArrayWithGson(data, GatherInfo.class);
                mView.stopLoadingDialog();
                if (list.size() == 0) {
                    mView.loadEmptyData();
                } else {
                    // The blank item at index 0 becomes the title row at adapter position 1, just
                    // below the header.
                    list.add(0, new GatherInfo());
                    mView.setNewData(list);
                }
            }

            @Override
            protected void onFail(String code, String message) {
                // The empty view is shown on failure so that the list does not keep stale rows
                // from an earlier day.
                mView.stopLoadingDialog();
                mView.showEmptyView();
                ToastUtil.show(message);
            }


        });
    }


    @Override
    public void onRefresh() {
        // The same string is sent as start and end, so each request covers a single day.
        String startTime = mView.getParams_2().get("startTime").toString();
        getGatherInfo(startTime, startTime);
    }

}
