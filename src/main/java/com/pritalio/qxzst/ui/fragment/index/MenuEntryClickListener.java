/*
 * Each listener holds one fixed target, so one listener is needed per target; a click hands that
 * target to the fragment's showFragment.
 */
package com.pritalio.qxzst.ui.fragment.index;

import android.view.View;

import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;

/**
 * A tapped work-menu entry shows its screen.
 */
class MenuEntryClickListener implements View.OnClickListener {

    private final LeftSlidFragment fragment;
    private final BaseFragment target;

    MenuEntryClickListener(LeftSlidFragment fragment, BaseFragment target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        fragment.showFragment(target);
    }
}
