/*
 * Declares the two sides of the login screen: what the presenter may ask the screen to show or do,
 * and the login, update, save and IMEI steps the screen may ask the presenter to run.
 */
package com.leo.ws_oil.sys.ui.login;

import com.leo.ws_oil.sys.bean.UpGradeInfo;
import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.mvp.BaseView;

public class LoginContract {
    interface View extends BaseView {
        //显示升级对话框
        void showUpdateDialog(UpGradeInfo upGradeInfo);
        //授权成功
        void setUserText(String userName, String orgName);
        //未授权
        void setNotAuthorized();
        //设置imei
        void setImeiText(String imeiText);
        //获取imei
        void getIEMI();
    }

    interface Presenter extends BasePresenter<View> {
        //登录
        void login(String imei);

        //版本更新
        void checkUpdate();

        //保存
        void save();

        //初始化IMEI
        void initIMEI();
    }
}
