/*
 * Lets a pad page forward child-page operations to a shared container. Each override looks up the
 * fragment tagged PadContanierFragment in the activity's support fragment manager and hands the
 * call to it, and does nothing when no such fragment is registered. replaceChildFragment goes
 * through addLastFragmentView, so a replaced page is appended to the container. Subclasses supply
 * reShowPage to reload their data when selected.
 */
package com.pritalio.qxzst.erp.ui.fragment.pad;

import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;

/**
 * Pad的基类Fragment
 */
public abstract class BasePadFragment extends PadContanierFragment {
    /**
     * Tag under which the container fragment must be added for these lookups to find it.
     */
    public static final String PadContanierFragmentTag = "PadContanierFragment";

    @Override
    public void replaceChildFragment(BaseFragment frag, int popEnterAnim, int popExitAnim) {
        if (this instanceof PadContanierFragment) {
            addLastFragmentView(frag);
        }
    }

    @Override
    public void addLastFragmentView(BaseFragment baseFragment) {
        // getActivity() is dereferenced, so this must run while the fragment is attached to an
        // activity.
        PadContanierFragment fragment = (PadContanierFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(BasePadFragment.PadContanierFragmentTag);
        if (fragment != null) {
            fragment.addLastFragmentView(baseFragment);
        }
    }

    @Override
    public void addFirstFragmentView(BaseFragment baseFragment) {
        PadContanierFragment fragment = (PadContanierFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(BasePadFragment.PadContanierFragmentTag);
        if (fragment != null) {
            fragment.addFirstFragmentView(baseFragment);
        }
    }

    @Override
    public void selectPage(int i) {
        PadContanierFragment fragment = (PadContanierFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(BasePadFragment.PadContanierFragmentTag);
        if (fragment != null) {
            fragment.selectPage(i);
        }
    }

    /**
     * 选中页面的时候刷新页面数据
     */
    public abstract void reShowPage();

}
