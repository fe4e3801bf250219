// Stand-in for the shop's ERP server: purchase orders, the online purchasing cart, delivery addresses, new inquiries.
package erpserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Purchases (sp/purchases): status 0-2 is being bought, 3 is all put in, CANCELLED is called off.
 * The tabs ask GET purchases/purchaseings, GET purchases/completed and DELETE purchases (with the
 * page only) for the cancelled ones; PUT purchases {id, remark} calls one off. A purchase's lines
 * carry the name, code, spec, brand and property of the shop's part they name (partId); each line of a
 * purchase made (in person or online) takes one waiting demand of its part off 待采购
 * (sp/demand_parts), as the app deletes none of those it buys.
 * Parts of a warehouse (GET sp/shop_parts/page?warehouseId=) are those placed there or with a batch
 * there.
 * Online purchasing (spShopCart): the e-suppliers' offers are the records of OFFERS (partServerId,
 * partServerName, serverPartId, spPartId, partName, partCode, partBrand, price, freight per piece).
 * POST spShopCart adds a line to the cart (the same offer again adds to its num), or with
 * cartDetlId sets that line's num; GET spShopCart answers the cart and its number of pieces;
 * DELETE spShopCart/del/{id} drops a line. Delivery addresses (POST receipt/addr): a new one is
 * stored not default; with a receiptAddrId it changes that address, or with isDefault 1 makes it
 * the only default. receipt/default/addr and receipt/rechoose/addr answer the address with the
 * freight of the parts asked. POST gene/purchase makes one unpaid online purchase per e-supplier of
 * the lines, takes them out of the cart and answers them as prePurchases; ebuss/order/cancel calls
 * one off by its onlineNo. A purchase's purchaser is the caller.
 * A new inquiry (POST sp/part_inquiry) is stored waiting (status 0) with no quotes yet and
 * answered by its id.
 */
public class PurchaseEndpoints {

    static final String PURCHASES = StoreroomFlowEndpoints.PURCHASES;
    static final int CANCELLED = 4;
    static final String WAREHOUSE_PARTS = StoreroomEndpoints.PARTS + "/page";

    static final String CART = ErpServer.DEF + "spShopCart";
    static final String CART_PARTS = CART + "/cartParts";
    static final String OFFERS = CART + "/find/eSuppliers";
    static final String RECEIPT = CART + "/receipt/";
    static final String ADDRS = RECEIPT + "addr";
    static final String GENERATE = CART + "/gene/purchase";
    static final String CANCEL = CART + "/ebuss/order/cancel";

    static final String INQUIRIES = StoreroomFlowEndpoints.INQUIRIES;

    static boolean handles(String method, String path, Map<String, String> query, JSONObject body) {
        return (method.equals("GET") && (path.equals(PURCHASES + "/purchaseings") || path.equals(PURCHASES + "/completed")))
                || (method.equals("DELETE") && path.equals(PURCHASES) && !query.containsKey("id") && !body.containsKey("id"))
                || (method.equals("PUT") && path.equals(PURCHASES) && body.containsKey("id") && body.containsKey("remark"))
                || (method.equals("GET") && path.equals(WAREHOUSE_PARTS) && query.get("warehouseId") != null && !query.get("warehouseId").isEmpty())
                || (method.equals("GET") && (path.equals(CART) || path.startsWith(OFFERS + "/part/") || path.startsWith(CART + "/find/eSuppiers/")))
                || (method.equals("DELETE") && path.startsWith(CART + "/del/"))
                || (method.equals("POST") && !body.isEmpty() && (path.equals(CART) || path.startsWith(RECEIPT)
                    || path.equals(GENERATE) || path.equals(CANCEL) || path.equals(INQUIRIES)));
    }

    static JSONObject answer(RecordStore store, String method, String path, Map<String, String> query, JSONObject body) {
        List<JSONObject> data = new ArrayList<>();
        if (path.equals(INQUIRIES)) {
            body.put("status", 0);
            body.put("details", new JSONArray());
            JSONArray id = new JSONArray();
            id.add(store.add(INQUIRIES, body).get("id"));
            return ErpServer.envelope(200, "成功", id);
        } else if (path.startsWith(PURCHASES)) {
            if (method.equals("PUT")) {
                body.put("status", CANCELLED);
                data = store.update(PURCHASES, body);
            } else {
                for (JSONObject purchase : store.collection(PURCHASES)) {
                    int status = purchase.getIntValue("status");
                    if (method.equals("DELETE") ? status == CANCELLED
                            : path.endsWith("/completed") ? status == 3 : status != 3 && status != CANCELLED) {
                        data.add(purchase);
                    }
                }
                return ErpServer.envelope(200, "成功", IndexEndpoints.page(data, query));
            }
        } else if (path.equals(WAREHOUSE_PARTS)) {
            Map<String, String> rest = new HashMap<>(query);
            String warehouse = rest.remove("warehouseId");
            rest.remove(RecordStore.PAGE_INDEX);
            rest.remove(RecordStore.PAGE_SIZE);
            for (Object row : JSON.parseArray(ErpServer.answer("GET", WAREHOUSE_PARTS, rest, "").getString("data"))) {
                if (inWarehouse(store, (JSONObject) row, warehouse)) {
                    data.add((JSONObject) row);
                }
            }
            return ErpServer.envelope(200, "成功", IndexEndpoints.page(data, query));
        } else if (path.startsWith(RECEIPT)) {
            data = address(store, path, body);
        } else if (path.equals(GENERATE)) {
            return generate(store, body);
        } else if (path.equals(CANCEL)) {
            for (JSONObject purchase : store.collection(PURCHASES)) {
                if (String.valueOf(purchase.get("onlineNo")).equals(body.getString("orderId"))) {
                    purchase.put("status", CANCELLED);
                    purchase.put("remark", body.get("reason"));
                    data.add(purchase);
                }
            }
        } else {
            data = cart(store, method, path, body);
        }
        return ErpServer.envelope(200, "成功", new JSONArray(new ArrayList<Object>(data)));
    }

    /** Whether the part is placed in the warehouse or has had a batch there, even one since run out. */
    static boolean inWarehouse(RecordStore store, JSONObject part, String warehouse) {
        boolean there = warehouse.equals(part.getString("warehouseId"));
        for (JSONObject batch : store.collection(StockEndpoints.batches(part))) {
            there |= warehouse.equals(batch.getString("warehouseId"));
        }
        return there;
    }

    /**
     * Gives each line of a new purchase the name, code, spec, brand and property of its part, and its total;
     * a waiting demand of the part is bought by it.
     */
    static void describeLines(RecordStore store, JSONArray lines) {
        for (int i = 0; lines != null && i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject part = store.first(StoreroomEndpoints.PARTS, "partId", line.getString("partId"));
            StockEndpoints.describe(line, part);
            line.put("partBrand", part == null ? null : part.get("partBrand"));
            JSONObject demand = store.first(StoreroomEndpoints.DEMANDS, "partId", line.getString("partId"));
            if (demand != null) {
                store.remove(StoreroomEndpoints.DEMANDS, demand.getString("id"));
            }
            line.put("totalPrice", line.getBigDecimal("purchasePrice") == null ? BigDecimal.ZERO
                    : line.getBigDecimal("purchasePrice").multiply(new BigDecimal(line.getIntValue("amount"))));
        }
    }

    /** The cart's lines, as added, counted, deleted and answered. */
    private static List<JSONObject> cart(RecordStore store, String method, String path, JSONObject body) {
        List<JSONObject> data = new ArrayList<>();
        if (path.startsWith(OFFERS + "/part/")) {
            return store.find(OFFERS, query("spPartId", path.substring(path.lastIndexOf('/') + 1)));
        }
        if (path.startsWith(CART + "/find/eSuppiers/")) {
            return store.find(OFFERS, query("partServerId", path.split("/")[path.split("/").length - 2]));
        }
        if (method.equals("DELETE")) {
            return store.remove(CART_PARTS, path.substring(path.lastIndexOf('/') + 1));
        }
        if (method.equals("POST")) {
            JSONObject line = JSON.parseObject(body.toJSONString().replace("\"null\"", "null"));
            line.put("num", line.getIntValue("num"));
            line.put("price", line.getBigDecimal("price") == null ? BigDecimal.ZERO : line.getBigDecimal("price"));
            for (JSONObject held : store.collection(CART_PARTS)) {
                if (held.getString("id").equals(line.getString("cartDetlId"))) {
                    held.put("num", line.get("num"));
                    return store.update(CART_PARTS, held);
                }
                if (line.get("cartDetlId") == null && String.valueOf(held.get("serverPartId")).equals(line.getString("serverPartId"))
                        && held.getString("partServerId").equals(line.getString("partServerId"))) {
                    held.put("num", held.getIntValue("num") + line.getIntValue("num"));
                    return store.update(CART_PARTS, held);
                }
            }
            JSONObject part = store.first(StoreroomEndpoints.PARTS, "partId", line.getString("spPartId"));
            if (part != null) {
                line.put("oriPartName", part.get("name"));
                line.put("oriPartBrand", part.get("partBrand"));
                line.put("oriPartCode", part.get("code"));
            }
            line.remove("cartDetlId");
            line = store.add(CART_PARTS, line);
            line.put("cartDetlId", line.get("id"));
            data.add(line);
            return data;
        }
        JSONObject cart = new JSONObject(true);
        int pieces = 0;
        List<JSONObject> lines = store.collection(CART_PARTS);
        for (JSONObject line : lines) {
            line.put("totalPrice", line.getBigDecimal("price").multiply(new BigDecimal(line.getIntValue("num"))));
            pieces += line.getIntValue("num");
        }
        cart.put("cartParts", lines);
        cart.put("curPartsNum", pieces);
        data.add(cart);
        return data;
    }

    private static Map<String, String> query(String field, String value) {
        Map<String, String> query = new HashMap<>();
        query.put(field, value);
        return query;
    }

    /** Saves an address (new, changed or made default), or answers one with the freight of the parts asked. */
    private static List<JSONObject> address(RecordStore store, String path, JSONObject body) {
        List<JSONObject> data = new ArrayList<>();
        if (path.equals(ADDRS)) {
            Object id = body.remove("receiptAddrId");
            JSONObject held = store.first(ADDRS, "receiptAddrId", String.valueOf(id));
            if (held == null) {
                body.put("isDefault", 0);
                JSONObject added = store.add(ADDRS, body);
                added.put("receiptAddrId", added.get("id"));
                data.add(added);
            } else if (Integer.valueOf(1).equals(body.getInteger("isDefault"))) {
                for (JSONObject addr : store.collection(ADDRS)) {
                    addr.put("isDefault", addr == held ? 1 : 0);
                }
                data.add(held);
            } else {
                body.remove("isDefault");
                held.putAll(body);
                data.add(held);
            }
            return data;
        }
        double freight = 0;
        JSONArray parts = body.getJSONArray("serverCartPartsParam");
        for (int i = 0; parts != null && i < parts.size(); i++) {
            JSONObject offer = store.first(OFFERS, "serverPartId", parts.getJSONObject(i).getString("serverPartId"));
            freight += offer == null ? 0 : parts.getJSONObject(i).getIntValue("num") * offer.getDoubleValue("freight");
        }
        JSONObject answer = new JSONObject(true);
        if (path.endsWith("default/addr")) {
            JSONObject addr = store.first(ADDRS, "isDefault", "1");
            if (addr == null) {
                return data;
            }
            answer.putAll(addr);
        } else {
            answer.put("province", body.get("province"));
            answer.put("city", body.get("city"));
        }
        answer.put("freight", freight);
        data.add(answer);
        return data;
    }

    /** One unpaid online purchase per e-supplier of the cart lines bought; the lines leave the cart. */
    private static JSONObject generate(RecordStore store, JSONObject body) {
        Map<String, JSONArray> bySupplier = new LinkedHashMap<>();
        JSONArray bought = body.getJSONArray("cartParts");
        for (int i = 0; bought != null && i < bought.size(); i++) {
            JSONObject line = bought.getJSONObject(i);
            String supplier = line.getString("partServerId");
            if (!bySupplier.containsKey(supplier)) {
                bySupplier.put(supplier, new JSONArray());
            }
            bySupplier.get(supplier).add(line);
        }
        JSONArray prePurchases = new JSONArray();
        for (Map.Entry<String, JSONArray> e : bySupplier.entrySet()) {
            JSONObject purchase = new JSONObject(true);
            JSONArray lines = new JSONArray();
            BigDecimal total = BigDecimal.ZERO;
            for (int i = 0; i < e.getValue().size(); i++) {
                JSONObject cartLine = e.getValue().getJSONObject(i);
                JSONObject held = store.first(CART_PARTS, "id", cartLine.getString("id"));
                if (held != null) {
                    purchase.put("supplierName", held.get("partServerName"));
                    store.remove(CART_PARTS, cartLine.getString("id"));
                }
                JSONObject line = new JSONObject(true);
                line.put("partId", cartLine.get("spPartId"));
                line.put("amount", cartLine.getIntValue("num"));
                line.put("purchasePrice", cartLine.getBigDecimal("price"));
                lines.add(line);
            }
            describeLines(store, lines);
            for (int i = 0; i < lines.size(); i++) {
                total = total.add(lines.getJSONObject(i).getBigDecimal("totalPrice"));
            }
            purchase.put("supplierId", Integer.valueOf(e.getKey()));
            purchase.put("status", 0);
            purchase.put("isOnline", 1);
            purchase.put("payStatus", 0);
            purchase.put("allPrice", total);
            purchase.put("purchaseTime", System.currentTimeMillis());
            ErpServer.sign(purchase, "purchaser", "purchaserName");
            purchase.put("deliver", body.get("deliver"));
            purchase.put("list", lines);
            store.add(PURCHASES, purchase);
            purchase.put("onlineNo", "EB" + purchase.get("id"));
            JSONObject pre = new JSONObject(true);
            pre.put("purchaseId", purchase.get("id"));
            pre.put("esupplierOrderId", purchase.get("onlineNo"));
            pre.put("serverparts", e.getValue());
            pre.put("deliver", body.get("deliver"));
            prePurchases.add(pre);
        }
        JSONObject result = new JSONObject(true);
        result.put("prePurchases", prePurchases);
        JSONArray data = new JSONArray();
        data.add(result);
        return ErpServer.envelope(200, "成功", data);
    }
}
