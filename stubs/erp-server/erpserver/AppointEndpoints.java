// Stand-in for the shop's ERP server: the front desk's appointments (booking, audit, lists by state).
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Appointments are kept in APPOINTS; status 1 waits for audit, 2 passed, 3 refused; a passed one
 * is arrived when it has a receiveTime, overdue when its endTime has gone by. The lists answer one
 * page wrapped as [{len, pageIndex, pageSize, results}], each with its state's name (staName),
 * only the appointments of the car asked for (carUuid), and [] when the page is empty.
 */
public class AppointEndpoints {

    static final String APPOINTS = "mobile/def/sp/owner_appoints";
    static final int WAITING = 1, PASSED = 2, REFUSED = 3;

    /** Pages stored as they are under a list path (as a test may seed them) are answered by the store. */
    static boolean handles(RecordStore store, String method, String path, JSONObject body) {
        return (path.startsWith(APPOINTS + "/") && (method.equals("PUT") || (method.equals("GET") && store.collection(path).isEmpty())))
                || (path.equals(APPOINTS) && method.equals("POST") && !body.isEmpty());
    }

    static JSONObject answer(RecordStore store, String method, String path, Map<String, String> query, JSONObject body) {
        JSONArray data = new JSONArray();
        String[] part = path.substring(Math.min(path.length(), APPOINTS.length() + 1)).split("/");
        if (path.equals(APPOINTS)) {
            body.put("status", WAITING);
            body.put("createTime", System.currentTimeMillis());
            data.add(store.add(APPOINTS, body));
        } else if (part.length == 3 && part[2].equals("detl")) {
            JSONObject appoint = store.first(APPOINTS, "id", part[1]);
            JSONArray items = appoint == null ? null : appoint.getJSONArray("appointItems");
            for (int i = 0; items != null && i < items.size(); i++) {
                JSONObject item = new JSONObject(true);
                item.putAll(items.getJSONObject(i));
                item.put("appointId", appoint.get("id"));
                data.add(item);
            }
        } else if (part.length == 3 && method.equals("PUT")) {
            JSONObject appoint = store.first(APPOINTS, "id", part[1]);
            if (appoint == null) {
                return ErpServer.envelope(400, "预约不存在", data);
            }
            appoint.put("status", part[2].equals("succ") ? PASSED : REFUSED);
            appoint.put("auditTime", System.currentTimeMillis());
            if (body.containsKey("refuseReason")) {
                appoint.put("refuseReason", body.getString("refuseReason"));
            }
        } else if (part.length == 2) {
            JSONObject page = page(store, part[0], Integer.parseInt(part[1]), query);
            if (page != null) {
                data.add(page);
            }
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /**
     * "appoint/{status}": by audit state; "audit/1": passed, not arrived (isExpired: overdue); "audit/2": arrived.
     * Null when the page holds none.
     */
    private static JSONObject page(RecordStore store, String list, int state, Map<String, String> query) {
        int size = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : 30;
        int index = query.containsKey("pageIndex") ? Integer.parseInt(query.get("pageIndex")) : 1;
        String expired = query.get("isExpired");
        String carUuid = query.get("carUuid");
        JSONObject car = carUuid == null ? null : store.first(RecEndpoints.CARS, "uuid", carUuid);
        long now = System.currentTimeMillis();
        JSONArray results = new JSONArray();
        int skip = (index - 1) * size;
        for (JSONObject appoint : store.collection(APPOINTS)) {
            int status = appoint.getIntValue("status");
            if (carUuid != null && !carUuid.equals(appoint.getString("carUuid"))
                    && (car == null || !car.getString("plateNo").equals(appoint.getString("plateNo")))) {
                continue;
            }
            boolean in;
            if (list.equals("appoint")) {
                in = status == state;
            } else {
                boolean arrived = appoint.get("receiveTime") != null;
                in = status == PASSED && arrived == (state == 2)
                        && (state == 2 || expired == null || (appoint.getLongValue("endTime") < now) == expired.equals("1"));
            }
            if (in && skip-- <= 0 && results.size() < size) {
                JSONObject out = new JSONObject(true);
                out.putAll(appoint);
                out.put("staName", status == WAITING ? "待审核" : status == REFUSED ? "已拒绝"
                        : appoint.get("receiveTime") != null ? "已到店" : appoint.getLongValue("endTime") < now ? "已过期" : "待到店");
                results.add(out);
            }
        }
        if (results.isEmpty()) {
            return null;
        }
        JSONObject page = new JSONObject(true);
        page.put("len", results.size());
        page.put("pageIndex", index);
        page.put("pageSize", size);
        page.put("results", results);
        return page;
    }
}
