/*
 * Sets a fixed startup order for screens: intent extras first, then layout and binding, event bus,
 * presenter, registration with ActivityManager, and finally the subclass's initView. A loading
 * dialog is made on first use and reused, and a press outside a focused text field hides the soft
 * keyboard.
 */
package com.leo.ws_oil.sys.ba;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.leo.sys.manager.ActivityManager;
import com.leo.sys.photo.AppImageLoader;
import com.leo.ws_oil.sys.ui.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends com.leo.ws_oil.sys.base.BaseActivity {

    /**
     * Separate from the superclass's package-private field of the same name, so showLoadDialog
     * here and showLoadingDialog there handle different dialogs.
     */
    LoadingDialog loadingDialog;
    /**
     * True between onResume and onPause, so it tells whether the screen is in the foreground.
     */
    boolean isShow = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Runs before setContentView, so subclasses can read extras before getLayoutId and
            // initView; skipped when the intent has none.
            initBeforeContentView(extras);
        }

        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (isRegisterEventBus()) {
            registerEventBus();
        }
        initPresenter();

        ActivityManager.getAppManager().addActivity(this);
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because subclasses that return false from isRegisterEventBus never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化所有信息的话用这个
     */
    protected void initBeforeContentView(@NonNull Bundle bundle) {};

    /**
     * 初始化Presenter
     */
    protected void initPresenter() {}

    /**
     * EventBus
     */
    protected boolean isRegisterEventBus() {
        return true;
    }

    protected void registerEventBus() {
        // EventBus throws if the same subscriber is registered twice, so the check makes repeat
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract int getLayoutId();
    protected abstract void initView(Bundle savedInstanceState);


    public void showLoadDialog() {
        // The first call creates and shows the dialog; later calls only show it again when it is
        // hidden.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.createDialog();
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                return;
            }
            loadingDialog.show();
        }
    }

    public void stopLoadDialog() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // A press outside the focused EditText hides the keyboard.
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event always continues to normal dispatch, so the touch still reaches the view under
        // it.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = new int[]{0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Compares the touch with the field's window bounds; a point on an edge counts as
            // outside. Example: left 100, top 200, 300 wide, 50 high gives right 400 and bottom
            // 250, so a touch at (450, 220) fails x < right and returns true.
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        } else {
            return false;
        }
    }

    public void displayImage(Object object, ImageView view) {
        AppImageLoader.displayImage(this,view,object);
    }

    public void displayHeaderImage(Object object, ImageView view) {
    }


    public void startActivity(Class aClass) {
        startActivity(aClass,null);

    }
    public void startActivity(Class aClass,Bundle bundle) {
        Intent intent = new Intent(this,aClass);
        if (bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Gives EventBus a subscriber method, since register throws for a class that has none;
     * subclasses can override it to receive string events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {}
}
