// Stand-in for the shop's ERP server: the workshop's expert search and the pre-check report it keeps.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * "expert/list" (POST brand, startIndex, pageSize) answers the experts of that brand from startIndex on.
 * "precheck/report" and "precheck/report/diy" save into the order's report (precheck/detectReport,
 * made on the first save, named by detectReportId): the body's fields other than items go on the
 * report, its detectReportItems (or, for diy, the body itself) become report items, each with a
 * detectReportItemId, the name and criterion of its check item (precheck/items) and its
 * phenomena, each with its description, as phenomenons (a save of a kept item puts them in place
 * of the ones it had); the answer names the report and its items. A new report's checker
 * (detectReportCreator) is the employee who makes it, else the one who received the order.
 * "precheck/classify/all/items" answers a classify's items (precheck/items) with the marks the
 * report holds (result, remaining and daily mileage, the latter the item's else the report's,
 * phenomena as one text, pics, videos), and the report's own items of that classify as
 * tempDetectItems.
 * "precheck/programs/{orderUuid}" answers, for any order, the shop's programs (precheck/programs,
 * kept once for every order) with the order's mileage, trouble and troubleVoice, its report's
 * detectReportId (0 before the first save) and remark, and, per program, sumCheckNums (its check
 * items and the report's own items of it), checkNums (the report's items of it) and
 * breakdownNums (those of them at fault, result 2). "precheck/appearance/{orderUuid}" answers the
 * shop's ring check (its program of stage 0) as programId with the same report id and remark.
 */
public class WorkshopHelpEndpoints {

    static final String EXPERTS = ErpServer.DEF + "expert";
    static final String SAVE = ErpServer.DEF + "precheck/report";
    static final String SAVE_DIY = SAVE + "/diy";
    static final String REPORTS = ErpServer.DEF + "precheck/detectReport";
    static final String REPORT_ITEMS = ErpServer.DEF + "precheck/report_items";
    static final String CLASSIFY_ITEMS = ErpServer.DEF + "precheck/classify/all/items";
    static final String ITEMS = ErpServer.DEF + "precheck/items";
    static final String ITEM = ErpServer.DEF + "precheck/item";
    static final String PROGRAMS = ErpServer.DEF + "precheck/programs";
    static final String APPEARANCE = ErpServer.DEF + "precheck/appearance";

    static boolean handles(String method, String path) {
        return (method.equals("POST") && (path.equals(EXPERTS + "/list") || path.equals(SAVE) || path.equals(SAVE_DIY)))
                || (method.equals("GET") && (path.equals(CLASSIFY_ITEMS) || path.startsWith(PROGRAMS + "/") || path.startsWith(APPEARANCE + "/")));
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body) {
        JSONArray data = new JSONArray();
        if (path.equals(EXPERTS + "/list")) {
            experts(store, body, data);
        } else if (path.equals(CLASSIFY_ITEMS)) {
            data.add(classifyItems(store, query));
        } else if (path.startsWith(PROGRAMS + "/")) {
            programs(store, path.substring(PROGRAMS.length() + 1), data);
        } else if (path.startsWith(APPEARANCE + "/")) {
            appearance(store, path.substring(APPEARANCE.length() + 1), data);
        } else {
            data.add(save(store, body, path.equals(SAVE_DIY)));
        }
        return ErpServer.envelope(200, "成功", data);
    }

    static void experts(RecordStore store, JSONObject body, JSONArray data) {
        String brand = body.getString("brand");
        int from = body.getIntValue("startIndex");
        int size = body.containsKey("pageSize") ? body.getIntValue("pageSize") : 30;
        List<JSONObject> experts = store.collection(EXPERTS);
        for (int i = 0, n = 0; i < experts.size() && data.size() < size; i++) {
            JSONObject expert = experts.get(i);
            if (brand != null && !brand.isEmpty() && brand.equals(expert.getString("brand")) && n++ >= from) {
                data.add(expert);
            }
        }
    }

    static JSONObject report(RecordStore store, Integer id, String orderUuid) {
        for (JSONObject report : store.collection(REPORTS)) {
            if (id != null && id != 0 ? id.equals(report.getInteger("detectReportId"))
                    : orderUuid != null && orderUuid.equals(report.getString("orderUuid"))) {
                return report;
            }
        }
        return null;
    }

    static JSONObject save(RecordStore store, JSONObject body, boolean diy) {
        JSONObject report = report(store, body.getInteger("detectReportId"), body.getString("orderUuid"));
        if (report == null) {
            report = new JSONObject(true);
            ErpServer.sign(report, "detectReportCreatorId", "detectReportCreator");
            JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", body.getString("orderUuid"));
            if (order != null) {
                report.put("plateNo", order.get("plateNo"));
                report.put("ownerName", order.get("name"));
                report.put("ownerMobile", order.get("mobile"));
                report.put("carBrand", order.get("carBrand"));
                JSONObject checker = store.first(ErpServer.EMPLOYEES, "empId", order.getString("receiveId"));
                report.putIfAbsent("detectReportCreatorId", order.get("receiveId"));
                report.putIfAbsent("detectReportCreator", checker != null ? checker.getString("empName") : order.getString("receiveName"));
            }
            report.put("detectReportItems", new JSONArray());
            store.add(REPORTS, report);
            report.put("detectReportId", report.get("id"));
        }
        JSONArray items = diy ? new JSONArray() : body.getJSONArray("detectReportItems");
        if (diy) {
            items.add(body);
        } else {
            for (Map.Entry<String, Object> field : body.entrySet()) {
                if (!field.getKey().equals("detectReportItems") && !field.getKey().equals("detectReportId")) {
                    report.put(field.getKey(), field.getValue());
                }
            }
        }
        report.putIfAbsent("orderUuid", body.getString("orderUuid"));
        JSONObject answer = new JSONObject(true);
        answer.put("detectReportId", report.get("detectReportId"));
        JSONArray itemIds = new JSONArray();
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = reportItem(store, report, items.getJSONObject(i));
            answer.put("detectReportItemId", item.get("detectReportItemId"));
            JSONObject ids = new JSONObject(true);
            ids.put("detectItemId", item.getIntValue("detectItemId"));
            ids.put("detectReportItemId", item.get("detectReportItemId"));
            itemIds.add(ids);
        }
        answer.put("itemIds", itemIds);
        return answer;
    }

    /** Stores the item in the report, over the one with its detectReportItemId or detectItemId. */
    static JSONObject reportItem(RecordStore store, JSONObject report, JSONObject item) {
        JSONArray kept = report.getJSONArray("detectReportItems");
        for (int i = 0; i < kept.size(); i++) {
            JSONObject old = kept.getJSONObject(i);
            boolean same = item.getIntValue("detectReportItemId") != 0
                    ? item.getIntValue("detectReportItemId") == old.getIntValue("detectReportItemId")
                    : item.getIntValue("detectItemId") != 0 && item.getIntValue("detectItemId") == old.getIntValue("detectItemId");
            if (same) {
                old.putAll(item);
                old.put("reportPhenomenons", item.get("reportPhenomenons"));
                old.put("phenomenons", phenomena(store, old));
                old.put("detectReportItemId", old.get("id"));
                return old;
            }
        }
        JSONObject stored = new JSONObject(true);
        JSONObject checked = store.first(ITEMS, "detectItemId", item.getString("detectItemId"));
        if (checked != null) {
            stored.put("detectItemName", checked.get("detectItemName"));
            stored.put("detectItemCriterion", checked.get("criterion"));
        }
        stored.putAll(item);
        stored.put("phenomenons", phenomena(store, stored));
        stored.remove("detectReportItemId");
        store.add(REPORT_ITEMS, stored);
        stored.put("detectReportItemId", stored.get("id"));
        stored.put("detectReportId", report.get("detectReportId"));
        kept.add(stored);
        return stored;
    }

    static JSONObject classifyItems(RecordStore store, Map<String, String> query) {
        String classifyId = query.get("classifyId");
        String reportId = query.get("detectReportId");
        JSONObject report = reportId == null ? null : report(store, Integer.valueOf(reportId), null);
        JSONArray kept = report == null ? new JSONArray() : report.getJSONArray("detectReportItems");
        JSONObject answer = new JSONObject(true);
        answer.put("detectReportId", report == null ? 0 : report.get("detectReportId"));
        answer.put("programId", query.get("programId"));
        JSONArray detectItems = new JSONArray();
        for (JSONObject item : store.collection(ITEMS)) {
            if (!String.valueOf(item.get("classifyId")).equals(classifyId)
                    || (query.containsKey("stage") && item.containsKey("stage") && !query.get("stage").equals(item.getString("stage")))) {
                continue;
            }
            JSONObject out = new JSONObject(true);
            out.putAll(item);
            for (int i = 0; i < kept.size(); i++) {
                JSONObject saved = kept.getJSONObject(i);
                if (item.getIntValue("detectItemId") == saved.getIntValue("detectItemId")) {
                    out.put("detectItemResult", saved.get("detectItemResult"));
                    out.put("detectReportItemId", saved.get("detectReportItemId"));
                    out.put("remainMileage", saved.get("remainMileage"));
                    out.put("dailyMileage", saved.containsKey("dailyMileage") ? saved.get("dailyMileage") : report.get("dailyMileage"));
                    out.put("reportPhenomenons", phenomenaText(saved));
                    out.put("pics", saved.get("pics"));
                    out.put("videos", saved.get("videos"));
                }
            }
            detectItems.add(out);
        }
        JSONArray temp = new JSONArray();
        for (int i = 0; i < kept.size(); i++) {
            JSONObject item = kept.getJSONObject(i);
            if (item.getIntValue("detectItemId") == 0 && String.valueOf(item.get("classifyId")).equals(classifyId)) {
                temp.add(item);
            }
        }
        answer.put("detectItems", detectItems);
        answer.put("tempDetectItems", temp);
        return answer;
    }

    /** An order's pre-check: its report's detectReportId (0 before the first save) and remark. */
    static JSONObject precheck(JSONObject report) {
        JSONObject answer = new JSONObject(true);
        answer.put("detectReportId", report == null ? 0 : report.get("detectReportId"));
        answer.put("remark", report == null ? null : report.get("remark"));
        return answer;
    }

    static void programs(RecordStore store, String orderUuid, JSONArray data) {
        JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", orderUuid);
        if (order == null) {
            return;
        }
        JSONObject report = report(store, null, orderUuid);
        JSONObject answer = precheck(report);
        for (String key : new String[]{"mileage", "trouble", "troubleVoice"}) {
            answer.put(key, order.get(key));
        }
        JSONArray kept = report == null ? new JSONArray() : report.getJSONArray("detectReportItems");
        JSONArray programs = new JSONArray();
        for (JSONObject given : store.collection(PROGRAMS)) {
            JSONObject program = new JSONObject(true);
            program.putAll(given);
            String id = program.getString("detectProgramId");
            int sum = 0, checked = 0, faults = 0;
            for (JSONObject item : store.collection(ITEMS)) {
                sum += id.equals(item.getString("programId")) ? 1 : 0;
            }
            for (int i = 0; i < kept.size(); i++) {
                JSONObject saved = kept.getJSONObject(i);
                if (id.equals(saved.getString("programId"))) {
                    sum += saved.getIntValue("detectItemId") == 0 ? 1 : 0;
                    checked++;
                    faults += saved.getIntValue("detectItemResult") == 2 ? 1 : 0;
                }
            }
            program.put("sumCheckNums", sum);
            program.put("checkNums", checked);
            program.put("breakdownNums", faults);
            programs.add(program);
        }
        answer.put("detectPrograms", programs);
        data.add(answer);
    }

    static void appearance(RecordStore store, String orderUuid, JSONArray data) {
        JSONObject ring = store.first(PROGRAMS, "stage", "0");
        if (ring != null && RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", orderUuid) != null) {
            JSONObject answer = precheck(report(store, null, orderUuid));
            answer.put("programId", ring.get("detectProgramId"));
            data.add(answer);
        }
    }

    /**
     * The item's phenomena (reportPhenomenons), each copied with its description: its own, else the
     * one its phenomenonId has among its check item's phenomena (precheck/item), those of its child
     * items included.
     */
    static JSONArray phenomena(RecordStore store, JSONObject item) {
        JSONObject checkItem = store.first(ITEM, "detectItemId", item.getString("detectItemId"));
        JSONArray known = new JSONArray();
        if (checkItem != null && checkItem.getJSONArray("detectPhenomenons") != null) {
            known.addAll(checkItem.getJSONArray("detectPhenomenons"));
        }
        JSONArray children = checkItem == null ? null : checkItem.getJSONArray("childDetectItems");
        for (int c = 0; children != null && c < children.size(); c++) {
            if (children.getJSONObject(c).getJSONArray("childPhenomenons") != null) {
                known.addAll(children.getJSONObject(c).getJSONArray("childPhenomenons"));
            }
        }
        JSONArray chosen = item.getJSONArray("reportPhenomenons");
        JSONArray named = new JSONArray();
        for (int i = 0; chosen != null && i < chosen.size(); i++) {
            JSONObject phenomenon = new JSONObject(true);
            phenomenon.putAll(chosen.getJSONObject(i));
            for (int k = 0; phenomenon.get("phenomenonDescription") == null && k < known.size(); k++) {
                if (phenomenon.getIntValue("phenomenonId") == known.getJSONObject(k).getIntValue("detectPhenomenonId")) {
                    phenomenon.put("phenomenonDescription", known.getJSONObject(k).get("detectPhenomenonDescription"));
                }
            }
            named.add(phenomenon);
        }
        return named;
    }

    /** The descriptions of the kept item's phenomenons joined by "，", or null when it has none. */
    static String phenomenaText(JSONObject saved) {
        JSONArray named = saved.getJSONArray("phenomenons");
        StringBuilder text = new StringBuilder();
        for (int i = 0; named != null && i < named.size(); i++) {
            String description = named.getJSONObject(i).getString("phenomenonDescription");
            if (description != null) {
                text.append(text.length() > 0 ? "，" : "").append(description);
            }
        }
        return text.length() > 0 ? text.toString() : null;
    }
}
