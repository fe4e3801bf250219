package com.pritalio.qxzst.ui.fragment.manager.order;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SearchItem;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

/**
 * Shared by the order pages, the search dialog and the screen: what=R.id.leftTabText shows the
 * count of the "所有" page on the in-factory tab; a search (what = the index of the chosen field,
 * obj = the text) reloads the visible page with that filter.
 */
class BossOrderHandler extends Handler {

    private final BossAllCarOrderFragment fragment;

    BossOrderHandler(BossAllCarOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.leftTabText) {
            if (fragment.getView() != null && !fragment.fragments.isEmpty()) {
                ((TextView) fragment.getView().findViewById(R.id.leftTabText))
                        .setText("在厂(" + fragment.fragments.get(0).getItemCount() + ")");
            }
        } else if (msg.obj instanceof String && msg.what >= 0 && msg.what < 3) {
            String[] keys = {"车牌号", "接车人", "维修人"};
            showOnCurrentPage(new SearchItem(keys[msg.what], (String) msg.obj));
        }
    }

    /** Hands the visible page a search to reload with. */
    void showOnCurrentPage(SearchItem item) {
        if (fragment.viewPager == null || fragment.fragments.isEmpty()) {
            return;
        }
        TabMenuFragment page = fragment.fragments.get(fragment.viewPager.getCurrentItem());
        Message search = Message.obtain();
        search.obj = item;
        page.updateFragmentUI(search);
    }
}
