/*
 * Feeds a ViewPager with fragments and tab titles matched by index; the page count follows the
 * fragment list only.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Tab页适配器：页面与标题按下标一一对应
 */
public class T3FragmentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;
    private List<String> titles;

    public T3FragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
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
        // A null fragment list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be absent or fewer than the pages; such pages get a null title instead of an
        // index error.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
