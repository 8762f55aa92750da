/*
 * Gives list presenters an empty onRefresh, so a subclass that never overrides it loads nothing on
 * refresh.
 */
package com.leo.ws_oil.sys.ui.base;

import com.leo.ws_oil.sys.mvp.BasePresenterImpl;

public abstract class BaseListPresenter<V extends BaseListContract.View>
        extends BasePresenterImpl<V> implements BaseListContract.Presenter<V> {
    @Override
    public void onRefresh() {
    }
}
