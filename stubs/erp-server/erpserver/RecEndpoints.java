// Stand-in for the shop's ERP server: the front desk's receiving of cars and its work orders in the shop.
package erpserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * Car files are kept in CARS (one per plate, by uuid), the work orders of cars in the shop in
 * ORDERS (by uuid; status 0 pre-check up to 8 handed over, 9 left the shop with its realTime,
 * 10 cancelled with its cancelTime). Receiving a car stores or updates its file, stores its owner
 * (name, mobile; gender -1, none chosen) when the owner has no file (DocEndpoints.OWNERS), and opens
 * an order received by the caller (receiveId, receiveName); a car with an open order is refused
 * with 408. Receiving a booked car (appointId, or receive/yyJc from the appointment list) marks
 * the appointment arrived (receiveTime); from the list, the order is estimated to be handed over
 * at the appointment's endTime.
 * The history (historicalrecords/sphyorder) lists the orders gone from the shop, by btype: -1 all,
 * 0 reworked in the shop (an item's inRework), 1 come back (outRework), 2 handed over later than
 * estimated, 3 cancelled; asked with a carUuid, that car's left orders as SpHyInfoResult.
 * receive/model_by_vin answers the model of the car file holding the VIN, else of one whose VIN
 * has the same first eight characters (maker and vehicle descriptor).
 */
public class RecEndpoints {

    public static final String CARS = ErpServer.DEF + "car/carinfo";
    public static final String ORDERS = ErpServer.DEF + "spcars";
    static final String BY_PLATE = ErpServer.DEF + "receive/getcarbyplateno";
    static final String MATCHING = ErpServer.DEF + "receive/matching/";
    static final String COMMIT = ErpServer.DEF + "receive/commitreceive";
    static final String CAR_ORDER = ErpServer.DEF + "spcars/carorder/";
    static final String HISTORY = ErpServer.DEF + "historicalrecords/sphyorder";
    static final String HISTORY_DETAIL = ErpServer.DEF + "historicalrecords/detail/";
    static final String BY_VIN = ErpServer.DEF + "receive/model_by_vin/";
    static final String APPOINTED = ErpServer.DEF + "receive/yyJc";
    static final String CANCEL = ErpServer.DEF + "receive";
    static final int LEFT = 9, CANCELLED = 10;
    static final String[] CANCEL_REASONS = {"服务差", "工时长", "维修工时费贵", "维修技术不好", "配件质量问题", "配件价格高", "其他"};

    static boolean handles(String method, String path, JSONObject body) {
        return path.equals(BY_PLATE) || path.startsWith(MATCHING) || path.equals(COMMIT) || path.equals(HISTORY)
                || path.startsWith(CAR_ORDER) || (path.equals(ORDERS) && body.containsKey("myflag"))
                || path.startsWith(HISTORY_DETAIL) || path.startsWith(BY_VIN) || path.equals(APPOINTED)
                || (path.equals(CANCEL) && method.equals("DELETE"));
    }

    static JSONObject answer(RecordStore store, String path, JSONObject body) {
        JSONArray data = new JSONArray();
        if (path.equals(CANCEL)) {
            return cancel(store, body);
        } else if (path.equals(APPOINTED)) {
            return receiveAppointed(store, body);
        } else if (path.startsWith(BY_VIN)) {
            JSONObject model = modelByVin(store, path.substring(BY_VIN.length()));
            if (model != null) {
                data.add(model);
            }
        } else if (path.startsWith(HISTORY_DETAIL)) {
            JSONObject order = find(store, ORDERS, "uuid", path.substring(HISTORY_DETAIL.length()));
            if (order != null) {
                data.add(historyRow(store, order));
            }
        } else if (path.equals(BY_PLATE) || path.startsWith(MATCHING)) {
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
            return history(store, body);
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
            car.put("ownerId", nextOwnerId(store));
        }
        if (car.get("ownerId") != null && store.first(DocEndpoints.OWNERS, "ownerId", car.getString("ownerId")) == null) {
            JSONObject owner = new JSONObject(true);
            owner.put("id", car.get("ownerId"));
            owner.put("ownerId", car.get("ownerId"));
            owner.put("name", param.getString("name"));
            owner.put("ownerName", param.getString("name"));
            owner.put("mobile", param.getString("mobile"));
            owner.put("company", param.getIntValue("company"));
            owner.put("gender", -1);
            store.add(DocEndpoints.OWNERS, owner);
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
        ErpServer.sign(order, "receiveId", "receiveName");
        order.put("appointId", param.getInteger("appointId"));
        order.put("status", 0);
        order.put("type", 1);
        order.put("isRescue", 0);
        order.put("itemAmount", 0);
        order.put("addItemAmount", 0);
        order.put("partInquiryAmount", 0);
        order.put("remindAmount", 0);
        order.put("orderUuid", order.get("uuid"));
        JSONObject appoint = store.first(AppointEndpoints.APPOINTS, "id", param.getString("appointId"));
        if (appoint != null) {
            appoint.put("receiveTime", order.get("receiveTime"));
            appoint.put("carUuid", car.get("uuid"));
        }
        JSONArray data = new JSONArray();
        data.add(order);
        return ErpServer.envelope(200, "成功", data);
    }

    /** An owner id above every one the cars, orders and owner files hold. */
    static int nextOwnerId(RecordStore store) {
        int last = 0;
        for (String path : new String[]{CARS, ORDERS, DocEndpoints.OWNERS}) {
            for (JSONObject each : store.collection(path)) {
                last = Math.max(last, each.getIntValue("ownerId"));
            }
        }
        return last + 1;
    }

    /**
     * receive/yyJc {appointId, plateNo, mobile, vin}: the booked car is received as at the front
     * desk, with the owner and model of the appointment and the car's file; CarOwnerIdResult.
     */
    static JSONObject receiveAppointed(RecordStore store, JSONObject body) {
        JSONObject param = new JSONObject(true);
        JSONObject car = find(store, CARS, "plateNo", body.getString("plateNo"));
        if (car != null) {
            param.putAll(car);
            param.put("brandName", car.get("brandLabel"));
            param.put("serialName", car.get("serialLabel"));
            param.put("modelName", car.get("modelLabel"));
        }
        JSONObject appoint = store.first(AppointEndpoints.APPOINTS, "id", body.getString("appointId"));
        if (appoint != null) {
            param.put("estimateTime", appoint.get("endTime"));
            for (String key : new String[]{"name", "mobile", "vin", "brandId", "serialId", "modelId", "brandName",
                    "serialName", "modelName", "price", "company"}) {
                if (appoint.get(key) != null) {
                    param.put(key, appoint.get(key));
                }
            }
        }
        param.putAll(body);
        JSONObject answer = receive(store, param);
        if (answer.getIntValue("status") != 200) {
            return answer;
        }
        JSONObject order = JSON.parseArray(answer.getString("data")).getJSONObject(0);
        JSONObject result = new JSONObject(true);
        for (String key : new String[]{"carUuid", "ownerId", "orderUuid", "receiveTime", "plateNo"}) {
            result.put(key, order.get(key));
        }
        result.put("orderNo", order.get("no"));
        JSONArray data = new JSONArray();
        data.add(result);
        return ErpServer.envelope(200, "成功", data);
    }

    /** receive (DELETE) {orderUuid, reason, reasonTypes}: an order in the shop is cancelled. */
    static JSONObject cancel(RecordStore store, JSONObject body) {
        JSONObject order = find(store, ORDERS, "uuid", body.getString("orderUuid"));
        JSONArray types = body.getJSONArray("reasonTypes");
        if (order == null || order.getIntValue("status") >= LEFT) {
            return ErpServer.envelope(403, "工单不在厂内", new JSONArray());
        }
        if (types == null || types.isEmpty()) {
            return ErpServer.envelope(401, "请选择取消原因", new JSONArray());
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < types.size(); i++) {
            int type = types.getIntValue(i);
            names.append(i > 0 ? "," : "").append(type >= 1 && type <= CANCEL_REASONS.length ? CANCEL_REASONS[type - 1] : "");
        }
        order.put("status", CANCELLED);
        order.put("cancelTime", System.currentTimeMillis());
        order.put("reason", body.getString("reason"));
        order.put("reasonTypes", names.toString());
        return ErpServer.envelope(200, "成功", new JSONArray());
    }

    /** historicalrecords/sphyorder: one page of the orders gone from the shop (see the class note). */
    static JSONObject history(RecordStore store, JSONObject body) {
        String carUuid = body.getString("carUuid");
        String plate = body.getString("plateNo");
        int btype = body.getInteger("btype") != null ? body.getIntValue("btype") : -1;
        Integer type = body.getInteger("type");
        int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 30;
        int skip = (Math.max(1, body.getIntValue("pageIndex")) - 1) * size;
        JSONArray rows = new JSONArray();
        for (JSONObject order : store.collection(ORDERS)) {
            int status = order.getIntValue("status");
            boolean in = carUuid != null ? status == LEFT && carUuid.equals(order.getString("carUuid"))
                    : status >= LEFT && inTab(store, order, btype)
                    && (type == null || type == -1 || type.equals(order.getInteger("type")))
                    && (isEmpty(plate) || String.valueOf(order.get("plateNo")).contains(plate));
            if (in && skip-- <= 0 && rows.size() < size) {
                rows.add(historyRow(store, order));
            }
        }
        if (carUuid == null) {
            return ErpServer.envelope(200, "成功", rows);
        }
        JSONObject info = new JSONObject(true);
        JSONObject car = find(store, CARS, "uuid", carUuid);
        for (String key : new String[]{"plateNo", "engineNo", "vin"}) {
            info.put(key, car == null ? null : car.get(key));
        }
        info.put("spHyOrderResults", rows);
        JSONArray data = new JSONArray();
        data.add(info);
        return ErpServer.envelope(200, "成功", data);
    }

    private static boolean inTab(RecordStore store, JSONObject order, int btype) {
        switch (btype) {
            case 0:
            case 1:
                return StatisticEndpoints.reworked(store, order, btype == 0 ? "inRework" : "outRework");
            case 2:
                return order.getLong("realTime") != null && order.getLong("estimateTime") != null
                        && order.getLongValue("realTime") > order.getLongValue("estimateTime");
            case 3:
                return order.getIntValue("status") == CANCELLED;
            default:
                return true;
        }
    }

    /**
     * An order as SpHyOrderResult: what it came to (its total once collected, else what its
     * items and parts come to), its items with their parts, rework marks and times.
     */
    static JSONObject historyRow(RecordStore store, JSONObject order) {
        JSONObject row = new JSONObject(true);
        row.putAll(order);
        row.put("orderUuid", order.get("uuid"));
        row.put("orderNo", order.get("no"));
        row.put("hasInsurance", order.getIntValue("hasInsurance"));
        row.put("orderPayPrice", order.getBigDecimal("total") != null ? order.getBigDecimal("total")
                : OrderEndpoints.withItems(store, order).getBigDecimal("allPrice"));
        JSONArray results = new JSONArray();
        int inRework = order.getIntValue("inRework"), outRework = order.getIntValue("outRework");
        for (JSONObject item : OrderEndpoints.items(store, order.getString("uuid"))) {
            JSONObject out = new JSONObject(true);
            out.put("itemId", item.get("id"));
            out.put("itemNo", item.get("itemNo"));
            out.put("itemName", item.get("itemName"));
            out.put("itemPrice", item.get("realPrice"));
            out.put("allPrice", item.get("realPrice"));
            out.put("inRework", item.get("inRework"));
            out.put("inReworkReason", item.get("inWorkReason"));
            out.put("inReworkPics", item.get("inReworkPics"));
            out.put("outRework", item.get("outRework"));
            out.put("principalName", item.get("principalName"));
            JSONArray parts = item.getJSONArray("itemDetails") != null ? item.getJSONArray("itemDetails") : new JSONArray();
            BigDecimal partPrice = BigDecimal.ZERO;
            for (int i = 0; i < parts.size(); i++) {
                BigDecimal price = parts.getJSONObject(i).getBigDecimal("realPrice");
                partPrice = partPrice.add(price != null ? price : BigDecimal.ZERO);
            }
            out.put("partPrice", partPrice);
            out.put("hyOrderItemPartResults", parts);
            results.add(out);
            inRework = Math.max(inRework, item.getIntValue("inRework"));
            outRework = Math.max(outRework, item.getIntValue("outRework"));
        }
        row.put("inRework", inRework);
        row.put("outRework", outRework);
        row.put("hyOrderItemResults", results);
        return row;
    }

    /** The model of the car file holding the VIN, else of one sharing its first eight characters. */
    static JSONObject modelByVin(RecordStore store, String vin) {
        JSONObject found = null;
        for (JSONObject car : store.collection(CARS)) {
            String own = car.getString("vin");
            if (own == null || vin.length() != 17 || isEmpty(car.getString("modelLabel"))) {
                continue;
            }
            if (own.equals(vin)) {
                found = car;
                break;
            }
            if (found == null && own.regionMatches(0, vin, 0, 8)) {
                found = car;
            }
        }
        if (found == null) {
            return null;
        }
        JSONObject model = new JSONObject(true);
        model.put("brandId", found.get("brandId"));
        model.put("brandName", found.get("brandLabel"));
        model.put("serialName", found.get("serialLabel"));
        model.put("modelName", found.get("modelLabel"));
        model.put("gearbox", found.get("gearbox"));
        model.put("price", found.get("price"));
        model.put("engine", vin.equals(found.getString("vin")) ? found.get("engineNo") : null);
        return model;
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
        out.put("remindAmount", RemindEndpoints.carReminds(store, order).size());
        return out;
    }

    static JSONObject find(RecordStore store, String path, String field, String value) {
        return store.first(path, field, value);
    }

    static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
