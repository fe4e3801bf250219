package com.pritalio.qxzst.ui.fragment.workshop;

import android.view.View;
import android.widget.ExpandableListView;

import com.pritalio.qxzst.erp.model.workshop.DetectMainResult;

/**
 * A tap on a check item makes it the current one and asks for the details it can take.
 */
class CheckChildListener implements ExpandableListView.OnChildClickListener {

    private final CheckCarFragment fragment;

    CheckChildListener(CheckCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        DetectMainResult main = (DetectMainResult) fragment.contentAdapter.getChild(groupPosition, childPosition);
        fragment.mainResult = main;
        fragment.loadDetectMain(main);
        return true;
    }
}
