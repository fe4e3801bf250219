/*
 * Wraps android.util.Log, passing null messages as the text "null", and adds a JSON
 * pretty-printer.
 */
package com.pritalio.qxzst.erp.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;

/**
 * 日志.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * 以缩进格式输出JSON文本，不是JSON时原样输出.
     */
    public static void json(String tag, String json) {
        String text = json;
        try {
            // Parses and then re-serialises with indentation; any failure, such as non-JSON input,
            // leaves the original text.
            text = JSON.toJSONString(JSON.parse(json), true);
        } catch (Exception ignored) {
        }
        Log.d(tag, String.valueOf(text));
    }
}
