// Stand-in for the shop's ERP server: the log of the steps taken on each work order (操作历程).
package erpserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * Each request that takes a step on a work order (STEPS: method, path under mobile/def, name; a
 * path ending in "/" names the order after it) appends, once answered with success, an entry
 * {orderUuid, operateTypeName, description, operateTime} to LOG. The order is the one the path
 * names, else the orderUuid (or uuid) of the first record answered. POST
 * sp/orders/getOrderLogByParam {orderId} lists an order's entries in the order they were taken.
 */
public class OrderLog {

    static final String LOG = ErpServer.DEF + "sp/order_log";
    static final String[][] STEPS = {
            {"POST", "receive/commitreceive", "接车"},
            {"POST", "receive/yyJc", "预约接车"},
            {"PUT", "sp/orders/pricing/", "报价"},
            {"POST", "sp/order_item/take", "领工"},
            {"POST", "sp/order_item/allocate", "派工"},
            {"POST", "sp/order_item/start", "开工"},
            {"POST", "sp/order_item/pause", "暂停"},
            {"POST", "sp/order_item/finish", "完工"},
            {"POST", "sp/order_item/quality_test", "质检"},
            {"POST", "sp/order_item/rework", "返工"},
            {"PUT", "receive/balance/", "结算"},
            {"DELETE", "receive/balance/", "重新结算"},
            {"POST", "receive/collectMoney", "收银"},
            {"GET", "receive/takeCar/", "交车"},
    };

    /** Called with every answer: logs it when the request was a step on an order that succeeded. */
    static void note(RecordStore store, String method, String path, JSONObject answer) {
        if (answer.getIntValue("status") >= 300) {
            return;
        }
        for (String[] step : STEPS) {
            String prefix = ErpServer.DEF + step[1];
            boolean named = step[1].endsWith("/");
            if (!method.equals(step[0]) || !(named ? path.startsWith(prefix) : path.equals(prefix))) {
                continue;
            }
            JSONArray data = JSON.parseArray(answer.getString("data"));
            JSONObject done = data == null || data.isEmpty() || !(data.get(0) instanceof JSONObject)
                    ? new JSONObject() : data.getJSONObject(0);
            String uuid = named ? path.substring(prefix.length())
                    : done.getString("orderUuid") != null ? done.getString("orderUuid") : done.getString("uuid");
            if (uuid == null) {
                return;
            }
            JSONObject entry = new JSONObject(true);
            entry.put("orderUuid", uuid);
            entry.put("operateTypeName", step[2]);
            entry.put("description", describe(step[2], done));
            entry.put("operateTime", System.currentTimeMillis());
            store.add(LOG, entry);
            return;
        }
    }

    /** What the step did, from the record it answered. */
    static String describe(String step, JSONObject done) {
        JSONArray names = done.getJSONArray("spOrderItemNames");
        if (names != null) {
            String text = step + "：" + String.join("、", names.toJavaList(String.class));
            JSONArray operaters = done.getJSONArray("operaters");
            for (int i = 0; operaters != null && i < operaters.size(); i++) {
                if (operaters.getJSONObject(i).getBooleanValue("principal")) {
                    text += "，负责人" + operaters.getJSONObject(i).getString("operateName");
                }
            }
            return text;
        }
        switch (step) {
            case "接车":
            case "预约接车":
                return "车牌" + done.getString("plateNo") + "进厂";
            case "报价":
                return "报价合计￥" + done.getString("allPrice");
            case "结算":
                return "应收￥" + done.getString("allPrice") + "，税金￥" + done.getString("tax");
            case "收银":
                return "实收￥" + done.getString("payment");
            case "交车":
                return "车辆离厂";
            default:
                return step;
        }
    }

    /** The log entries of an order, oldest first. */
    static List<JSONObject> entries(RecordStore store, String orderUuid) {
        return store.find(LOG, Collections.singletonMap("orderUuid", orderUuid));
    }
}
