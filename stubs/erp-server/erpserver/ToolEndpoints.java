// Stand-in for the shop's ERP server: the EPC structure-picture look-up.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * "mingjue/checkPartsList" answers the part pictures of "mingjue/parts" whose requestPartName is
 * one of the names asked for and whose vin (where a record has one) is the VIN asked for.
 */
public class ToolEndpoints {

    static final String CHECK = "mobile/def/mingjue/checkPartsList";
    static final String PARTS = "mobile/def/mingjue/parts";

    static boolean handles(String method, String path) {
        return method.equals("POST") && path.equals(CHECK);
    }

    static JSONObject answer(RecordStore store, JSONObject body) {
        JSONArray names = body.getJSONArray("names");
        String vin = body.getString("vin");
        JSONArray data = new JSONArray();
        for (JSONObject part : store.collection(PARTS)) {
            boolean sameCar = !part.containsKey("vin") || part.getString("vin").equals(vin);
            if (sameCar && names != null && names.contains(part.getString("requestPartName"))) {
                data.add(part);
            }
        }
        return ErpServer.envelope(200, "成功", data);
    }
}
