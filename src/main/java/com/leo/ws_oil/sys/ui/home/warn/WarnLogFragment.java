/*
 * Shows the handling log of one warning workflow as a single, non-paged list. initBundle reads the
 * workflow id from the fragment arguments, and each refresh sends it with the current user's
 * company code to getHandleLog. The returned JSON array is parsed into WarnLogBean rows. Each row
 * is bound into item_warn_dispose_log as a date, a time, the content (with optional reason and
 * suggestion lines) and the attachment.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.GsonUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseListFragment;
import com.leo.ws_oil.sys.bean.StringXml;
import com.leo.ws_oil.sys.bean.WarnLogBean;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警日志
 */
public class WarnLogFragment extends BaseListFragment<WarnLogBean, StringXml> {
    /**
     * Set only from the "HandleWorkFlowId" argument; Bundle.getInt yields 0 when that key is
     * absent, so a missing argument queries workflow 0.
     */
    int HandleWorkFlowId;

    /**
     * The bundle becomes the fragment's arguments unchanged, so it still carries the "fragmentId"
     * key WarningAllActivity routed on.
     */
    public static WarnLogFragment newInstance(Bundle bundle) {
        WarnLogFragment fragment = new WarnLogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        HandleWorkFlowId = bundle.getInt("HandleWorkFlowId");
    }

    @Override
    public void pairLoad() {
        // Loads straight away by delegating to the list refresh, which in turn calls
        // getObservable.
        onRefresh();
    }


    @Override
    public Observable<StringXml> getObservable() {
        Map<String, Object> param = new HashMap<>();
        // The company code is read from the user manager on every request instead of being cached
        // in a field.
        param.put("compCode", UserInfoManager.getInstance().getUserInfo().getCompCode());
        param.put("handleWorkFlowId", HandleWorkFlowId);
        return NetUtil.getApi().getHandleLog(param);
    }

    @Override
    protected List<WarnLogBean> getData(String s) {
        List<WarnLogBean> list = GsonUtil.parseJsonArrayWithGson(s, WarnLogBean.class);
        // A null parse result becomes an empty list, so the row-binding code never receives null.
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public void mConvert(BaseViewHolder helper, WarnLogBean item) {
        // The first ten characters become the date and the trimmed remainder the time, so
        // handleTime must be at least ten characters long or substring throws.
        helper.setText(R.id.tv_date, item.getHandleTime().substring(0, 10))
                .setText(R.id.tv_time, item.getHandleTime().substring(10).trim());

        String name = item.getContent();
        // Reason and suggestion are each appended on a new line only when present;
        // TextUtils.isEmpty treats null the same as an empty string.
        if (!TextUtils.isEmpty(item.getReason())) {
            name += "\n预警原因：" + item.getReason();
        }
        if (!TextUtils.isEmpty(item.getSuggestion())) {
            name += "\n处理意见：" + item.getSuggestion();
        }
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_status, "附        件：" + item.getAttachment());
    }

    @Override
    protected int getItemId() {
        return R.layout.item_warn_dispose_log;
    }

    @Override
    public boolean isNeedPage() {
        // Paging is off, so the whole log arrives in one response.
        return false;
    }
}
