/*
 * Splash screen that decides where the app goes on launch. With a stored login user, it asks for
 * the phone-state permission, reads the IMEI and checks the login with the server. A valid reply
 * saves the user and opens HomeActivity, while a failed or empty reply clears the stored user and
 * opens LoginActivity. Without a stored user, it opens LoginActivity after 1.5 seconds. If the
 * permission is denied, only a toast is shown and the splash stays.
 */
package com.leo.ws_oil.sys.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.leo.sys.utils.DeviceUtils;
import com.leo.sys.utils.GsonUtil;
import com.leo.sys.utils.SharePreferenceUtils;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.base.BaseActivity;
import com.leo.ws_oil.sys.bean.UserInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.index.IndexActivity;
import com.leo.ws_oil.sys.ui.login.LoginActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MainActivity extends BaseActivity {

    UserInfo userInfo;
    /**
     * Read from the launch extras and forwarded to HomeActivity unchanged; false when absent.
     */
    boolean task;
    /**
     * Serves as the view whose postDelayed schedules the delayed navigation.
     */
    View startImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            task = extras.getBoolean("task", false);
        }
        TextView tvVersion1 = findViewById(R.id.tv_version1);
        tvVersion1.setText("版本号（1.0.10）");
        ImageView ivIcon = findViewById(R.id.iv_icon);
        if ("JT".equals("JT")) {
            ivIcon.setImageResource(R.drawable.icon_start_jt);
        } else
            ivIcon.setImageResource(R.drawable.icon_start_1);
        startImage = findViewById(R.id.start_image);

        parse();
    }

    @SuppressLint({"HardwareIds", "CheckResult"})
    public void parse() {//解析方法
        UserInfo loginUserInfo = UserInfoManager.getInstance().getLoginUserInfo();
        if (loginUserInfo != null) {
            new RxPermissions(this).request(android.Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {

                                String imei = DeviceUtils.getImei();
                                // The IMEI is saved before the check, and the same value is sent
                                // to the server.
                                SharePreferenceUtils.save("imei", imei);
                                toLogin(imei);
                            } else {
                                // On denial nothing else happens, so the app stays on the splash
                                // screen.
                                ToastUtil.show("拒绝权限可以导致登录不了");
                            }
                        }
                    });
        } else {
            startImage.postDelayed(() -> login(), 1500);
        }
    }

    public void toLogin(String imei) {
        // The start time is taken before the request so that the delays below can subtract the
        // request's own duration.
        long startTime = System.currentTimeMillis();


        NetUtil.subScribe(NetUtil.getApi().checkLogin("JT", imei), new SysCallBack(null) {
            @Override
            protected void onFail(String errType, String errMsg) {
                // A failed check clears the stored user, so the next launch takes the no-user
                // path.
                UserInfoManager.getInstance().logoffUserInfo();
                // The splash lasts at least 1500 ms: a reply after 400 ms waits another 1100 ms,
                // and one after 2000 ms navigates at once.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1500)
                    login();
                else
                    startImage.postDelayed(() -> login(), 1500 - elapsed);
            }

            @Override
            protected void onSuccess(String data) {


                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1500)
                    success(data);
                else
                    startImage.postDelayed(() -> success(data), 1500 - elapsed);
            }
        });
    }

    final void success(String data) {
        // The reply is parsed as a JSON array, and only its first user is used.
        List<UserInfo> userInfos = GsonUtil.parseJsonArrayWithGson(data, UserInfo.class);
        if (userInfos != null && userInfos.size() > 0) {
            userInfo = userInfos.get(0);
            // A null region code or station id is replaced with an empty string before the user is
            // stored.
            if (userInfo.getRegionCode() == null)
                userInfo.setRegionCode("");
            if (userInfo.getStationId() == null)
                userInfo.setStationId("");
            UserInfoManager.getInstance().getUserInfo();
            save();
        } else {
            // A null or empty list is handled like a failed check.
            UserInfoManager.getInstance().logoffUserInfo();
            login();
        }
    }

    /**
     * Finishing the splash means Back from the login screen does not return to it.
     */
    final void login() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    public void save() {
        // The checked user is stored as the login user before the next screen starts.
        UserInfoManager.getInstance().setLoginUserInfo(userInfo);
        Intent intent;
        if ("JT".equals("JT")) {
            intent = new Intent(this, HomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("task", task);
            intent.putExtras(bundle);
        } else {
            intent = new Intent(this, IndexActivity.class);
        }
        startActivity(intent);
        finish();
    }

}
