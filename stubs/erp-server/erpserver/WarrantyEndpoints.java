// Stand-in for the shop's ERP server: the AUI extended warranty applied for on a work order, and the list of applications.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * An order sold with the warranty (tyWarranty 1) carries its terms: auiDeadline, deductible, amount,
 * premium and oilType. GET sp/extendWarranty/getOrderInfo/{orderUuid} answers the application form
 * of the order (AuiApplyResult): the order's plate, owner, mobile, mileage and terms (oilType 1 when
 * it names none), its car's VIN, brandId, brand (brand and serial), carModel and price
 * (DocEndpoints.price), the register date of the car's licence (car/vl, else 0: to be picked), and
 * the caller's shop's phone as fixPhoneNo.
 * POST sp/extendWarranty/applyExtend, a multipart form, keeps the application in LIST with its
 * fields and its photos' file names, under review (orderType 0) since now (createTime), the brand
 * as the list shows it (brandName); the application its uuid or orderNo names is taken up again,
 * its orderNum one more. The order's tyWarranty becomes 2 (applied), so its page offers no second
 * application. GET ax/aui/extended answers [{auiExtendedLists}], filtered by orderType and paged;
 * ax/aui/auiOrderNum counts them all (A), audited 2 (B), under review 0 (C) and not passed 1 (D).
 */
public class WarrantyEndpoints {

    static final String ORDER_INFO = ErpServer.DEF + "sp/extendWarranty/getOrderInfo/";
    static final String APPLY = ErpServer.DEF + "sp/extendWarranty/applyExtend";
    static final String LIST = ErpServer.DEF + "ax/aui/extended";
    static final String COUNTS = ErpServer.DEF + "ax/aui/auiOrderNum";
    static final String LICENCES = ErpServer.DEF + "car/vl";
    static final int APPLIED = 2;

    static boolean handles(String method, String path) {
        return method.equals("GET") && (path.startsWith(ORDER_INFO) || path.equals(LIST) || path.equals(COUNTS))
                || method.equals("POST") && path.equals(APPLY);
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, String text) {
        JSONArray data = new JSONArray();
        if (path.startsWith(ORDER_INFO)) {
            JSONObject order = store.first(RecEndpoints.ORDERS, "uuid", path.substring(ORDER_INFO.length()));
            if (order == null) {
                return ErpServer.envelope(404, "工单不存在", data);
            }
            data.add(orderInfo(store, order));
        } else if (path.equals(APPLY)) {
            data.add(apply(store, text));
        } else if (path.equals(LIST)) {
            JSONObject page = new JSONObject(true);
            page.put("auiExtendedLists", new JSONArray(new ArrayList<Object>(store.find(LIST, query))));
            data.add(page);
        } else {
            List<JSONObject> applications = store.collection(LIST);
            JSONObject counts = new JSONObject(true);
            counts.put("countA", applications.size());
            String[] slots = {"C", "D", "B"};
            for (int type = 0; type < slots.length; type++) {
                int n = 0;
                for (JSONObject application : applications) {
                    n += application.getIntValue("orderType") == type ? 1 : 0;
                }
                counts.put("count" + slots[type], n);
            }
            data.add(counts);
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** The application form of an order, from the order, its car and the car's licence. */
    static JSONObject orderInfo(RecordStore store, JSONObject order) {
        JSONObject car = store.first(RecEndpoints.CARS, "uuid", order.getString("carUuid"));
        car = car == null ? new JSONObject() : car;
        JSONObject licence = store.first(LICENCES, "uuid", order.getString("carUuid"));
        JSONObject caller = ErpServer.caller();
        JSONObject shop = caller == null ? null : store.first(ErpServer.SHOPS, "shopId", caller.getString("shopId"));
        JSONObject out = new JSONObject(true);
        out.put("plateNo", order.get("plateNo"));
        out.put("vin", car.get("vin") != null ? car.get("vin") : order.get("vin"));
        out.put("brandId", car.get("brandId") != null ? car.get("brandId") : 0);
        out.put("brand", (label(car, "brand") + " " + label(car, "serial")).trim());
        out.put("carModel", label(car, "model"));
        out.put("price", DocEndpoints.price(store, car));
        out.put("registerDate", licence != null && licence.get("registerDate") != null ? licence.get("registerDate") : 0);
        out.put("ownerName", order.get("name") != null ? order.get("name") : order.get("ownerName"));
        out.put("mobile", order.get("mobile") != null ? order.get("mobile") : order.get("ownerMobile"));
        out.put("mileage", order.get("mileage"));
        out.put("fixPhoneNo", shop == null ? null : shop.get("phone"));
        for (String term : new String[]{"auiDeadline", "deductible", "amount", "premium"}) {
            out.put(term, order.get(term));
        }
        out.put("oilType", order.get("oilType") != null ? order.get("oilType") : 1);
        return out;
    }

    /** A part of the car's model by name, as the car's file keeps it (…Name, else reception's …Label), or "". */
    private static String label(JSONObject car, String part) {
        Object name = car.get(part + "Name") != null ? car.get(part + "Name") : car.get(part + "Label");
        return name == null ? "" : String.valueOf(name);
    }

    /** Keeps the application the form (fields and file names, by part name) holds; the application as the answer. */
    static JSONObject apply(RecordStore store, String text) {
        JSONObject fields = new JSONObject(true);
        Matcher m = WorkshopEndpoints.PART.matcher(text);
        while (m.find()) {
            int end = text.indexOf("\r\n--", m.end());
            fields.put(m.group(1), m.group(2) != null ? m.group(2) : text.substring(m.end(), end < 0 ? text.length() : end));
        }
        JSONObject application = store.first(LIST, "uuid", fields.getString("uuid"));
        application = application != null ? application : store.first(LIST, "orderNo", fields.getString("orderNo"));
        if (application == null) {
            application = store.add(LIST, new JSONObject(true));
            application.put("uuid", "aui-" + application.get("id"));
        }
        fields.remove("uuid");
        application.putAll(fields);
        application.put("amount", fields.getBigDecimal("amount").intValue()); // whole 元, as the result screen reads it
        application.put("brandName", fields.get("brand"));
        application.put("orderType", 0);
        application.put("orderNum", application.getIntValue("orderNum") + 1);
        application.put("createTime", System.currentTimeMillis());
        JSONObject order = store.first(RecEndpoints.ORDERS, "uuid", fields.getString("orderNo"));
        if (order != null) {
            order.put("tyWarranty", APPLIED);
        }
        return application;
    }
}
