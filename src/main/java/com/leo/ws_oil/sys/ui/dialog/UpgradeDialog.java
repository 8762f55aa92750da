/*
 * Shows an upgrade prompt with a version line, a text body and two buttons, and reports the choice
 * to an IsUpGradeListener. createDialog inflates the layout, wires both buttons to one shared
 * click handler and sizes the window; initText, show and stop rely on the views and dialog it
 * creates, so it must be called first. The dialog cannot be cancelled by the back key or an
 * outside touch, so a button press is the only way the user closes it.
 */
package com.leo.ws_oil.sys.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.leo.ws_oil.sys.R;

public class UpgradeDialog {

    Context mContext;
    Dialog dialog;
    TextView versionTv, contentTv;
    IsUpGradeListener isUpGradeListener;

    /**
     * One handler serves both buttons: it always dismisses the dialog first, then picks the
     * callback by view id, so the listener runs with the dialog already closed.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            stop();
            switch (v.getId()) {
                case R.id.up_sureBtn: {
                    if (isUpGradeListener != null)
                        isUpGradeListener.sureUpGrade(UpgradeDialog.this);
                    break;
                }
                case R.id.up_exitBtn: {
                    if (isUpGradeListener != null)
                        isUpGradeListener.noUpGrade(UpgradeDialog.this);
                    break;
                }
            }
        }
    };


    public UpgradeDialog(Context context) {
        this.mContext = context;

    }


    public UpgradeDialog createDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_upgrade, null);
        dialog = new Dialog(mContext, R.style.dialog_style);
        versionTv = view.findViewById(R.id.up_versionTv);
        contentTv = view.findViewById(R.id.up_contextTv);
        Button sureBtn = view.findViewById(R.id.up_sureBtn);
        Button exitBtn = view.findViewById(R.id.up_exitBtn);
        sureBtn.setOnClickListener(onClickListener);
        exitBtn.setOnClickListener(onClickListener);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        // Multiplying before dividing keeps the integer result exact; a 1080-pixel-wide screen
        // gives a dialog 864 pixels wide.
        params.width = screenWidth * 4 / 5;
        window.setAttributes(params);
        dialog.setCancelable(false);
        return this;
    }

    /**
     * 初始化文本
     */
    public void initText(String version, String content) {

        versionTv.setText(version);
        // Turns each two-character sequence of a backslash and n in the text into a real line
        // break, so "a\\nb" is shown on two lines.
        contentTv.setText(content.replace("\\n", "\n"));
    }


    public void show() {
        // Guarding on isShowing keeps repeated show calls from stacking the same dialog again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void stop() {

        dialog.dismiss();
    }

    public void setIsUpGradeListener(IsUpGradeListener isUpGradeListener) {
        this.isUpGradeListener = isUpGradeListener;
    }

    public interface IsUpGradeListener {
        void sureUpGrade(UpgradeDialog upgradeDialog);

        void noUpGrade(UpgradeDialog upgradeDialog);
    }
}
