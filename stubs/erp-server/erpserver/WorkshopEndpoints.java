// Stand-in for the shop's ERP server: the workshop's car lists, a car's repair items as the workshop works them, and their photos.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A car in the workshop is a work order of the front desk (RecEndpoints.ORDERS) with the items it
 * put on it (OrderEndpoints.ITEMS, by orderUuid), an item without a status being unclaimed (1).
 * The workshop's lists (GET transparent/no_repair|repairing|repaired/page: 待领工, 维修中, 待质检)
 * hold the orders in the shop to dispatch (2), in repair (3, 4) and to be checked (5), as the home's
 * counters count them (IndexEndpoints), filtered by plateNo, parentItemNo and isMy (received by the
 * caller) and paged; a row (OrderResult) is the order with its car's VIN and brand (car/carinfo),
 * the names of its items and how many are not started, in work and finished. A car's page (GET
 * transparent/.../items/page?uuid=, and sp/order_item/allocating/{uuid} to dispatch) is the order
 * as a RepairResult: the order with its car's fields (hasIncrease once an item was added to it),
 * and its items, each with parentItemNo, itemFee and its parts (itemDetails) as orderItemParts;
 * no_repair and allocating keep those of status 1. An operation on items (POST
 * sp/order_item/take|allocate|start|pause|finish|quality_test|rework, the items named
 * by spOrderItemIds or itemList) is kept and sets their status: claimed or dispatched 2 (waiting
 * to start; a dispatch names their principal and operators, a claim makes the caller both, at
 * 100%), started 3, paused 4, finished 5,
 * passed 6, reworked 3. The order then follows its items: in repair (3) once one is claimed, to be
 * checked (5) once all are finished, to be settled (6) once all have passed; the answer carries
 * that status. A file upload (multipart POST to mobile/image or mobile/video) is kept per file and
 * added to the pictures or videos of the item it names (sourceId).
 */
public class WorkshopEndpoints {

    static final String UNCLAIMED = ErpServer.DEF + "transparent/no_repair";
    static final String[] LISTS = {UNCLAIMED, ErpServer.DEF + "transparent/repairing", ErpServer.DEF + "transparent/repaired"};
    static final int[][] LIST_STATUS = {{2, 2}, {3, 4}, {5, 5}};
    static final String OPERATIONS = ErpServer.DEF + "sp/order_item/";
    static final String ALLOCATING = OPERATIONS + "allocating/";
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
        MEDIA.put("order_item_outrework", "outReworkPics");
    }

    static boolean handles(String method, String path, String text) {
        return (method.equals("GET") && (list(path) >= 0 || path.startsWith(ALLOCATING)))
                || (method.equals("POST") && path.startsWith(OPERATIONS)
                    && STATUS.containsKey(path.substring(OPERATIONS.length())) && text.startsWith("{"))
                || (method.equals("POST") && (path.equals("mobile/image") || path.equals("mobile/video")) && text.startsWith("--"));
    }

    /** The list (index of LISTS) whose cars (.../page) or car's items (.../items/page) the path asks for, else -1. */
    static int list(String path) {
        return Arrays.asList(LISTS).indexOf(path.replaceAll("(/items)?/page$", ""));
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body, String text) {
        JSONArray data = new JSONArray();
        if (path.endsWith("/items/page") || path.startsWith(ALLOCATING)) {
            boolean all = !path.startsWith(ALLOCATING) && !path.startsWith(UNCLAIMED);
            JSONObject car = car(store, path.startsWith(ALLOCATING) ? path.substring(ALLOCATING.length()) : query.get("uuid"));
            JSONArray items = car.getJSONArray("orderItems");
            for (int i = items.size() - 1; !all && i >= 0; i--) {
                if (items.getJSONObject(i).getIntValue("status") != 1) {
                    items.remove(i);
                }
            }
            data.add(car);
        } else if (list(path) >= 0) {
            data.addAll(IndexEndpoints.page(cars(store, list(path), query), query));
        } else if (path.startsWith(OPERATIONS)) {
            data.add(operate(store, path, body));
        } else {
            data.addAll(upload(store, path, text));
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** The rows of a list: the orders in the shop at its statuses that the query's filters keep. */
    static List<JSONObject> cars(RecordStore store, int list, Map<String, String> query) {
        JSONObject caller = ErpServer.caller();
        String plate = query.get("plateNo");
        String parent = query.get("parentItemNo");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject stored : store.collection(RecEndpoints.ORDERS)) {
            int status = stored.getIntValue("status");
            if (stored.get("status") == null || status < LIST_STATUS[list][0] || status > LIST_STATUS[list][1]
                    || stored.get("cancelTime") != null || (plate != null && !String.valueOf(stored.get("plateNo")).contains(plate))) {
                continue;
            }
            JSONObject row = order(store, stored);
            row.put("isMy", caller != null && String.valueOf(caller.get("empId")).equals(stored.getString("receiveId")) ? 1 : 0);
            JSONArray names = new JSONArray();
            int[] counts = new int[3];
            boolean ofParent = parent == null;
            for (JSONObject item : OrderEndpoints.items(store, stored.getString("uuid"))) {
                JSONObject work = workItem(item);
                JSONObject name = new JSONObject(true);
                name.put("name", work.get("itemName"));
                name.put("parentItemNo", work.get("parentItemNo"));
                names.add(name);
                ofParent |= String.valueOf(work.get("parentItemNo")).equals(parent);
                counts[work.getIntValue("status") < 3 ? 0 : work.getIntValue("status") < 5 ? 1 : 2]++;
            }
            row.put("items", names);
            row.put("undoNum", counts[0]);
            row.put("doingNum", counts[1]);
            row.put("doneNum", counts[2]);
            if (ofParent && (!"1".equals(query.get("isMy")) || row.getIntValue("isMy") == 1)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The order (a copy) with its uuid as orderUuid, its car's VIN, brand and service interval where
     * it names none, and hasIncrease 1 when an item was added to it after the quote.
     */
    static JSONObject order(RecordStore store, JSONObject stored) {
        JSONObject order = new JSONObject(true);
        order.putAll(stored);
        order.put("orderUuid", stored.get("uuid"));
        JSONObject car = RecEndpoints.find(store, RecEndpoints.CARS, "uuid", stored.getString("carUuid"));
        if (car != null) {
            order.putIfAbsent("vin", car.get("vin"));
            order.putIfAbsent("brandId", car.get("brandId"));
            order.putIfAbsent("brandName", car.get("brandLabel"));
            order.putIfAbsent("spIntervalCode", car.get("spIntervalCode"));
        }
        order.putIfAbsent("brandLabel", order.get("brandName"));
        int added = 0;
        for (JSONObject item : OrderEndpoints.items(store, stored.getString("uuid"))) {
            added = Math.max(added, item.getIntValue("isAdd"));
        }
        order.put("hasIncrease", added);
        return order;
    }

    /** The order's car page as RepairResult (see the class note); an order not in the store has no items. */
    static JSONObject car(RecordStore store, String uuid) {
        JSONObject stored = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", uuid);
        JSONObject order = stored != null ? order(store, stored) : new JSONObject(true);
        order.put("orderUuid", uuid);
        JSONObject car = new JSONObject(true);
        car.put("uuid", uuid);
        car.put("plateNo", order.get("plateNo"));
        car.put("order", order);
        JSONArray items = new JSONArray();
        for (JSONObject item : OrderEndpoints.items(store, uuid)) {
            items.add(workItem(item));
        }
        car.put("orderItems", items);
        return car;
    }

    /** An item of the order (a copy) as the workshop reads it (RepairItemResult). */
    static JSONObject workItem(JSONObject item) {
        JSONObject out = new JSONObject(true);
        out.putAll(item);
        out.putIfAbsent("parentItemNo", item.get("pItemNo"));
        out.putIfAbsent("itemFee", item.get("price"));
        out.putIfAbsent("status", 1);
        JSONArray parts = new JSONArray();
        JSONArray details = item.getJSONArray("itemDetails");
        for (int i = 0; details != null && i < details.size(); i++) {
            if (details.getJSONObject(i).getIntValue("detailType") != 3) {
                JSONObject part = new JSONObject(true);
                part.putAll(details.getJSONObject(i)); // a copy: the answer holds the detail once more
                parts.add(part);
            }
        }
        if (!parts.isEmpty()) {
            out.put("orderItemParts", parts);
        }
        return out;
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
        List<JSONObject> onOrder = OrderEndpoints.items(store, body.getString("orderUuid"));
        JSONArray operaters = body.getJSONArray("operaters");
        JSONObject caller = ErpServer.caller();
        if (path.endsWith("/take") && caller != null) {
            JSONObject taker = new JSONObject(true);
            taker.put("operateId", caller.get("empId"));
            taker.put("operateName", caller.get("empName"));
            taker.put("principal", true);
            taker.put("ratio", 100);
            operaters = new JSONArray();
            operaters.add(taker);
        }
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

    static final Pattern PART = Pattern.compile(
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
            for (JSONObject item : store.collection(OrderEndpoints.ITEMS)) {
                if (field != null && String.valueOf(item.get("id")).equals(file.getString("sourceId"))) {
                    String before = item.getString(field);
                    item.put(field, before == null || before.isEmpty()
                            ? file.getString("fileName") : before + "," + file.getString("fileName"));
                }
            }
        }
        return kept;
    }
}
