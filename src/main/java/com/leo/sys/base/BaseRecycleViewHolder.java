/*
 * A ViewHolder that looks up each row view by id once and keeps it in a SparseArray, so later
 * binds skip findViewById. setText returns the holder so calls can chain.
 */
package com.leo.sys.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that looks up and caches the row's views by id.
 */
public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // An id that is not found caches null, and the next call searches again.
            views.put(id, view);
        }
        // The cast is unchecked. A wrong type fails when the caller assigns the result.
        return (V) view;
    }

    public BaseRecycleViewHolder setText(int id, CharSequence text) {
        // The id must name a TextView.
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }
}
