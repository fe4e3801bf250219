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
 * A car in the workshop is a record of transparent/no_repair, transparent/repairing or
 * transparent/repaired (uuid, order, orderItems); the items of its work order are those of the
 * record and those the front desk put on the order (OrderEndpoints.ITEMS), an item without a
 * status being unclaimed (1). A car's items (GET transparent/repairing|repaired/items/page?uuid=)
 * are that record, or, for an order with no record, the order (RecEndpoints.ORDERS) with its items;
 * its items waiting to be claimed (transparent/no_repair/items/page) and to be dispatched
 * (sp/order_item/allocating/{uuid}, as a RepairResult) are those of status 1. An operation on
 * items (POST sp/order_item/take|allocate|start|pause|finish|quality_test|rework, the items named
 * by spOrderItemIds or itemList) is kept and sets their status: claimed or dispatched 2 (waiting
 * to start; a dispatch also names their principal and operators), started 3, paused 4, finished 5,
 * passed 6, reworked 3. The order then follows its items: in repair (3) once one is claimed, to be
 * checked (5) once all are finished, to be settled (6) once all have passed; the answer carries
 * that status. A file upload (multipart POST to mobile/image or mobile/video) is kept per file and
 * added to the pictures or videos of the item it names (sourceId).
 */
public class WorkshopEndpoints {

    static final String[] CARS = {ErpServer.DEF + "transparent/repairing", ErpServer.DEF + "transparent/repaired"};
    static final String UNCLAIMED = ErpServer.DEF + "transparent/no_repair";
    static final String[] ALL_CARS = {UNCLAIMED, CARS[0], CARS[1]};
    static final String OPERATIONS = ErpServer.DEF + "sp/order_item/";
    static final String ALLOCATING = OPERATIONS + "allocating/";
    static final String ORDERS = ErpServer.DEF + "sp/orders";
    static final Map<String, Integer> STATUS = new LinkedHashMap<>();
    static final Map<String, String> MEDIA = new LinkedHashMap<>();

    static {
        STATUS.put("take", 2);
        STATUS.put("allocate", 2);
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
                    || path.equals(UNCLAIMED + "/items/page") || path.startsWith(ALLOCATING)))
                || (method.equals("POST") && path.startsWith(OPERATIONS)
                    && STATUS.containsKey(path.substring(OPERATIONS.length())) && text.startsWith("{"))
                || (method.equals("POST") && (path.equals("mobile/image") || path.equals("mobile/video")) && text.startsWith("--"));
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body, String text) {
        JSONArray data = new JSONArray();
        if (path.endsWith("/items/page") || path.startsWith(ALLOCATING)) {
            boolean all = path.startsWith(CARS[0]) || path.startsWith(CARS[1]);
            JSONObject car = car(store, path.startsWith(ALLOCATING) ? path.substring(ALLOCATING.length()) : query.get("uuid"));
            JSONArray items = car.getJSONArray("orderItems");
            for (int i = items.size() - 1; !all && i >= 0; i--) {
                if (items.getJSONObject(i).getIntValue("status") != 1) {
                    items.remove(i);
                }
            }
            data.add(car);
        } else if (path.startsWith(OPERATIONS)) {
            data.add(operate(store, path, body));
        } else {
            data.addAll(upload(store, path, text));
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /**
     * The car record of the order (a copy; its items are the live ones) with the order's items from
     * the front desk added, else the order with those items.
     */
    static JSONObject car(RecordStore store, String uuid) {
        JSONObject car = new JSONObject(true);
        JSONArray items = new JSONArray();
        for (String cars : ALL_CARS) {
            JSONObject record = store.first(cars, "uuid", uuid);
            if (record != null && car.isEmpty()) {
                car.putAll(record);
                items.addAll(record.getJSONArray("orderItems") != null ? record.getJSONArray("orderItems") : new JSONArray());
            }
        }
        if (car.isEmpty()) {
            JSONObject order = new JSONObject(true);
            JSONObject stored = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", uuid);
            stored = stored != null ? stored : store.first(ORDERS, "orderUuid", uuid);
            if (stored != null) {
                order.putAll(stored);
            }
            order.put("orderUuid", uuid);
            car.put("uuid", uuid);
            car.put("plateNo", order.get("plateNo"));
            car.put("order", order);
        }
        for (JSONObject item : store.collection(OrderEndpoints.ITEMS)) {
            if (String.valueOf(uuid).equals(item.getString("orderUuid"))) {
                item.putIfAbsent("parentItemNo", item.get("pItemNo"));
                item.putIfAbsent("itemFee", item.get("price"));
                items.add(item);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            items.getJSONObject(i).putIfAbsent("status", 1);
        }
        car.put("orderItems", items);
        return car;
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
        JSONArray operaters = body.getJSONArray("operaters");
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
                JSONArray operates = new JSONArray();
                for (int i = 0; operaters != null && i < operaters.size(); i++) {
                    JSONObject operater = operaters.getJSONObject(i);
                    JSONObject operate = new JSONObject(true);
                    operate.put("empId", operater.get("operateId"));
                    operate.put("empName", operater.get("operateName"));
                    operate.put("ratio", operater.get("ratio"));
                    operates.add(operate);
                    if (operater.getBooleanValue("principal")) {
                        item.put("principalId", operater.get("operateId"));
                        item.put("principalName", operater.get("operateName"));
                    }
                }
                if (operaters != null) {
                    item.put("operates", operates);
                }
            }
        }
        boolean passed = true;
        boolean finished = true;
        boolean claimed = false;
        for (JSONObject item : onOrder) {
            passed &= item.getIntValue("status") == 6;
            finished &= item.getIntValue("status") >= 5;
            claimed |= item.getIntValue("status") >= 2;
        }
        int state = passed ? 6 : finished ? 5 : claimed ? 3 : 2;
        JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", body.getString("orderUuid"));
        if (order != null && order.getIntValue("status") >= 2 && order.getIntValue("status") <= 5) {
            order.put("status", state);
        }
        JSONObject kept = store.add(path, body);
        JSONObject answer = new JSONObject(true);
        answer.putAll(kept);
        answer.put("status", state);
        return answer;
    }

    /** The items of the order's car (live records: changes stay in the store). */
    static List<JSONObject> items(RecordStore store, String orderUuid) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray items = car(store, orderUuid).getJSONArray("orderItems");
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
