/*
 * Wraps a Material bottom sheet that holds a vertical list of strings, each shown in one text row.
 * The constructor builds the whole view tree at once, so show, dismiss and setNewData can be
 * called right after construction. Data flows in through setNewData to the inner adapter, and a
 * tap on a row flows out through the optional OnItemClickListener with the row index and its text.
 */
package com.leo.ws_oil.sys.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.leo.sys.base.BaseRecycleViewAdapter;
import com.leo.sys.base.BaseRecycleViewHolder;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.view.MyDecoration;

import java.util.List;

public class BottomSheetRecyclerDialog {
    Context mContext;
    BottomSheetDialog dialog;
    Adapter adapter;
    private OnItemClickListener mItemClickListener;

    public BottomSheetRecyclerDialog(Context context) {
        mContext = context;
        create();
    }

    private void create() {
        // The list is built in code and becomes the sheet's whole content view; the adapter starts
        // with null data, so nothing shows until setNewData is called.
        RecyclerView rv = new RecyclerView(mContext);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.addItemDecoration(new MyDecoration(mContext, MyDecoration.HORIZONTAL_LIST));
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new Adapter(mContext, R.layout.item_tv, null);
        rv.setAdapter(adapter);
        dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(rv);



    }

    public void show(){
        dialog.show();
    }
    public void dismiss(){
        dialog.dismiss();
    }
    /**
     * Hands the list to the adapter, then forces a full redraw because the adapter is given no
     * finer change events.
     */
    public void setNewData(List<String> data){
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }


    /**
     * Inner rather than static so each row's click handler can read the outer mItemClickListener
     * when the tap happens, which lets the listener be set before or after the data.
     */
    public class Adapter extends BaseRecycleViewAdapter<String, BaseRecycleViewHolder> {

        public Adapter(Context context, int itemLayoutId, List<String> data) {
            super(context, itemLayoutId, data);
        }

        @Override
        public void onBindViewHolder(BaseRecycleViewHolder holder, final int position) {
            holder.setText(R.id.item_num_tv, mData.get(position));
            // The position is the one captured at bind time, so the listener gets the index and
            // string the row showed when it was last bound.
            holder.itemView.setOnClickListener(view -> {
                if(mItemClickListener!=null){
                    mItemClickListener.onItemClick(position,mData.get(position));
                }
            });
        }
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String date);
    }
}
