/*
 * Static key-value store shared across screens, backed by a ConcurrentHashMap. That map rejects
 * null keys and values, so putValue turns a null value into a removal, and getValue and
 * removeValue ignore a null key. Calling getValue with remove set to true gives a one-shot
 * hand-off between screens.
 */
package com.pritalio.qxzst.erp.common.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 全局键值表，用于界面之间传值.
 */
public class ErpMap {

    private static final ConcurrentHashMap<String, Object> MAP = new ConcurrentHashMap<>();

    /**
     * value为null时删除该键.
     */
    public static void putValue(String key, Object value) {
        if (value == null) {
            MAP.remove(key);
        } else {
            MAP.put(key, value);
        }
    }

    /**
     * 读取，不删除.
     */
    public static Object getValue(String key) {
        return getValue(key, false);
    }

    /**
     * 读取，remove为true时读后删除.
     */
    public static Object getValue(String key, boolean remove) {
        if (key == null) {
            return null;
        }
        return remove ? MAP.remove(key) : MAP.get(key);
    }

    public static void removeValue(String key) {
        if (key != null) {
            MAP.remove(key);
        }
    }

    /**
     * Drops every value, e.g. when the main menu switches to another tab.
     */
    public static void clear() {
        MAP.clear();
    }
}
