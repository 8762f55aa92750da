/*
 * Supplies a fixed number of pages, set at construction, each a new TypeFragmentNew built from its
 * index; positions run from 0 to max minus 1.
 */
package com.leo.ws_oil.sys.ui.home.warn;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    int max;

    public ViewPagerAdapter(FragmentManager fm, int n) {
        super(fm);
        this.max = n;
    }

    @Override
    public Fragment getItem(int position) {
        return TypeFragmentNew.newInstance(position);
    }

    @Override
    public int getCount() {
        return max;
    }
}
