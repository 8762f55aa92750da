/*
 * Base fragment that pairs itself with a presenter built by reflection from its own generic type
 * arguments, and that implements the BaseView callbacks. In onCreate it instantiates the type
 * argument T through its no-argument constructor and attaches itself as the view; onDestroy
 * detaches it, which disposes the presenter's subscriptions. The loading dialog and toast
 * callbacks are implemented here, while the navigation and page-state callbacks have empty bodies
 * for subclasses to override.
 */
package com.leo.ws_oil.sys.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.base.BaseFragment;
import com.leo.ws_oil.sys.ui.dialog.LoadingDialog;

import java.lang.reflect.ParameterizedType;

public abstract class MVPBaseFragment<V extends BaseView,T extends BasePresenterImpl<V>> extends BaseFragment
        implements BaseView {

    /**
     * 加载进度对话框
     **/
    LoadingDialog loadingDialog;
    /**
     * 数据管理者
     **/
    public T mPresenter;


    /** 调用父类的generic类型T的实例 **/
    /** 一次性逻辑写在父类的OnCreate中**/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Index 1 selects T from <V, T>, so a class extending MVPBaseFragment<MyView, MyPresenter>
        // gets a new MyPresenter. The concrete fragment must extend this class directly with both
        // arguments given, because only its immediate generic superclass is read.
        mPresenter = getInstance(this,1);
        // The unchecked cast relies on the concrete fragment implementing V.
        mPresenter.attachView((V) this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers the case where getInstance could not create a presenter.
        if(mPresenter != null){
            mPresenter.detachView();
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * 通过反射返回一个携带了<T>泛型的实例对象，具体哪个类在<> 中限定了，<T>就是哪个对象的实例
     *
     * @param o
     * @param i 泛型数组的下标
     * @param <T>
     * @return
     */
    public <T> T getInstance(Object o, int i) {
        try {
            // Reads the i-th actual type argument of the runtime class's generic superclass and
            // calls its no-argument constructor. A superclass without type arguments fails the
            // ParameterizedType cast.
            return ((Class<T>) ((ParameterizedType) o.getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[i]).newInstance();//获取第i个泛型对象
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e){
            e.printStackTrace();
        } catch (java.lang.InstantiationException e){
            e.printStackTrace();
        }

        // Each caught reflection failure prints its stack trace and ends here with null.
        return null;
    }

    //----- MVP中定义的方法----------

    /**
     * 页面跳转(带1个参数)
     *
     * @param cls         跳转目标页面
     * @param requestCode
     */
    @Override
    public void startActivityForResult(Class cls, int requestCode) {
    }

    /**
     * 页面跳转(带2个参数)
     *
     * @param bundle      数据参数
     * @param cls         跳转目标页面
     * @param requestCode
     */
    @Override
    public void startActivityForResult(Class cls, Bundle bundle, int requestCode) {

    }



    /**
     * 关闭页面
     */
    @Override
    public void closeActivity() {

    }

    /**
     * 关闭页面
     *
     * @param requestCode
     */
    @Override
    public void closeActivity(int requestCode) {

    }

    /**
     * 显示LoadingDialog对话框
     */
    @Override
    public void showLoadingDialog() {

        // The dialog is built once against the host activity and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.createDialog();
        }

        // Checking isShowing stops repeated calls from showing the same dialog again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    /**
     * 加载提示
     *
     * @param msg
     */
    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void stopLoadingDialog() {

        // Does nothing when no dialog was ever created or when it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.stop();
        }

    }

    /**
     * 页面跳转2(带更多参数)
     *
     * @param bundle
     * @param cls
     */
    @Override
    public void startMoreActivity(Bundle bundle, Class... cls) {

    }

    @Override
    public void loadEmptyData() {

        ToastUtil.show("数据为空");

    }


    /**
     * 设置正在加载视图是否显示
     */
    @Override
    public void setViewVisible(int visible) {

    }

    /**
     * 显示内容布局
     */
    @Override
    public void showContentView() {

    }

    /**
     * 显示加载错误页面
     */
    @Override
    public void showLoadErrorView(){

    }
    /**
     * 显示网络错误页面
     */
    @Override
    public void showNetErrorView(){

    }

    /**
     * 显示正在加载页面
     */
    @Override
    public void showLoadingView(){

    }
    /**
     * 显示空页面
     */
    @Override
    public void showEmptyView(){
    }


}
