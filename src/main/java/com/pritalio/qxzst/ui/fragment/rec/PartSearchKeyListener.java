/*
 * Runs a part search when Enter is pressed: the box's text becomes searchKeyword, paging restarts
 * at 1 and loadPartList(true) is called.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in the search box looks the typed words up from the first page.
 */
class PartSearchKeyListener implements View.OnKeyListener {

    private final OrderUseMaterialFragment fragment;

    PartSearchKeyListener(OrderUseMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter counts, so one press starts one search rather than two.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.searchKeyword = fragment.searchKeyWordsInput.getText().toString();
            fragment.pageIndex = 1;
            fragment.loadPartList(true);
        }
        // Returning false leaves the key event to other handlers as well.
        return false;
    }
}
