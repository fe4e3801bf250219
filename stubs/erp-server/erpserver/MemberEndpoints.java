// Stand-in for the shop's ERP server: owners' member data (stored value, VIP, packages) and the coupons granted to them.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * The shop's coupons are the records of COUPONS, an owner's member data ({ownerId, balance, isVip,
 * mealItems, coupons}) a record of MEALS. POST sp/coupons/send {id, count, ownerIds, ...} grants
 * count of that coupon to each owner: one record of OWNER_COUPONS per owner, under the names the
 * app's WorkOrderCouponsResult reads, effective effectDay days after the grant and valid volidDays
 * days (0: no end). GET sp/owner_meals/all/{ownerId} answers the owner's member data with the
 * granted coupons after its own, as the one-element list the app parses ([] for no member).
 */
public class MemberEndpoints {

    static final String COUPONS = ErpServer.DEF + "sp/coupons";
    static final String SEND = COUPONS + "/send";
    static final String MEALS = ErpServer.DEF + "sp/owner_meals";
    static final String ALL = MEALS + "/all/";
    static final String OWNER_COUPONS = ErpServer.DEF + "sp/owner_coupons";
    static final long DAY = IndexEndpoints.DAY;

    static boolean handles(String method, String path) {
        return method.equals("POST") && path.equals(SEND) || method.equals("GET") && path.matches(ALL + "\\d+");
    }

    static JSONObject answer(RecordStore store, String path, JSONObject body) {
        JSONArray data = new JSONArray();
        if (path.equals(SEND)) {
            JSONObject coupon = store.first(COUPONS, "id", body.getString("id"));
            coupon = coupon == null ? body : coupon;
            long effect = System.currentTimeMillis() + coupon.getIntValue("effectDay") * DAY;
            int days = coupon.getIntValue("volidDays");
            JSONArray owners = body.getJSONArray("ownerIds");
            for (int i = 0; owners != null && i < owners.size(); i++) {
                JSONObject granted = new JSONObject(true);
                granted.put("ownerId", owners.getInteger(i));
                granted.put("couponId", coupon.get("id"));
                granted.put("couponName", coupon.getString("name"));
                granted.put("money", coupon.get("money"));
                granted.put("usableRange", coupon.getIntValue("usableRange"));
                granted.put("usableItems", coupon.getString("usableItems"));
                granted.put("usableItemNames", coupon.getString("usableItemNames"));
                granted.put("remainCount", body.getIntValue("count"));
                granted.put("effectTime", effect);
                granted.put("expireTime", days == 0 ? 0L : effect + days * DAY);
                data.add(store.add(OWNER_COUPONS, granted));
            }
            return ErpServer.envelope(200, "成功", data);
        }
        String ownerId = path.substring(ALL.length());
        JSONObject member = store.first(MEALS, "ownerId", ownerId);
        JSONArray coupons = new JSONArray();
        if (member != null && member.getJSONArray("coupons") != null) {
            coupons.addAll(member.getJSONArray("coupons"));
        }
        for (JSONObject granted : store.collection(OWNER_COUPONS)) {
            if (ownerId.equals(granted.getString("ownerId"))) {
                coupons.add(granted);
            }
        }
        if (member != null || !coupons.isEmpty()) {
            JSONObject out = new JSONObject(true);
            out.put("balance", 0);
            out.put("isVip", 0);
            out.put("mealItems", new JSONArray());
            if (member != null) {
                out.putAll(member);
            }
            out.put("coupons", coupons);
            data.add(out);
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** The balance of the owner's stored-value card; 0 when the owner has none. */
    static BigDecimal balance(RecordStore store, String ownerId) {
        JSONObject member = store.first(MEALS, "ownerId", ownerId);
        return member == null ? BigDecimal.ZERO : FinanceEndpoints.money(member, "balance");
    }
}
