// Stand-in for the shop's ERP server: customer files (owner, car, merging cars), the car-insurance
// query by plate number, the shop's own car models.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * "sp/carmobile/iclicenseNo?plateNo=" answers the insurer's record of that plate (licenseNo) with
 * code 0, code -1 when the insurer has no record, -2 when the shop's query count (getcarIccount
 * restTimes) is used up; each query is noted in the history (one record a plate, status 3 found,
 * 1 not found) and takes one from the count, unless the plate was already asked today.
 * GET "sp/carmobile/gethistory" answers that history, filtered and paged; asked with ignore=1 and
 * updateTime (忽略 on a row not found), it first marks the query of that queryTime ignored, the two
 * being no filters then.
 * GET "car/carinfo/{uuid}" answers the car's file under the files tab's names (brandName,
 * serialName, modelName, as reception keeps them as labels) with its price ({@link #price}).
 * PUT "sp/owners/basic/{ownerId}" saves the owner's fields and answers status 1 with the owner's id;
 * a mobile another owner holds answers status 0 with a message, unless confirmChangeMobile is set:
 * then this owner's cars go to the owner holding it, who is answered (status 1).
 * PUT "car/carinfo" {uuid, ...} saves a car (status 1, its carUuid and plateNo); a plate or VIN
 * another car holds answers status 0 with both cars (newCar, oldCar) to be merged, unless
 * confirmChangePlateNoVin is set. POST "sp/owners/mergeCarInfo" {mainCarUuid, carUuids} drops the
 * other cars and answers the main one.
 * PUT "car/tyre" {form1..form5: tyre} saves each wheel's tyre by its id.
 * POST "sp/car_model" {brand, serial, model, year, price} keeps a model of the shop's own and
 * answers it named as the app's model lists read it (brandName, serialName, modelName).
 */
public class DocEndpoints {

    static final String QUERY = "mobile/def/sp/carmobile/iclicenseNo";
    static final String COUNT = "mobile/def/sp/carmobile/getcarIccount";
    static final String HISTORY = "mobile/def/sp/carmobile/gethistory";
    static final int NOT_FOUND = 1, FOUND = 3;

    static final String MODELS = "mobile/def/sp/car_model";

    static final String OWNERS = "mobile/def/sp/owners/basic";

    static final String MERGE = "mobile/def/sp/owners/mergeCarInfo";

    static final String TYRES = "mobile/def/car/tyre";

    static boolean handles(String method, String path) {
        return method.equals("GET") && (path.equals(QUERY) || path.equals(HISTORY) || path.startsWith(RecEndpoints.CARS + "/"))
                || method.equals("POST") && path.equals(MODELS)
                || method.equals("PUT") && (path.startsWith(OWNERS + "/") || path.equals(RecEndpoints.CARS) || path.equals(TYRES))
                || method.equals("POST") && path.equals(MERGE);
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body) {
        if (path.startsWith(OWNERS + "/")) {
            return saveOwner(store, path, body);
        }
        if (path.equals(RecEndpoints.CARS)) {
            return saveCar(store, body);
        }
        if (path.equals(HISTORY)) {
            return history(store, query);
        }
        if (path.startsWith(RecEndpoints.CARS + "/")) {
            JSONArray data = new JSONArray();
            for (JSONObject car : store.find(path, query)) {
                JSONObject out = new JSONObject(true);
                out.putAll(car);
                for (String part : new String[]{"brand", "serial", "model"}) {
                    if (out.get(part + "Name") == null) {
                        out.put(part + "Name", car.get(part + "Label"));
                    }
                }
                out.put("price", price(store, car));
                data.add(out);
            }
            return ErpServer.envelope(200, "成功", data);
        }
        if (path.equals(TYRES)) {
            JSONArray data = new JSONArray();
            for (String form : body.keySet()) {
                JSONObject tyre = body.getJSONObject(form);
                if (tyre != null && tyre.get("id") != null) {
                    data.addAll(store.update(TYRES, tyre));
                }
            }
            return ErpServer.envelope(200, "成功", data);
        }
        if (path.equals(MERGE)) {
            return mergeCars(store, body);
        }
        if (path.equals(MODELS)) {
            JSONObject model = new JSONObject(true);
            model.put("brandName", body.getString("brand"));
            model.put("serialName", body.getString("serial"));
            model.put("modelName", body.getString("model"));
            model.put("name", body.getString("model"));
            model.put("year", body.getString("year"));
            model.put("price", body.getBigDecimal("price"));
            JSONArray data = new JSONArray();
            data.add(store.add(MODELS, model));
            return ErpServer.envelope(200, "成功", data);
        }
        String plateNo = query.get("plateNo");
        List<JSONObject> counts = store.collection(COUNT);
        JSONObject result = new JSONObject(true);
        result.put("code", -1);
        JSONObject last = store.first(HISTORY, "plateNo", plateNo);
        boolean askedToday = last != null && last.getLongValue("queryTime") >= IndexEndpoints.today();
        if (!askedToday && (counts.isEmpty() || counts.get(0).getIntValue("restTimes") <= 0)) {
            result.put("code", -2);
        } else {
            if (!askedToday) {
                counts.get(0).put("restTimes", counts.get(0).getIntValue("restTimes") - 1);
            }
            JSONObject history = new JSONObject(true);
            history.put("plateNo", plateNo);
            history.put("status", NOT_FOUND);
            history.put("ignore", 0);
            for (JSONObject record : store.collection(QUERY)) {
                if (plateNo != null && plateNo.equals(record.getString("licenseNo"))) {
                    result.putAll(record);
                    result.put("code", 0);
                    history.put("status", FOUND);
                    history.put("company", record.getString("supplierName"));
                    history.put("ciEndTime", record.get("ciEndDate"));
                    history.put("ciStatus", record.getLong("ciEndDate") == null ? record.get("ciStatus")
                            : String.valueOf((record.getLongValue("ciEndDate") - System.currentTimeMillis()) / 86_400_000L));
                }
            }
            history.put("queryTime", System.currentTimeMillis());
            store.remove(HISTORY + "/" + plateNo, null);
            store.add(HISTORY, history);
        }
        JSONArray data = new JSONArray();
        data.add(result);
        return ErpServer.envelope(200, "成功", data);
    }

    /** A car's price: its own, else its model's (sp/car_model), else 0. */
    static Object price(RecordStore store, JSONObject car) {
        JSONObject model = store.first(MODELS, "id", car.getString("modelId"));
        return car.get("price") != null ? car.get("price")
                : model != null && model.get("price") != null ? model.get("price") : 0;
    }

    /** gethistory: the queries, filtered and paged; with ignore=1 the one asked at updateTime is marked ignored first. */
    static JSONObject history(RecordStore store, Map<String, String> query) {
        Map<String, String> filters = new LinkedHashMap<>(query);
        if ("1".equals(filters.remove("ignore"))) {
            String time = filters.remove("updateTime");
            for (JSONObject row : store.collection(HISTORY)) {
                if (time != null && time.equals(row.getString("queryTime"))) {
                    row.put("ignore", 1);
                }
            }
        }
        return ErpServer.envelope(200, "成功", new JSONArray(new ArrayList<Object>(store.find(HISTORY, filters))));
    }

    static JSONObject saveOwner(RecordStore store, String path, JSONObject body) {
        String ownerId = path.substring(OWNERS.length() + 1);
        String mobile = body.getString("mobile");
        JSONObject answer = new JSONObject(true);
        answer.put("status", 1);
        answer.put("ownerId", Integer.valueOf(ownerId));
        for (JSONObject other : store.collection(OWNERS)) {
            if (mobile != null && mobile.equals(other.getString("mobile"))
                    && !ownerId.equals(String.valueOf(other.get("ownerId")))) {
                if (!body.getBooleanValue("confirmChangeMobile")) {
                    JSONObject result = new JSONObject(true);
                    result.put("msg", "手机号" + mobile + "已是车主" + other.getString("name") + "的号码，是否合并到该车主？");
                    answer.put("status", 0);
                    answer.put("result", result);
                } else {
                    // Merged: this owner's cars go to the owner holding the mobile.
                    answer.put("ownerId", other.get("ownerId"));
                    for (JSONObject car : store.collection(RecEndpoints.CARS)) {
                        if (ownerId.equals(String.valueOf(car.get("ownerId")))) {
                            car.put("ownerId", other.get("ownerId"));
                        }
                    }
                }
                JSONArray data = new JSONArray();
                data.add(answer);
                return ErpServer.envelope(200, "成功", data);
            }
        }
        store.update(path, body);
        JSONArray data = new JSONArray();
        data.add(answer);
        return ErpServer.envelope(200, "成功", data);
    }

    static JSONObject saveCar(RecordStore store, JSONObject body) {
        String uuid = body.getString("uuid");
        JSONObject answer = new JSONObject(true);
        JSONObject self = null;
        JSONObject other = null;
        for (JSONObject car : store.collection(RecEndpoints.CARS)) {
            if (String.valueOf(uuid).equals(car.getString("uuid"))) {
                self = car;
            } else if (same(car, body, "plateNo") || same(car, body, "vin")) {
                other = car;
            }
        }
        if (self == null) {
            return ErpServer.envelope(400, "未找到该车辆", new JSONArray());
        }
        if (other != null && !body.getBooleanValue("confirmChangePlateNoVin")) {
            JSONObject result = new JSONObject(true);
            result.put("msg", "车辆" + other.getString("plateNo") + "已有此车牌或车架号，是否合并档案？");
            result.put("newCar", carOf(self));
            result.put("oldCar", carOf(other));
            answer.put("status", 0);
            answer.put("result", result);
        } else {
            for (String key : body.keySet()) {
                if (body.get(key) != null && !key.equals("id")) {
                    self.put(key, body.get(key));
                }
            }
            for (String part : new String[]{"brand", "serial", "model"}) {
                if (body.get(part + "Name") != null) {
                    self.put(part + "Label", body.get(part + "Name"));
                }
            }
            answer.put("status", 1);
            answer.put("carUuid", uuid);
            answer.put("plateNo", self.getString("plateNo"));
        }
        JSONArray data = new JSONArray();
        data.add(answer);
        return ErpServer.envelope(200, "成功", data);
    }

    static JSONObject mergeCars(RecordStore store, JSONObject body) {
        String main = body.getString("mainCarUuid");
        JSONArray others = body.getJSONArray("carUuids");
        JSONArray data = new JSONArray();
        for (JSONObject car : store.collection(RecEndpoints.CARS)) {
            if (others != null && others.contains(car.getString("uuid"))) {
                store.remove(RecEndpoints.CARS, String.valueOf(car.get("id")));
            } else if (String.valueOf(main).equals(car.getString("uuid"))) {
                JSONObject kept = carOf(car);
                kept.put("uuid", car.getString("uuid"));
                kept.put("ownerId", car.get("ownerId"));
                data.add(kept);
            }
        }
        return data.isEmpty() ? ErpServer.envelope(400, "未找到主档案", data) : ErpServer.envelope(200, "成功", data);
    }

    private static boolean same(JSONObject car, JSONObject body, String key) {
        String value = body.getString(key);
        return value != null && !value.isEmpty() && value.equals(car.getString(key));
    }

    /** A car as the merge list shows it. */
    private static JSONObject carOf(JSONObject car) {
        JSONObject out = new JSONObject(true);
        out.put("carUuid", car.getString("uuid"));
        out.put("plateNo", car.getString("plateNo"));
        out.put("vin", car.getString("vin"));
        out.put("name", car.getString("name"));
        out.put("mobile", car.getString("mobile"));
        out.put("model", car.getString("modelLabel"));
        return out;
    }
}
