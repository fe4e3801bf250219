// Stand-in for the shop's ERP server: a car's repair items as the workshop works them, and their photos.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A car in repair is a record of transparent/repairing or transparent/repaired (uuid, order,
 * orderItems). Its items (GET transparent/repairing|repaired/items/page?uuid=) are that record,
 * or, for a car with none yet, its order with no items; likewise its items waiting to be claimed
 * (transparent/no_repair/items/page) from the records of transparent/no_repair alone. An operation on items (POST
 * sp/order_item/start|pause|finish|quality_test|rework, the items named by spOrderItemIds or
 * itemList) is kept and sets their status: started 3, paused 4, finished 5, passed 6, reworked 3;
 * its answer carries the order's status (6 once every item has passed, else 5). A file upload
 * (multipart POST to mobile/image or mobile/video) is kept per file and added to the pictures or
 * videos of the item it names (sourceId).
 */
public class WorkshopEndpoints {

    static final String[] CARS = {ErpServer.DEF + "transparent/repairing", ErpServer.DEF + "transparent/repaired"};
    static final String UNCLAIMED = ErpServer.DEF + "transparent/no_repair";
    static final String OPERATIONS = ErpServer.DEF + "sp/order_item/";
    static final String ORDERS = ErpServer.DEF + "sp/orders";
    static final Map<String, Integer> STATUS = new LinkedHashMap<>();
    static final Map<String, String> MEDIA = new LinkedHashMap<>();

    static {
        STATUS.put("start", 3);
        STATUS.put("pause", 4);
        STATUS.put("finish", 5);
        STATUS.put("quality_test", 6);
        STATUS.put("rework", 3);
        MEDIA.put("order_item_before", "beforePics");
        MEDIA.put("order_item_after", "afterPics");
        MEDIA.put("order_item_video_before", "beforeVideos");
        MEDIA.put("order_item_video_after", "afterVideos");
        MEDIA.put("order_item_inrework", "inReworkPics");
    }

    static boolean handles(String method, String path, String text) {
        return (method.equals("GET") && (path.equals(CARS[0] + "/items/page") || path.equals(CARS[1] + "/items/page")
                    || path.equals(UNCLAIMED + "/items/page")))
                || (method.equals("POST") && path.startsWith(OPERATIONS)
                    && STATUS.containsKey(path.substring(OPERATIONS.length())) && text.startsWith("{"))
                || (method.equals("POST") && (path.equals("mobile/image") || path.equals("mobile/video")) && text.startsWith("--"));
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body, String text) {
        JSONArray data = new JSONArray();
        if (path.endsWith("/items/page")) {
            data.add(car(store, query.get("uuid"), path.startsWith(UNCLAIMED) ? new String[] {UNCLAIMED} : CARS));
        } else if (path.startsWith(OPERATIONS)) {
            data.add(operate(store, path, body));
        } else {
            data.addAll(upload(store, path, text));
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** The car record of the order, else its order with no items. */
    static JSONObject car(RecordStore store, String uuid, String[] lists) {
        for (String cars : lists) {
            JSONObject car = store.first(cars, "uuid", uuid);
            if (car != null) {
                return car;
            }
        }
        JSONObject order = new JSONObject(true);
        order.put("orderUuid", uuid);
        for (JSONObject each : store.collection(ORDERS)) {
            if (String.valueOf(uuid).equals(each.getString("orderUuid"))) {
                order = each;
            }
        }
        JSONObject empty = new JSONObject(true);
        empty.put("uuid", uuid);
        empty.put("order", order);
        empty.put("orderItems", new JSONArray());
        return empty;
    }

    static JSONObject operate(RecordStore store, String path, JSONObject body) {
        int status = STATUS.get(path.substring(OPERATIONS.length()));
        List<String> ids = new ArrayList<>();
        JSONArray named = body.getJSONArray("spOrderItemIds");
        JSONArray items = body.getJSONArray("itemList");
        for (int i = 0; named != null && i < named.size(); i++) {
            ids.add(named.getString(i));
        }
        for (int i = 0; items != null && i < items.size(); i++) {
            ids.add(items.getJSONObject(i).getString("id"));
        }
        List<JSONObject> onOrder = items(store, body.getString("orderUuid"));
        for (JSONObject item : onOrder) {
            if (ids.contains(item.getString("id"))) {
                item.put("status", status);
                if (status == 4) {
                    item.put("pause", body.get("pause"));
                    item.put("pauseReason", body.get("pauseReason"));
                }
                if (body.get("inRework") != null) {
                    item.put("inRework", body.get("inRework"));
                    item.put("inWorkReason", body.get("inReworkReason"));
                }
            }
        }
        boolean passed = true;
        for (JSONObject item : onOrder) {
            passed &= item.getIntValue("status") == 6;
        }
        JSONObject kept = store.add(path, body);
        JSONObject answer = new JSONObject(true);
        answer.putAll(kept);
        answer.put("status", passed ? 6 : 5);
        return answer;
    }

    /** The items of the order's car record (live records: changes stay in the store). */
    static List<JSONObject> items(RecordStore store, String orderUuid) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray items = car(store, orderUuid, CARS).getJSONArray("orderItems");
        for (int i = 0; items != null && i < items.size(); i++) {
            found.add(items.getJSONObject(i));
        }
        return found;
    }

    private static final Pattern PART = Pattern.compile(
            "name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n");

    /** One record per file of the form (fields list[i].source, .sourceId, .type; file part i). */
    static List<JSONObject> upload(RecordStore store, String path, String text) {
        Map<String, JSONObject> files = new LinkedHashMap<>();
        Matcher m = PART.matcher(text);
        while (m.find()) {
            String name = m.group(1);
            int end = text.indexOf("\r\n--", m.end());
            String value = text.substring(m.end(), end < 0 ? text.length() : end);
            String index = m.group(2) != null ? name.replaceAll("^\\D*", "") : name.replaceAll("^[^\\[]*\\[(\\d+)\\].*$", "$1");
            JSONObject file = files.get(index);
            if (file == null) {
                files.put(index, file = new JSONObject(true));
            }
            if (m.group(2) != null) {
                file.put("fileName", m.group(2));
            } else if (name.contains(".")) {
                file.put(name.substring(name.lastIndexOf('.') + 1), value);
            }
        }
        List<JSONObject> kept = new ArrayList<>();
        for (JSONObject file : files.values()) {
            kept.add(store.add(path, file));
            String field = MEDIA.get(file.getString("source"));
            for (String cars : CARS) {
                for (JSONObject car : store.collection(cars)) {
                    JSONArray items = car.getJSONArray("orderItems");
                    for (int i = 0; field != null && items != null && i < items.size(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        if (String.valueOf(item.get("id")).equals(file.getString("sourceId"))) {
                            String before = item.getString(field);
                            item.put(field, before == null || before.isEmpty()
                                    ? file.getString("fileName") : before + "," + file.getString("fileName"));
                        }
                    }
                }
            }
        }
        return kept;
    }
}
