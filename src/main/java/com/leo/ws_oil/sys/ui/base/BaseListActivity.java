/*
 * Base screen for a pull-to-refresh list that works with a presenter. It holds a title bar, a
 * RecyclerView and a SwipeRefreshLayout, and creates a single adapter on first use that hands each
 * row to the subclass's baseConvert. A swipe calls the presenter's onRefresh, the presenter
 * delivers rows through setNewData, and stopLoadingDialog also ends the swipe spinner. Subclasses
 * must call initRs themselves, because initView here only wires the bar's back button.
 */
package com.leo.ws_oil.sys.ui.base;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.mvp.MVPBaseActivity;
import com.leo.ws_oil.sys.view.BarView;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public abstract class BaseListActivity<T,V extends BaseListContract.View,B extends BaseListPresenter<V>> extends MVPBaseActivity<V,B>
        implements BaseListContract.View<T>, SwipeRefreshLayout.OnRefreshListener, BarView.onBarLeftClickListener {

    @BindView(R.id.barView)
    public BarView barView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Stays null until getAdapter is first called; setNewData uses this field directly, so initRs
     * or getAdapter must run before any data arrives.
     */
    BaseQuickAdapter baseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void leftClick() {
        finish();
    }

    public void setBarTitle(CharSequence title) {
        barView.setBarTitle(title);
    }

    @Override
    public <T> T getInstance(Object mClass, int i) {
        try {
            // Reads type argument i+1 of the runtime class's direct generic superclass: for
            // NoOilEveryDayActivity the arguments are [NoOilDayIncome, View, Presenter], so i = 1
            // instantiates NoOilEveryDayPresenter. A superclass that is not parameterized, or an
            // argument that cannot be instantiated, such as an interface, ends in null.
            return ((Class<T>) ((ParameterizedType) mClass.getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[i + 1]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        barView.setOnBarLeftClickListener(this);
    }

    public void initRs() {
        // Order matters: the layout manager and adapter are attached here, and later header or
        // data calls go through the same adapter instance.
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(getAdapter());
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }


    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    public BaseQuickAdapter getAdapter() {
        if (baseAdapter==null){
            baseAdapter = new BaseQuickAdapter<T,BaseViewHolder>(getItemId()) {
                @Override
                protected void convert(BaseViewHolder holder, T item) {
                    // Rows are drawn only by the subclass; header views added to the adapter do
                    // not pass through here.
                    baseConvert(holder, item);
                }
            };
        }
        return baseAdapter;
    }

    protected abstract void baseConvert(BaseViewHolder holder, T item);

    protected abstract int getItemId();

    @Override
    public void stopLoadingDialog() {
        super.stopLoadingDialog();
        // Turning the spinner off here ends both a swipe-started refresh and one shown with the
        // loading dialog.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void setNewData(List<T> data) {
        baseAdapter.setNewData(data);
    }

}
