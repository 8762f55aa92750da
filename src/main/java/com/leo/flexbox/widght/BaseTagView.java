/*
 * A FrameLayout that centres one wrap-content TextView and stores the item it stands for. Each
 * drawable and text-colour setter, and setSelected, calls refreshLook, which re-applies the whole
 * look from isSelected(). The setters can therefore come in any order. A drawable that is not yet
 * set gives no background, and a colour that is not yet set stays 0.
 */
package com.leo.flexbox.widght;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One tag: a text label on a background, holding its item. Its look follows the selected state.
 */
public class BaseTagView<T> extends FrameLayout {
    protected TextView textView;
    private T item;
    private Drawable itemDefaultDrawable;
    private Drawable itemSelectDrawable;
    private int itemDefaultTextColor;
    private int itemSelectTextColor;

    public BaseTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        // Gravity.CENTER keeps the label centred when the frame is larger than the text.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setItemDefaultDrawable(Drawable drawable) {
        itemDefaultDrawable = drawable;
        refreshLook();
    }

    public void setItemSelectDrawable(Drawable drawable) {
        itemSelectDrawable = drawable;
        refreshLook();
    }

    public void setItemDefaultTextColor(int color) {
        itemDefaultTextColor = color;
        refreshLook();
    }

    public void setItemSelectTextColor(int color) {
        itemSelectTextColor = color;
        refreshLook();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refreshLook();
    }

    private void refreshLook() {
        // textView is still null while the FrameLayout constructor runs.
        if (textView == null) return;
        // The same isSelected() test picks both the background and the text colour, so the two
        // always match the state.
        Drawable drawable = isSelected() ? itemSelectDrawable : itemDefaultDrawable;
        // Each tag gets its own copy, because tags of different sizes cannot share bounds.
        if (drawable != null && drawable.getConstantState() != null) {
            // newDrawable makes a fresh drawable from the shared constant state. mutate lets later
            // changes to this copy stay off the other tags.
            drawable = drawable.getConstantState().newDrawable().mutate();
        }
        setBackground(drawable);
        // A text colour that was never set is 0 here.
        textView.setTextColor(isSelected() ? itemSelectTextColor : itemDefaultTextColor);
    }
}
