/*
 * Title bar widget that inflates a layout with left and right images, left and right texts and a
 * centre title, and adds it as a child. All four clickable parts go through one onClick: the left
 * image and left text reach the left listener, the right image and right text reach the right
 * listener. Setters return this, so title, texts, images, visibility and listeners can be chained
 * in one expression. The visibility setters turn GONE into INVISIBLE, so a hidden part keeps its
 * space in the bar.
 */
package com.leo.ws_oil.sys.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.leo.ws_oil.sys.R;

public class BarView extends LinearLayout implements View.OnClickListener {
    ImageView leftImage, rightImage;
    TextView barTitle;
    public TextView barRightTv;
    public TextView leftTv;
    /**
     * Both listeners are optional, and a click with no listener set does nothing.
     */
    onBarLeftClickListener onBarLeftClickListener;
    onBarRightClickListener onBarRightClickListener;

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so layout params are set by hand before addView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.bar_view, null);
        inflate.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        leftImage = inflate.findViewById(R.id.left_imageView);
        rightImage = inflate.findViewById(R.id.right_imageView);
        barTitle = inflate.findViewById(R.id.bar_title);
        barRightTv = inflate.findViewById(R.id.right_tv);
        leftTv = inflate.findViewById(R.id.left_tv);

        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        barRightTv.setOnClickListener(this);
        leftTv.setOnClickListener(this);
        addView(inflate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_imageView:
                if (onBarLeftClickListener != null) {
                    onBarLeftClickListener.leftClick();
                }
                break;
            case R.id.left_tv:
                if (onBarLeftClickListener != null) {
                    onBarLeftClickListener.leftClick();
                }
                break;
            case R.id.right_imageView:
                if (onBarRightClickListener != null) {
                    onBarRightClickListener.rightClick();
                }
                break;
            case R.id.right_tv:
                if (onBarRightClickListener != null) {
                    onBarRightClickListener.rightClick();
                }
                break;
        }
    }

    public BarView setOnBarLeftClickListener(BarView.onBarLeftClickListener onBarLeftClickListener) {
        this.onBarLeftClickListener = onBarLeftClickListener;
        return this;
    }

    public BarView setOnBarRightClickListener(BarView.onBarRightClickListener onBarRightClickListener) {
        this.onBarRightClickListener = onBarRightClickListener;
        return this;
    }

    public BarView setBarTitle(CharSequence title) {
        barTitle.setText(title);
        return this;
    }

    public BarView setLeftTv(CharSequence title) {
        leftTv.setText(title);
        return this;
    }

    public BarView setLeftTvVisible(int visible) {
        // GONE becomes INVISIBLE so the view keeps its space; VISIBLE and INVISIBLE pass through
        // unchanged.
        if (visible == GONE) {
            visible = INVISIBLE;
        }
        leftTv.setVisibility(visible);
        return this;
    }

    public BarView setLeftImageVisible(int visible) {
        if (visible == GONE) {
            visible = INVISIBLE;
        }
        leftImage.setVisibility(visible);
        return this;
    }

    public BarView setRightImageVisible(int visible) {
        if (visible == GONE) {
            visible = INVISIBLE;
        }
        rightImage.setVisibility(visible);
        return this;
    }

    public BarView setRightImage(@DrawableRes int res) {
        rightImage.setImageResource(res);
        return this;
    }

    public BarView setRightText(CharSequence title) {
        barRightTv.setText(title);
        return this;
    }

    /**
     * Puts the drawable at the right end of the right text. Bounds are set to its minimum size
     * because setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the bounds as
     * given. Passing null clears the right drawable.
     */
    public BarView setRgihtTvImage(Drawable drawable) {
        if (drawable!=null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        barRightTv.setCompoundDrawables(null, null, drawable, null);
        return this;
    }

    public BarView setRightTvVisible(int visible) {
        if (visible == GONE) {
            visible = INVISIBLE;
        }
        barRightTv.setVisibility(visible);
        return this;
    }

    /**
     * Callback for a tap on either left element, the image or the text.
     */
    public interface onBarLeftClickListener {
        public void leftClick();
    }

    public interface onBarRightClickListener {
        public void rightClick();
    }


}
