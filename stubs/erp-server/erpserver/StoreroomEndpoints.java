// Stand-in for the shop's ERP server: the storeroom's answers that are worked out from the stored parts.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Parts are the records of PARTS. Low stock is a part whose amount is at or below its warningValue;
 * the selling-price list is one record holding all parts; setting a selling price writes price
 * (priceType 1) or markupRate (priceType 0) into the parts named by partIds. The waiting purchase
 * list and the in/out records are asked for by POST with the page (and the records' type, -1 for
 * all) in the body. A new stock check (POST with blAll) is stored open (status 0), numbered and
 * dated.
 */
public class StoreroomEndpoints {

    static final String PARTS = ErpServer.DEF + "sp/shop_parts";
    static final String LOW = PARTS + "/stock/low";
    static final String PRICE_LIST = PARTS + "/page/stat";
    static final String SET_PRICE = PARTS + "/set/sellingprice";
    static final String DEMAND_LIST = ErpServer.DEF + "sp/demand_parts/list";
    static final String CHANGE_RECORDS = ErpServer.DEF + "sp/part/change_records";
    static final String CHECKS = ErpServer.DEF + "sp/inventory";

    static boolean handles(String method, String path, JSONObject body) {
        return (method.equals("GET") && (path.equals(LOW) || path.equals(PRICE_LIST)))
                || (method.equals("POST") && (path.equals(SET_PRICE) || path.equals(DEMAND_LIST)
                || (path.equals(CHANGE_RECORDS) && body.containsKey(RecordStore.PAGE_INDEX))
                || (path.equals(CHECKS) && body.containsKey("blAll"))));
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body) {
        JSONArray data = new JSONArray();
        if (path.equals(LOW)) {
            for (JSONObject part : store.collection(PARTS)) {
                Double amount = part.getDouble("amount");
                Double warning = part.getDouble("warningValue");
                if (amount != null && warning != null && amount <= warning) {
                    data.add(part);
                }
            }
        } else if (path.equals(PRICE_LIST)) {
            JSONObject page = new JSONObject(true);
            page.put("parts", store.collection(PARTS));
            data.add(page);
        } else if (path.equals(SET_PRICE)) {
            JSONArray ids = body.getJSONArray("partIds");
            String field = Integer.valueOf(0).equals(body.getInteger("priceType")) ? "markupRate" : "price";
            for (JSONObject part : store.collection(PARTS)) {
                if (ids != null && ids.toJSONString().matches(".*\\b" + part.get("partId") + "\\b.*")) {
                    part.put(field, body.get(field));
                    data.add(part);
                }
            }
        } else if (path.equals(CHECKS)) {
            JSONObject check = store.add(CHECKS, body);
            check.put("inventoryId", check.get("id"));
            check.put("status", 0);
            check.put("createTime", System.currentTimeMillis());
            data.add(check);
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
}
