/*
 * Shows a vertical list of plain text rows in a fragment whose layout is fragment_bm. initWidget
 * gives the RecyclerView a linear layout manager and an adapter that starts with no data.
 */
package com.leo.ws_oil.sys.ui.warning;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseFragment;

public class BmFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tv, null) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
                // Every row hides its status icon, so only the text shows.
                helper.setVisible(R.id.iv_status, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bm;
    }
}
