// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a small working replacement written from this app's calls.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The load-more row at the end of a BaseQuickAdapter. A subclass names its layout and the three
 * views in it; the row shows the one that matches the adapter's load-more status.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    protected abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /**
     * Inflates the row; a tap on its fail view calls retry.
     */
    public View createView(ViewGroup parent, View.OnClickListener retry) {
        View row = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        row.findViewById(getLoadFailViewId()).setOnClickListener(retry);
        return row;
    }

    /**
     * Shows the loading view while a load is due or running, the fail view after a failure and
     * the end view once there is nothing more.
     */
    public void show(View row, int status) {
        row.findViewById(getLoadingViewId()).setVisibility(
                status == STATUS_DEFAULT || status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        row.findViewById(getLoadFailViewId()).setVisibility(status == STATUS_FAIL ? View.VISIBLE : View.GONE);
        row.findViewById(getLoadEndViewId()).setVisibility(status == STATUS_END ? View.VISIBLE : View.GONE);
    }
}
