/*
 * Holds the login logic for the screen: it checks the server for a newer app version, works out
 * which IMEI to use, asks the server which user that IMEI belongs to and stores that user when the
 * user enters the app. The userInfo field is shared by all steps; it starts as the stored user
 * from attachView, is replaced by a successful login and is what save stores. checkUpdate must
 * finish successfully before initIMEI runs, and initIMEI leads to login either directly or through
 * the view's getIEMI.
 */
package com.leo.ws_oil.sys.ui.login;

import android.os.Bundle;
import android.view.View;

import com.leo.sys.base.AppContext;
import com.leo.sys.utils.GsonUtil;
import com.leo.sys.utils.SharePreferenceUtils;
import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.bean.UpGradeInfo;
import com.leo.ws_oil.sys.bean.UserInfo;
import com.leo.ws_oil.sys.manager.UserInfoManager;
import com.leo.ws_oil.sys.mvp.BasePresenterImpl;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.index.IndexActivity;
import com.leo.ws_oil.sys.utils.PushUtil;

import java.util.List;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Must hold a user before save is called, as save stores it as the logged-in user.
     */
    UserInfo userInfo;
    //是否验证升级
    boolean isChecked;
    String strIMEI;

    @Override
    public void attachView(LoginContract.View view) {
        super.attachView(view);
        // Loading the stored user here lets initIMEI choose between showing that user at once and
        // finding an IMEI first.
        userInfo = UserInfoManager.getInstance().getUserInfo();
    }

    @Override
    public void login(final String imei) {
        strIMEI = imei;
        // The request goes through SysCallBack with mDisposables, so the presenter's disposables
        // track the call.
        NetUtil.subScribe(NetUtil.getApi().checkLogin("JT", imei),
                new SysCallBack(mDisposables) {

                    @Override
                    protected void onFail(String code, String message) {
                        ToastUtil.show(message);
                    }

                    @Override
                    protected void onSuccess(String t) {
                        // Only the first user in the returned array is used; a null or empty array
                        // means the IMEI is not authorized.
                        List<UserInfo> userInfoList = GsonUtil.parseJsonArrayWithGson(t, UserInfo.class);
                        if (userInfoList != null && userInfoList.size() > 0) {
                            //页面数据刷新
                            userInfo = userInfoList.get(0);

                            // Missing region code and station id are replaced with empty strings
                            // before this user can be saved.
                            if (userInfo.getRegionCode() == null) {
                                userInfo.setRegionCode("");
                            }

                            if (userInfo.getStationId() == null) {
                                userInfo.setStationId("");
                            }



                            //与已登录的是同一用户时直接进入
                            UserInfo sysUserInfo = UserInfoManager.getInstance().getUserInfo();
                            // When the server returns the user who is already stored, the app is
                            // entered at once without showing the authorize screen.
                            if (sysUserInfo != null && sysUserInfo.getKeyId() == userInfo.getKeyId()) {
                                save();
                                return;
                            }

                            //设置推送别名
                            PushUtil.setAlias(userInfo.getUserId() + "");

                            mView.setUserText(userInfo.getLoginName(), userInfo.getOrgName());

                        } else {
                            mView.setNotAuthorized();
                        }
                    }
                });
    }

    @Override
    public void checkUpdate() {
        // On failure only a toast is shown, so initIMEI does not run from here and the screen does
        // not move on to login.
        isChecked = false;
        NetUtil.subScribe(NetUtil.getApi().checkUpdate("JT"),
                new SysCallBack(mDisposables) {
                    @Override
                    protected void onFail(String code, String message) {
                        ToastUtil.show(message);
                    }

                    @Override
                    protected void onSuccess(String t) {
                        isChecked = true;
                        List<UpGradeInfo> updgradeInfoList = GsonUtil.parseJsonArrayWithGson(t, UpGradeInfo.class);
                        // An update is offered only when the first entry's update number is higher
                        // than the running version code; an equal or lower number, or no entry,
                        // goes straight to initIMEI.
                        if (updgradeInfoList != null && updgradeInfoList.size() > 0 && updgradeInfoList.get(0).getUpdateNo() > AppContext.VERSION_CODE) {
                            mView.showUpdateDialog(updgradeInfoList.get(0));
                        } else {
                            initIMEI();
                        }
                    }
                });

    }

    @Override
    public void save() {
        // Stores the current user before starting the home screen, then closes the login screen so
        // back does not return to it.
        UserInfoManager.getInstance().setLoginUserInfo(userInfo);
        Bundle bundle = new Bundle();
        bundle.putString("fromTag", "login");
        if ("JT".equals("JT")) {
            mView.startActivity(HomeActivity.class, bundle);
        } else {
            mView.startActivity(IndexActivity.class, bundle);
        }
        mView.closeActivity();
    }

    @Override
    public void initIMEI() {
        // With no stored user the view must find the IMEI, which may ask for the phone-state
        // permission.
        if (userInfo == null) {
            mView.getIEMI();
        } else {
            // Reads the IMEI saved earlier under the same "imei" key used by
            // LoginActivity.IMEI_KEY.
            String imei = SharePreferenceUtils.getString("imei");
            //页面数据刷新
            mView.setImeiText(imei);
            mView.setUserText(userInfo.getLoginName(), userInfo.getOrgName());
            // The stored user is shown with the login button hidden while login checks it with the
            // server; a match then enters the app through save.
            mView.setViewVisible(View.INVISIBLE);
            login(imei);
        }
    }
}
