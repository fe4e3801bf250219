/*
 * Marks a tapped notice as read through the fragment.
 */
package com.pritalio.qxzst.ui.fragment.msg;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.model.NoticeResult;

/**
 * Tapping a notice marks it read on the server.
 */
class NoticeItemClickListener implements AdapterView.OnItemClickListener {

    private final NoticeFragment fragment;

    NoticeItemClickListener(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows that are not a NoticeResult are skipped.
        if (item instanceof NoticeResult) {
            // true asks for the notice to be marked read.
            fragment.markNoticeRead((NoticeResult) item, true);
        }
    }
}
