/*
 * TabLayout listener with empty select, unselect and reselect callbacks, so subclasses override
 * only what they need.
 */
package com.pritalio.qxzst.erp.service.ui_service;

import android.support.design.widget.TabLayout;

/**
 * TabLayout选项卡监听，子类只重写要用的方法.
 */
public class TabLayoutChangeListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
