package com.pritalio.qxzst.ui.fragment.allcar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SearchItem;

/**
 * Messages of the in-shop cars screen. R.id.leftTabText shows the number of cars of the page in
 * the left tab. A search (what = field index, obj = text): plate (0) goes to the page shown;
 * receiver (1) and repairer (2) first let an employee of that station be picked.
 */
class CarOrderHandler extends Handler {

    private final AllCarOrderFragment fragment;

    CarOrderHandler(AllCarOrderFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.leftTabText) {
            Object count = fragment.fragments.get(fragment.viewPager.getCurrentItem()).getItemCount();
            ((TextView) fragment.getView().findViewById(R.id.leftTabText)).setText("在厂(" + (count == null ? 0 : count) + ")");
        } else if (msg.what == 1 || msg.what == 2) {
            fragment.searchItem = new SearchItem(null, msg.what);
            fragment.showStaffSelector(msg.what);
        } else {
            fragment.searchItem = new SearchItem(msg.obj == null ? "" : msg.obj.toString(), msg.what);
            Message search = Message.obtain();
            search.what = msg.what;
            search.obj = fragment.searchItem;
            fragment.fragments.get(fragment.viewPager.getCurrentItem()).updateFragmentUI(search);
        }
    }
}
