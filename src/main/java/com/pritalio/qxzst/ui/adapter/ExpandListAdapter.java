/*
 * Base for expandable lists. Subclasses supply each group's children through children and draw the
 * rows. This class derives counts, items and position-based ids from the groups list it holds.
 */
package com.pritalio.qxzst.ui.adapter;

import android.widget.BaseExpandableListAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Expandable list adapter over the screen's list of groups, each group giving its children
 * (null for none); positions serve as ids. Subclasses draw the rows.
 */
public abstract class ExpandListAdapter<G, C> extends BaseExpandableListAdapter {

    protected final List<? extends G> groups;

    protected ExpandListAdapter(List<? extends G> groups) {
        this.groups = groups;
    }

    protected abstract List<C> children(G group);

    private List<C> childrenOf(int groupPosition) {
        List<C> list = children(groups.get(groupPosition));
        // A null child list becomes an empty list, so counts and lookups treat that group as
        // having zero children.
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
        // Child ids are unique only within their group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they change when items move and cannot be reported as stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so a child click listener on the list is not notified.
        return false;
    }
}
