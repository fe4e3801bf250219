package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Expandable list adapter of the storeroom screens: the screen's list gives the groups, each group
 * its children.
 */
public abstract class GroupAdapter<G, C> extends BaseExpandableListAdapter {

    protected final List<G> groups;
    private final int groupLayout;
    private final int childLayout;

    protected GroupAdapter(List<G> groups, int groupLayout, int childLayout) {
        this.groups = groups;
        this.groupLayout = groupLayout;
        this.childLayout = childLayout;
    }

    protected abstract List<C> children(G group);

    protected abstract void bindGroup(View row, G group, int groupPosition);

    protected abstract void bindChild(View row, G group, C child, int childPosition);

    private List<C> childrenOf(int groupPosition) {
        List<C> list = children(groups.get(groupPosition));
        return list == null ? Collections.<C>emptyList() : list;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenOf(groupPosition).size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return childrenOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(groupLayout, parent, false);
        bindGroup(row, getGroup(groupPosition), groupPosition);
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(childLayout, parent, false);
        bindChild(row, getGroup(groupPosition), getChild(groupPosition, childPosition), childPosition);
        return row;
    }
}
