// Stand-in for the shop's ERP server: the storeroom's answers that are worked out from the stored parts.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parts are the records of PARTS. Low stock is a part whose amount is at or below its warningValue,
 * with the stock its batches hold (partNums); each warehouse's stat (GET sp/warehouses/stat) counts
 * the kinds of parts (total) placed there or with a batch in stock there;
 * the selling-price list is one record holding the parts; the low stock and the selling-price list
 * keep the parts that a search (querystr) and nonzero=yes leave (StockEndpoints.listed); setting a
 * selling price writes price (priceType 1) or markupRate (priceType 0) into the parts named by partIds, a markup rate (in %)
 * also setting the price from the part's latest purchase price; a warning value or over-stock limit
 * (POST sp/shop_parts/edit/subinfo) is written, as a number, into warningValue or overstock of the parts
 * named by partIds. The waiting purchase list and the
 * in/out records are asked for by POST with the page (and the records' type, -1 for all) in the
 * body. A part stocked up from its detail (POST sp/demand_parts/stockup {partId, amount}) waits in
 * that list as a demand of type 1 (备货) with the part's name, code, brand, spec and property.
 * A new stock check (POST with blAll, to the check named by inventoryId, else a new one
 * stored open (status 0), numbered and dated) gets a row under sp/inventory/{id}/detl for each
 * place of stock sent in inventoryDetls (blAll 0) or holding queryStr (blAll 1), its book amount
 * (curNums) the stock there. The places of stock to count (GET sp/inventory/parts, paged, key
 * searched for) and the batches at a row's place (GET sp/inventory/{id}/{inventoryDetlId}/batchs)
 * are read from the parts' batches. A new check's operator is the caller.
 */
public class StoreroomEndpoints {

    static final String PARTS = ErpServer.DEF + "sp/shop_parts";
    static final String LOW = PARTS + "/stock/low";
    static final String PRICE_LIST = PARTS + "/page/stat";
    static final String SET_PRICE = PARTS + "/set/sellingprice";
    static final String LIMITS = PARTS + "/edit/subinfo";
    static final String DEMAND_LIST = ErpServer.DEF + "sp/demand_parts/list";
    static final String DEMANDS = ErpServer.DEF + "sp/demand_parts";
    static final String CHANGE_RECORDS = ErpServer.DEF + "sp/part/change_records";
    static final String CHECKS = ErpServer.DEF + "sp/inventory";
    static final String WAREHOUSES = ErpServer.DEF + "sp/warehouses";

    static boolean handles(String method, String path, JSONObject body) {
        return (method.equals("GET") && (path.equals(LOW) || path.equals(PRICE_LIST) || path.equals(CHECKS + "/parts")
                || path.equals(WAREHOUSES + "/stat")
                || path.matches(CHECKS + "/\\d+/\\d+/batchs")))
                || (method.equals("POST") && (path.equals(SET_PRICE) || path.equals(LIMITS) || path.equals(DEMAND_LIST) || path.equals(DEMANDS + "/stockup")
                || (path.equals(CHANGE_RECORDS) && body.containsKey(RecordStore.PAGE_INDEX))
                || (path.equals(CHECKS) && body.containsKey("blAll"))));
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body) {
        JSONArray data = new JSONArray();
        if (path.equals(LOW)) {
            for (JSONObject part : StockEndpoints.listed(store.collection(PARTS), query)) {
                Double amount = part.getDouble("amount");
                Double warning = part.getDouble("warningValue");
                if (amount != null && warning != null && amount <= warning) {
                    data.add(StockEndpoints.held(store, part));
                }
            }
        } else if (path.equals(WAREHOUSES + "/stat")) {
            for (JSONObject warehouse : store.collection(WAREHOUSES)) {
                JSONObject row = new JSONObject(true);
                row.putAll(warehouse);
                long kinds = 0;
                for (JSONObject part : store.collection(PARTS)) {
                    kinds += PurchaseEndpoints.inWarehouse(store, part, warehouse.getString("id")) ? 1 : 0;
                }
                row.put("total", kinds);
                data.add(row);
            }
        } else if (path.equals(PRICE_LIST)) {
            JSONObject page = new JSONObject(true);
            page.put("parts", StockEndpoints.listed(store.collection(PARTS), query));
            data.add(page);
        } else if (path.equals(SET_PRICE)) {
            JSONArray ids = body.getJSONArray("partIds");
            String field = Integer.valueOf(0).equals(body.getInteger("priceType")) ? "markupRate" : "price";
            for (JSONObject part : store.collection(PARTS)) {
                if (named(ids, part)) {
                    part.put(field, body.get(field));
                    double latest = field.equals("markupRate") ? StockEndpoints.latestPurchasePrice(store, part) : 0;
                    if (latest > 0) {
                        part.put("price", StockEndpoints.num(Math.round(latest * (100 + body.getDoubleValue(field))) / 100.0));
                    }
                    data.add(part);
                }
            }
        } else if (path.equals(LIMITS)) {
            for (JSONObject part : store.collection(PARTS)) {
                if (named(body.getJSONArray("partIds"), part)) {
                    for (String field : new String[] {"warningValue", "overstock"}) {
                        if (body.get(field) != null) {
                            part.put(field, StockEndpoints.num(body.getDoubleValue(field)));
                        }
                    }
                    data.add(part);
                }
            }
        } else if (path.equals(DEMANDS + "/stockup")) {
            JSONObject part = StockEndpoints.part(store, body.getString("partId"));
            JSONObject demand = new JSONObject(true);
            demand.put("partId", body.getLong("partId"));
            demand.put("amount", body.getInteger("amount"));
            demand.put("type", 1);
            StockEndpoints.describe(demand, part);
            demand.put("brand", part == null ? null : part.get("partBrand"));
            data.add(store.add(DEMANDS, demand));
        } else if (path.equals(CHECKS)) {
            JSONObject check = store.first(CHECKS, "inventoryId", body.getString("inventoryId"));
            if (check == null) {
                check = store.add(CHECKS, body);
                check.put("inventoryId", check.get("id"));
                check.put("status", 0);
                check.put("createTime", System.currentTimeMillis());
                ErpServer.sign(check, "inventoryOperator", "inventoryOperatorName");
            }
            String rows = CHECKS + "/" + check.get("inventoryId") + "/detl";
            List<String> sent = new ArrayList<>();
            JSONArray detls = body.getJSONArray("inventoryDetls");
            for (int i = 0; detls != null && i < detls.size(); i++) {
                sent.add(detls.getJSONObject(i).get("partId") + "/" + StockEndpoints.place(detls.getJSONObject(i)));
            }
            List<String> held = new ArrayList<>();
            for (JSONObject row : store.collection(rows)) {
                held.add(row.get("partId") + "/" + StockEndpoints.place(row));
            }
            boolean all = Integer.valueOf(1).equals(body.getInteger("blAll"));
            for (JSONObject place : StockEndpoints.places(store, all ? body.getString("queryStr") : null)) {
                String at = place.get("partId") + "/" + StockEndpoints.place(place);
                if ((all || sent.contains(at)) && !held.contains(at)) {
                    JSONObject row = new JSONObject(true);
                    row.putAll(place);
                    row.remove("amount");
                    for (String key : new String[] {"curNums", "originNums", "oldCurNums"}) {
                        row.put(key, place.get("amount"));
                    }
                    row.put("blChange", 0);
                    row.put("memo", "");
                    store.add(rows, row).put("inventoryDetlId", row.get("id"));
                }
            }
            data.add(check);
        } else if (path.equals(CHECKS + "/parts")) {
            data.addAll(IndexEndpoints.page(StockEndpoints.places(store, query.get("key")), query));
        } else if (path.startsWith(CHECKS + "/")) {
            String[] ids = path.substring(CHECKS.length() + 1).split("/");
            JSONObject row = store.first(CHECKS + "/" + ids[0] + "/detl", "inventoryDetlId", ids[1]);
            JSONObject part = row == null ? null : StockEndpoints.part(store, row.getString("partId"));
            for (JSONObject batch : StockEndpoints.inStock(store, part)) {
                if (StockEndpoints.place(batch).equals(StockEndpoints.place(row))) {
                    JSONObject counted = new JSONObject(true);
                    counted.put("spPartBatchId", batch.get("partBatchId"));
                    counted.put("amount", batch.get("amount"));
                    counted.put("warehouseTime", batch.getLongValue("warehouseTime"));
                    data.add(counted);
                }
            }
        } else {
            Map<String, String> filter = new HashMap<>();
            for (String key : body.keySet()) {
                if (!"-1".equals(body.getString(key))) {
                    filter.put(key, body.getString(key));
                }
            }
            data.addAll(store.find(path.equals(DEMAND_LIST) ? ErpServer.DEF + "sp/demand_parts" : path, filter));
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** Whether the part's partId is among the ids sent. */
    private static boolean named(JSONArray ids, JSONObject part) {
        return ids != null && ids.toJSONString().matches(".*\\b" + part.get("partId") + "\\b.*");
    }
}
