package com.pritalio.qxzst.erp.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for the pages of a tab pager (T3FragmentAdapter). The host hands each page new input
 * through updateFragmentUI. getItemCount returns null unless a subclass overrides it.
 */
public abstract class TabMenuFragment extends PhotoFragment {
    public abstract boolean updateFragmentUI(Object obj);
    public Object getItemCount() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
