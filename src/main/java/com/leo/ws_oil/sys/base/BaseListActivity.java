/*
 * Runs a pull-to-refresh, paged list screen: subclasses supply the request Observable, how to pull
 * a list and its size out of the response bean, the item layout and how to fill each row. The
 * first load and each refresh replace the adapter's data; scrolling to the end requests the next
 * page and appends it. The public page counter is the state both paths share: it is 1 after a
 * refresh and grows by one after every full page of PAGE_SIZE items, so getObservable can read it.
 * Each callback is given mDisposables, which onDestroy disposes.
 */
package com.leo.ws_oil.sys.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.beanjson.BaseBean;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysJsonCallBack;
import com.leo.ws_oil.sys.view.BarView;
import com.leo.ws_oil.sys.view.CuLoadMoreView1;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * RecycleView 基类
 */
public abstract class BaseListActivity<T,B extends BaseBean> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BarView.onBarLeftClickListener, BarView.onBarRightClickListener, BaseQuickAdapter.OnItemChildClickListener
{

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.barView)
    BarView barView;
    BaseQuickAdapter<T,BaseViewHolder> baseQuickAdapter;
    public List<Disposable> mDisposables = new ArrayList<>();

    public static final int PAGE_SIZE = 10;
    public int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class extends the logging base directly, so it sets its own content view and
        // binding here before initView.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    protected void initView(Bundle savedInstanceState) {
        initToobar();
        refreshLayout.setEnabled(isNeedRefresh());
        refreshLayout.setColorSchemeColors( getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(getLayoutManager());
        // Called for its side effect: the first call builds the adapter and attaches it to
        // recyclerView before any data arrives.
        getAdapter();
        onLoadData() ;
    }

    protected void onLoadData() {
        // Both callbacks turn this spinner off again.
        refreshLayout.setRefreshing(true);
        NetUtil.subScribe(getObservable(), new SysJsonCallBack<B>(mDisposables) {
            @Override
            protected void onFail(String code, String msg) {
                refreshLayout.setRefreshing(false);
                showMessage(msg);
            }

            @Override
            protected void onSuccess(B data) {
                refreshLayout.setRefreshing(false);
                onLoadSuccess(data);
            }

        });
    }

    public void onLoadSuccess(B data) {
        getAdapter().setNewData(getData(data));
        // Example: a refresh returning 10 items moves page from 1 to 2 and enables load more; 6
        // items disables it; 0 items only shows the empty layout and leaves the load-more setting
        // as it was.
        if(getDataSize(data) == PAGE_SIZE){
            page++;
            getAdapter().setEnableLoadMore(true);
        }else if(getDataSize(data) == 0){
            getAdapter().setEmptyView(R.layout.item_empty);
        }else{
            getAdapter().setEnableLoadMore(false);
        }
    }

    protected abstract Observable<B> getObservable() ;
    protected abstract List<T> getData(B data) ;
    protected abstract int getDataSize(B data) ;

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes getObservable request the first page again, and onLoadSuccess
        // replaces the list instead of appending.
        page = 1;
        onLoadData() ;
    }


    /**
     * The layout must contain recycler_view, swipe_refresh and barView, because the generated
     * binding requires all three ids and throws if one is missing.
     */
    protected int getLayoutId() {
       return R.layout.activity_base_list;
    }

    protected void initToobar() {
        barView.setBarTitle(getBarTitle()).setOnBarLeftClickListener(this).setOnBarRightClickListener(this);
    }

    protected abstract CharSequence getBarTitle();

    protected abstract void baseConvert(BaseViewHolder helper, T item);

    /**
     * Layout resource used for each row, passed to the adapter constructor.
     */
    protected abstract int getItemId();

    public boolean isNeedRefresh() {
        return true;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    public BaseQuickAdapter  getAdapter() {
        // Built once and cached; every caller, including the load callbacks, works on this same
        // adapter.
        if (baseQuickAdapter == null ) {
            baseQuickAdapter = new BaseQuickAdapter<T,BaseViewHolder>(getItemId(), null) {
                @Override
                protected void convert(BaseViewHolder helper, T item ) {
                    baseConvert(helper, item);
                }
            };
            baseQuickAdapter.setOnItemClickListener(this);
            baseQuickAdapter.setOnItemLongClickListener(this);
            baseQuickAdapter.setOnItemChildClickListener(this);
            baseQuickAdapter.bindToRecyclerView(recyclerView);
            if (isNeedPage()){
                baseQuickAdapter.setOnLoadMoreListener(this, recyclerView);
                baseQuickAdapter.setLoadMoreView(new CuLoadMoreView1());
                // Load more stays off until onLoadSuccess sees a full first page.
                baseQuickAdapter.setEnableLoadMore(false);
            }
        }
        return baseQuickAdapter;
    }

    public boolean isNeedPage() {
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    public void loadMoreData() {

        NetUtil.subScribe(getObservable(), new SysJsonCallBack<B>(mDisposables) {
            @Override
            protected void onFail(String code, String msg) {
                // page is left unchanged, so a retry asks for the same page again.
                getAdapter().loadMoreFail();
                showMessage(msg);
            }

            @Override
            protected void onSuccess(B data) {
                // A short page, such as 7 of 10 items, ends paging; a full page raises page for
                // the next request. The rows are appended in both cases.
                if (getDataSize(data) < PAGE_SIZE) {
                    getAdapter().loadMoreEnd();
                }else{
                    page++;
                    getAdapter().loadMoreComplete();
                }
                getAdapter().addData(getData(data));
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Disposes every subscription held in the list before the activity is torn down.
        for (Disposable disposable : mDisposables){
            disposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    public void showMessage(String msg){
        ToastUtil.show(msg);
    }

    public void showMessage(@StringRes int res){
        showMessage(getString(res));
    }


    @Override
    public void leftClick() {
        // The bar's left button closes the screen.
        finish();
    }

    @Override
    public void rightClick() {

    }
}
