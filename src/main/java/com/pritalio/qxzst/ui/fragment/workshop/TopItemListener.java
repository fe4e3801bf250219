package com.pritalio.qxzst.ui.fragment.workshop;

import android.view.View;

import com.pritalio.qxzst.ui.view.OnHorizontalItemClickListener;

/**
 * A tap on the horizontal result menu selects that result and shows its types.
 */
class TopItemListener implements OnHorizontalItemClickListener {

    private final CheckCarFragment fragment;

    TopItemListener(CheckCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position) {
        fragment.mainAdapter.selectedIndex = position;
        fragment.mainAdapter.notifyDataSetChanged();
        fragment.showDetectResult(fragment.detectResults.get(position));
    }
}
