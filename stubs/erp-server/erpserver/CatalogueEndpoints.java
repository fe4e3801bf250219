// Stand-in for the shop's ERP server: the standard car model catalogue (brands, serials, models with prices).
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The catalogue is kept in MODELS, one record per model {brandId, brandName, serialId, serialName,
 * modelId, modelName, price}. As CarTypePojo trees loaded a level at a time: receive/getbrands
 * answers each brand once {id, name, children: []}, receive/getserials/{brandId} its serials the
 * same way, receive/getmodels/{serialId} its models {id, name, price}. receive/carModels?modelName=
 * answers one page of the model records whose brand, serial or model name holds the words.
 */
public class CatalogueEndpoints {

    static final String MODELS = ErpServer.DEF + "receive/carModels";
    static final String BRANDS = ErpServer.DEF + "receive/getbrands";
    static final String SERIALS = ErpServer.DEF + "receive/getserials/";
    static final String MODELS_OF = ErpServer.DEF + "receive/getmodels/";

    static boolean handles(String method, String path) {
        return method.equals("GET") && (path.equals(MODELS) || path.equals(BRANDS) || path.startsWith(SERIALS)
                || path.startsWith(MODELS_OF));
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query) {
        if (path.equals(MODELS)) {
            String words = query.get("modelName") == null ? "" : query.get("modelName");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject model : store.collection(MODELS)) {
                if ((model.getString("brandName") + model.getString("serialName") + model.getString("modelName")).contains(words)) {
                    found.add(model);
                }
            }
            return ErpServer.envelope(200, "成功", IndexEndpoints.page(found, query));
        }
        String level = path.equals(BRANDS) ? "brand" : path.startsWith(SERIALS) ? "serial" : "model";
        String parentKey = level.equals("serial") ? "brandId" : "serialId";
        String parent = path.substring(path.lastIndexOf('/') + 1);
        JSONArray data = new JSONArray();
        List<Object> listed = new ArrayList<>();
        for (JSONObject model : store.collection(MODELS)) {
            Object id = model.get(level + "Id");
            if ((level.equals("brand") || parent.equals(model.getString(parentKey))) && !listed.contains(id)) {
                listed.add(id);
                JSONObject row = new JSONObject(true);
                row.put("id", id);
                row.put("name", model.get(level + "Name"));
                if (level.equals("model")) {
                    row.put("price", model.get("price"));
                } else {
                    row.put("children", new JSONArray());
                }
                data.add(row);
            }
        }
        return ErpServer.envelope(200, "成功", data);
    }
}
