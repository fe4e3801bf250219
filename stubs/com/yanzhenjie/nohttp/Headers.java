// Stands in for NoHttp's Headers: HTTP header names mapped to their values.
package com.yanzhenjie.nohttp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Headers extends LinkedHashMap<String, List<String>> {

    public void add(String key, String value) {
        List<String> values = get(key);
        if (values == null) {
            values = new ArrayList<>();
            put(key, values);
        }
        values.add(value);
    }

    public void set(String key, String value) {
        remove(key);
        add(key, value);
    }

    /** The first value under key, compared without case, or null. */
    public String getFirstValue(String key) {
        for (java.util.Map.Entry<String, List<String>> entry : entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(key) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }
}
