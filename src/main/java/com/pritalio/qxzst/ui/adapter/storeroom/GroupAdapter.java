/*
 * Base for the storeroom's expandable lists. It inflates the group and child layouts passed to the
 * constructor, reuses convertView when one is given, and hands each row with its data to the
 * subclass's bindGroup or bindChild. bindChild also receives the parent group, so a child row can
 * use its group's fields.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.ui.adapter.ExpandListAdapter;

import java.util.List;

/**
 * Expandable list adapter of the storeroom screens: the screen's list gives the groups, each group
 * its children.
 */
public abstract class GroupAdapter<G, C> extends ExpandListAdapter<G, C> {

    private final int groupLayout;
    private final int childLayout;

    protected GroupAdapter(List<G> groups, int groupLayout, int childLayout) {
        super(groups);
        this.groupLayout = groupLayout;
        this.childLayout = childLayout;
    }

    protected abstract void bindGroup(View row, G group, int groupPosition);

    protected abstract void bindChild(View row, G group, C child, int childPosition);

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is passed back to bindGroup, so that method must set every field and
        // listener itself, not only on first inflate.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(groupLayout, parent, false);
        bindGroup(row, getGroup(groupPosition), groupPosition);
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // The same reuse rule applies to child rows and bindChild.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(childLayout, parent, false);
        bindChild(row, getGroup(groupPosition), getChild(groupPosition, childPosition), childPosition);
        return row;
    }
}
