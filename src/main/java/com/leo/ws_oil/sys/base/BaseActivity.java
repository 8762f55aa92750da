/*
 * Logs each lifecycle callback under the running class's simple name when isNeedShowLog allows it,
 * keeps resources on default configuration values, and offers a single reusable loading dialog
 * that is created on first show.
 */
package com.leo.ws_oil.sys.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.ui.dialog.LoadingDialog;

public class BaseActivity extends AppCompatActivity {

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLog(getClass().getSimpleName() + "=====onCreate======");
    }


    @Override
    public Resources getResources() {
        // A fresh default Configuration is applied on every call, so values it defines, such as a
        // font scale of 1, replace the device settings and text does not follow the system font
        // size.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLog(getClass().getSimpleName() + "=====onStart======");
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLog(getClass().getSimpleName() + "=====onResume======");
    }

    @Override
    protected void onPause() {
        super.onPause();
        showLog(getClass().getSimpleName() + "=====onPause======");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        showLog(getClass().getSimpleName() + "=====onRestart======");
    }

    @Override
    protected void onStop() {
        super.onStop();
        showLog(getClass().getSimpleName() + "=====onStop======");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        showLog(getClass().getSimpleName() + "=====onDestroy======");
    }

    private  void showLog(String msg){
        if (isNeedShowLog()){
            LogUtil.v(msg);
        }
    }

    public void stopLoadingDialog(){
        // No-op when the dialog was never created or is already hidden.
        if (loadingDialog != null){
            if(loadingDialog.isShowing()) {
                loadingDialog.stop();
            }
        }
    }

    public void showLoadingDialog() {
        // Created once and kept, so later calls reuse the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.createDialog();
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    /**
     * Returns false, so nothing is logged unless a subclass overrides this to return true.
     */
    public boolean isNeedShowLog(){
        return false;
    }
}
