// Stand-in for the shop's ERP server: the items of a work order, its discounts, settlement and cashier.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The shop's service items are kept in SERVICE_ITEMS, the items put on work orders in ITEMS (by
 * orderUuid), the orders themselves in RecEndpoints.ORDERS. An order's totals are summed from its
 * items and their parts (itemDetails): itemTotal, partTotal and otherTotal (detailType 3) are what
 * they really cost after discounts, allPrice their sum, discountPrice what was taken off their
 * original prices; the sums are kept on the order too. Its offsets come from its advance payment
 * (ADVANCES), its insurance claims (INSURANCES) and the coupon and package deductions on its items.
 * Quoting (sp/orders/pricing) moves an order from 0 or 1 to dispatch (2); settling
 * (receive/balance) moves it from 6 to 7 with its tax, taking the money (receive/collectMoney)
 * from 7 to 8, handing the car over (receive/takeCar) from 8 to left (9).
 */
public class OrderEndpoints {

    public static final String SERVICE_ITEMS = ErpServer.DEF + "sp/service_item";
    public static final String ITEMS = ErpServer.DEF + "sp/order_item";
    public static final String PAY_WAYS = ErpServer.DEF + "sporderpayment/newway";
    static final String SERVICE_ALL = SERVICE_ITEMS + "/all/";
    static final String ORDER = ErpServer.DEF + "sp/orders/";
    static final String SAVE = ORDER + "save/";
    static final String BALANCE = ErpServer.DEF + "receive/balance/";
    static final String PAY_INFO = ErpServer.DEF + "sporderpayment/new/";
    static final String COLLECT = ErpServer.DEF + "receive/collectMoney";
    static final String PRICING = ORDER + "pricing/";
    static final String TAKE_CAR = ErpServer.DEF + "receive/takeCar/";
    static final String LOG = ORDER + "getOrderLogByParam";
    static final String ADVANCES = ErpServer.DEF + "receive/advance";
    static final String INSURANCES = ErpServer.DEF + "sp/order_insurance";
    static final String INSURANCE_BATCH = INSURANCES + "/batch";

    static boolean handles(String method, String path, JSONObject body) {
        return path.startsWith(SERVICE_ALL) || (method.equals("GET") && path.startsWith(ORDER))
                || (method.equals("PUT") && (path.startsWith(SAVE) || path.startsWith(PRICING))) || path.startsWith(BALANCE)
                || path.startsWith(PAY_INFO) || path.equals(COLLECT) || path.startsWith(TAKE_CAR)
                || (method.equals("POST") && (path.equals(LOG) || path.equals(ADVANCES) || path.equals(INSURANCE_BATCH)))
                || (method.equals("POST") && path.equals(ITEMS) && body.containsKey("listParam"))
                || (method.equals("PUT") && path.matches(ITEMS + "/\\d+") && body.containsKey("reasonTypes"));
    }

    static JSONObject answer(RecordStore store, String method, String path, Map<String, String> query,
                             JSONObject body) {
        JSONArray data = new JSONArray();
        if (path.startsWith(SERVICE_ALL)) {
            String orderUuid = path.substring(SERVICE_ALL.length()).split("/")[0];
            int size = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : 30;
            int skip = (Math.max(1, query.containsKey("pageIndex") ? Integer.parseInt(query.get("pageIndex")) : 1) - 1) * size;
            String words = query.get("querystr");
            for (JSONObject item : store.collection(SERVICE_ITEMS)) {
                if (words != null && !words.isEmpty() && !String.valueOf(item.get("name")).contains(words)) {
                    continue;
                }
                if (skip-- <= 0 && data.size() < size) {
                    JSONObject out = new JSONObject(true);
                    out.putAll(item);
                    out.put("isSelected", onOrder(store, orderUuid, item.getInteger("no")) ? 1 : 0);
                    data.add(out);
                }
            }
        } else if (path.equals(ITEMS)) {
            return addItems(store, body);
        } else if (path.startsWith(ITEMS + "/")) {
            JSONObject item = RecEndpoints.find(store, ITEMS, "id", path.substring(ITEMS.length() + 1));
            if (item == null) {
                return ErpServer.envelope(404, "项目不存在", data);
            }
            JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", item.getString("orderUuid"));
            if (order != null && order.getIntValue("status") > 6) {
                return ErpServer.envelope(403, "工单已结算", data);
            }
            data.addAll(store.remove(ITEMS, item.getString("id")));
            countItems(store, item.getString("orderUuid"));
        } else if (path.equals(LOG)) {
            data.addAll(OrderLog.entries(store, body.getString("orderId")));
        } else if (path.equals(ADVANCES)) {
            return advance(store, body);
        } else if (path.equals(INSURANCE_BATCH)) {
            return insurances(store, body);
        } else if (path.startsWith(PRICING)) {
            return pricing(store, path.substring(PRICING.length()));
        } else if (path.startsWith(TAKE_CAR)) {
            return takeCar(store, path.substring(TAKE_CAR.length()));
        } else if (path.startsWith(SAVE)) {
            JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", path.substring(SAVE.length()));
            if (order == null) {
                return ErpServer.envelope(404, "工单不存在", data);
            }
            save(store, order, body);
            data.add(withItems(store, order));
        } else if (path.startsWith(ORDER)) {
            JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", path.substring(ORDER.length()));
            if (order == null) {
                data.addAll(store.find(path, query)); // not a work order in the shop: a record kept there
            } else {
                data.add(withItems(store, order));
            }
        } else if (path.startsWith(BALANCE)) {
            return balance(store, method, path.substring(BALANCE.length()), body);
        } else if (path.startsWith(PAY_INFO)) {
            JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", path.substring(PAY_INFO.length()));
            if (order != null) {
                data.add(payInfo(store, order));
            }
        } else {
            return collect(store, body);
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** sp/order_item: the chosen service items (or items come back, with their outRework and reason) put on the order; the new items' ids as the answer. */
    static JSONObject addItems(RecordStore store, JSONObject param) {
        JSONArray data = new JSONArray();
        JSONArray list = param.getJSONArray("listParam");
        for (int i = 0; i < list.size(); i++) {
            JSONObject each = list.getJSONObject(i);
            String orderUuid = each.getString("orderUuid");
            JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", orderUuid);
            if (order == null || order.getIntValue("status") > 6) {
                return ErpServer.envelope(403, "工单已结算或不存在", new JSONArray());
            }
            JSONObject item = new JSONObject(true);
            item.put("orderUuid", orderUuid);
            item.put("pItemNo", each.get("parentItemNo"));
            item.put("itemNo", each.get("itemNo"));
            item.put("itemName", each.getString("itemName"));
            BigDecimal price = each.getBigDecimal("originalPrice") != null ? each.getBigDecimal("originalPrice") : BigDecimal.ZERO;
            item.put("price", price);
            item.put("singlePrice", price);
            item.put("originalPrice", price);
            item.put("allPrice", each.getBigDecimal("allPrice") != null ? each.getBigDecimal("allPrice") : price);
            item.put("realPrice", each.getBigDecimal("realPrice") != null ? each.getBigDecimal("realPrice") : price);
            item.put("discountRate", each.get("discountRate"));
            item.put("isAdd", param.getIntValue("hasIncrease"));
            item.put("status", 1);
            if (each.get("outRework") != null) { // a left order's item put back for repair (返修)
                item.put("outRework", each.get("outRework"));
                item.put("outWorkReason", each.get("outReworkReason"));
            }
            store.add(ITEMS, item);
            data.add(String.valueOf(item.get("id")));
            countItems(store, orderUuid);
        }
        return ErpServer.envelope(200, "成功", data);
    }

    static boolean onOrder(RecordStore store, String orderUuid, Integer itemNo) {
        for (JSONObject item : store.collection(ITEMS)) {
            if (orderUuid.equals(item.getString("orderUuid")) && itemNo != null && itemNo.equals(item.getInteger("itemNo"))) {
                return true;
            }
        }
        return false;
    }

    static void countItems(RecordStore store, String orderUuid) {
        JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", orderUuid);
        if (order != null) {
            order.put("itemAmount", itemCount(store, orderUuid));
            withItems(store, order);
        }
    }

    static int itemCount(RecordStore store, String orderUuid) {
        int count = 0;
        for (JSONObject item : store.collection(ITEMS)) {
            if (orderUuid.equals(item.getString("orderUuid"))) {
                count++;
            }
        }
        return count;
    }

    /** The order as OrderAndItemsResult: its fields, its items, the totals and offsets summed from them, its owner's card balance. */
    static JSONObject withItems(RecordStore store, JSONObject order) {
        JSONObject out = new JSONObject(true);
        out.putAll(order);
        String uuid = String.valueOf(order.get("uuid"));
        out.put("orderUuid", uuid);
        out.put("orderNo", order.get("no"));
        JSONArray items = new JSONArray();
        BigDecimal original = BigDecimal.ZERO;
        BigDecimal[] totals = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO}; // items, parts, others
        BigDecimal coupon = BigDecimal.ZERO;
        BigDecimal meter = BigDecimal.ZERO;
        for (JSONObject item : items(store, uuid)) {
            items.add(item);
            List<JSONObject> priced = new ArrayList<>();
            priced.add(item);
            JSONArray details = item.getJSONArray("itemDetails");
            for (int i = 0; details != null && i < details.size(); i++) {
                priced.add(details.getJSONObject(i));
            }
            for (JSONObject each : priced) {
                int kind = each == item ? 0 : each.getIntValue("detailType") == 3 ? 2 : 1;
                original = original.add(FinanceEndpoints.money(each, "allPrice"));
                totals[kind] = totals[kind].add(FinanceEndpoints.money(each, "realPrice"));
                coupon = coupon.add(deduct(each, "isVoucher")).add(deduct(each, "isPostCard"));
                meter = meter.add(deduct(each, "isPackage"));
            }
        }
        BigDecimal all = totals[0].add(totals[1]).add(totals[2]);
        JSONObject advance = store.first(ADVANCES, "orderUuid", uuid);
        BigDecimal insurance = BigDecimal.ZERO;
        for (JSONObject claim : store.collection(INSURANCES)) {
            if (uuid.equals(claim.getString("orderUuid"))) {
                insurance = insurance.add(FinanceEndpoints.money(claim, "money"));
            }
        }
        out.put("orderItems", items);
        order.put("itemTotal", totals[0]);
        order.put("partTotal", totals[1]);
        order.put("otherTotal", totals[2]);
        order.put("allPrice", all);
        order.put("discountPrice", original.subtract(all));
        for (String key : new String[]{"itemTotal", "partTotal", "otherTotal", "allPrice", "discountPrice"}) {
            out.put(key, order.get(key));
        }
        out.put("couponDeduct", coupon);
        out.put("mealsDeduct", meter);
        out.put("insuranceTotal", insurance);
        out.put("advanceDeduct", advance == null ? BigDecimal.ZERO : FinanceEndpoints.money(advance, "payment"));
        if (advance == null) {
            advance = new JSONObject(true);
            advance.put("orderUuid", uuid);
            advance.put("payment", BigDecimal.ZERO);
        }
        out.put("spOrderAdvance", advance);
        out.put("balance", MemberEndpoints.balance(store, order.getString("ownerId")));
        return out;
    }

    /** The items the front desk put on the order (live records: changes stay in the store). */
    static List<JSONObject> items(RecordStore store, String orderUuid) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : store.collection(ITEMS)) {
            if (String.valueOf(orderUuid).equals(item.getString("orderUuid"))) {
                found.add(item);
            }
        }
        return found;
    }

    /** What a coupon or package (the flag) took off an item or part. */
    static BigDecimal deduct(JSONObject record, String flag) {
        return record.getIntValue(flag) == 1 ? FinanceEndpoints.money(record, "deductMoney") : BigDecimal.ZERO;
    }

    /**
     * sp/orders/save: the real prices (discounts) of the items and their parts, the coupons and
     * packages they use, and the order's remark and deductions.
     */
    static void save(RecordStore store, JSONObject order, JSONObject param) {
        JSONArray items = param.getJSONArray("orderItems");
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject given = items.getJSONObject(i);
            JSONObject item = RecEndpoints.find(store, ITEMS, "id", given.getString("id"));
            if (item != null) {
                price(item, given);
                JSONArray details = given.getJSONArray("itemDetails");
                JSONArray kept = item.getJSONArray("itemDetails");
                for (int j = 0; details != null && kept != null && j < details.size(); j++) {
                    for (int k = 0; k < kept.size(); k++) {
                        if (String.valueOf(kept.getJSONObject(k).get("id")).equals(details.getJSONObject(j).getString("id"))) {
                            price(kept.getJSONObject(k), details.getJSONObject(j));
                        }
                    }
                }
            }
        }
        for (String key : new String[]{"remark", "useVip", "useAdvance", "mealsOffsetPrice", "estimateTime"}) {
            if (param.get(key) != null) {
                order.put(key, param.get(key));
            }
        }
    }

    /** An item's or part's real price as sent, and the coupon or package it uses. */
    static void price(JSONObject kept, JSONObject given) {
        if (given.getBigDecimal("realPrice") != null) {
            kept.put("realPrice", given.getBigDecimal("realPrice").setScale(2, RoundingMode.HALF_UP));
        }
        if (given.getBigDecimal("singlePrice") != null) {
            kept.put("singlePrice", given.getBigDecimal("singlePrice").setScale(2, RoundingMode.HALF_UP));
        }
        for (String key : new String[]{"isPackage", "isVoucher", "isPostCard", "ownerMealsId", "ownerMealsName",
                "ownerCouponId", "ownerCouponName", "deductMoney", "packageTimes"}) {
            if (given.get(key) != null) {
                kept.put(key, given.get(key));
            }
        }
    }

    /** sp/orders/pricing: the quote of an order with items moves it from pre-check or quote to dispatch. */
    static JSONObject pricing(RecordStore store, String uuid) {
        JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", uuid);
        JSONArray data = new JSONArray();
        if (order == null) {
            return ErpServer.envelope(400, "工单不存在", data);
        }
        if (itemCount(store, uuid) == 0) {
            return ErpServer.envelope(400, "工单没有项目,不能报价", data);
        }
        if (order.getIntValue("status") <= 1) {
            order.put("status", 2);
        }
        data.add(withItems(store, order));
        return ErpServer.envelope(200, "成功", data);
    }

    /** receive/takeCar: a paid order's car leaves the shop (9) with its leave time; the order goes to the history. */
    static JSONObject takeCar(RecordStore store, String uuid) {
        JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", uuid);
        JSONArray data = new JSONArray();
        if (order == null || order.getIntValue("status") != 8) {
            return ErpServer.envelope(400, "工单未收银,不能交车", data);
        }
        order.put("status", RecEndpoints.LEFT);
        order.put("realTime", System.currentTimeMillis());
        order.put("leaveTime", order.get("realTime"));
        data.add(order);
        return ErpServer.envelope(200, "成功", data);
    }

    /** receive/advance: the advance paid on an order, one per order (a second one replaces it), at createTime. */
    static JSONObject advance(RecordStore store, JSONObject param) {
        JSONArray data = new JSONArray();
        if (RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", param.getString("orderUuid")) == null
                || param.getBigDecimal("payment") == null) {
            return ErpServer.envelope(400, "预收金额不能为空", data);
        }
        JSONObject advance = store.first(ADVANCES, "orderUuid", param.getString("orderUuid"));
        if (advance == null) {
            advance = store.add(ADVANCES, new JSONObject(true));
            advance.put("orderUuid", param.getString("orderUuid"));
            advance.put("status", 1);
        }
        advance.put("payment", param.getBigDecimal("payment"));
        advance.put("payType", param.get("payType"));
        advance.put("createTime", System.currentTimeMillis());
        data.add(advance);
        return ErpServer.envelope(200, "成功", data);
    }

    /**
     * sp/order_insurance/batch: an item's insurance claims, each over the one of its type on that
     * item; the answer is the item's claims, which the item carries from then on.
     */
    static JSONObject insurances(RecordStore store, JSONObject param) {
        JSONArray data = new JSONArray();
        JSONArray given = param.getJSONArray("insurances");
        for (int i = 0; given != null && i < given.size(); i++) {
            JSONObject claim = given.getJSONObject(i);
            JSONObject item = RecEndpoints.find(store, ITEMS, "id", claim.getString("orderItemId"));
            if (item == null || claim.getBigDecimal("money") == null) {
                return ErpServer.envelope(400, "请填写保险金额", new JSONArray());
            }
            JSONObject kept = null;
            for (JSONObject each : store.collection(INSURANCES)) {
                if (claim.getString("orderItemId").equals(each.getString("orderItemId"))
                        && String.valueOf(claim.get("insuranceType")).equals(each.getString("insuranceType"))) {
                    kept = each;
                }
            }
            if (kept == null) {
                kept = store.add(INSURANCES, new JSONObject(true));
            }
            Object id = kept.get("id");
            kept.putAll(claim);
            kept.put("id", id);
            kept.put("orderUuid", item.get("orderUuid"));
            JSONArray ofItem = new JSONArray();
            for (JSONObject each : store.collection(INSURANCES)) {
                if (claim.getString("orderItemId").equals(each.getString("orderItemId"))) {
                    ofItem.add(each);
                }
            }
            item.put("insurances", ofItem);
            item.put("hasInsurance", 1);
            data = ofItem;
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** receive/balance: PUT settles an order at settlement (6) with its tax, DELETE takes it back. */
    static JSONObject balance(RecordStore store, String method, String uuid, JSONObject param) {
        JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", uuid);
        JSONArray data = new JSONArray();
        if (order == null) {
            return ErpServer.envelope(404, "工单不存在", data);
        }
        if (method.equals("DELETE")) {
            if (order.getIntValue("status") != 7) {
                return ErpServer.envelope(403, "工单未结算或已收银", data);
            }
            order.put("status", 6);
        } else {
            if (order.getIntValue("status") != 6) {
                return ErpServer.envelope(403, "工单不在结算环节", data);
            }
            if (itemCount(store, uuid) == 0) {
                return ErpServer.envelope(403, "工单没有项目", data);
            }
            order.put("tax", param.getBigDecimal("tax") != null ? param.getBigDecimal("tax") : BigDecimal.ZERO);
            order.put("status", 7);
        }
        data.add(withItems(store, order));
        return ErpServer.envelope(200, "成功", data);
    }

    /**
     * sporderpayment/new: what the settled order comes to with its tax, less its insurance claims,
     * its advance (when the order uses it), package, coupon and card deductions; with the shop's
     * ways to pay.
     */
    static JSONObject payInfo(RecordStore store, JSONObject order) {
        JSONObject totals = withItems(store, order);
        JSONObject out = new JSONObject(true);
        for (String key : new String[]{"orderUuid", "carUuid", "allPrice", "itemTotal", "partTotal", "otherTotal",
                "discountPrice", "receiveId", "isRescue", "insuranceTotal"}) {
            out.put(key, totals.get(key));
        }
        BigDecimal tax = FinanceEndpoints.money(order, "tax");
        BigDecimal advance = order.getIntValue("useAdvance") == 1 ? totals.getBigDecimal("advanceDeduct") : BigDecimal.ZERO;
        BigDecimal card = FinanceEndpoints.money(order, "mealsOffsetPrice");
        BigDecimal deduct = advance.add(totals.getBigDecimal("mealsDeduct")).add(totals.getBigDecimal("couponDeduct")).add(card);
        out.put("tax", tax);
        out.put("advancePrice", advance);
        out.put("meterOffsetPrice", totals.get("mealsDeduct"));
        out.put("couponOffsetPrice", totals.get("couponDeduct"));
        out.put("mealsOffsetPrice", card);
        out.put("totalDeduct", deduct);
        out.put("realPrice", totals.getBigDecimal("allPrice").add(tax).subtract(totals.getBigDecimal("insuranceTotal")).subtract(deduct));
        out.put("payWay", store.collection(PAY_WAYS));
        return out;
    }

    /**
     * receive/collectMoney: the money taken for a settled order (7), which then waits for its owner (8).
     * The order's total is its whole amount with its tax; payment and arrears are of what was due at
     * the cashier (less its claims, advance and deductions).
     */
    static JSONObject collect(RecordStore store, JSONObject param) {
        JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", param.getString("orderUuid"));
        JSONArray data = new JSONArray();
        if (order == null || order.getIntValue("status") != 7) {
            return ErpServer.envelope(403, "工单未结算", data);
        }
        if (param.getBigDecimal("payment") == null || param.getInteger("payType") == null) {
            return ErpServer.envelope(401, "收款金额和付款方式不能为空", data);
        }
        JSONObject info = payInfo(store, order);
        BigDecimal discount = param.getBigDecimal("discountPrice") != null ? param.getBigDecimal("discountPrice") : BigDecimal.ZERO;
        BigDecimal due = info.getBigDecimal("realPrice").subtract(discount);
        order.put("cashDiscount", discount);
        order.put("payment", param.getBigDecimal("payment"));
        order.put("payType", param.getInteger("payType"));
        order.put("total", info.getBigDecimal("allPrice").add(info.getBigDecimal("tax")));
        order.put("arrears", due.subtract(param.getBigDecimal("payment")));
        order.put("payTime", System.currentTimeMillis());
        order.put("status", 8);
        JSONObject member = store.first(MemberEndpoints.MEALS, "ownerId", order.getString("ownerId"));
        if (member != null) {
            member.put("balance", FinanceEndpoints.money(member, "balance").subtract(info.getBigDecimal("mealsOffsetPrice")));
        }
        data.add(order);
        return ErpServer.envelope(200, "成功", data);
    }
}
