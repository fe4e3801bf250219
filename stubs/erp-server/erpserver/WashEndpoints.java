// Stand-in for the shop's ERP server: car wash orders opened at the front desk from its wash queue.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * A car joins the wash queue (POST QUEUE) stamped with its time, and with its owner and model from
 * the car files.
 * "sp/owner_washing/receive" opens a wash order for a car: a work order in RecEndpoints.ORDERS
 * waiting for settlement (status 6), of the car's file where it has one, and the car leaves the wash
 * queue (QUEUE, by the param's id).
 * A car with an open order is refused with 408, that order as the answer.
 */
public class WashEndpoints {

    static final String QUEUE = "mobile/def/sp/owner_washing";
    static final String RECEIVE = QUEUE + "/receive";
    static final int WAITING_SETTLEMENT = 6;

    static boolean handles(String method, String path, JSONObject body) {
        return method.equals("POST") && (path.equals(RECEIVE) || (path.equals(QUEUE) && !body.isEmpty()));
    }

    static JSONObject answer(RecordStore store, String path, JSONObject param) {
        JSONArray data = new JSONArray();
        if (path.equals(QUEUE)) {
            JSONObject car = RecEndpoints.find(store, RecEndpoints.CARS, "plateNo", param.getString("plateNo"));
            param.put("ownerId", car == null ? 0 : car.getIntValue("ownerId"));
            if (car != null && param.getString("modelName") == null) {
                param.put("brandName", car.getString("brandLabel"));
                param.put("serialName", car.getString("serialLabel"));
                param.put("modelName", car.getString("modelLabel"));
                param.put("price", car.get("price"));
            }
            param.put("createTime", System.currentTimeMillis());
            data.add(store.add(QUEUE, param));
            return ErpServer.envelope(200, "成功", data);
        }
        String plate = param.getString("plateNo");
        for (JSONObject order : store.collection(RecEndpoints.ORDERS)) {
            Integer s = order.getInteger("status");
            if (plate != null && plate.equals(order.getString("plateNo")) && s != null && s < RecEndpoints.LEFT) {
                data.add(order);
                return ErpServer.envelope(408, plate + "已经进厂", data);
            }
        }
        if (param.get("id") != null) {
            store.remove(QUEUE, param.getString("id"));
        }
        JSONObject order = store.add(RecEndpoints.ORDERS, new JSONObject(true));
        order.put("uuid", "ord-" + order.get("id"));
        order.put("no", String.format("XC%06d", order.getIntValue("id")));
        order.put("plateNo", plate);
        JSONObject car = RecEndpoints.find(store, RecEndpoints.CARS, "plateNo", plate);
        order.put("carUuid", car == null ? null : car.get("uuid"));
        order.put("name", param.getString("name"));
        order.put("mobile", param.getString("mobile"));
        order.put("ownerName", param.getString("name"));
        order.put("ownerMobile", param.getString("mobile"));
        order.put("carBrand", param.getString("modelName"));
        order.put("realPrice", param.getBigDecimal("realPrice"));
        order.put("operates", param.getJSONArray("operates"));
        order.put("receiveTime", System.currentTimeMillis());
        order.put("status", WAITING_SETTLEMENT);
        order.put("orderUuid", order.get("uuid"));
        data.add(order);
        return ErpServer.envelope(200, "成功", data);
    }
}
