/*
 * Base presenter that holds the attached view and a list of RxJava Disposables. On detach it drops
 * the view and disposes every subscription collected in the list.
 */
package com.leo.ws_oil.sys.mvp;

import com.leo.sys.utils.LogUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    protected V mView;
    /**
     * Subclasses add their subscriptions here so that detachView can dispose them; this class adds
     * none itself.
     */
    protected List<Disposable> mDisposables = new ArrayList<>();


    public BasePresenterImpl() {
    }


    @Override
    public void attachView(V view) {
        // 保存视图
        mView = view;
    }

    @Override
    public void detachView() {

        //取消网络订阅
        this.mView = null;
        LogUtil.v("mDisposables" + mDisposables.size());
        for (Disposable disposable : mDisposables) {
            disposable.dispose();
        }
    }
}
