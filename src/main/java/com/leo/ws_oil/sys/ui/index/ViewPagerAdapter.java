/*
 * Gives a ViewPager a fixed count of pages, each a DateFragment built from its position index.
 */
package com.leo.ws_oil.sys.ui.index;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page count, fixed when the adapter is created.
     */
    int max;
    public ViewPagerAdapter(FragmentManager fm, int max) {
        super(fm);
        this.max = max;
    }

    @Override
    public Fragment getItem(int position) {
        return DateFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return max;
    }
}
