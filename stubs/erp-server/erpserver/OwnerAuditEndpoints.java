// Stand-in for the shop's ERP server: the audit of car owners' member registrations.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Applications are kept in APPLIES with their status: 0 pending, 1 passed, 2 rejected.
 * sp/owners/audit/apply/status/{status}/list answers one page of those of that status; PUT
 * sp/owners/audit/apply/succ {id} passes a pending one, PUT .../fail {id, rejectReason} rejects it
 * with its reason.
 */
public class OwnerAuditEndpoints {

    static final String APPLIES = ErpServer.DEF + "sp/owners/audit/apply";
    static final String BY_STATUS = APPLIES + "/status/";

    static boolean handles(String method, String path) {
        return method.equals("GET") && path.matches(BY_STATUS + "\\d+/list")
                || method.equals("PUT") && (path.equals(APPLIES + "/succ") || path.equals(APPLIES + "/fail"));
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body) {
        if (path.startsWith(BY_STATUS)) {
            Map<String, String> ofStatus = new LinkedHashMap<>(query);
            ofStatus.put("status", path.substring(BY_STATUS.length(), path.lastIndexOf('/')));
            JSONArray data = new JSONArray();
            data.addAll(store.find(APPLIES, ofStatus));
            return ErpServer.envelope(200, "成功", data);
        }
        JSONObject apply = store.first(APPLIES, "id", body.getString("id"));
        if (apply == null || apply.getIntValue("status") != 0) {
            return ErpServer.envelope(400, "没有待审核的申请", new JSONArray());
        }
        apply.put("status", path.endsWith("/succ") ? 1 : 2);
        apply.put("rejectReason", body.getString("rejectReason"));
        return ErpServer.envelope(200, "成功", new JSONArray());
    }
}
