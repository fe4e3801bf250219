package com.pritalio.qxzst.ui.fragment.allcar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pritalio.qxzst.erp.model.SearchItem;

/**
 * A history search (what = field index, obj = text): receiver (1) and repairer (2) first let an
 * employee of that station be picked; the others go straight to the page shown.
 */
class HistorySearchHandler extends Handler {

    private final AllOrderHistoryMainFragment fragment;

    HistorySearchHandler(AllOrderHistoryMainFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.currentSearch = new SearchItem(msg.obj == null ? "" : msg.obj.toString(), msg.what);
        if (msg.what == 1 || msg.what == 2) {
            fragment.station = msg.what;
            fragment.loadStation(msg.what);
        } else {
            Message search = Message.obtain();
            search.what = msg.what;
            search.obj = fragment.currentSearch;
            fragment.fragments.get(fragment.viewPager.getCurrentItem()).updateFragmentUI(search);
        }
    }
}
