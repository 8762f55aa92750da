/*
 * Keeps one inflated root view per fragment and hands it back each time the view is recreated, so
 * binding, initWidget and initData run only on the first inflation. Arguments reach initBundle in
 * onCreate, before any view exists. The fragment listens on the event bus only while it has a
 * view, while the ButterKnife binding lasts until onDestroy.
 */
package com.leo.ws_oil.sys.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.leo.ws_oil.sys.ui.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    protected Bundle mBundle;
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not attached
     * to a context.
     */
    protected Context mContext;
    Unbinder butterKnife;
    /**
     * Kept after onDestroyView, so a recreated view returns this same instance with its state and
     * bindings intact.
     */
    protected View mRoot;
    protected LayoutInflater mInflater;
        LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        // 把Bundle传递给初始化方法
        if (mBundle != null) {
            initBundle(mBundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so events are not delivered while the
        // fragment has no view.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRoot != null) {
            // 如果当前布局的父布局存在，那么就从父布局中移除子类
            ViewGroup viewGroup = (ViewGroup) mRoot.getParent();
            // A view can have only one parent, so adding the cached root to the new container
            // would fail while it is still attached to the old one.
            if (viewGroup != null) viewGroup.removeView(mRoot);
            // onDestroyView left the event bus; the recreated view listens again.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } else {
            // Everything in this branch runs only on the first inflation. Later calls skip
            // binding and initWidget/initData.
            mRoot = inflater.inflate(getLayoutId(), container, false);
            mInflater = inflater;

            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            // Runs after inflation but before binding, so subclasses can adjust the raw layout
            // before ButterKnife looks up its views.
            onBindViewBefore(mRoot);
            butterKnife = ButterKnife.bind(this,mRoot);
            if (savedInstanceState != null) {
                onRestartInstance(savedInstanceState);
            }
            initWidget(mRoot);
            initData();
        }
        return mRoot;
    }

    private void onRestartInstance(Bundle savedInstanceState) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // butterKnife is assigned only in onCreateView, so there is nothing to unbind when the
        // view was never created.
        if (butterKnife != null)
            butterKnife.unbind();
        this.mBundle = null;
    }





    /**
     * 绑定之前的操作，子类复写
     */
    protected void onBindViewBefore(View root) {
    }

    /**
     * 返回我们的布局
     *
     * @return 布局资源Id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化所有的控件
     */
    protected void initWidget(View root) {
    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * Bundle的解析 用于接收Activity传递的信息
     */
    protected void initBundle(@NonNull Bundle bundle) {

    }


    public void startActivity(Class aClass) {
        startActivity(aClass,null);
    }
    public void startActivity(Class aClass,Bundle bundle) {
        // Uses getActivity() as the Intent context, so the fragment must be attached when this is
        // called.
        Intent intent = new Intent(getActivity(),aClass);
        if (bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);

    }

    /**
     * Gives EventBus a subscriber method, which register needs for this class; subclasses override
     * it to handle string events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {}



    public void showLoadDialog() {
        // Created with the host activity on the first call; later calls only re-show it when
        // hidden.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.createDialog();
            loadingDialog.show();
        }else{
            if (loadingDialog.isShowing()){
                return;
            }
            loadingDialog.show();
        }
    }

    public void stopLoadDialog() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.stop();
        }
    }
}
