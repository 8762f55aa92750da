package com.leo.ws_oil.sys.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.leo.ws_oil.sys.R;

/**
 * The list footer that shows loading, a failed load (tap to retry) or the end of the data.
 */
public class CuLoadMoreView1 extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
