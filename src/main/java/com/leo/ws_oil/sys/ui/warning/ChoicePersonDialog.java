/*
 * Shows a bottom-anchored dialog that lists notice users with check boxes, and reports the chosen
 * users when the commit view is tapped. The selection lives in checkSet as notice user ids, not
 * list positions. The adapter reads checkSet when it binds a row, and each row tap adds or removes
 * that row's id. A DialogClickListener must be set before the commit view is tapped, because the
 * click handler calls it without a null check.
 */
package com.leo.ws_oil.sys.ui.warning;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leo.sys.base.BaseRecycleViewAdapter;
import com.leo.sys.base.BaseRecycleViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.beanjson.ChoiceUserBean;
import com.leo.ws_oil.sys.view.MyDecoration;

import java.util.HashSet;
import java.util.List;

public class ChoicePersonDialog {
    Dialog dialog;
    Context mContext;
    List<ChoiceUserBean.DATABean> questionBean;
    QuestionAdapter questionAdapter;

    DialogClickListener dialogClickListener;

    /**
     * Ids of the checked users. sure receives this live set, not a snapshot, so later taps still
     * change what the listener holds.
     */
    HashSet<Integer> checkSet = new HashSet<>();

    public ChoicePersonDialog(Context context, List<ChoiceUserBean.DATABean> questionBean) {
        mContext = context;
        this.questionBean = questionBean;
        // The dialog and its adapter are built once here; show and dismiss only change whether
        // this one dialog is visible.
        create();
    }

    public void create() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_notice_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new MyDecoration(mContext, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        questionAdapter = new QuestionAdapter(mContext, R.layout.item_choice_person, questionBean);
        recyclerView.setAdapter(questionAdapter);
        TextView tv_commit = view.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(onClickListener);
        dialog = new Dialog(mContext, R.style.style_dialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog spans the full width and three fifths of the screen height; for example, a
        // 1920 px tall screen gives 1920 * 3 / 5 = 1152 px.
        lp.height = dm.heightPixels * 3 / 5;
        dialogWindow.setAttributes(lp);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_commit) {
                dialogClickListener.sure(checkSet);
            }
        }
    };

    public void setNewData(List<ChoiceUserBean.DATABean> list) {
        // Cleared first so that ids picked in the old list do not carry over to the new one.
        checkSet.clear();
        questionAdapter.setNewData(list);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface DialogClickListener {
        void sure(HashSet<Integer> checkSet);
    }

    public void setCheckedMap(HashSet<Integer> checkedMap) {
        // Keeps the caller's set itself rather than a copy, so later row taps change it; the full
        // refresh redraws every check box from this set.
        this.checkSet = checkedMap;
        questionAdapter.notifyDataSetChanged();
    }

    class QuestionAdapter extends BaseRecycleViewAdapter<ChoiceUserBean.DATABean, BaseRecycleViewHolder> {
        public QuestionAdapter(Context context, int layoutId, List<ChoiceUserBean.DATABean> list) {
            super(context, layoutId, list);
        }

        @Override
        public void onBindViewHolder(BaseRecycleViewHolder holder, int pos) {
            TextView item_question_tv = holder.getView(R.id.item_question_tv);
            item_question_tv.setText(mData.get(pos).getNoticeUserName());
            CheckBox item_question_radioBtn = holder.getView(R.id.item_question_radioBtn);
            // The check state is set in both branches because holders are reused and would
            // otherwise keep a previous row's state.
            if (checkSet.contains(mData.get(pos).getNoticeUserId())) {
                item_question_radioBtn.setChecked(true);
            } else {
                item_question_radioBtn.setChecked(false);
            }
            // Stores the bind-time position so the tap handler can find the row's user. The tap
            // toggles the box directly and updates checkSet without rebinding the row.
            holder.itemView.setTag(pos);
            holder.itemView.setOnClickListener(view -> {
                int position = (int) view.getTag();
                if (item_question_radioBtn.isChecked()) {
                    item_question_radioBtn.setChecked(false);
                    checkSet.remove(mData.get(position).getNoticeUserId());
                } else {
                    item_question_radioBtn.setChecked(true);
                    checkSet.add(mData.get(position).getNoticeUserId());
                }
            });
        }
    }
}
