package com.leo.ws_oil.sys.mvp;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.ba.BaseActivity;

import java.lang.reflect.ParameterizedType;

/**
 * Base activity that builds its presenter from its second type argument and ties the presenter to
 * the activity's lifecycle, as MVPBaseFragment does for fragments.
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseActivity
        implements BaseView {

    /**
     * 数据管理者
     **/
    public T mPresenter;

    /**
     * Hands the launch extras to initBundle, before the layout is set.
     */
    @Override
    protected void initBeforeContentView(@NonNull Bundle bundle) {
        initBundle(bundle);
    }

    /**
     * Bundle的解析 用于接收上一个页面传递的信息
     */
    protected void initBundle(@NonNull Bundle bundle) {
    }

    /**
     * Runs after binding and before initView, so initView may already use mPresenter.
     */
    @Override
    protected void initPresenter() {
        // Index 1 selects T, the presenter type.
        mPresenter = getInstance(this, 1);
        mPresenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 通过反射返回一个携带了<T>泛型的实例对象
     *
     * @param i 泛型数组的下标
     */
    public <T> T getInstance(Object o, int i) {
        try {
            return ((Class<T>) ((ParameterizedType) o.getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[i]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    //----- MVP中定义的方法----------

    @Override
    public void startActivityForResult(Class cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    @Override
    public void startActivityForResult(Class cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startMoreActivity(Bundle bundle, Class... cls) {
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void closeActivity(int code) {
        setResult(code);
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void loadEmptyData() {
        ToastUtil.show("数据为空");
    }

    @Override
    public void setViewVisible(int visible) {
    }

    @Override
    public void showContentView() {
    }

    @Override
    public void showLoadErrorView() {
    }

    @Override
    public void showNetErrorView() {
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showEmptyView() {
    }
}
