// Stand-in for the shop's ERP server: today's reminders and return visits, and dealing with them.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Reminders are kept in REMINDS (status 0 open, 1 dealt with, with cancelTime). "today/reminds"
 * answers one page of open ones, [{len, results}]: blRemind 1 those due by the end of today, 0 those
 * without a due date, optionally of one remindType. "del" marks the listed remindSourceIds dealt with.
 * "his/reminds?orderUuid=&plateNo=" answers a car's open reminders (those of the order or the
 * plate) as RemindCarResult: items (remindType 1), insurance (2) and the others.
 */
public class RemindEndpoints {

    static final String REMINDS = "mobile/def/spremindsource/reminds";
    static final String TODAY = "mobile/def/spremindsource/today/reminds";
    static final String DEAL = "mobile/def/spremindsource/del";
    static final String CAR = "mobile/def/spremindsource/his/reminds";

    static boolean handles(String path) {
        return path.equals(TODAY) || path.equals(DEAL) || path.equals(CAR);
    }

    /** The open reminders of the order's car: those added on the order or held for its plate. */
    static List<JSONObject> carReminds(RecordStore store, JSONObject order) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject remind : store.collection(REMINDS)) {
            boolean ours = String.valueOf(order.get("uuid")).equals(remind.getString("orderUuid"))
                    || String.valueOf(order.get("plateNo")).equals(remind.getString("plateNo"));
            if (ours && remind.getIntValue("status") == 0) {
                found.add(remind);
            }
        }
        return found;
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body) {
        JSONArray data = new JSONArray();
        if (path.equals(CAR)) {
            JSONObject order = new JSONObject();
            order.put("uuid", query.get("orderUuid"));
            order.put("plateNo", query.get("plateNo"));
            JSONObject car = new JSONObject(true);
            JSONArray items = new JSONArray(), insurance = new JSONArray(), others = new JSONArray();
            for (JSONObject remind : carReminds(store, order)) {
                int type = remind.getIntValue("remindType");
                (type == 1 ? items : type == 2 ? insurance : others).add(remind);
            }
            car.put("xiangMuTiXing", items);
            car.put("baoXianTiXing", insurance);
            car.put("cheWuDaiBan", new JSONArray());
            car.put("otherTiXing", others);
            car.put("totalCount", items.size() + insurance.size() + others.size());
            data.add(car);
            return ErpServer.envelope(200, "成功", data);
        }
        if (path.equals(DEAL)) {
            JSONArray ids = body.getJSONArray("remindSourceIds");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                String id = ids.getJSONObject(i).getString("remindSourceId");
                for (JSONObject remind : store.collection(REMINDS)) {
                    if (String.valueOf(remind.get("spRemindSourceId")).equals(id)) {
                        remind.put("status", 1);
                        remind.put("cancelTime", System.currentTimeMillis());
                    }
                }
            }
            return ErpServer.envelope(200, "成功", data);
        }
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        boolean dated = !"0".equals(query.get("blRemind"));
        String type = query.get("remindType");
        int size = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : 30;
        int skip = (query.containsKey("pageIndex") ? Integer.parseInt(query.get("pageIndex")) - 1 : 0) * size;
        JSONArray results = new JSONArray();
        int len = 0;
        for (JSONObject remind : store.collection(REMINDS)) {
            Long due = remind.getLong("remindTime");
            boolean in = remind.getIntValue("status") == 0 && (type == null || type.equals(remind.getString("remindType")))
                    && (dated ? due != null && due <= end.getTimeInMillis() : due == null);
            if (in) {
                len++;
                if (skip-- <= 0 && results.size() < size) {
                    results.add(remind);
                }
            }
        }
        JSONObject page = new JSONObject(true);
        page.put("len", len);
        page.put("results", results);
        data.add(page);
        return ErpServer.envelope(200, "成功", data);
    }
}
