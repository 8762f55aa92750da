/*
 * Wraps a full-width AlertDialog that holds a radio group of six alarm-type buttons and a list of
 * warning targets, and reports the user's choices through RadioCheckListener. Checking a radio
 * button sends its letter code, A to F, through itemCheck; tapping a list row sends that row's
 * item through itemClick. The caller fills the list with setData. The dialog is built once in the
 * constructor, and show and dismiss reuse it.
 */
package com.leo.ws_oil.sys.ui.home;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.beanjson.WarnTargetBean;

import java.util.List;

public class WarnIngDialog implements BaseQuickAdapter.OnItemClickListener {
    AlertDialog dialog;
    Context mContext;
    BaseQuickAdapter<WarnTargetBean.DATABean, BaseViewHolder> baseQuickAdapter;

    /**
     * Can be set after construction, because every callback site checks the listener for null when
     * it fires.
     */
    public void setRadioCheckListener(RadioCheckListener radioCheckListener) {
        this.radioCheckListener = radioCheckListener;
    }

    RadioCheckListener radioCheckListener;

    public WarnIngDialog(Context context) {
        this.mContext = context;
        create();
    }


    private void create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_warning, null);

        RecyclerView recyclerView_child = view.findViewById(R.id.recyclerView_child);
        recyclerView_child.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows show only the target name; the list is empty until setData supplies items.
        baseQuickAdapter = new BaseQuickAdapter<WarnTargetBean.DATABean, BaseViewHolder>(R.layout.item_warn_type, null) {
            @Override
            protected void convert(BaseViewHolder helper, WarnTargetBean.DATABean item) {
                helper.setText(R.id.tv_content, item.getTargetName());
            }
        };
        baseQuickAdapter.setOnItemClickListener(this);
        recyclerView_child.setAdapter(baseQuickAdapter);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        // The first button is checked before the change listener is attached, so this initial
        // selection does not call itemCheck.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
        radioButton.setChecked(true);
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            // Maps each radio id to a letter code, radio_type_1 to A through radio_type_6 to F;
            // any other id is ignored.
            switch (i) {
                case R.id.radio_type_1:
                    if (radioCheckListener != null) {
                        radioCheckListener.itemCheck("A");
                    }
                    break;
                case R.id.radio_type_2:
                    if (radioCheckListener != null) {
                        radioCheckListener.itemCheck("B");
                    }
                    break;
                case R.id.radio_type_3:
                    if (radioCheckListener != null) {
                        radioCheckListener.itemCheck("C");
                    }
                    break;
                case R.id.radio_type_4:
                    if (radioCheckListener != null) {
                        radioCheckListener.itemCheck("D");
                    }
                    break;
                case R.id.radio_type_5:
                    if (radioCheckListener != null) {
                        radioCheckListener.itemCheck("E");
                    }
                    break;
                case R.id.radio_type_6:
                    if (radioCheckListener != null) {
                        radioCheckListener.itemCheck("F");
                    }
                    break;
            }
        });
        builder.setView(view);
        dialog = builder.create();
        // The window is fetched after builder.create(), because the dialog object exists only from
        // that point; its width is then set to the full screen width in pixels.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = d.widthPixels; // 宽度为屏幕全宽
        dialogWindow.setAttributes(lp);
        dialog.getWindow().setAttributes(lp);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because this listener is attached only to baseQuickAdapter, whose items
        // are WarnTargetBean.DATABean.
        Object entity = adapter.getItem(position);
        if (radioCheckListener != null) {
            radioCheckListener.itemClick((WarnTargetBean.DATABean) entity);
        }
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    public void setData(List<WarnTargetBean.DATABean> datas) {
        baseQuickAdapter.setNewData(datas);
    }

    /**
     * itemCheck receives the letter code of the checked radio button, and itemClick receives the
     * tapped target.
     */
    public interface RadioCheckListener {
        void itemCheck(String alarmType);

        void itemClick(WarnTargetBean.DATABean dataBean);
    }
}
