package com.leo.sys.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter that inflates one item layout per row; subclasses bind the rows. The list may be null,
 * which shows no rows.
 */
public abstract class BaseRecycleViewAdapter<T, VH extends BaseRecycleViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected int mItemLayoutId;
    protected List<T> mData;

    public BaseRecycleViewAdapter(Context context, int itemLayoutId, List<T> data) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
        mData = data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) new BaseRecycleViewHolder(LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setNewData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }
}
