package com.pritalio.qxzst.erp.ui.adapter.me;

import android.support.v4.view.PagerAdapter;
import android.view.View;

/**
 * 我的成就的卡片页。The app has no achievement source yet, so the pager has no pages.
 */
public class T3PersonalAchievePagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
