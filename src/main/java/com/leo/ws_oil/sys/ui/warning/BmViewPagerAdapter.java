/*
 * Adds nothing to BaseViewPager; it only passes the fragment manager and fragment list to the base
 * constructor.
 */
package com.leo.ws_oil.sys.ui.warning;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.leo.sys.base.BaseViewPager;

import java.util.List;

public class BmViewPagerAdapter extends BaseViewPager {
    public BmViewPagerAdapter(FragmentManager fm, List<Fragment> listFragment) {
        super(fm, listFragment);
    }
}
