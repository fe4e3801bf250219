/*
 * Converts between beans, maps and typed lists using fastjson.
 */
package com.pritalio.qxzst.erp.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 对象、Map与列表的转换.
 */
public class MapUtil {

    /**
     * 把请求参数（Map或普通对象）变成字段名到值的Map，null时为空Map.
     */
    public static Map getValue(Object param) {
        if (param == null) {
            return new JSONObject();
        }
        if (param instanceof Map) {
            // A Map is returned as the same instance, so the caller's changes affect the argument.
            return (Map) param;
        }
        return (JSONObject) JSON.toJSON(param);
    }

    /**
     * 把Map的各个值（或一个列表）转换为clazz类型的列表.
     */
    public static <T> List<T> map2Array(Object source, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (source == null) {
            return list;
        }
        Iterable<?> values = source instanceof Map ? ((Map<?, ?>) source).values()
                : source instanceof Iterable ? (Iterable<?>) source : null;
        if (values == null) {
            return list;
        }
        for (Object value : values) {
            // Each element is written to a JSON string and parsed back as clazz, so maps,
            // JSONObjects or beans with matching fields all convert. A source that is neither a
            // Map nor an Iterable gives an empty list.
            list.add(JSON.parseObject(JSON.toJSONString(value), clazz));
        }
        return list;
    }
}
