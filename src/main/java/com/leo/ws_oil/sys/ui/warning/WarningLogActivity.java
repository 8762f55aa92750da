/*
 * Loads the handling log for one workflow id and lists each entry with its date, time, content and
 * a file label. getObservable requests the log for HandleWorkFlowId. onLoadSuccess uses getData
 * and getDataSize to replace the adapter's whole list in one call, and isNeedPage returns false.
 * baseConvert fills each row.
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
import com.leo.ws_oil.sys.beanjson.DisposeLogBean;
import com.leo.ws_oil.sys.net.NetUtil;

import io.reactivex.Observable;

import java.util.List;

public class WarningLogActivity extends BaseListActivity<DisposeLogBean.DATABean, DisposeLogBean> {

    int HandleWorkFlowId;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Without extras the id stays 0, and that 0 is what getObservable sends to getWarningLog.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            HandleWorkFlowId = bundle.getInt("HandleWorkFlowId");
        }

        super.initView(savedInstanceState);
        recyclerView.setBackgroundColor(Color.parseColor("#0F1530"));

    }

    @Override
    public boolean isNeedPage() {
        return false;
    }

    @Override
    protected CharSequence getBarTitle() {
        return "处理日志";
    }

    @Override
    protected int getDataSize(DisposeLogBean result) {
        return result.getDATA().size();
    }

    @Override
    protected int getItemId() {
        return R.layout.item_warn_dispose_log;
    }

    @Override
    protected Observable<DisposeLogBean> getObservable() {
        return NetUtil.getGsonApi().getWarningLog(HandleWorkFlowId);
    }

    @Override
    protected void baseConvert(BaseViewHolder helper, DisposeLogBean.DATABean item) {

        // The handle time is split at character 10. For a value shaped "yyyy-MM-dd HH:mm:ss", the
        // first ten characters give "yyyy-MM-dd", and the rest, with its leading space trimmed,
        // gives "HH:mm:ss".
        helper
                .setText(R.id.tv_date, item.getHandleTime().substring(0, 10))

                .setText(R.id.tv_time, item.getHandleTime().substring(10).trim())

                .setText(R.id.tv_name, item.getContent());

        List<DisposeLogBean.DATABean.UploadFileListBean> listBeans = item.getUploadFileList();

        // The file label appears only when the entry has at least one uploaded file; a null list
        // counts as none.
        if (listBeans != null && listBeans.size() > 0) {
            helper.setText(R.id.tv_status, "查看文件");
        } else {
            helper.setText(R.id.tv_status, "");
        }

        // The child click is registered for every row, including rows whose label is empty.
        helper.addOnClickListener(R.id.tv_status);


    }

    @Override
    protected List<DisposeLogBean.DATABean> getData(DisposeLogBean result) {
        return result.getDATA();
    }

    @Override
    public void onLoadSuccess(DisposeLogBean data) {
        getAdapter().setNewData(getData(data));
        // The empty view is set only when the response holds no entries, after that empty list has
        // already been applied to the adapter.
        if (getDataSize(data) == 0) {
            getAdapter().setEmptyView(R.layout.item_empty);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        List<DisposeLogBean.DATABean.UploadFileListBean> listBeans = ((DisposeLogBean.DATABean) adapter.getItem(position)).getUploadFileList();
        if (listBeans != null && listBeans.size() > 0) {
            ToastUtil.show("程序员女朋友丢了，要去找，所有这个功能还没来得及写");
        }
    }
}
