/*
 * Tree node holding text, an int percent, parentIndex and childIndex, and a list of child nodes of
 * the same type.
 */
package com.pritalio.qxzst.erp.model;

import java.util.List;

public class SimpleText {
    private List<SimpleText> children;
    /**
     * Primitive ints default to 0, so an unset percent or index reads as 0 rather than null. An
     * index never set and an index of 0 cannot be told apart.
     */
    private int percent;
    private int parentIndex;
    private int childIndex;
    private String text;

    public List<SimpleText> getChildren() {
        return children;
    }

    public void setChildren(List<SimpleText> children) {
        this.children = children;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
