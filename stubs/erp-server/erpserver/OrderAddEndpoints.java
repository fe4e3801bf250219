// Stand-in for the shop's ERP server: parts put on an order's item, and reminders added from an order.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * POST sp/order_item_parts/add {orderUuid, orderItemId, itemParts [{partId, partName, amount}]}
 * puts the parts, priced from the shop's stock (sp/shop_parts), in the item's itemDetails: allPrice
 * (and, until a discount, realPrice) is the price times the amount; each part is numbered (id) across
 * the shop's items, as the storeroom names the part it takes out by that id.
 * POST spremindsource/{orderUuid} {remindSources [{itemNo, days}]} adds one open item reminder
 * (remindType 1) per service item, due after its days; GET spremindsource/order/{orderUuid}/reminds
 * lists the order's open reminders.
 */
public class OrderAddEndpoints {

    static final String PARTS_ADD = ErpServer.DEF + "sp/order_item_parts/add";
    static final String SHOP_PARTS = StoreroomEndpoints.PARTS;
    static final String REMIND_ADD = ErpServer.DEF + "spremindsource/";
    static final String ORDER_REMINDS = REMIND_ADD + "order/";
    static final long DAY = 86_400_000L;

    static boolean handles(String method, String path, JSONObject body) {
        return (method.equals("POST") && path.equals(PARTS_ADD))
                || (method.equals("POST") && path.startsWith(REMIND_ADD) && body.containsKey("remindSources"))
                || (method.equals("GET") && path.startsWith(ORDER_REMINDS) && path.endsWith("/reminds"));
    }

    static JSONObject answer(RecordStore store, String path, JSONObject body) {
        if (path.equals(PARTS_ADD)) {
            return addParts(store, body);
        }
        JSONArray data = new JSONArray();
        if (path.startsWith(ORDER_REMINDS)) {
            String orderUuid = path.substring(ORDER_REMINDS.length()).split("/")[0];
            for (JSONObject remind : store.collection(RemindEndpoints.REMINDS)) {
                if (orderUuid.equals(remind.getString("orderUuid")) && remind.getIntValue("status") == 0) {
                    data.add(remind);
                }
            }
            return ErpServer.envelope(200, "成功", data);
        }
        JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", path.substring(REMIND_ADD.length()));
        JSONArray sources = body.getJSONArray("remindSources");
        if (order == null || sources == null || sources.isEmpty()) {
            return ErpServer.envelope(order == null ? 404 : 401, order == null ? "工单不存在" : "请选择提醒项目", data);
        }
        for (int i = 0; i < sources.size(); i++) {
            JSONObject source = sources.getJSONObject(i);
            JSONObject item = RecEndpoints.find(store, OrderEndpoints.SERVICE_ITEMS, "no", source.getString("itemNo"));
            JSONObject remind = new JSONObject(true);
            remind.put("orderUuid", order.get("uuid"));
            remind.put("remindType", 1);
            remind.put("remindTypeName", "项目提醒");
            remind.put("plateNo", order.get("plateNo"));
            remind.put("ownerName", order.get("name"));
            remind.put("mobile", order.get("mobile"));
            remind.put("content", item != null ? item.getString("name") : source.getString("itemNo"));
            remind.put("status", 0);
            remind.put("createTime", System.currentTimeMillis());
            remind.put("remindTime", System.currentTimeMillis() + source.getIntValue("days") * DAY);
            store.add(RemindEndpoints.REMINDS, remind);
            remind.put("spRemindSourceId", remind.get("id"));
            data.add(remind);
        }
        return ErpServer.envelope(200, "成功", data);
    }

    static JSONObject addParts(RecordStore store, JSONObject body) {
        JSONArray data = new JSONArray();
        JSONObject item = RecEndpoints.find(store, OrderEndpoints.ITEMS, "id", body.getString("orderItemId"));
        if (item == null) {
            return ErpServer.envelope(404, "项目不存在", data);
        }
        JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", item.getString("orderUuid"));
        if (order != null && order.getIntValue("status") > 6) {
            return ErpServer.envelope(403, "工单已结算", data);
        }
        JSONArray parts = body.getJSONArray("itemParts");
        if (parts == null || parts.isEmpty()) {
            return ErpServer.envelope(401, "请选择材料", data);
        }
        JSONArray details = item.getJSONArray("itemDetails") != null ? item.getJSONArray("itemDetails") : new JSONArray();
        int last = 0;
        for (JSONObject each : store.collection(OrderEndpoints.ITEMS)) {
            JSONArray kept = each.getJSONArray("itemDetails");
            for (int i = 0; kept != null && i < kept.size(); i++) {
                last = Math.max(last, kept.getJSONObject(i).getIntValue("id"));
            }
        }
        for (int i = 0; i < parts.size(); i++) {
            JSONObject part = parts.getJSONObject(i);
            JSONObject stock = RecEndpoints.find(store, SHOP_PARTS, "partId", part.getString("partId"));
            BigDecimal price = stock != null && stock.getBigDecimal("price") != null ? stock.getBigDecimal("price") : BigDecimal.ZERO;
            BigDecimal amount = part.getBigDecimal("amount") != null ? part.getBigDecimal("amount") : BigDecimal.ONE;
            JSONObject detail = new JSONObject(true);
            detail.put("id", ++last);
            detail.put("orderUuid", item.get("orderUuid"));
            detail.put("orderItemId", item.get("id"));
            detail.put("detailType", 1);
            detail.put("partId", part.get("partId"));
            detail.put("partName", part.getString("partName"));
            detail.put("partBrand", stock != null ? stock.get("partBrand") : null);
            detail.put("amount", amount);
            detail.put("price", price);
            detail.put("singlePrice", price);
            detail.put("originalPrice", price);
            detail.put("allPrice", price.multiply(amount));
            detail.put("realPrice", price.multiply(amount));
            detail.put("status", 0);
            details.add(detail);
        }
        item.put("itemDetails", details);
        if (order != null) {
            OrderEndpoints.withItems(store, order);
        }
        data.add(item);
        return ErpServer.envelope(200, "成功", data);
    }
}
