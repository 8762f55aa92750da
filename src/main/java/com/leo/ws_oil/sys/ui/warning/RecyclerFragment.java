/*
 * Shows a list of UnitAndUserBean entries by name and hands the tapped entry, together with this
 * fragment's index, to the hosting DialogActivity. newInstance packs the list and index into the
 * arguments Bundle. initBundle reads them back into mData and index. initWidget then builds the
 * adapter from mData and wires the row click that forwards the selection.
 */
package com.leo.ws_oil.sys.ui.warning;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseFragment;
import com.leo.ws_oil.sys.beanjson.UnitAndUserBean;

import java.util.ArrayList;
import java.util.List;

public class RecyclerFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<UnitAndUserBean> mData;
    int index;

    /**
     * The list must be an ArrayList of Parcelable beans, because it is cast to ArrayList before it
     * is stored in the arguments; any other List type fails that cast.
     */
    public static RecyclerFragment newInstance(List<UnitAndUserBean> mData, int index) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) mData);
        args.putInt("position", index);
        RecyclerFragment fragment = new RecyclerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(@NonNull Bundle bundle) {
        super.initBundle(bundle);
        mData = bundle.getParcelableArrayList("data");
        index = bundle.getInt("position");
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each row uses item_tv_1, and only the bean's name is written into tv_content.
        BaseQuickAdapter<UnitAndUserBean, BaseViewHolder> adapter = new BaseQuickAdapter<UnitAndUserBean, BaseViewHolder>(R.layout.item_tv_1, mData) {
            @Override
            protected void convert(BaseViewHolder helper, UnitAndUserBean item) {
                helper.setText(R.id.tv_content, item.getName());
            }
        };

        recyclerView.setAdapter(adapter);

        // The host is cast to DialogActivity, so this fragment works only inside that activity;
        // the index received in the arguments is passed along unchanged with the tapped item.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            UnitAndUserBean item = (UnitAndUserBean) adapter1.getItem(position);

            ((DialogActivity) getActivity()).addFragment(item, index);

        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }
}
