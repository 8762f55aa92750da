/*
 * Drives a two-level expandable list in which level 0 rows are group headers and level 1 rows are
 * items with an on/off switch. The constructor maps each level to its own row layout, and convert
 * branches on the row's view type, casting the item to Level0Item or Level1Item to match. Header
 * taps expand or collapse their group; switch changes are passed to the CheckListener, which must
 * be set before the user toggles any switch.
 */
package com.leo.ws_oil.sys.ui.home;

import android.widget.Switch;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.leo.ws_oil.sys.R;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "ExpandableItemAdapter";
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_care_warn);
        addItemType(TYPE_LEVEL_1, R.layout.item_care_warn1);

    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0: {
                Level0Item level0Item= (Level0Item) item;
                holder.setText(R.id.tv_title,level0Item.title);
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the tap happens rather than at bind time, because
                    // expanding or collapsing other groups shifts rows and would make a captured
                    // index stale.
                    int adapterPosition = holder.getAdapterPosition();
                    if (level0Item.isExpanded()) {

                        collapse(adapterPosition);
                    } else {
                        expand(adapterPosition);
                    }
                });
                break;
            }
            case TYPE_LEVEL_1:{
                Level1Item level1Item= (Level1Item) item;
                holder.setText(R.id.tv_title,level1Item.getTargetName());
                holder.getView(R.id.view_line);
                Switch aSwitch= holder.getView(R.id.no_switch);
                // The old listener is removed before setting the checked state, so rebinding a
                // recycled row does not report the new item's stored state as a user change.
                aSwitch.setOnCheckedChangeListener(null);
                // Only the exact string "1" turns the switch on; every other value leaves it off.
                if(level1Item.getNum().equals("1")){
                    aSwitch.setChecked(true);
                }else{
                    aSwitch.setChecked(false);
                }
                // The callback reads the switch's state and hands over the item bound to this row,
                // so the receiver gets the new state together with the item it belongs to.
                aSwitch.setOnCheckedChangeListener((compoundButton,b)->{

                    checkListener.checked(aSwitch.isChecked(),level1Item);
                });

                break;

            }

        }
    }
    CheckListener checkListener;
    public void setCheckListener(CheckListener checkListener){
        this.checkListener=checkListener;
    }
    public interface CheckListener{
        void checked(boolean b,Level1Item level1Item);
    }
}
