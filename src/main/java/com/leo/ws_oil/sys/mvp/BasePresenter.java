/*
 * Presenter contract for attaching a BaseView of type V and detaching it.
 */
package com.leo.ws_oil.sys.mvp;

public interface BasePresenter<V extends BaseView>{
    void attachView(V view);

    void detachView();
}
