/*
 * A generic paged list screen. Subclasses supply the row layout, the row binding, the request
 * observable and the response parser, and this class wires up swipe-to-refresh and a load-more
 * adapter around them. initWidget builds the views and the adapter. pairLoad then starts the first
 * onRefresh only after the view exists and the fragment is visible, and only once per view
 * lifetime. onRefresh replaces the list and loadMore appends to it. Each one advances the public
 * page counter after a full page, and getObservable can read that counter. Every subscription goes
 * into mDisposables, which onDestroyView disposes.
 */
package com.leo.ws_oil.sys.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.Base;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.view.CuLoadMoreView1;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the row item type, and B is the Base-derived response type that getObservable emits.
 */
public abstract class BaseListFragment<T, B extends Base> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemLongClickListener {


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    public BaseQuickAdapter<T, BaseViewHolder> baseQuickAdapter;
    /**
     * This is set back to true in onDestroyView, so a recreated view loads its data again.
     */
    public boolean isFirstLoadData = true;
    /**
     * Only setUserVisibleHint changes this flag, so a fragment that never receives a true hint
     * never loads automatically.
     */
    public boolean isVisible = false;
    public boolean isInitView = false;

    /**
     * Counting starts at 1. onRefresh resets it, and it advances only after a response fills a
     * whole page.
     */
    public int page = 1;

    /**
     * Every SysCallBack built here receives this list, and onDestroyView disposes every entry in
     * it.
     */
    List<Disposable> mDisposables = new ArrayList<>();
    public int pageSize = AppConfig.PAGE_SIZE;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    /**
     * The layout resource for one row, passed to the adapter constructor in initAdapter.
     */
    protected abstract int getItemId();

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // When isNeedRefresh returns false, this disables the pull gesture, but pairLoad still
        // calls onRefresh for the first load.
        swipeRefreshLayout.setEnabled(isNeedRefresh());
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(getLayoutManager());
        // An adapter that getAdapter built before the view existed is kept and bound here.
        if (baseQuickAdapter == null) {
            initAdapter();
        } else {
            baseQuickAdapter.bindToRecyclerView(recyclerView);
        }
        isInitView = true;
        // This covers the case where the visibility hint arrived before the view was built.
        pairLoad();
    }

    /**
     * Loads only when all three flags allow it, and whichever of initWidget or setUserVisibleHint
     * comes last triggers the load. For example, if the hint comes first, isInitView is still
     * false, so the later initWidget call loads instead. Clearing isFirstLoadData afterwards stops
     * later hints from reloading.
     */
    public void pairLoad() {
        if (isInitView && isFirstLoadData && isVisible) {
            onRefresh();
            isFirstLoadData = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        pairLoad();
    }

    @Override
    public void onRefresh() {
        // The page is reset before getObservable is called, so the request asks for the first
        // page.
        page = 1;
        swipeRefreshLayout.setRefreshing(true);
        // request your data
        NetUtil.subScribe(getObservable(), new SysCallBack(mDisposables) {
            @Override
            protected void onFail(String code, String message) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.show(message);
            }

            @Override
            protected void onSuccess(String response) {
                swipeRefreshLayout.setRefreshing(false);
                List<T> data = getData(response);
                baseQuickAdapter.setNewData(data);
                if (data.size() == 0) {
                    baseQuickAdapter.setEmptyView(R.layout.item_empty);
                }
                if (isNeedPage()) {
                    // With a page size of 10, a response of 10 rows enables load-more and moves
                    // page to 2, while 7 rows disables load-more and leaves page at 1.
                    baseQuickAdapter.setEnableLoadMore(data.size() >= getPageSize());
                    if (data.size() >= getPageSize()) {
                        page++;
                    }
                }
            }
        });
    }

    public int getPageSize() {
        return pageSize;
    }

    public void loadMore() {
        // Pull-to-refresh is blocked while an append is in flight, and both callbacks turn it back
        // on.
        if (isNeedRefresh()) {
            swipeRefreshLayout.setEnabled(false);
        }
        NetUtil.subScribe(getObservable(), new SysCallBack(mDisposables) {
            @Override
            protected void onFail(String code, String message) {
                if (isNeedRefresh()) {
                    swipeRefreshLayout.setEnabled(true);
                }
                // This marks the load-more row as failed, so the user can retry the same page.
                baseQuickAdapter.loadMoreFail();
                ToastUtil.show(message);
            }

            @Override
            protected void onSuccess(String response) {
                if (isNeedRefresh()) {
                    swipeRefreshLayout.setEnabled(true);
                }
                List<T> loadMoreData = getLoadMoreData(response);
                baseQuickAdapter.addData(loadMoreData);

                if (isNeedPage()) {
                    // Only a response of exactly getPageSize items advances page and allows
                    // another load. With a size of 10, 10 rows take page from 2 to 3, while 4 rows
                    // end paging.
                    if (loadMoreData.size() == getPageSize()) {
                        page++;
                        baseQuickAdapter.loadMoreComplete();
                    } else {
                        baseQuickAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    /**
     * By default this is parsed like a refresh. Override it when the appended response is read
     * differently.
     */
    public List<T> getLoadMoreData(String response) {
        return getData(response);
    }

    public boolean isNeedRefresh() {
        return true;
    }

    public boolean isNeedPage() {
        return true;
    }


    @Override
    public void onDestroyView() {
        isFirstLoadData = true;
        isInitView = false;
        // This cancels requests still in flight so their callbacks don't run against the destroyed
        // views.
        for (Disposable disposable : mDisposables) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Override this to lay rows out other than as a vertical list.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }


    public void initAdapter() {
        // Each row's convert step is passed on to the subclass through mConvert.
        baseQuickAdapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemId()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                mConvert(helper, item);
            }
        };
        // recyclerView is null when getAdapter runs before initWidget. In that case initWidget
        // binds the adapter later.
        if (recyclerView != null) {
            baseQuickAdapter.bindToRecyclerView(recyclerView);
        }
        // The load-more view and its listener are set up only for paged lists.
        if (isNeedPage()) {
            baseQuickAdapter.setLoadMoreView(new CuLoadMoreView1());
            baseQuickAdapter.setEnableLoadMore(true);
            baseQuickAdapter.setOnLoadMoreListener(this, recyclerView);
        }

        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        baseQuickAdapter.setOnItemLongClickListener(this);
    }

    /**
     * Builds the adapter on demand when asked for before initWidget, which then binds it.
     */
    public BaseQuickAdapter getAdapter() {
        if (baseQuickAdapter == null) {
            initAdapter();
        }
        return baseQuickAdapter;
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this when the list is scrolled to its end while load-more is enabled.
        loadMore();
    }

    public abstract void mConvert(BaseViewHolder helper, T item);

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Returns false, so the long press is not consumed.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    /**
     * The result must not be null, because onSuccess calls size() on it.
     */
    @NonNull
    protected abstract List<T> getData(String response);

    /**
     * Both refresh and load-more call this, and the current page value is the only thing that
     * tells the two requests apart.
     */
    public abstract Observable<B> getObservable();
}
