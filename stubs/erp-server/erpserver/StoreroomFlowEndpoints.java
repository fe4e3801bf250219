// Stand-in for the shop's ERP server: the over-stock and scrap views of the stored parts, new purchases.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The app asks for these lists by path (with the page); they keep the parts that its search (querystr)
 * and nonzero=yes leave (StockEndpoints.listed). Over-stock: a part kept longer
 * (retentionTime: the days since its stock last went out, else since its oldest batch in stock came in)
 * than its overstock limit, with the stock its batches hold (partNums). Scrap: a part that the scrap orders
 * (POST sp/order_item_parts/scrap/parts, body scrapParts [{partId, num}]) name, partNums being
 * the amount scrapped. A new purchase (POST sp/purchases with its list) is stored open (status 0),
 * bought in person (isOnline 0), dated, with its supplier's name, its purchaser (the caller) and
 * its total.
 * Stock check: a count (POST sp/inventory with inventoryId and inventoryDetls, no blAll) sets each
 * named row of sp/inventory/{id}/detl to the summed actualNums of its batches, or removes it
 * (blDel 1); without inventoryDetls it sets the check's memo. POST sp/inventory/{id} closes an open
 * check (status 2) and adds a profit/loss row (sp/inventory/profitAndLoss) for each row counted off
 * its stock (curNums), its unit prices (priceExVat, priceAfterVat, realCost) those of the batches
 * counted, weighed by what each gained or lost; each batch counted is set to its count, a gain or a
 * loss of stock. A closed
 * check is refused (400). A supplier's quote
 * (POST sp/part_inquiry/save/detail) is stored not chosen (status 0) with the supplier's name and
 * added to the details of its inquiry.
 */
public class StoreroomFlowEndpoints {

    static final String OVER = StoreroomEndpoints.PARTS + "/stock/over";
    static final String SCRAP = StoreroomEndpoints.PARTS + "/stock/scrap";
    static final String SCRAP_ORDERS = ErpServer.DEF + "sp/order_item_parts/scrap/parts";

    static final String PURCHASES = ErpServer.DEF + "sp/purchases";

    static final String CHECKS = StoreroomEndpoints.CHECKS;
    static final String PROFIT_LOSS = CHECKS + "/profitAndLoss";

    static final String INQUIRIES = ErpServer.DEF + "sp/part_inquiry";
    static final String QUOTES = INQUIRIES + "/save/detail";

    static boolean handles(String method, String path, JSONObject body) {
        return (method.equals("POST") && path.equals(QUOTES) && body.containsKey("inquiryId"))
                || (method.equals("POST") && path.equals(CHECKS) && body.containsKey("inventoryId") && !body.containsKey("blAll"))
                || (method.equals("POST") && path.matches(CHECKS + "/\\d+") && body.isEmpty())
                || (method.equals("GET") && (path.equals(OVER) || path.equals(SCRAP)))
                || (method.equals("POST") && path.equals(PURCHASES) && body.containsKey("list") && !body.containsKey("status"));
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body) {
        JSONArray data = new JSONArray();
        if (path.equals(QUOTES)) {
            body.put("status", 0);
            body.put("supplierName", supplierName(store, body.getString("supplierId")));
            JSONObject quote = store.add(QUOTES, body);
            for (JSONObject inquiry : store.collection(INQUIRIES)) {
                if (String.valueOf(inquiry.get("id")).equals(body.getString("inquiryId"))) {
                    JSONArray details = inquiry.getJSONArray("details");
                    inquiry.put("details", details = details == null ? new JSONArray() : details);
                    details.add(quote);
                }
            }
            data.add(quote);
            return ErpServer.envelope(200, "成功", data);
        }
        if (path.equals(CHECKS)) {
            String rows = CHECKS + "/" + body.getString("inventoryId") + "/detl";
            JSONArray counted = body.getJSONArray("inventoryDetls");
            JSONObject check = counted == null ? store.first(CHECKS, "inventoryId", body.getString("inventoryId")) : null;
            if (check != null) {
                check.put("memo", body.get("memo"));
                data.add(check);
            }
            for (int i = 0; counted != null && i < counted.size(); i++) {
                JSONObject count = counted.getJSONObject(i);
                if (Integer.valueOf(1).equals(count.getInteger("blDel"))) {
                    store.remove(rows, count.getString("inventoryDetlId"));
                    continue;
                }
                double actual = 0;
                JSONArray batches = count.getJSONArray("inventoryBatchs");
                for (int j = 0; batches != null && j < batches.size(); j++) {
                    actual += batches.getJSONObject(j).getDoubleValue("actualNums");
                }
                for (JSONObject row : store.collection(rows)) {
                    if (String.valueOf(row.get("inventoryDetlId")).equals(count.getString("inventoryDetlId"))) {
                        row.put("actualNums", actual);
                        row.put("blChange", 1);
                        row.put("memo", count.get("memo"));
                        row.put("inventoryBatchs", batches);
                        data.add(row);
                    }
                }
            }
            return ErpServer.envelope(200, "成功", data);
        }
        if (path.startsWith(CHECKS + "/")) {
            String id = path.substring(CHECKS.length() + 1);
            for (JSONObject check : store.collection(CHECKS)) {
                if (id.equals(String.valueOf(check.get("inventoryId")))) {
                    if (Integer.valueOf(2).equals(check.getInteger("status"))) {
                        return ErpServer.envelope(400, "盘点单已生成盈亏明细", data);
                    }
                    check.put("status", 2);
                }
            }
            String[] prices = {"priceExVat", "priceAfterVat", "realCost"};
            for (JSONObject row : store.collection(CHECKS + "/" + id + "/detl")) {
                double weight = 0;
                double[] sums = new double[prices.length];
                JSONObject part = StockEndpoints.part(store, row.getString("partId"));
                JSONArray batches = row.getJSONArray("inventoryBatchs");
                for (int i = 0; part != null && batches != null && i < batches.size(); i++) {
                    JSONObject batch = StockEndpoints.batch(store, part, batches.getJSONObject(i).get("spPartBatchId"));
                    double change = batches.getJSONObject(i).getDoubleValue("actualNums") - (batch == null ? 0 : batch.getDoubleValue("amount"));
                    weight += Math.abs(change);
                    for (int k = 0; batch != null && k < prices.length; k++) {
                        sums[k] += Math.abs(change) * batch.getDoubleValue(prices[k]);
                    }
                    JSONObject by = new JSONObject(true);
                    by.put("reason", row.get("memo"));
                    StockEndpoints.move(store, part, batch, change, change > 0 ? StockEndpoints.GAIN : StockEndpoints.LOSS, by);
                }
                Double actual = row.getDouble("actualNums");
                double diff = actual == null ? 0 : actual - row.getDoubleValue("curNums");
                if (diff != 0) {
                    JSONObject loss = new JSONObject(true);
                    for (String key : new String[] {"partName", "partCode", "spec", "curNums", "actualNums", "warehouseInfo", "memo"}) {
                        loss.put(key, row.get(key));
                    }
                    loss.put("inventoryId", Integer.valueOf(id));
                    loss.put("unnormalNums", diff);
                    for (int k = 0; k < prices.length; k++) {
                        loss.put(prices[k], StockEndpoints.num(weight == 0 ? 0 : sums[k] / weight));
                    }
                    loss.put("inventoryTime", System.currentTimeMillis());
                    data.add(store.add(PROFIT_LOSS, loss));
                }
            }
            return ErpServer.envelope(200, "成功", data);
        }
        if (path.equals(PURCHASES)) {
            double total = 0;
            for (int i = 0; i < body.getJSONArray("list").size(); i++) {
                JSONObject line = body.getJSONArray("list").getJSONObject(i);
                total += line.getDoubleValue("amount") * line.getDoubleValue("purchasePrice");
            }
            body.put("supplierName", supplierName(store, body.getString("supplierId")));
            body.put("status", 0);
            body.put("isOnline", 0);
            body.put("allPrice", total);
            body.put("purchaseTime", System.currentTimeMillis());
            ErpServer.sign(body, "purchaser", "purchaserName");
            PurchaseEndpoints.describeLines(store, body.getJSONArray("list"));
            data.add(store.add(PURCHASES, body));
            return ErpServer.envelope(200, "成功", data);
        }
        for (JSONObject part : StockEndpoints.listed(store.collection(StoreroomEndpoints.PARTS), query)) {
            if (path.equals(OVER)) {
                Integer limit = part.getInteger("overstock");
                Long days = limit == null ? null : StockEndpoints.retention(store, part);
                if (days != null && limit != null && days > limit) {
                    JSONObject row = StockEndpoints.held(store, part);
                    row.put("retentionTime", days);
                    data.add(row);
                }
                continue;
            }
            double scrapped = 0;
            for (JSONObject order : store.collection(SCRAP_ORDERS)) {
                JSONArray parts = order.getJSONArray("scrapParts");
                for (int i = 0; parts != null && i < parts.size(); i++) {
                    if (String.valueOf(part.get("partId")).equals(parts.getJSONObject(i).getString("partId"))) {
                        scrapped += parts.getJSONObject(i).getDoubleValue("num");
                    }
                }
            }
            if (scrapped > 0) {
                JSONObject row = StockEndpoints.held(store, part);
                row.put("partNums", scrapped);
                data.add(row);
            }
        }
        return ErpServer.envelope(200, "成功", data);
    }

    private static Object supplierName(RecordStore store, String id) {
        JSONObject supplier = store.first(ErpServer.DEF + "sp/suppliers", "id", id);
        return supplier == null ? null : supplier.get("name");
    }
}
