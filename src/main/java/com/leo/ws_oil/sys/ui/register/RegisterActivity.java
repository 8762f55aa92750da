/*
 * Collects a device imei, a phone number and a name and submits them as a registration through
 * RegisterPresenter. The imei comes from shared preferences if one is stored; otherwise it is read
 * from the device once the phone-state permission is granted, and then cached. register checks the
 * imei, the phone and the name in that order and stops at the first failure with a toast. The unit
 * code JT is fixed, both on screen and in the request.
 */
package com.leo.ws_oil.sys.ui.register;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.leo.sys.utils.DeviceUtils;
import com.leo.sys.utils.RegexUtils;
import com.leo.sys.utils.SharePreferenceUtils;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.mvp.MVPBaseActivity;
import com.leo.ws_oil.sys.view.BarView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class RegisterActivity extends MVPBaseActivity<RegisterContract.View, RegisterPresenter>
        implements RegisterContract.View {


    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.iemi_tv)
    TextView iemiTv;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.unit_tv)
    TextView unitTv;

    /**
     * Set by getImei; while it is empty, register refuses to submit.
     */
    String imei;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initBundle(@NonNull Bundle bundle) {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        barView.setBarTitle("注册")
                .setOnBarLeftClickListener(new BarView.onBarLeftClickListener() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                });
        // The same literal that register sends as the code.
        unitTv.setText("JT");
        getImei();
    }


    /**
     * The cached value is tried first, so the permission prompt appears only when nothing is
     * stored. The permission result arrives asynchronously, so imei stays empty until the callback
     * sets it.
     */
    private void getImei() {
        imei = SharePreferenceUtils.getString("imei");
        if (!TextUtils.isEmpty(imei)) {
            SharePreferenceUtils.save("imei", imei);
            iemiTv.setText(imei);
        } else {
            new RxPermissions(this)
                    .request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // An empty result leaves imei empty, so register keeps asking for
                                // the device number.
                                imei = DeviceUtils.getImei();
                                if (TextUtils.isEmpty(imei)) {
                                    ToastUtil.show("获取失败");
                                } else {
                                    SharePreferenceUtils.save("imei", imei);
                                    iemiTv.setText(imei);
                                }
                            } else {
                                // 拒绝权限
                                ToastUtil.show("拒绝权限可以导致登录不了");
                            }
                        }
                    });
        }
    }


    /**
     * Tapping get_imei_tv runs the lookup again, for example after a denied permission or a failed
     * read.
     */
    @OnClick({R.id.get_imei_tv, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_imei_tv:
                getImei();
                break;
            case R.id.login_btn:
                register();
                break;
        }
    }

    private void register() {
        if (TextUtils.isEmpty(imei)) {
            ToastUtil.show("请先获取设备号");
            return;
        }
        String phone = phoneEdt.getText().toString();
        // RegexUtils.isMobileSimple decides which formats are accepted; an empty field fails here,
        // before the name is checked.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        String name = nameTv.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入姓名");
            return;
        }
        // The code is always JT; RegisterPresenter handles the server's reply.
        mPresenter.register("JT", imei, name, phone);
    }
}
