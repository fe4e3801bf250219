package com.pritalio.qxzst.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for the pages of a tab pager. getItemCount returns null unless a subclass overrides it.
 */
public abstract class TabMenuFragment extends PhotoFragment {
    public abstract boolean handleMessage(Object message);
    public Object getItemCount() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
