// Stand-in for the shop's ERP server: the parts a new storage receipt can take in, as one page.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * GET sp/shop_parts?pageIndex=&pageSize=[&keyword=] (the receipt's part picker) is answered with
 * one page {results: [...]}: the stored parts whose name or code holds the keyword, page pageIndex
 * (0 and 1 both the first) of pageSize, each as a receipt line (spPartId, partName, partBrand,
 * code, spec, appModels, property) with no amount or price yet.
 */
public class PutHouseEndpoints {

    static boolean handles(String method, String path, Map<String, String> query) {
        return method.equals("GET") && path.equals(StoreroomEndpoints.PARTS) && query.containsKey(RecordStore.PAGE_INDEX);
    }

    static JSONObject answer(RecordStore store, Map<String, String> query) {
        String keyword = query.get("keyword");
        int size = query.containsKey(RecordStore.PAGE_SIZE) ? Integer.parseInt(query.get(RecordStore.PAGE_SIZE)) : Integer.MAX_VALUE;
        long skip = Math.max(0, Integer.parseInt(query.get(RecordStore.PAGE_INDEX)) - 1) * (long) size;
        JSONArray results = new JSONArray();
        for (JSONObject part : store.collection(StoreroomEndpoints.PARTS)) {
            String name = part.containsKey("partName") ? part.getString("partName") : part.getString("name");
            String code = part.containsKey("code") ? part.getString("code") : part.getString("partCode");
            if (keyword != null && !(String.valueOf(name).contains(keyword) || String.valueOf(code).contains(keyword))) {
                continue;
            }
            if (skip-- > 0 || results.size() >= size) {
                continue;
            }
            JSONObject line = new JSONObject(true);
            line.put("spPartId", part.containsKey("partId") ? part.get("partId") : part.get("id"));
            line.put("partName", name);
            line.put("code", code);
            for (String key : new String[] {"partBrand", "spec", "appModels", "property"}) {
                line.put(key, part.get(key));
            }
            results.add(line);
        }
        JSONObject page = new JSONObject(true);
        page.put("results", results);
        JSONArray data = new JSONArray();
        data.add(page);
        return ErpServer.envelope(200, "成功", data);
    }
}
