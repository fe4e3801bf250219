// Stand-in for the shop's ERP server: the front desk's receiving of cars and its work orders in the shop.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * Car files are kept in CARS (one per plate, by uuid), the work orders of cars in the shop in
 * ORDERS (by uuid; status 0 pre-check up to 8 handed over, 9 left the shop). Receiving a car
 * stores or updates its file and opens an order; a car with an open order is refused with 408.
 */
public class RecEndpoints {

    public static final String CARS = ErpServer.DEF + "car/carinfo";
    public static final String ORDERS = ErpServer.DEF + "spcars";
    static final String BY_PLATE = ErpServer.DEF + "receive/getcarbyplateno";
    static final String MATCHING = ErpServer.DEF + "receive/matching/";
    static final String COMMIT = ErpServer.DEF + "receive/commitreceive";
    static final String CAR_ORDER = ErpServer.DEF + "spcars/carorder/";
    static final String HISTORY = ErpServer.DEF + "historicalrecords/sphyorder";
    static final int LEFT = 9;

    static boolean handles(String method, String path, JSONObject body) {
        return path.equals(BY_PLATE) || path.startsWith(MATCHING) || path.equals(COMMIT) || path.equals(HISTORY)
                || path.startsWith(CAR_ORDER) || (path.equals(ORDERS) && body.containsKey("myflag"));
    }

    static JSONObject answer(RecordStore store, String path, JSONObject body) {
        JSONArray data = new JSONArray();
        if (path.equals(BY_PLATE) || path.startsWith(MATCHING)) {
            String plate = path.equals(BY_PLATE) ? body.getString("plateNo") : path.substring(MATCHING.length());
            for (JSONObject car : store.collection(CARS)) {
                String no = car.getString("plateNo");
                if (no != null && plate != null && (path.equals(BY_PLATE) ? no.equals(plate) : no.contains(plate))) {
                    data.add(car);
                }
            }
        } else if (path.equals(COMMIT)) {
            return receive(store, body);
        } else if (path.startsWith(CAR_ORDER)) {
            JSONObject order = find(store, ORDERS, "uuid", path.substring(CAR_ORDER.length()));
            if (order != null) {
                data.add(withCarTotals(store, order));
            }
        } else if (path.equals(HISTORY)) {
            int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 30;
            int skip = (Math.max(1, body.getIntValue("pageIndex")) - 1) * size;
            for (JSONObject order : store.collection(ORDERS)) {
                if (order.getIntValue("status") >= LEFT && skip-- <= 0 && data.size() < size) {
                    JSONObject out = new JSONObject(true);
                    out.putAll(order);
                    out.put("orderUuid", order.get("uuid"));
                    out.put("orderNo", order.get("no"));
                    data.add(out);
                }
            }
        } else {
            Integer status = body.getInteger("status");
            String plate = body.getInteger("key") != null && body.getInteger("key") == 0 ? body.getString("value") : null;
            for (JSONObject order : store.collection(ORDERS)) {
                Integer s = order.getInteger("status");
                boolean in = s != null && s < LEFT && (status == null || status == -1 || status.equals(s));
                if (in && (plate == null || String.valueOf(order.get("plateNo")).contains(plate))) {
                    JSONObject out = new JSONObject(true);
                    out.putAll(order);
                    out.put("hasIncrease", order.getIntValue("addItemAmount") > 0 ? 1 : 0);
                    if (!out.containsKey("type")) {
                        out.put("type", 1);
                    }
                    data.add(out);
                }
            }
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** receive/commitreceive: the car's file and a new work order; ReceiveResult as the answer. */
    static JSONObject receive(RecordStore store, JSONObject param) {
        String plate = param.getString("plateNo");
        if (plate == null || plate.length() < 7 || isEmpty(param.getString("name")) || isEmpty(param.getString("mobile"))) {
            return ErpServer.envelope(401, "车牌号、车主姓名和电话不能为空", new JSONArray());
        }
        for (JSONObject order : store.collection(ORDERS)) {
            Integer s = order.getInteger("status");
            if (plate.equals(order.getString("plateNo")) && s != null && s < LEFT) {
                JSONArray data = new JSONArray();
                data.add(order);
                return ErpServer.envelope(408, plate + "已经进厂", data);
            }
        }
        JSONObject car = find(store, CARS, "plateNo", plate);
        if (car == null) {
            car = store.add(CARS, new JSONObject(true));
            car.put("uuid", "car-" + car.get("id"));
            car.put("ownerId", 200 + car.getIntValue("id"));
        }
        car.put("plateNo", plate);
        for (String key : new String[]{"name", "mobile", "vin", "engineNo", "brandId", "serialId", "modelId",
                "company", "gearbox", "price"}) {
            if (param.get(key) != null) {
                car.put(key, param.get(key));
            }
        }
        car.put("brandLabel", param.getString("brandName"));
        car.put("serialLabel", param.getString("serialName"));
        car.put("modelLabel", param.getString("modelName"));
        car.put("mileage", param.getInteger("mileage"));

        JSONObject order = store.add(ORDERS, new JSONObject(true));
        order.put("uuid", "ord-" + order.get("id"));
        order.put("no", String.format("GD%06d", order.getIntValue("id")));
        order.put("carUuid", car.get("uuid"));
        order.put("plateNo", plate);
        order.put("ownerId", car.get("ownerId"));
        order.put("ownerName", param.getString("name"));
        order.put("ownerMobile", param.getString("mobile"));
        order.put("name", param.getString("name"));
        order.put("mobile", param.getString("mobile"));
        order.put("company", param.getIntValue("company"));
        order.put("repairName", param.getString("repairName"));
        order.put("repairMobile", param.getString("repairMobile"));
        order.put("carBrand", param.getString("modelName"));
        order.put("vin", param.getString("vin"));
        order.put("engineNo", param.getString("engineNo"));
        order.put("mileage", param.getInteger("mileage"));
        order.put("trouble", param.getString("trouble"));
        order.put("fuel", param.getInteger("fuel"));
        order.put("estimateTime", param.getLong("estimateTime"));
        order.put("receiveTime", System.currentTimeMillis());
        order.put("receiveId", param.getInteger("receiveId"));
        order.put("appointId", param.getInteger("appointId"));
        order.put("status", 0);
        order.put("type", 1);
        order.put("isRescue", 0);
        order.put("itemAmount", 0);
        order.put("addItemAmount", 0);
        order.put("partInquiryAmount", 0);
        order.put("remindAmount", 0);
        order.put("orderUuid", order.get("uuid"));
        JSONArray data = new JSONArray();
        data.add(order);
        return ErpServer.envelope(200, "成功", data);
    }

    /** The order with its car's visits, spending and debt over all its orders. */
    static JSONObject withCarTotals(RecordStore store, JSONObject order) {
        JSONObject out = new JSONObject(true);
        out.putAll(order);
        int times = 0;
        BigDecimal spent = BigDecimal.ZERO;
        BigDecimal arrears = BigDecimal.ZERO;
        for (JSONObject each : store.collection(ORDERS)) {
            if (String.valueOf(order.get("carUuid")).equals(String.valueOf(each.get("carUuid")))) {
                times++;
                if (each.getIntValue("status") >= 8 && each.getBigDecimal("total") != null) {
                    spent = spent.add(each.getBigDecimal("total"));
                }
                if (each.getBigDecimal("arrears") != null) {
                    arrears = arrears.add(each.getBigDecimal("arrears"));
                }
            }
        }
        out.put("totalTimes", times);
        out.put("totalConsumption", spent);
        out.put("arrears", arrears);
        return out;
    }

    static JSONObject find(RecordStore store, String path, String field, String value) {
        return store.first(path, field, value);
    }

    static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
