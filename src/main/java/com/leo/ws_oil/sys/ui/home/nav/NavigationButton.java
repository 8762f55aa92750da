package com.leo.ws_oil.sys.ui.home.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * One tab of the bottom bar. It names the fragment class it shows and the tag that fragment is
 * added under, and holds the fragment once it has been added.
 */
public class NavigationButton extends LinearLayout {
    private Class<? extends Fragment> mClx;
    private String mTag;
    private Fragment mFragment;

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Class<? extends Fragment> clx, String tag) {
        mClx = clx;
        mTag = tag;
    }

    public Class<? extends Fragment> getClx() {
        return mClx;
    }

    public String getFragmentTag() {
        return mTag;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }
}
