/*
 * Filters the guide entries through the fragment each time the search text changes.
 */
package com.pritalio.qxzst.ui.fragment.me.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the guide entries by the search text as it is typed.
 */
class SearchTextWatcher implements TextWatcher {

    private final UserGuideFragment fragment;

    SearchTextWatcher(UserGuideFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the finished text is used, so the before and during hooks stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Filtering waits until the adapter exists, so typing before the list is built does
        // nothing.
        if (fragment.adapter != null) {
            fragment.filterItems(s.toString());
        }
    }
}
