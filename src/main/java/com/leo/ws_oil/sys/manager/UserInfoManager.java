/*
 * Keeps the logged-in user's UserInfo behind a lazily created singleton. Setting it updates a
 * static cache and saves it to shared storage under the key "userInfo". Reading returns the cache
 * and loads from storage only when the cache is null.
 */
package com.leo.ws_oil.sys.manager;

import com.leo.sys.utils.SharePreferenceUtils;
import com.leo.ws_oil.sys.bean.UserInfo;

public class UserInfoManager {

    static UserInfoManager m_instance;
    public static UserInfoManager getInstance(){
        if (m_instance == null) {
            synchronized (UserInfoManager.class) {
                if (m_instance == null) {
                    m_instance = new UserInfoManager();
                }
            }
        }
        return m_instance;
    }
    static UserInfo userBean;


    /* 1 获取登录用户信息 */
    public UserInfo getLoginUserInfo(){
        userBean = getUserInfo();

        return userBean;
    }
    /* 2 设置登录用户信息 */
    public void setLoginUserInfo(UserInfo userBean){
        this.userBean = userBean;
        SharePreferenceUtils.setObjectToShare(userBean,"userInfo");
    }

    public void logoffUserInfo(){

    }

    /*4 获取用户信息*/
    public UserInfo getUserInfo() {
        // A null cache triggers one storage read, and the loaded value then stays cached for later
        // calls.
        if(userBean == null){
            userBean = (UserInfo) SharePreferenceUtils.getObjectFromShare("userInfo");
        }

        return userBean;
    }


}
