// Stand-in for the shop's ERP server: the app's latest version record.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** "app/version/last" answers the version record with the highest number. */
public class IndexEndpoints {

    static final String VERSIONS = "mobile/def/app/version";

    static boolean handles(String path) {
        return path.equals(VERSIONS + "/last");
    }

    static JSONObject answer(RecordStore store) {
        JSONObject last = null;
        for (JSONObject version : store.collection(VERSIONS)) {
            if (last == null || version.getIntValue("number") >= last.getIntValue("number")) {
                last = version;
            }
        }
        JSONArray data = new JSONArray();
        if (last != null) {
            data.add(last);
        }
        return ErpServer.envelope(200, "成功", data);
    }
}
