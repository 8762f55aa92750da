/*
 * Register contract: the presenter takes a code, imei, name and phone; the view adds nothing to
 * BaseView.
 */
package com.leo.ws_oil.sys.ui.register;

import com.leo.ws_oil.sys.mvp.BasePresenter;
import com.leo.ws_oil.sys.mvp.BaseView;

public class RegisterContract {

    interface Presenter extends BasePresenter<RegisterContract.View> {
        void register(String code, String imei, String name, String phone);
    }

    interface View extends BaseView {
    }


}
