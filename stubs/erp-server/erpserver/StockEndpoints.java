// Stand-in for the shop's ERP server: stock that moves on the parts' batches, and the figures read from them.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A part's batches (its stock by receipt and place) are the records of sp/shop_parts/{id}/stockDetl,
 * id being the part record's id. A move adds to or takes from one batch and from the part's amount,
 * and appends a change record (sp/part/change_records) of its type and batch, numbered as the change-record
 * tabs number them: 0 in, 1 material returned, 2 check gain, 3 out, 4 returned to the supplier,
 * 5 check loss, 6 scrap. The caller is a record's operator (operatorName) and a receipt's
 * warehouseClerk (warehouseClerkName).
 *
 * Moves: a receipt (POST sp/spwarehousing with its list) makes one batch per line; parts out of a
 * work order (PUT sp/order_item_parts/out/order/{uuid}) take each batch's outAmount and count as
 * out (outNums) on the part put on the order's item (its itemDetails row, status 1 once all out),
 * and each batch taken is kept as an issued row of the order (sp/order_item_parts/order/{uuid}/parts/
 * replaceOrReturn: the part, the batch and its place, outNums, the picker); material returned (PUT
 * sp/order_item_parts/return/parts) goes back into its batch and off that itemDetails row's outNums,
 * adding to the issued row's returnNums; a change of material (PUT sp/order_item_parts/replace/parts)
 * does both, adding to the issued row's changeNums and issuing the new batches; a scrap order
 * (POST sp/order_item_parts/scrap/parts) and a return to the supplier (POST sp/supplierreturn/return)
 * take from their batches. A new part (POST sp/shop_parts) gets its id as partId and holds no stock (amount 0).
 *
 * Reads: a part's batches in stock (GET sp/shop_parts/{id}/stockDetl, and as batchParts of
 * sp/shop_parts/{partId}/0); the stock list with each part's value (sp/shop_parts/page; the parts
 * that a search and nonzero=yes leave, see listed); the
 * receipts as one page {results} and a receipt's lines with their cost; the work orders (spcars)
 * with parts to go out (status 0, orders in the shop) or gone out (status 1) as one page {results}
 * with their sums; a work order's parts still to go out, from its items' itemDetails, with the
 * stock and the batches advised for them (oldest first), and the batches
 * advised for a change of material; the issued rows of an order with some left to return or change,
 * with their part's stock; a part's price figures (sp/shop/parts/price/{partId}); a part's stock held
 * in its batches (partNums of the low and over-stock rows) and the days it has been kept (retentionTime).
 */
public class StockEndpoints {

    static final String PARTS = StoreroomEndpoints.PARTS;
    static final String RECORDS = StoreroomEndpoints.CHANGE_RECORDS;
    static final String RECEIPTS = ErpServer.DEF + "sp/spwarehousing";
    static final String RECEIPT_LINES = ErpServer.DEF + "sp/spwarehousingDetail/warehousing/";
    static final String ITEM_PARTS = ErpServer.DEF + "sp/order_item_parts";
    static final String OUT_ORDER = ITEM_PARTS + "/out/order/";
    static final String ISSUED = ITEM_PARTS + "/order/";
    static final String RETURN = ITEM_PARTS + "/return/parts";
    static final String REPLACE = ITEM_PARTS + "/replace/parts";
    static final String SCRAP = StoreroomFlowEndpoints.SCRAP_ORDERS;
    static final String SUPPLIER_RETURN = ErpServer.DEF + "sp/supplierreturn/return";
    static final String PRICES = ErpServer.DEF + "sp/shop/parts/price/";

    static final int IN = 0, RETURNED = 1, GAIN = 2, OUT = 3, TO_SUPPLIER = 4, LOSS = 5, SCRAPPED = 6;
    private static final long DAY = IndexEndpoints.DAY;

    static boolean handles(String method, String path, JSONObject body) {
        if (method.equals("GET")) {
            return path.matches(PARTS + "/\\d+/(stockDetl|0)") || path.equals(PARTS + "/page") || path.equals(RECEIPTS + "/list")
                    || path.startsWith(RECEIPT_LINES) || path.matches(ITEM_PARTS + "/[^/]+/(out|change/\\d+/advise)/parts")
                    || path.startsWith(PRICES) || path.equals(ITEM_PARTS) || path.matches(ISSUED + "[^/]+/parts/replaceOrReturn");
        }
        return method.equals("PUT") && (path.startsWith(OUT_ORDER) || path.equals(RETURN) || path.equals(REPLACE))
                || method.equals("POST") && (path.equals(RECEIPTS) && body.containsKey("list")
                || path.equals(SCRAP) && body.containsKey("scrapParts")
                || path.equals(SUPPLIER_RETURN) && body.containsKey("returnParts")
                || path.equals(PARTS) && !body.isEmpty() && !body.containsKey("partId") && !body.containsKey(RecordStore.PAGE_INDEX));
    }

    static JSONObject answer(RecordStore store, String method, String path, Map<String, String> query, JSONObject body) {
        JSONArray data = new JSONArray();
        if (method.equals("GET")) {
            read(store, path, query, data);
            return ErpServer.envelope(200, "成功", data);
        }
        JSONObject saved = store.add(path, body);
        data.add(saved);
        if (path.equals(PARTS)) {
            saved.put("partId", saved.get("id"));
            saved.put("amount", 0);
        } else if (path.equals(RECEIPTS)) {
            receive(store, saved);
        } else if (path.equals(SCRAP)) {
            saved.put("scrapOrderId", saved.get("id"));
            JSONObject by = by(store, saved.get("scrapResponsibleEmpId"), null);
            by.put("reason", saved.get("scrapReason"));
            for (JSONObject each : rows(saved, "scrapParts")) {
                move(store, each.get("partId"), each.get("spPartBatchId"), -each.getDoubleValue("num"), SCRAPPED, by);
            }
        } else if (path.equals(SUPPLIER_RETURN)) {
            JSONObject by = new JSONObject(true);
            by.put("reason", saved.get("remark"));
            for (JSONObject each : rows(saved, "returnParts")) {
                move(store, each.get("partId"), each.get("spPartBatchId"), -each.getDoubleValue("amount"), TO_SUPPLIER, by);
            }
        } else {
            String uuid = path.startsWith(OUT_ORDER) ? path.substring(OUT_ORDER.length())
                    : saved.containsKey("orderUuid") ? saved.getString("orderUuid") : saved.getString("orderUUid");
            JSONObject by = by(store, path.equals(RETURN) ? saved.get("returnId") : saved.get("pickingId"), uuid);
            String key = path.equals(RETURN) ? "returnNums" : "changeNums";
            for (JSONObject back : rows(saved, "returnOrReplaceParts")) {
                move(store, back.get("partId"), back.get("spPartBatchId"), back.getDoubleValue("nums"), RETURNED, by);
                issue(store, uuid, back.get("spOrderItemPartId"), -back.getDoubleValue("nums"));
                for (JSONObject row : store.collection(ISSUED + uuid + "/parts/replaceOrReturn")) {
                    if (String.valueOf(row.get("outOrderPartId")).equals(back.getString("spOutPartId"))) {
                        row.put(key, num(row.getDoubleValue(key) + back.getDoubleValue("nums")));
                    }
                }
            }
            for (JSONObject out : rows(saved, "outParts")) {
                double total = 0;
                for (JSONObject batch : rows(out, "batchs")) {
                    move(store, out.get("partId"), batch.get("partBatchId"), -batch.getDoubleValue("outAmount"), OUT, by);
                    total += batch.getDoubleValue("outAmount");
                    issued(store, uuid, saved, out, batch, by);
                }
                issue(store, uuid, out.get("id"), total);
            }
        }
        return ErpServer.envelope(200, "成功", data);
    }

    private static void read(RecordStore store, String path, Map<String, String> query, JSONArray data) {
        if (path.equals(RECEIPTS + "/list")) {
            JSONObject page = new JSONObject(true);
            page.put("results", store.find(RECEIPTS, query));
            data.add(page);
        } else if (path.equals(ITEM_PARTS)) {
            data.add(orders(store, query));
        } else if (path.startsWith(ISSUED)) {
            for (JSONObject row : store.collection(path)) {
                if (row.getDoubleValue("outNums") > row.getDoubleValue("changeNums") + row.getDoubleValue("returnNums")) {
                    JSONObject copy = new JSONObject(true);
                    copy.putAll(row);
                    JSONObject part = part(store, row.getString("partId"));
                    copy.put("stockAmount", part == null ? 0 : part.get("amount"));
                    data.add(copy);
                }
            }
        } else if (path.startsWith(RECEIPT_LINES)) {
            JSONObject receipt = store.first(RECEIPTS, "warehousingId", path.substring(RECEIPT_LINES.length()));
            data.addAll(receipt == null ? new ArrayList<JSONObject>() : lines(store, receipt));
        } else if (path.startsWith(PRICES)) {
            JSONObject part = part(store, path.substring(PRICES.length()));
            if (part != null) {
                data.add(prices(store, part));
            }
        } else if (path.equals(PARTS + "/page")) {
            Map<String, String> all = new HashMap<>(query);
            all.remove(RecordStore.PAGE_INDEX);
            all.remove(RecordStore.PAGE_SIZE);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject part : listed(store.find(path, all), query)) {
                JSONObject row = new JSONObject(true);
                row.putAll(part);
                row.put("totalValue", num(value(store, part).doubleValue()));
                rows.add(row);
            }
            data.addAll(IndexEndpoints.page(rows, query));
        } else if (path.endsWith("/stockDetl")) {
            data.addAll(inStock(store, store.first(PARTS, "id", path.split("/")[path.split("/").length - 2])));
        } else if (path.startsWith(PARTS)) {
            JSONObject part = part(store, path.split("/")[path.split("/").length - 2]);
            if (part != null) {
                JSONObject row = new JSONObject(true);
                row.putAll(part);
                row.put("batchParts", inStock(store, part));
                data.add(row);
            }
        } else {
            String[] rest = path.substring(ITEM_PARTS.length() + 1).split("/");
            if (rest[1].equals("change")) {
                String num = query.get("num");
                data.addAll(advise(store, part(store, rest[2]), num == null ? 0 : Double.parseDouble(num)));
                return;
            }
            for (JSONObject row : details(store, rest[0])) {
                double need = row.getDoubleValue("amount") - row.getDoubleValue("outNums");
                JSONObject part = part(store, row.getString("partId"));
                JSONObject item = store.first(OrderEndpoints.ITEMS, "id", row.getString("orderItemId"));
                if (need > 0) {
                    JSONObject copy = new JSONObject(true);
                    copy.putAll(row);
                    copy.put("spItemPartId", row.get("id"));
                    copy.put("itemId", row.get("orderItemId"));
                    copy.put("itemName", item == null ? null : item.get("itemName"));
                    for (String key : part == null ? new String[0] : new String[] {"partCode", "spec", "appModels", "property"}) {
                        copy.put(key, key.equals("partCode") ? code(part) : part.get(key));
                    }
                    copy.put("stockAmount", part == null ? 0 : part.get("amount"));
                    JSONArray advised = advise(store, part, need);
                    copy.put("advisePartBatches", advised);
                    copy.put("partCost", advised.isEmpty() ? null : advised.getJSONObject(0).get("realCost"));
                    data.add(copy);
                }
            }
        }
    }

    /**
     * The work orders whose parts are waiting to go out (status 0: orders in the shop with some part
     * not all out) or have gone out (status 1: some part out), a page of {results} with each order's
     * parts needed, out and left to go out.
     */
    private static JSONObject orders(RecordStore store, Map<String, String> query) {
        boolean done = "1".equals(query.get("status"));
        int size = query.containsKey(RecordStore.PAGE_SIZE) ? Integer.parseInt(query.get(RecordStore.PAGE_SIZE)) : 30;
        int skip = (query.containsKey(RecordStore.PAGE_INDEX) ? Integer.parseInt(query.get(RecordStore.PAGE_INDEX)) - 1 : 0) * size;
        JSONArray results = new JSONArray();
        for (JSONObject order : store.collection(RecEndpoints.ORDERS)) {
            double need = 0, out = 0;
            for (JSONObject detail : details(store, order.getString("uuid"))) {
                need += detail.getDoubleValue("amount");
                out += detail.getDoubleValue("outNums");
            }
            boolean inShop = order.getIntValue("status") < RecEndpoints.LEFT && order.get("cancelTime") == null;
            if ((done ? out > 0 : inShop && need > out) && skip-- <= 0 && results.size() < size) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[] {"uuid", "plateNo", "brandId"}) {
                    row.put(key, order.get(key));
                }
                row.put("sumNeedNums", num(need));
                row.put("sumOutNums", num(out));
                row.put("sumRestNums", num(need - out));
                results.add(row);
            }
        }
        JSONObject page = new JSONObject(true);
        page.put("results", results);
        return page;
    }

    /** The parts put on the items of the order (their itemDetails holding a partId), as stored. */
    private static List<JSONObject> details(RecordStore store, String uuid) {
        List<JSONObject> details = new ArrayList<>();
        for (JSONObject item : OrderEndpoints.items(store, uuid)) {
            for (JSONObject detail : rows(item, "itemDetails")) {
                if (detail.get("partId") != null) {
                    details.add(detail);
                }
            }
        }
        return details;
    }

    /** Counts the amount (put back when below 0) as out on the order's part of that id; all out, its status is 1. */
    private static void issue(RecordStore store, String uuid, Object id, double amount) {
        for (JSONObject detail : details(store, uuid)) {
            if (String.valueOf(detail.get("id")).equals(String.valueOf(id))) {
                detail.put("outNums", num(detail.getDoubleValue("outNums") + amount));
                detail.put("status", detail.getDoubleValue("outNums") < detail.getDoubleValue("amount") ? 0 : 1);
            }
        }
    }

    /**
     * Keeps what went out of one batch (taken: partBatchId, outAmount) to the order's part (out) as
     * an issued row of the order, under the fields the return and change screens read.
     */
    private static void issued(RecordStore store, String uuid, JSONObject move, JSONObject out, JSONObject taken, JSONObject by) {
        JSONObject part = part(store, out.getString("partId"));
        JSONObject batch = part == null ? null : batch(store, part, taken.get("partBatchId"));
        JSONObject row = new JSONObject(true);
        row.put("partId", out.get("partId"));
        row.put("partName", part == null ? null : name(part));
        row.put("partCode", part == null ? null : code(part));
        for (String key : part == null ? new String[0] : new String[] {"partBrand", "spec", "appModels", "property"}) {
            row.put(key, part.get(key));
        }
        row.put("spPartBatchId", taken.get("partBatchId"));
        row.put("warehouseName", batch == null ? null : batch.get("warehouse"));
        for (String key : batch == null ? new String[0] : new String[] {"warehouseId", "shelfNo", "shelfLayer", "warehouseInfo", "purchasePrice", "supplierId"}) {
            row.put(key, batch.get(key));
        }
        row.put("outNums", taken.get("outAmount"));
        row.put("spOrderItemPartId", out.get("id"));
        for (JSONObject item : OrderEndpoints.items(store, uuid)) {
            for (JSONObject detail : rows(item, "itemDetails")) {
                if (String.valueOf(detail.get("id")).equals(String.valueOf(out.get("id")))) {
                    row.put("orderItemId", item.get("id"));
                    row.put("itemName", item.get("itemName"));
                }
            }
        }
        row.put("outOrderId", move.get("id"));
        row.put("pickingName", by.get("partakeName"));
        row.put("outTime", System.currentTimeMillis());
        JSONObject saved = store.add(ISSUED + uuid + "/parts/replaceOrReturn", row);
        saved.put("outOrderPartId", saved.get("id"));
    }

    /**
     * A receipt is numbered and dated, its lines' prices kept to 4 places as the batches' costs are,
     * and each of its lines becomes a batch of its part, put in.
     */
    private static void receive(RecordStore store, JSONObject receipt) {
        long now = System.currentTimeMillis();
        receipt.put("warehousingId", receipt.get("id"));
        receipt.put("warehousingNo", String.format("RK%05d", receipt.getIntValue("id")));
        receipt.put("warehouseTime", now);
        ErpServer.sign(receipt, "warehouseClerk", "warehouseClerkName");
        JSONObject supplier = store.first(ErpServer.DEF + "sp/suppliers", "id", receipt.getString("supplierId"));
        receipt.put("supplierName", supplier == null ? null : supplier.get("name"));
        for (JSONObject line : rows(receipt, "list")) {
            for (String key : new String[] {"purchasePrice", "priceExVat", "priceAfterVat"}) {
                if (line.get(key) != null) {
                    line.put(key, num(line.getDoubleValue(key)));
                }
            }
        }
        double goods = 0, exVat = 0, afterVat = 0;
        for (JSONObject line : lines(store, receipt)) {
            double amount = line.getDoubleValue("amount");
            goods += amount * line.getDoubleValue("purchasePrice");
            exVat += amount * line.getDoubleValue("priceExVat");
            afterVat += amount * line.getDoubleValue("priceAfterVat");
            JSONObject part = part(store, line.getString("partId"));
            if (part == null) {
                continue;
            }
            JSONObject batch = new JSONObject(true);
            int last = 0;
            for (JSONObject each : store.collection(PARTS)) {
                for (JSONObject old : store.collection(batches(each))) {
                    last = Math.max(last, old.getIntValue("partBatchId"));
                }
            }
            batch.put("partBatchId", last + 1);
            batch.put("partId", part.containsKey("partId") ? part.get("partId") : part.get("id"));
            batch.put("partName", name(part));
            batch.put("partCode", code(part));
            for (String key : new String[] {"spec", "partBrand", "property", "appModels"}) {
                batch.put(key, part.get(key));
            }
            batch.put("supplierId", receipt.get("supplierId"));
            batch.put("supplier", receipt.get("supplierName"));
            JSONObject warehouse = store.first(ErpServer.DEF + "sp/warehouses", "id", line.getString("warehouseId"));
            String place = warehouse == null ? "" : warehouse.getString("name");
            batch.put("warehouseId", line.get("warehouseId"));
            batch.put("warehouse", place);
            batch.put("shelfNo", line.get("shelfNo"));
            batch.put("shelfLayer", line.get("shelfLayer"));
            batch.put("warehouseInfo", place + line.getString("shelfNo") + (line.get("shelfLayer") == null ? "" : "-" + line.get("shelfLayer")));
            batch.put("amount", 0);
            for (String key : new String[] {"purchasePrice", "priceExVat", "priceAfterVat", "realCost"}) {
                batch.put(key, line.get(key));
            }
            batch.put("warehousingId", receipt.get("id"));
            batch.put("warehousingTime", now);
            batch.put("warehouseTime", now);
            move(store, part, store.add(batches(part), batch), amount, IN, new JSONObject(true));
        }
        receipt.put("sumPriceExVat", num(exVat));
        receipt.put("sumPriceAfterVat", num(afterVat));
        receipt.put("totalMoney", num(goods + receipt.getDoubleValue("freight")));
    }

    /**
     * A receipt's lines with their part's name and code, the freight each unit carries (shared by
     * value when isShareFreight is 1) and the unit cost it comes to.
     */
    static List<JSONObject> lines(RecordStore store, JSONObject receipt) {
        double goods = 0;
        for (JSONObject line : rows(receipt, "list")) {
            goods += line.getDoubleValue("amount") * line.getDoubleValue("purchasePrice");
        }
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject line : rows(receipt, "list")) {
            JSONObject row = new JSONObject(true);
            row.putAll(line);
            JSONObject part = part(store, line.getString("partId"));
            row.put("partName", part == null ? null : name(part));
            row.put("code", part == null ? null : code(part));
            double freight = receipt.getIntValue("isShareFreight") == 1 && goods > 0
                    ? receipt.getDoubleValue("freight") * line.getDoubleValue("purchasePrice") / goods : 0;
            row.put("avgFreight", num(freight));
            row.put("realCost", num(line.getDoubleValue("purchasePrice") + freight));
            lines.add(row);
        }
        return lines;
    }

    /** Moves the amount on the batch of that id (found among all parts' when no part is named). */
    static void move(RecordStore store, Object partId, Object batchId, double amount, int type, JSONObject by) {
        JSONObject part = holder(store, partId, batchId);
        if (part != null) {
            move(store, part, batch(store, part, batchId), amount, type, by);
        }
    }

    /** Adds the amount (taken when below 0) to the batch, if any, and to the part, and records it. */
    static void move(RecordStore store, JSONObject part, JSONObject batch, double amount, int type, JSONObject by) {
        if (amount == 0) {
            return;
        }
        if (batch != null) {
            batch.put("amount", num(batch.getDoubleValue("amount") + amount));
        }
        part.put("amount", num(part.getDoubleValue("amount") + amount));
        part.put("totalPartNums", part.get("amount"));
        JSONObject record = new JSONObject(true);
        record.put("partId", part.containsKey("partId") ? part.get("partId") : part.get("id"));
        record.put("partBatchId", batch == null ? null : batch.get("partBatchId"));
        record.put("partName", name(part));
        record.put("code", code(part));
        for (String key : new String[] {"partBrand", "spec", "appModels"}) {
            record.put(key, part.get(key));
        }
        record.put("brandName", part.get("partBrand"));
        record.put("property", part.getIntValue("property"));
        record.put("amount", num(Math.abs(amount)));
        record.put("type", type);
        record.put("changeTime", System.currentTimeMillis());
        record.put("purchasePrice", batch == null ? null : batch.get("purchasePrice"));
        record.put("sumRealCost", num(Math.abs(amount) * (batch == null ? 0 : batch.getDoubleValue("realCost"))));
        record.put("sumSalePrice", num(Math.abs(amount) * part.getDoubleValue("price")));
        ErpServer.sign(record, "operator", "operatorName");
        record.putAll(by);
        store.add(RECORDS, record);
    }

    /** The employee (by empId) a move is made for, and the plate of the work order it is for. */
    private static JSONObject by(RecordStore store, Object empId, String uuid) {
        JSONObject by = new JSONObject(true);
        JSONObject emp = store.first(ErpServer.EMPLOYEES, "empId", String.valueOf(empId));
        by.put("partakeId", empId);
        by.put("partakeName", emp == null ? null : emp.get("empName"));
        JSONObject order = store.first(RecEndpoints.ORDERS, "uuid", uuid);
        by.put("plateNo", order == null ? null : order.get("plateNo"));
        return by;
    }

    /** The batches of the part's stock that make up the amount needed, oldest first. */
    static JSONArray advise(RecordStore store, JSONObject part, double need) {
        JSONArray advised = new JSONArray();
        for (JSONObject batch : inStock(store, part)) {
            if (need <= 0) {
                break;
            }
            double nums = Math.min(need, batch.getDoubleValue("amount"));
            need -= nums;
            JSONObject row = new JSONObject(true);
            row.put("partBatchId", batch.get("partBatchId"));
            row.put("nums", num(nums));
            for (String key : new String[] {"warehouseId", "warehouse", "shelfNo", "shelfLayer", "warehouseInfo", "realCost"}) {
                row.put(key, batch.get(key));
            }
            advised.add(row);
        }
        return advised;
    }

    /**
     * Last purchase price and selling price; units out in the last half year; the average selling
     * price of those out in the last quarter (the selling price when none were).
     */
    private static JSONObject prices(RecordStore store, JSONObject part) {
        long now = System.currentTimeMillis();
        double halfYear = 0, quarter = 0, quarterSales = 0;
        for (JSONObject record : outs(store, part)) {
            long age = now - record.getLongValue("changeTime");
            halfYear += age <= 183 * DAY ? record.getDoubleValue("amount") : 0;
            quarter += age <= 92 * DAY ? record.getDoubleValue("amount") : 0;
            quarterSales += age <= 92 * DAY ? record.getDoubleValue("sumSalePrice") : 0;
        }
        JSONObject prices = new JSONObject(true);
        prices.put("partId", part.get("partId"));
        prices.put("latestPurchasePrice", num(latestPurchasePrice(store, part)));
        prices.put("latestSalePrice", num(part.getDoubleValue("price")));
        prices.put("quarterAvgSalePrice", num(quarter > 0 ? quarterSales / quarter : part.getDoubleValue("price")));
        prices.put("halfYearOutNums", num(halfYear));
        return prices;
    }

    /** The purchase price of the part's last batch received; 0 when it has none. */
    static double latestPurchasePrice(RecordStore store, JSONObject part) {
        JSONObject latest = null;
        for (JSONObject batch : store.collection(batches(part))) {
            latest = latest == null || batch.getLongValue("warehousingTime") >= latest.getLongValue("warehousingTime") ? batch : latest;
        }
        return latest == null ? 0 : latest.getDoubleValue("purchasePrice");
    }

    /**
     * The stock by part and place (warehouse, shelf, layer): one row per place holding batches in
     * stock, with the amount there, whose part name, code or place holds the key (any when null).
     */
    static List<JSONObject> places(RecordStore store, String key) {
        Map<String, JSONObject> places = new LinkedHashMap<>();
        for (JSONObject part : store.collection(PARTS)) {
            for (JSONObject batch : inStock(store, part)) {
                String at = part.get("id") + "/" + place(batch);
                JSONObject row = places.get(at);
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("partId", part.containsKey("partId") ? part.get("partId") : part.get("id"));
                    for (String field : new String[] {"warehouseId", "shelfNo", "shelfLayer", "warehouseInfo"}) {
                        row.put(field, batch.get(field));
                    }
                    row.put("partName", name(part));
                    row.put("partCode", code(part));
                    row.put("spec", part.get("spec"));
                    row.put("amount", 0);
                    String text = row.getString("partName") + row.getString("partCode") + row.getString("warehouseInfo");
                    if (key == null || text.contains(key)) {
                        places.put(at, row);
                    }
                }
                row.put("amount", num(row.getDoubleValue("amount") + batch.getDoubleValue("amount")));
            }
        }
        return new ArrayList<>(places.values());
    }

    /** The record's warehouse, shelf and layer, as one text to compare places by. */
    static String place(JSONObject record) {
        return record.get("warehouseId") + "/" + record.get("shelfNo") + "/" + record.get("shelfLayer");
    }

    /** The part's batches holding stock, oldest first; none when there is no part. */
    static List<JSONObject> inStock(RecordStore store, JSONObject part) {
        List<JSONObject> stock = new ArrayList<>();
        for (JSONObject batch : part == null ? new ArrayList<JSONObject>() : store.collection(batches(part))) {
            if (batch.getDoubleValue("amount") > 0) {
                stock.add(batch);
            }
        }
        stock.sort((a, b) -> Long.compare(a.getLongValue("warehousingTime"), b.getLongValue("warehousingTime")));
        return stock;
    }

    /**
     * The whole days the part's stock has been kept: since its stock last went out, else since its
     * oldest batch in stock came in; null when it holds no stock.
     */
    static Long retention(RecordStore store, JSONObject part) {
        List<JSONObject> stock = inStock(store, part);
        if (stock.isEmpty()) {
            return null;
        }
        long lastOut = 0;
        for (JSONObject record : outs(store, part)) {
            lastOut = Math.max(lastOut, record.getLongValue("changeTime"));
        }
        long since = lastOut > 0 ? lastOut : stock.get(0).getLongValue("warehousingTime");
        return (System.currentTimeMillis() - since) / DAY;
    }

    /** The part's stock records of parts gone out to work orders. */
    private static List<JSONObject> outs(RecordStore store, JSONObject part) {
        List<JSONObject> outs = new ArrayList<>();
        for (JSONObject record : store.collection(RECORDS)) {
            if (String.valueOf(record.get("partId")).equals(String.valueOf(part.get("partId"))) && record.getIntValue("type") == OUT) {
                outs.add(record);
            }
        }
        return outs;
    }

    /** A copy of the part with its name and code as partName and partCode, and the amount its batches hold in stock as partNums. */
    static JSONObject held(RecordStore store, JSONObject part) {
        JSONObject row = new JSONObject(true);
        row.putAll(part);
        row.put("partName", name(part));
        row.put("partCode", code(part));
        double held = 0;
        for (JSONObject batch : inStock(store, part)) {
            held += batch.getDoubleValue("amount");
        }
        row.put("partNums", num(held));
        return row;
    }

    /** The part the id names, else (no id) the part holding the batch of that id. */
    static JSONObject holder(RecordStore store, Object partId, Object batchId) {
        JSONObject part = partId == null ? null : part(store, String.valueOf(partId));
        for (JSONObject each : part == null ? store.collection(PARTS) : new ArrayList<JSONObject>()) {
            part = batch(store, each, batchId) != null ? each : part;
        }
        return part;
    }

    static JSONObject batch(RecordStore store, JSONObject part, Object batchId) {
        return store.first(batches(part), "partBatchId", String.valueOf(batchId));
    }

    static String batches(JSONObject part) {
        return PARTS + "/" + part.get("id") + "/stockDetl";
    }

    /**
     * The parts a stock list shows: those whose name, code or brand holds the text searched for
     * (querystr; all when empty), and with nonzero=yes only those holding stock (amount above 0).
     */
    static List<JSONObject> listed(List<JSONObject> parts, Map<String, String> query) {
        String text = query.get("querystr");
        List<JSONObject> listed = new ArrayList<>();
        for (JSONObject part : parts) {
            boolean found = text == null;
            for (Object field : new Object[]{name(part), code(part), part.get("partBrand")}) {
                found = found || field != null && field.toString().contains(text);
            }
            if (found && (!"yes".equals(query.get("nonzero")) || part.getDoubleValue("amount") > 0)) {
                listed.add(part);
            }
        }
        return listed;
    }

    /** The part whose partId (else whose id) is the value. */
    static JSONObject part(RecordStore store, String id) {
        JSONObject part = store.first(PARTS, "partId", id);
        return part != null ? part : store.first(PARTS, "id", id);
    }

    /**
     * Puts the part's name, code, spec and pictures on the row (a purchase line or a demand, which
     * name them as a part record may: name, else partName), and its property (0 when none).
     */
    static void describe(JSONObject row, JSONObject part) {
        if (part != null) {
            row.put("name", part.containsKey("name") ? part.get("name") : part.get("partName"));
            row.put("code", part.containsKey("code") ? part.get("code") : part.get("partCode"));
            row.put("spec", part.get("spec"));
            row.put("pics", part.get("pics"));
        }
        row.put("property", part == null || part.get("property") == null ? 0 : part.get("property"));
    }

    private static String name(JSONObject part) {
        return part.containsKey("partName") ? part.getString("partName") : part.getString("name");
    }

    private static String code(JSONObject part) {
        return part.containsKey("partCode") ? part.getString("partCode") : part.getString("code");
    }

    static List<JSONObject> rows(JSONObject record, String key) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray list = record.getJSONArray(key);
        for (int i = 0; list != null && i < list.size(); i++) {
            rows.add(list.getJSONObject(i));
        }
        return rows;
    }

    /** The amount rounded to 4 places, whole amounts as whole numbers. */
    /** What the part's batches in stock are worth at their real cost. */
    static BigDecimal value(RecordStore store, JSONObject part) {
        BigDecimal value = BigDecimal.ZERO;
        for (JSONObject batch : inStock(store, part)) {
            value = value.add(FinanceEndpoints.money(batch, "amount").multiply(FinanceEndpoints.money(batch, "realCost")));
        }
        return value;
    }

    static Object num(double value) {
        double rounded = Math.round(value * 10000) / 10000.0;
        return rounded == Math.rint(rounded) ? (Object) (long) rounded : (Object) rounded;
    }
}
