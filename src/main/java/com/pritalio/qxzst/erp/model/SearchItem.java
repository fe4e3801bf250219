/*
 * A search list entry with a key, a display value and an index that defaults to -1 when no index
 * is given.
 */
package com.pritalio.qxzst.erp.model;

/**
 * 搜搜集合数据格式
 */
public class SearchItem {
    /**
     * 关键值
     */
    public String key;
    /**
     * 展示值
     */
    public String value;
    /**
     * 角标
     */
    public int index = -1;

    /**
     * Leaves index at its default of -1.
     */
    public SearchItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
    /**
     * Leaves key null, so this form is identified by value and index only.
     */
    public SearchItem(String value, int index) {
        this.value = value;
        this.index = index;
    }

}
