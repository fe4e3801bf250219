/*
 * Extracts plain text from a speech dictation JSON result.
 */
package com.pritalio.qxzst.erp.service.speech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析讯飞听写结果.
 */
public class JsonParser {

    /**
     * 听写结果JSON：ws为词列表，每个词取cw中第一个候选的w，依次拼接；格式不对时返回已拼接部分.
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        if (json == null) {
            return text.toString();
        }
        try {
            // Example: {"ws":[{"cw":[{"w":"he"}]},{"cw":[{"w":"llo"}]}]} gives hello. A missing w
            // adds an empty string; a missing ws or cw throws and leaves the text built so far.
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                if (candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
