package com.leo.sys.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Pager adapter over a list of fragments with optional titles. getFragments returns the live list.
 * Pages are rebuilt on every change, because setData may put a new fragment at an old position.
 */
public class BaseViewPager extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public BaseViewPager(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public BaseViewPager(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public String[] getTitles() {
        return titles;
    }

    /**
     * Appends a page and its title.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles = titles == null ? new String[1] : Arrays.copyOf(titles, titles.length + 1);
        titles[titles.length - 1] = title;
        notifyDataSetChanged();
    }

    /**
     * Replaces all pages and titles.
     */
    public void setData(List<Fragment> fragments, String[] titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }
}
