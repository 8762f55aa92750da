package com.leo.flexbox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import com.leo.flexbox.widght.BaseTagView;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one tag view per source item for a TagFlowLayout. Tags are multi-select: a tap toggles
 * its tag and reports the whole selection, in source order, to the OnSubscribeListener.
 */
public abstract class TagAdapter<V extends BaseTagView<T>, T> {
    private final Context context;
    private List<T> source;
    private List<T> selectItems;
    private OnSubscribeListener<T> onSubscribeListener;
    private ViewGroup parent;
    private final List<V> views = new ArrayList<>();

    /** Looks that the subclass hands to each tag it makes. */
    protected Drawable itemDefaultDrawable;
    protected Drawable itemSelectDrawable;
    protected int itemDefaultTextColor = Color.parseColor("#333333");
    protected int itemSelectTextColor = Color.WHITE;

    /**
     * @param selectedItems the items shown selected; may be null
     */
    public TagAdapter(Context context, List<T> source, List<T> selectedItems) {
        this.context = context;
        this.source = source;
        this.selectItems = selectedItems;
        float radius = 4 * context.getResources().getDisplayMetrics().density;
        itemDefaultDrawable = roundRect(Color.parseColor("#EEEEEE"), radius);
        itemSelectDrawable = roundRect(Color.parseColor("#2F7BD9"), radius);
    }

    protected abstract boolean checkIsItemSame(V view, T item);

    protected abstract V addTag(T item);

    protected abstract boolean checkIsItemNull(T item);

    protected Context getContext() {
        return context;
    }

    public void setSource(List<T> source) {
        this.source = source;
    }

    public void setSelectItems(List<T> selectItems) {
        this.selectItems = selectItems;
    }

    public void setOnSubscribeListener(OnSubscribeListener<T> onSubscribeListener) {
        this.onSubscribeListener = onSubscribeListener;
    }

    /**
     * Shows the tags in parent; called by TagFlowLayout.setAdapter.
     */
    public void attach(ViewGroup parent) {
        this.parent = parent;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every tag from the source and the selected items.
     */
    public void notifyDataSetChanged() {
        if (parent == null) return;
        parent.removeAllViews();
        views.clear();
        if (source == null) return;
        for (T item : source) {
            if (checkIsItemNull(item)) continue;
            V view = addTag(item);
            view.setSelected(isSelected(view));
            view.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                onSelectionChanged();
            });
            views.add(view);
            parent.addView(view);
        }
    }

    private boolean isSelected(V view) {
        if (selectItems == null) return false;
        for (T selected : selectItems) {
            if (!checkIsItemNull(selected) && checkIsItemSame(view, selected)) return true;
        }
        return false;
    }

    private void onSelectionChanged() {
        List<T> selected = new ArrayList<>();
        for (V view : views) {
            if (view.isSelected()) selected.add(view.getItem());
        }
        selectItems = selected;
        if (onSubscribeListener != null) onSubscribeListener.onSubscribe(new ArrayList<>(selected));
    }

    private static Drawable roundRect(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Told the selected items after each tap.
     */
    public interface OnSubscribeListener<T> {
        void onSubscribe(List<T> selectedItems);
    }
}
