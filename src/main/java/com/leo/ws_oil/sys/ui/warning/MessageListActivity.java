/*
 * Shows a paged list of the current user's notices on top of BaseListActivity. getObservable
 * requests one page for the user, getData and getDataSize take the notice list out of each
 * response, and baseConvert draws each row. Tapping a row not flagged "1" marks it read on the
 * server, then flips the flag and redraws only that row.
 */
package com.leo.ws_oil.sys.ui.warning;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseListActivity;
import com.leo.ws_oil.sys.beanjson.BaseBean;
import com.leo.ws_oil.sys.beanjson.MsgDataBean;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysJsonCallBack;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListActivity extends BaseListActivity<MsgDataBean.DATABean.NoticeListBean, MsgDataBean> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setBackgroundColor(Color.parseColor("#0F1530"));
    }

    @Override
    protected int getItemId() {
        return R.layout.item_msg;
    }

    @Override
    protected int getDataSize(MsgDataBean data) {
        // A null DATA or a null notice list counts as 0 items.
        MsgDataBean.DATABean datas = data.getDATA();
        if (datas != null) {
            List<MsgDataBean.DATABean.NoticeListBean> noticeList = datas.getNoticeList();
            if (noticeList != null) {
                return noticeList.size();
            }
        }
        return 0;
    }

    @Override
    protected List<MsgDataBean.DATABean.NoticeListBean> getData(MsgDataBean data) {
        // Returns the notice list as is, which can be null when DATA holds no list, even though
        // getDataSize reports 0 for that case.
        MsgDataBean.DATABean datas = data.getDATA();
        if (datas != null) {
            return datas.getNoticeList();
        }
        return new ArrayList<>();
    }

    @Override
    protected Observable<MsgDataBean> getObservable() {
        Map<String, Object> params = new HashMap<>();
        // page and PAGE_SIZE come from the base class, which sets the page before each load.
        params.put("page", page);
        params.put("limit", PAGE_SIZE);
        params.put("userId", UserInfoManager.getInstance().getUserInfo().getUserId());
        return NetUtil.getGsonApi().getMsgList(params);
    }

    @Override
    protected void baseConvert(BaseViewHolder helper, MsgDataBean.DATABean.NoticeListBean item) {
        // The first 10 characters of createTime are shown as the date, so a time shorter than 10
        // characters throws here.
        helper.setText(R.id.tv_time, item.getCreateTime().substring(0, 10))
                .setText(R.id.tv_content, item.getMsg());
        // "0" or no flag means unread, as for a tap below. Every other value is styled as read.
        if (item.getIsRead() == null || item.getIsRead().equals("0")) {
            //未读
            helper.setImageResource(R.id.iv_read_msg, R.drawable.icon_msg_read);
            helper.setTextColor(R.id.tv_content, Color.parseColor("#FFFFFF"));
        } else {
            //已读
            helper.setImageResource(R.id.iv_read_msg, R.drawable.icon_msg_not_read);
            helper.setTextColor(R.id.tv_content, Color.parseColor("#FFA6A9AC"));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        MsgDataBean.DATABean.NoticeListBean bean = (MsgDataBean.DATABean.NoticeListBean) adapter.getData().get(position);
        String isRead = bean.getIsRead();
        // Only the exact value "1" skips the request; null, "0" or any other flag sends one.
        if (isRead != null && isRead.equals("1")) {
            //已读
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("noticeId", bean.getNoticeId());

        showLoadingDialog();
        NetUtil.subScribe(NetUtil.getGsonApi().readMsg(params), new SysJsonCallBack(mDisposables) {
            @Override
            protected void onFail(String code, String msg) {
                stopLoadingDialog();
                ToastUtil.show(msg);
            }

            @Override
            protected void onSuccess(BaseBean result) {
                stopLoadingDialog();
                ToastUtil.show("已阅读");
                // The flag is set only after the server confirms, so later taps return early, and
                // notifyItemChanged redraws the row with read styling.
                bean.setIsRead("1");
                getAdapter().notifyItemChanged(position);
            }
        });
    }

    @Override
    protected CharSequence getBarTitle() {
        return "消息通知";
    }
}
