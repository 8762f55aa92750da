/*
 * Main screen that hosts a bottom navigation fragment and handles push-alias setup, the update
 * check and exit on back press. onCreate reads the launch extras and, when the screen was not
 * opened from the tag path, registers the push alias if not yet done and asks the server for an
 * update. A newer version opens UpgradeDialog; accepting it requests storage permissions and then
 * starts DownLoadService with the download URL. The navigation bar is wired in onPostCreate, after
 * the layout exists, and toggleNavTabView lets hosted screens slide it away and back.
 */
package com.leo.ws_oil.sys.ui.home;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.leo.sys.base.AppContext;
import com.leo.sys.utils.GsonUtil;
import com.leo.sys.utils.SharePreferenceUtils;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseActivity;
import com.leo.ws_oil.sys.bean.UpGradeInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.service.DownLoadService;
import com.leo.ws_oil.sys.ui.dialog.UpgradeDialog;
import com.leo.ws_oil.sys.ui.home.nav.NavFragment;
import com.leo.ws_oil.sys.ui.home.nav.NavigationButton;
import com.leo.ws_oil.sys.ui.home.nav.OnTabReselectListener;
import com.leo.ws_oil.sys.utils.PushUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements NavFragment.OnNavigationReselectListener {
    private static final String EXTRA_TASK = "task";
    private static final String EXTRA_FROM_TAG = "fromTag";
    String fromTag;
    boolean task;
    private NavFragment mNavBar;
    long m_backPressTime;
    /**
     * Read while the activity object is constructed, so login info must already be stored before
     * this screen starts; it identifies the company in the update request.
     */
    String comp=UserInfoManager.getInstance().getLoginUserInfo().getCompCode();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            task = extras.getBoolean(EXTRA_TASK, false);
            fromTag=extras.getString(EXTRA_FROM_TAG);
        }
        //推送--判断是否推送应答
        if(TextUtils.isEmpty(fromTag)){
            if(!SharePreferenceUtils.getBoolean("PUSH_ALIAS_KEY")){
                PushUtil.setAlias(UserInfoManager.getInstance().getLoginUserInfo().getUserId()+"");
            }
        }
        // The update check runs only when the launch intent had extras and no fromTag, so a launch
        // with no extras skips it.
        if(extras!=null){
            if(TextUtils.isEmpty(fromTag)) checkUpdate();
        }
    }

    private void checkUpdate() {
        NetUtil.subScribe(NetUtil.getApi().checkUpdate(comp), new SysCallBack(null) {
                    @Override
                    protected void onSuccess(String json) {
                        //更新
                        List<UpGradeInfo> infos = GsonUtil.parseJsonArrayWithGson(json, UpGradeInfo.class);
                        // Only the first entry of the returned array is compared; an empty or
                        // unparsable array shows nothing.
                        if(infos!=null && infos.size()>0){

                            UpGradeInfo upGradeInfo=infos.get(0);

                            //如果服务器的版本比本版本高的话
                            if (upGradeInfo.getUpdateNo() > AppContext.VERSION_CODE) {
                                //显示更新对话框
                                showUpdateDialog(upGradeInfo);
                            }
                        }
                    }

                    @Override
                    protected void onFail(String error_code, String msg) {

                    }

                });
    }

    public void showUpdateDialog(UpGradeInfo  upGradeInfo){
        UpgradeDialog upgradeDialog = new UpgradeDialog(this);
        // createDialog must come before initText because it creates the text views that initText
        // fills.
        upgradeDialog.createDialog()
                .initText("v"+upGradeInfo.getVersionNo(),upGradeInfo.getUpdateContent());
        upgradeDialog.setIsUpGradeListener(new UpgradeDialog.IsUpGradeListener() {
            @Override
            public void sureUpGrade(UpgradeDialog upgradeDialog) {
                //下载
                initCheckPermissions(upGradeInfo.getApkURL());
                upgradeDialog.stop();
            }

            @Override
            public void noUpGrade(UpgradeDialog upgradeDialog) {

                upgradeDialog.stop();
            }
        });
        upgradeDialog.show();
    }
    /**
     * --检测SD卡读写权限
     */
    public void initCheckPermissions(String url) {
        // Both permissions are asked for together and a single result is emitted, true only when
        // both are granted; the download service then gets the URL under the "apkUrl" key.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        //启动服务下载文件
                        Intent intent = new Intent(this, DownLoadService.class);
                        intent.putExtra("apkUrl", url);
                        startService(intent);
                    } else {
                        ToastUtil.show("请前去设置页面开启SD卡读写权限");
                    }
                });
    }
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        FragmentManager manager = getSupportFragmentManager();
        // The navigation fragment is looked up here rather than in onCreate so that the layout and
        // its fragment are already in place.
        mNavBar = (NavFragment) manager.findFragmentById(R.id.fag_nav);
        mNavBar.setup(this, manager, R.id.fragment, this);
        // A true task flag from the launch extras opens the tab at index 1 instead of the default.
        if(task){
            mNavBar.select(1);
        }
    }

    @Override
    public void onReselect(NavigationButton navigationButton) {
        Fragment fragment = navigationButton.getFragment();
        if (fragment != null && fragment instanceof OnTabReselectListener) {
            OnTabReselectListener listener = (OnTabReselectListener) fragment;
            listener.onTabReselect();
        }
    }

    /**
     * 显示是否打开tab，默认是弹开 true
     */
    public void toggleNavTabView(boolean show){
        // No view exists yet if this runs before the navigation fragment has built it, so the call
        // does nothing.
        View view = mNavBar.getView();
        //导航栏的视图还未创建
        if(view==null){
            return;
        }
        // Made visible first so a bar hidden with GONE can be animated back in.
        view.setVisibility(View.VISIBLE);
        if (!show) {
            // Hiding slides the bar down by its own height over 120 ms and then removes it from
            // layout, so the content below can use the freed space.
            view.animate().translationY(view.getHeight()).setDuration(120).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setTranslationY(view.getHeight());
                    view.setVisibility(View.GONE);
                }
            });
        }else{
            // Showing uses a zero duration, so the bar reappears at once without a slide.
            view.animate().translationY(0).setDuration(0).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.VISIBLE);
                    view.setTranslationY(0);
                }
            });
        }
    }

    //按两次返回键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Two back presses within 3000 ms exit: a press at 10000 ms and another at 12000 ms
            // differ by 2000 and pass to the default back handling, while one at 14000 ms differs
            // by 4000, shows the toast again and restarts the window.
            if(System.currentTimeMillis()-m_backPressTime <= 3000){
                return super.onKeyDown(keyCode,event);
            }else{
                ToastUtil.show("再次点击退出");
                m_backPressTime=System.currentTimeMillis();
            }
        }
        // Every key other than back, and a first back press, is reported as unhandled.
        return false;
    }
}
