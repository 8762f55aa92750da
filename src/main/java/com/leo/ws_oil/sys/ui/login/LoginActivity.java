/*
 * Runs the login screen: it checks for an app update first, then finds the device IMEI and asks
 * the server whether that IMEI is authorized, showing the user's name and unit or a register
 * prompt. Control runs from initView to the presenter's checkUpdate, then through either the
 * upgrade dialog or initIMEI, and on to getIEMI and login; the presenter calls back into
 * setUserText, setNotAuthorized or save. The imei and isAuthorized fields carry state between
 * these callbacks and the two button clicks. Registering returns through onActivityResult, which
 * restarts the IMEI lookup.
 */
package com.leo.ws_oil.sys.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.leo.sys.utils.AppUtils;
import com.leo.sys.utils.DeviceUtils;
import com.leo.sys.utils.SharePreferenceUtils;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.UpGradeInfo;
import com.leo.ws_oil.sys.mvp.MVPBaseActivity;
import com.leo.ws_oil.sys.service.DownLoadService;
import com.leo.ws_oil.sys.ui.dialog.UpgradeDialog;
import com.leo.ws_oil.sys.ui.register.RegisterActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 登录界面
 */
public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {
    /**
     * imei
     */
    public static final String IMEI_KEY = "imei";

    @BindView(R.id.user_imei_tv)
    TextView imei_Tv;
    @BindView(R.id.authorized_btn)
    TextView authorizedBtn;
    @BindView(R.id.user_unit_tv)
    TextView userUnitTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.parent_view)
    View parentView;
    @BindView(R.id.parent_view1)
    View parentView1;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;

    /**
     * 是否授权
     */
    boolean isAuthorized = false;

    /**
     * Starts empty so the first tap on the authorize button looks the IMEI up instead of calling
     * login with nothing.
     */
    String imei = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The second argument 0 is the alpha passed to the status bar utility.
        StatusBarUtil.setTranslucent(this, 0);//状态栏透明
        //显示的版本号和app的版本号保持一致
        msgTv.setText(msgTv.getText().toString() + " (v" + AppUtils.getAppVersionName() + ")");

        if ("JT".equals("JT")) {
            ivLoginLogo.setImageResource(R.drawable.bg_login_jt);
        }
        // Starts the chain that ends in the IMEI lookup and login; nothing else runs it when the
        // screen opens.
        mPresenter.checkUpdate();
    }


    @OnClick({R.id.authorized_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.authorized_btn:
                // With no IMEI known yet, getIEMI finds one and then logs in itself; otherwise the
                // known IMEI is sent again.
                if (TextUtils.isEmpty(imei)) {
                    getIEMI();
                } else {
                    mPresenter.login(imei);
                }
                break;
            case R.id.login_btn:
                // Authorized users are saved and sent to the home screen; others go to
                // registration with request code 10, and onActivityResult checks only the result
                // code.
                if (isAuthorized) {
                    mPresenter.save();
                } else {
                    startActivityForResult(RegisterActivity.class, 10);
                }
                break;
        }
    }

    Disposable disposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    /**
     * 点击屏幕隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only the first touch of a gesture, so the keyboard is hidden once per tap and the
        // event is still passed on to the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 焦点在EditText且点击位置在其外部时，隐藏输入法
    public boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside; for a field
            // at left 100 with width 200, a tap at x = 300 hides the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // A null focus or a focused view that is not an EditText never hides the keyboard.
        return false;
    }

    @Override
    public void showUpdateDialog(final UpGradeInfo upGradeInfo) {
        UpgradeDialog upgradeDialog = new UpgradeDialog(this);
        // The dialog shows the server's version number with a "v" prefix and its update notes.
        upgradeDialog.createDialog()
                .initText("v" + upGradeInfo.getVersionNo(), upGradeInfo.getUpdateContent());
        upgradeDialog.setIsUpGradeListener(new UpgradeDialog.IsUpGradeListener() {
            @Override
            public void sureUpGrade(UpgradeDialog dialog) {
                // Accepting starts the download after storage permission and does not go on to the
                // IMEI step.
                initCheckPermissions(upGradeInfo.getApkURL());
                dialog.stop();
            }

            @Override
            public void noUpGrade(UpgradeDialog dialog) {
                dialog.stop();
                // Declining continues startup just as if no update had been found.
                mPresenter.initIMEI();
            }
        });
        upgradeDialog.show();
    }

    @Override
    public void setUserText(String userName, String orgName) {
        // Called by the presenter when the server returns a user for this IMEI, or at startup when
        // a user is already stored.
        isAuthorized = true;
        parentView.setVisibility(View.VISIBLE);
        parentView1.setVisibility(View.VISIBLE);
        loginBtn.setVisibility(View.VISIBLE);
        loginBtn.setText("进入首页");
        userNameTv.setText(userName);
        userUnitTv.setText(orgName);
        authorizedBtn.setText("已授权");
        authorizedBtn.setTextColor(getResources().getColor(R.color.login_authorized));
    }

    @Override
    public void setNotAuthorized() {
        isAuthorized = false;
        parentView.setVisibility(View.INVISIBLE);
        parentView1.setVisibility(View.INVISIBLE);
        // The login button stays visible here so the user can go to registration.
        loginBtn.setVisibility(View.VISIBLE);
        loginBtn.setText("立即注册");
        authorizedBtn.setText("未授权");
        authorizedBtn.setTextColor(getResources().getColor(R.color.login_unauthorized));
    }

    @Override
    public void setImeiText(String imeiText) {
        imei_Tv.setText(imeiText);
    }

    public void initCheckPermissions(String url) {
        // Asks for storage read and write together; the consumer gets true only when both are
        // granted, and only then is DownLoadService started with the APK address under "apkUrl".
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(LoginActivity.this, DownLoadService.class);
                            intent.putExtra("apkUrl", url);
                            startService(intent);
                        } else {
                            ToastUtil.show("请先开启SD卡读写权限");
                        }
                    }
                });
    }

    @Override
    public void getIEMI() {
        // A stored IMEI is used first so the phone-state permission is asked for only when none
        // was saved before.
        imei = SharePreferenceUtils.getString(IMEI_KEY);
        if (!TextUtils.isEmpty(imei)) {
            SharePreferenceUtils.save(IMEI_KEY, imei);
            imei_Tv.setText(imei);
            mPresenter.login(imei);
        } else {
            new RxPermissions(this)
                    .request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isGranted) throws Exception {
                            if (isGranted) {
                                // The IMEI read from the device is stored under IMEI_KEY so later
                                // launches and the presenter's initIMEI can read it without the
                                // permission.
                                imei = DeviceUtils.getImei();
                                SharePreferenceUtils.save(IMEI_KEY, imei);
                                imei_Tv.setText(imei);
                                mPresenter.login(imei);
                            } else {
                                // On refusal no IMEI is set and login is not tried; tapping the
                                // authorize button calls this method again.
                                ToastUtil.show("拒绝权限可能导致登录不了");
                            }
                        }
                    });
        }
    }

    @Override
    public void setViewVisible(int visible) {
        // The presenter hides the login button while it checks a stored user again.
        loginBtn.setVisibility(visible);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 from registration restarts the lookup and login, so a new
        // registration can be picked up.
        if (resultCode == 101) {
            getIEMI();
        }
    }
}
