/*
 * Sends the registration request and turns the server's string reply into a toast, a message, or
 * closing the screen.
 */
package com.leo.ws_oil.sys.ui.register;

import com.leo.sys.utils.ToastUtil;
import com.leo.ws_oil.sys.mvp.BasePresenterImpl;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.net.SysCallBack;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View>
        implements RegisterContract.Presenter {


    @Override
    public void register(String code, String imei, String name, String phone) {
        // The api receives the name before the imei, which differs from this method's parameter
        // order.
        NetUtil.subScribe(NetUtil.getApi().register(code, name, imei, phone), new SysCallBack(mDisposables) {

            @Override
            protected void onSuccess(String data) {
                // A reply of "1" closes the screen with 101, "0" shows a fixed failure message,
                // and any other text is shown as it was returned.
                if (data.equals("1")) {
                    ToastUtil.showLong("注册成功，请耐心等待审核");
                    mView.closeActivity(101);
                } else if (data.equals("0")) {
                    mView.showMessage("注册失败");
                } else {
                    mView.showMessage(data);
                }
            }

            @Override
            protected void onFail(String code, String message) {
                mView.showMessage(message);
            }
        });
    }
}
