// Stand-in for the shop's ERP server: the in-memory records it keeps, one collection per resource path.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records are kept per path ("mobile/def/sp/shop_parts"). A path below a collection either names a
 * record by one of its keys ("sp/shop_parts/12") or, when it holds only words, is a view of the
 * whole collection ("sp/shop_parts/page", "sp/emps/all/emps").
 */
public class RecordStore {

    static final String PAGE_INDEX = "pageIndex";
    static final String PAGE_SIZE = "pageSize";

    private final Map<String, List<JSONObject>> collections = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new LinkedHashMap<>();

    /** Loads {"records": {path: [record, ...]}}. */
    public synchronized void load(JSONObject seed) {
        JSONObject records = seed.getJSONObject("records");
        if (records == null) {
            return;
        }
        for (String path : records.keySet()) {
            JSONArray list = records.getJSONArray(path);
            for (int i = 0; i < list.size(); i++) {
                add(path, list.getJSONObject(i));
            }
        }
    }

    public synchronized List<JSONObject> collection(String path) {
        List<JSONObject> list = collections.get(path);
        return list == null ? new ArrayList<JSONObject>() : new ArrayList<>(list);
    }

    /** The first record of the path whose field, as text, equals the value; null when none does. */
    public synchronized JSONObject first(String path, String field, String value) {
        for (JSONObject record : collection(path)) {
            if (value != null && value.equals(record.getString(field))) {
                return record;
            }
        }
        return null;
    }

    /** Stores a record, giving it the next "id" of its collection when it has none. */
    public synchronized JSONObject add(String path, JSONObject record) {
        List<JSONObject> list = collections.get(path);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(path, list);
        }
        int last = lastIds.containsKey(path) ? lastIds.get(path) : 0;
        Object given = record.get("id");
        if (given == null) {
            record.put("id", ++last);
        } else if (given instanceof Number) {
            last = Math.max(last, ((Number) given).intValue());
        }
        lastIds.put(path, last);
        list.add(record);
        return record;
    }

    /** GET: the collection (filtered, paged), the records a sub-path names, or nothing. */
    public synchronized List<JSONObject> find(String path, Map<String, String> query) {
        if (collections.containsKey(path)) {
            return view(path, query);
        }
        String parent = parentCollection(path);
        if (parent == null) {
            return new ArrayList<>();
        }
        String[] rest = path.substring(parent.length() + 1).split("/");
        List<JSONObject> named = named(parent, rest[0]);
        if (!named.isEmpty()) {
            return named;
        }
        for (String segment : rest) {
            if (!segment.matches("[A-Za-z_]+")) {
                return new ArrayList<>();
            }
        }
        return view(parent, query);
    }

    /** PUT: merges the fields into the record the path or the body's id names, or stores them. */
    public synchronized List<JSONObject> update(String path, JSONObject fields) {
        List<JSONObject> targets = new ArrayList<>();
        String parent = parentCollection(path);
        if (!collections.containsKey(path) && parent != null) {
            targets = named(parent, path.substring(parent.length() + 1).split("/")[0]);
        }
        if (targets.isEmpty() && fields.get("id") != null) {
            targets = named(path, fields.getString("id"));
        }
        if (targets.isEmpty()) {
            targets.add(add(path, fields));
            return targets;
        }
        for (JSONObject record : targets) {
            Object id = record.get("id");
            record.putAll(fields);
            record.put("id", id);
        }
        return targets;
    }

    /** DELETE: removes the record the path names, or those of the collection the id names. */
    public synchronized List<JSONObject> remove(String path, String id) {
        String target = path;
        if (!collections.containsKey(path)) {
            target = parentCollection(path);
            if (target == null) {
                return new ArrayList<>();
            }
            id = path.substring(target.length() + 1).split("/")[0];
        }
        if (id == null) {
            return new ArrayList<>();
        }
        List<JSONObject> removed = named(target, id);
        collections.get(target).removeAll(removed);
        return removed;
    }

    private String parentCollection(String path) {
        for (int i = path.lastIndexOf('/'); i > 0; i = path.lastIndexOf('/', i - 1)) {
            String prefix = path.substring(0, i);
            if (collections.containsKey(prefix)) {
                return prefix;
            }
        }
        return null;
    }

    /** Records whose "id" equals the value, else those where a key field (…Id, …Uuid, …No) does. */
    private List<JSONObject> named(String path, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : collection(path)) {
            if (value.equals(String.valueOf(record.get("id")))) {
                found.add(record);
            }
        }
        if (!found.isEmpty()) {
            return found;
        }
        for (JSONObject record : collection(path)) {
            for (Map.Entry<String, Object> e : record.entrySet()) {
                String k = e.getKey();
                boolean key = k.endsWith("Id") || k.endsWith("Uuid") || k.equals("uuid") || k.endsWith("No");
                if (key && value.equals(String.valueOf(e.getValue()))) {
                    found.add(record);
                    break;
                }
            }
        }
        return found;
    }

    /**
     * The collection filtered by each query field some record has (others, such as sort or
     * querystr, are left aside), then cut to page pageIndex (from 1) of pageSize records.
     */
    private List<JSONObject> view(String path, Map<String, String> query) {
        List<JSONObject> list = collection(path);
        for (Map.Entry<String, String> q : query.entrySet()) {
            String field = q.getKey();
            if (field.equals(PAGE_INDEX) || field.equals(PAGE_SIZE) || !anyHas(list, field)) {
                continue;
            }
            for (Iterator<JSONObject> it = list.iterator(); it.hasNext(); ) {
                Object v = it.next().get(field);
                if (v == null || !String.valueOf(v).equals(q.getValue())) {
                    it.remove();
                }
            }
        }
        if (query.containsKey(PAGE_INDEX) && query.containsKey(PAGE_SIZE)) {
            int size = Integer.parseInt(query.get(PAGE_SIZE));
            int from = Math.max(0, (Integer.parseInt(query.get(PAGE_INDEX)) - 1) * size);
            list = from >= list.size() ? new ArrayList<JSONObject>()
                    : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
        }
        return list;
    }

    private static boolean anyHas(List<JSONObject> list, String field) {
        for (JSONObject record : list) {
            if (record.containsKey(field)) {
                return true;
            }
        }
        return false;
    }
}
