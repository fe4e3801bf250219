/*
 * Wraps one private SharedPreferences file, named by FILE_NAME and opened through an application
 * instance captured when the class loads, with typed read and write helpers. Most readers catch
 * every exception and return a fallback, so a missing key and a failed read look the same to
 * callers, and that fallback is not always the caller's default. String entries can also hold
 * comma-separated lists, edited through readArray, or JSON arrays via fastjson. Writes use apply,
 * except writeSPLong, which commits.
 */
package com.pritalio.qxzst.erp.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.app.XDYApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SP缓存工具类
 */
public class SPUtil {
    /**
     * Every method opens this same file, so all keys share one namespace: storing a boolean under
     * a key that holds a string replaces the string, and string reads of that key then fail.
     */
    private static final String FILE_NAME = "erp_sharepreference";
    /**
     * Fetched once at class initialisation and reused by every method; later calls never query the
     * application again.
     */
    private static XDYApplication context = XDYApplication.getInstance();

    public static String readSP(String param) {
        // A missing key and any failure, such as the key holding a non-string value, both yield
        // the empty string.
        String result = "";
        try {
            SharedPreferences setPreferences = context.getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE);
            result = setPreferences.getString(param, "");
        } catch (Exception e) {
        }
        return result;

    }

    public static String readSP(String key, String def) {
        // The caller's def covers both a missing key and a failed read.
        String string = def;
        try {
            SharedPreferences setPreferences = context.getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE);
            string = setPreferences.getString(key, def);
        } catch (Exception e) {
        }
        return string;
    }

    public static void writeSP(String key, String value) {
        try {
            SharedPreferences setPreferences = context.getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedata = setPreferences.edit();
            sharedata.putString(key, value);
            // apply updates the in-memory value at once and writes to disk in the background; any
            // exception here is discarded.
            sharedata.apply();
        } catch (Exception ee) {
        }
    }

    public static boolean readSPBoolean(String param) {
        boolean b = false;
        try {
            SharedPreferences setPreferences = context.getSharedPreferences(
                    SPUtil.FILE_NAME, Context.MODE_PRIVATE);
            b = setPreferences.getBoolean(param, false);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read returns true, while a missing key returns false. For example, a key
            // holding a string written by writeSP reads as true.
            b = true;
        }
        return b;
    }

    public static boolean readSPBoolean(String key, boolean def) {
        // On failure the result stays true whatever def is: readSPBoolean(k, false) on a key
        // holding an int gives true.
        boolean value = true;
        try {
            SharedPreferences setPreferences = context
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            value = setPreferences.getBoolean(key, def);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public static void writeSPBoolean(String key, boolean value) {
        try {
            SharedPreferences setPreferences = context.getSharedPreferences(
                    SPUtil.FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedata = setPreferences.edit();
            sharedata.putBoolean(key, value);
            sharedata.apply();
        } catch (Exception ee) {
        }
    }

    public static int readSPInt(String param) {
        // A missing key and a failed read both give -1, so a stored -1 cannot be told apart from
        // either.
        int b = -1;
        try {
            SharedPreferences setPreferences = context
                    .getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE);
            b = setPreferences.getInt(param, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    public static int readSPInt(String key, int def) {
        // Only a missing key yields def; a failure gives -1. For example, def 0 on a key holding a
        // string returns -1.
        int value = -1;
        try {
            SharedPreferences setPreferences = context
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            value = setPreferences.getInt(key, def);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public static void writeSPInt(String key, int value) {
        try {
            SharedPreferences setPreferences = context
                    .getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedata = setPreferences.edit();
            sharedata.putInt(key, value);
            sharedata.apply();
        } catch (Exception ee) {
        }
    }

    public static void writeSPLong(String key, long value) {
        try {
            SharedPreferences setPreferences = context.getSharedPreferences(
                    SPUtil.FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedata = setPreferences.edit();
            sharedata.putLong(key, value);
            // commit writes synchronously on the calling thread, and its boolean result is ignored
            // here.
            sharedata.commit();
        } catch (Exception ee) {
        }
    }

    public static long readSPLong(String key, long def) {
        // As in readSPInt, a failed read gives -1L rather than def.
        long value = -1L;
        try {
            SharedPreferences setPreferences = context.getSharedPreferences(
                    SPUtil.FILE_NAME, Context.MODE_PRIVATE);
            value = setPreferences.getLong(key, def);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Appends value to the comma-separated list under key after dropping any earlier copies, so
     * value ends up last and appears exactly once: stored "a,b,c" plus "b" becomes "a,c,b". A
     * value that contains a comma is read back as several items.
     */
    public static void writeStrArray(String key, String value) {

        try {
            String[] ss = readArray(key);
            String writeStr = "";
            if (ss != null) {
                List<String> list = Arrays.asList(ss);
                for (String str : list) {
                    if (!str.equals(value)) {
                        writeStr += str + ",";
                    }
                }
                writeStr += value;
                SPUtil.writeSP(key, writeStr);
            } else {
                // With nothing stored yet, value alone becomes the list. This branch uses its own
                // editor, with the same effect as writeSP.
                writeStr = value;
                SharedPreferences sp = context.getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(key, writeStr);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Splits the stored string on commas; an empty or missing entry gives null, not an empty
     * array. split drops trailing empty pieces, so "a,b," reads as [a, b], while "a,,b" keeps the
     * empty middle item.
     */
    public static String[] readArray(String key) {
        String[] ss = null;
        try {
            String str = SPUtil.readSP(key);
            if (str != null && !"".equals(str))
                ss = str.split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ss;
    }

    /**
     * 删除数组中的某一个单位
     */
    public static void removeArrayItem(String key, String value) {

        try {
            String[] ss = readArray(key);
            if (ss != null && !"".equals(ss)) {
                List<String> list = Arrays.asList(ss);
                String writeStr = "";
                for (String str : list) {
                    if (!str.equals(value)) {
                        writeStr += str + ",";
                    }
                }
                // Strips the comma the loop leaves after the last kept item: "a,b,a" minus "a"
                // leaves "b". Removing the only item stores "", which readArray then reports as
                // null.
                if (writeStr.endsWith(",")) {
                    writeStr = writeStr.substring(0, writeStr.length() - 1);
                }
                SPUtil.writeSP(key, writeStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储列表数据
     *
     * @param key  key值
     * @param list obj
     * @param <T>  T不是obj时不适应
     */
    public static <T> void putDataList(String key, List<T> list) {
        // Null or empty lists are skipped entirely, so they leave any previously stored list in
        // place; remove(key) is the way to drop it.
        if (list != null && list.size() > 0) {
            String jsonString = JSON.toJSONString(list);
            getPreferenceEdit().putString(key, jsonString).apply();
        }
    }

    /**
     * 获取列表数据; type is the class of the elements stored.
     */
    public static <T> List<T> getDataList(String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        // A missing key yields a new, empty, mutable list. Otherwise the result is whatever
        // fastjson parses from the stored JSON, and parse or type errors propagate to the caller.
        String strJson = getPreference().getString(key, null);
        if (strJson == null) {
            return list;
        }
        list = JSON.parseArray(strJson, type);
        return list;
    }

    /**
     * Used by the JSON list helpers, which, unlike the readSP and writeSP helpers, let exceptions
     * reach the caller.
     */
    private static SharedPreferences getPreference() {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }


    /**
     * 选择SharedPreferences中的edit
     */
    private static SharedPreferences.Editor getPreferenceEdit() {
        // Each call returns a fresh editor, so changes must be applied on that same instance, as
        // putDataList does by chaining.
        return getPreference().edit();
    }


    /**
     * 删除指定key的SharedPreferences
     *
     * @param key
     */
    public static void remove(String key) {
        SharedPreferences setPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = setPreferences.edit();
        sharedata.remove(key);
        // The removal is applied asynchronously, and exceptions from opening the file are not
        // caught here.
        sharedata.apply();
    }

    public static void clear() {
        SharedPreferences setPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = setPreferences.edit();
        // Wipes every key in this file, whichever helper stored it, including list and JSON
        // entries.
        sharedata.clear();
        sharedata.apply();
    }
}
