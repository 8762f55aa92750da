/*
 * Shows a modal loading box of fixed size with a changeable caption. createDialog builds the
 * dialog and caption view and must run before setTitle, show, stop or isShowing, since those use
 * fields it assigns. Touches outside the box do not close it, so it stays up until stop is called.
 */
package com.leo.ws_oil.sys.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.leo.sys.utils.ScreenUtils;
import com.leo.ws_oil.sys.R;

/**
 * @describe 正在加载dialog
 */

public class LoadingDialog {
    Dialog dialog;
    Context mContext;
    TextView textView;
    AnimationDrawable animationDrawable;

    public LoadingDialog(Context context) {
        this.mContext = context;

    }


    /**
     * Returns this so that creation can be chained, as in new
     * LoadingDialog(ctx).createDialog().show().
     */
    public LoadingDialog createDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading_cu, null);
        dialog = new Dialog(mContext, R.style.Loading_Dialog);
        textView = view.findViewById(R.id.dialog_loading_cu_textView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Width and height both take a third of the screen width, giving a square; on a
        // 1080-pixel-wide screen the box is 360 by 360.
        params.width = screenWidth / 3;
        params.height = screenWidth / 3;
        window.setAttributes(params);
        return this;
    }


    /**
     * 设置标题
     */
    public void setTitle(CharSequence charSequence) {

        textView.setText(charSequence);
    }


    public void show() {

        dialog.show();
    }

    public void stop() {

        dialog.dismiss();
    }

    public boolean isShowing() {

        return dialog.isShowing();
    }

}
