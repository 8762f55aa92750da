package com.leo.ws_oil.sys.mvp;

import android.os.Bundle;

/**
 * What a presenter may ask of its screen: navigation, closing, the loading dialog, messages and
 * the content, error, empty and loading states.
 */
public interface BaseView {

    void startActivity(Class cls, Bundle bundle);

    void startActivityForResult(Class cls, int requestCode);

    void startActivityForResult(Class cls, Bundle bundle, int requestCode);

    void startMoreActivity(Bundle bundle, Class... cls);

    void closeActivity();

    /**
     * Closes the screen and hands code back to the screen that opened it as the result code.
     */
    void closeActivity(int code);

    void showLoadingDialog();

    void stopLoadingDialog();

    void showMessage(String msg);

    void loadEmptyData();

    void setViewVisible(int visible);

    void showContentView();

    void showLoadErrorView();

    void showNetErrorView();

    void showLoadingView();

    void showEmptyView();
}
