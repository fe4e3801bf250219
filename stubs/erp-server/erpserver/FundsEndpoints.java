// Stand-in for the shop's ERP server: the business summary's (经营汇总) deductions, advances and member cards, receivables and payables.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Ranges as FinanceEndpoints' (startTime to the end of the endTime day); the orders are those the
 * cashier took money for (FinanceEndpoints.paid, at paidAt). A balance's four figures: what was added
 * in the range, what was held at its start and end, and what went between (held at the start plus
 * added less held at the end).
 * sp/financialSta/order/discount: the orders paid in the range with a deduction (FinanceEndpoints.DEDUCTIONS),
 * one row each, with what was received and the deductions' names.
 * debit/sta: the advances taken on orders (receive/advance, at createTime, else the order's
 * receiveTime), used by the order paid with it (useAdvance 1); the stored-value cards: the members'
 * balances (sp/owner_meals) held now and what the orders paid since the time took off them
 * (mealsOffsetPrice); the shop records no top-up of a stored-value or package card, nor a card closed.
 * advance/detls: the advances taken in the range (status 2 and punchTime once used, else 0).
 * charge/records: the cards' uses by the orders paid in the range: cardType 2 the stored-value card,
 * 1 the package items (isPackage) of the order, with the money they took off (deductMoney).
 * arap/sta: receivable, what the orders paid left owing (arrears); payable, what the receipts
 * (sp/spwarehousing, totalMoney at warehouseTime) owe their suppliers after what was paid them: the
 * purchases from the same supplier (allPrice), bought in person at purchaseTime, online once paid
 * (payStatus 1, at payTime), not cancelled, each supplier's paying its oldest receipts first.
 * payable/detls: the receipts of the range still owing at its end.
 */
public class FundsEndpoints {

    static final String BASE = FinanceEndpoints.BASE;
    static final String DISCOUNTS = BASE + "order/discount";
    static final String ADVANCE = BASE + "debit/sta";
    static final String ADVANCE_ROWS = BASE + "advance/detls";
    static final String CARD_ROWS = BASE + "charge/records";
    static final String ARAP = BASE + "arap/sta";
    static final String PAYABLE = BASE + "payable/detls";

    static boolean handles(String path) {
        return path.equals(DISCOUNTS) || path.equals(ADVANCE) || path.equals(ADVANCE_ROWS) || path.equals(CARD_ROWS)
                || path.equals(ARAP) || path.equals(PAYABLE);
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query) {
        long from = query.containsKey("startTime") ? Long.parseLong(query.get("startTime")) : IndexEndpoints.today();
        long to = (query.containsKey("endTime") ? Long.parseLong(query.get("endTime")) : from) + IndexEndpoints.DAY;
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : store.collection(RecEndpoints.ORDERS)) {
            if (FinanceEndpoints.paid(order)) {
                orders.add(order);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        if (path.equals(ADVANCE) || path.equals(ARAP)) {
            JSONObject out = new JSONObject(true);
            if (path.equals(ADVANCE)) {
                out.put("advancePayment", figures(advances(store, orders, from), advances(store, orders, to),
                        taken(store, to).subtract(taken(store, from))));
                JSONObject cards = figures(cards(store, orders, from), cards(store, orders, to), BigDecimal.ZERO);
                cards.put("scrapAmount", BigDecimal.ZERO);
                out.put("mealsPayment", cards);
                JSONObject meter = new JSONObject(true);
                meter.put("addAmount", BigDecimal.ZERO);
                out.put("meterPayment", meter);
            } else {
                out.put("receivable", figures(owed(orders, from), owed(orders, to), owed(orders, to).subtract(owed(orders, from))));
                BigDecimal received = BigDecimal.ZERO;
                for (JSONObject receipt : StatisticEndpoints.within(store, StockEndpoints.RECEIPTS, "warehouseTime", from, to)) {
                    received = received.add(FinanceEndpoints.money(receipt, "totalMoney"));
                }
                out.put("payable", figures(FinanceEndpoints.sum(payable(store, from).values()), FinanceEndpoints.sum(payable(store, to).values()), received));
            }
            JSONArray data = new JSONArray();
            data.add(out);
            return ErpServer.envelope(200, "成功", data);
        } else if (path.equals(PAYABLE)) {
            for (Map.Entry<JSONObject, BigDecimal> owing : payable(store, to).entrySet()) {
                JSONObject receipt = owing.getKey();
                if (IndexEndpoints.on(receipt.getLong("warehouseTime"), from, to) && owing.getValue().signum() > 0) {
                    JSONObject row = new JSONObject(true);
                    row.put("bussNo", receipt.get("warehousingNo"));
                    row.put("bussTime", receipt.getLongValue("warehouseTime"));
                    row.put("loanPrice", owing.getValue());
                    row.put("paidPrice", owing.getValue());
                    row.put("supplierName", receipt.get("supplierName"));
                    rows.add(row);
                }
            }
        } else if (path.equals(ADVANCE_ROWS)) {
            for (JSONObject advance : store.collection(OrderEndpoints.ADVANCES)) {
                JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", advance.getString("orderUuid"));
                if (order != null && IndexEndpoints.on(takenAt(advance, order), from, to)
                        && FinanceEndpoints.money(advance, "payment").signum() > 0) {
                    boolean used = usedAdvance(order);
                    JSONObject row = new JSONObject(true);
                    row.put("brandId", order.get("brandId"));
                    row.put("plateNo", order.get("plateNo"));
                    row.put("advance", FinanceEndpoints.money(advance, "payment"));
                    row.put("createTime", takenAt(advance, order));
                    row.put("punchTime", used ? FinanceEndpoints.paidAt(order) : 0L);
                    row.put("status", used ? 2 : 0);
                    rows.add(row);
                }
            }
        } else if (path.equals(CARD_ROWS)) {
            boolean stored = !"1".equals(query.get("cardType"));
            for (JSONObject order : orders) {
                if (!IndexEndpoints.on(FinanceEndpoints.paidAt(order), from, to)) {
                    continue;
                }
                if (!stored) {
                    for (JSONObject item : OrderEndpoints.items(store, order.getString("uuid"))) {
                        if (item.getIntValue("isPackage") == 1) {
                            rows.add(cardRow(store, order, item.getString("ownerMealsName"), OrderEndpoints.deduct(item, "isPackage"),
                                    BigDecimal.valueOf(Math.max(1, item.getIntValue("packageTimes")))));
                        }
                    }
                } else if (FinanceEndpoints.money(order, "mealsOffsetPrice").signum() > 0) {
                    rows.add(cardRow(store, order, "储值卡", FinanceEndpoints.money(order, "mealsOffsetPrice"),
                            FinanceEndpoints.money(order, "mealsOffsetPrice")));
                }
            }
        } else {
            for (JSONObject order : orders) {
                if (!IndexEndpoints.on(FinanceEndpoints.paidAt(order), from, to)) {
                    continue;
                }
                JSONObject paid = OrderEndpoints.payInfo(store, order);
                StringBuilder ways = new StringBuilder();
                for (String[] key : FinanceEndpoints.DEDUCTIONS) {
                    if (key.length > 2 && FinanceEndpoints.money(paid, key[1]).signum() > 0) {
                        ways.append(ways.length() > 0 ? "、" : "").append(key[2]);
                    }
                }
                if (ways.length() > 0) {
                    JSONObject row = new JSONObject(true);
                    row.put("orderNo", order.get("no"));
                    row.put("plateNo", order.get("plateNo"));
                    row.put("brandId", order.get("brandId"));
                    row.put("discountPrice", FinanceEndpoints.money(order, "cashDiscount"));
                    row.put("realPrice", FinanceEndpoints.money(order, "payment"));
                    row.put("orderTypeName", "工单");
                    row.put("balanceTypeName", ways.toString());
                    row.put("collectionTime", FinanceEndpoints.paidAt(order));
                    rows.add(row);
                }
            }
        }
        return ErpServer.envelope(200, "成功", IndexEndpoints.page(rows, query));
    }

    /** The four figures of a balance held at the start and the end, with what was added between. */
    private static JSONObject figures(BigDecimal opening, BigDecimal ending, BigDecimal added) {
        JSONObject out = new JSONObject(true);
        out.put("addAmount", added);
        out.put("openingBalance", opening);
        out.put("occurrenceAmount", opening.add(added).subtract(ending));
        out.put("endingBalance", ending);
        return out;
    }

    /** When the advance was taken: its createTime, else when its order was received. */
    private static Long takenAt(JSONObject advance, JSONObject order) {
        return advance.get("createTime") != null ? advance.getLong("createTime") : order.getLong("receiveTime");
    }

    private static boolean usedAdvance(JSONObject order) {
        return FinanceEndpoints.paid(order) && order.getIntValue("useAdvance") == 1;
    }

    /** The advances taken before the time. */
    private static BigDecimal taken(RecordStore store, long time) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject advance : store.collection(OrderEndpoints.ADVANCES)) {
            JSONObject order = RecEndpoints.find(store, RecEndpoints.ORDERS, "uuid", advance.getString("orderUuid"));
            Long at = order == null ? null : takenAt(advance, order);
            sum = sum.add(at != null && at < time ? FinanceEndpoints.money(advance, "payment") : BigDecimal.ZERO);
        }
        return sum;
    }

    /** The advances held at the time: taken before it, less those the orders paid before it used. */
    private static BigDecimal advances(RecordStore store, List<JSONObject> orders, long time) {
        BigDecimal held = taken(store, time);
        for (JSONObject order : orders) {
            JSONObject advance = store.first(OrderEndpoints.ADVANCES, "orderUuid", order.getString("uuid"));
            if (advance != null && usedAdvance(order) && FinanceEndpoints.paidAt(order) < time) {
                held = held.subtract(FinanceEndpoints.money(advance, "payment"));
            }
        }
        return held;
    }

    /** The stored-value cards' balances at the time: those held now and what orders paid since took off them. */
    private static BigDecimal cards(RecordStore store, List<JSONObject> orders, long time) {
        BigDecimal held = BigDecimal.ZERO;
        for (JSONObject member : store.collection(MemberEndpoints.MEALS)) {
            held = held.add(FinanceEndpoints.money(member, "balance"));
        }
        for (JSONObject order : orders) {
            held = held.add(FinanceEndpoints.paidAt(order) >= time ? FinanceEndpoints.money(order, "mealsOffsetPrice") : BigDecimal.ZERO);
        }
        return held;
    }

    private static JSONObject cardRow(RecordStore store, JSONObject order, String name, BigDecimal money, BigDecimal amount) {
        JSONObject row = new JSONObject(true);
        row.put("mealsName", name);
        row.put("occurMoney", money);
        row.put("mealBalance", MemberEndpoints.balance(store, order.getString("ownerId")));
        row.put("ownerName", order.get("ownerName") != null ? order.get("ownerName") : order.get("name") != null ? order.get("name") : "");
        row.put("mobile", order.get("mobile") != null ? order.get("mobile") : order.get("repairMobile") != null ? order.get("repairMobile") : "");
        row.put("amount", amount);
        row.put("operateTime", FinanceEndpoints.paidAt(order));
        return row;
    }

    /** What the orders paid before the time left owing. */
    private static BigDecimal owed(List<JSONObject> orders, long time) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject order : orders) {
            sum = sum.add(FinanceEndpoints.paidAt(order) < time ? FinanceEndpoints.money(order, "arrears") : BigDecimal.ZERO);
        }
        return sum;
    }

    /**
     * What each receipt taken in before the time still owed then: each supplier's purchases paid
     * before it pay its oldest receipts first.
     */
    private static Map<JSONObject, BigDecimal> payable(RecordStore store, long time) {
        Map<String, BigDecimal> paid = new LinkedHashMap<>();
        for (JSONObject purchase : store.collection(StoreroomFlowEndpoints.PURCHASES)) {
            Long at = FinanceEndpoints.purchasePaidAt(purchase);
            if (at != null && at < time) {
                String supplier = String.valueOf(purchase.get("supplierId"));
                paid.put(supplier, FinanceEndpoints.money(purchase, "allPrice").add(paid.containsKey(supplier) ? paid.get(supplier) : BigDecimal.ZERO));
            }
        }
        Map<JSONObject, BigDecimal> owing = new LinkedHashMap<>();
        for (JSONObject receipt : store.collection(StockEndpoints.RECEIPTS)) {
            if (receipt.get("warehouseTime") != null && receipt.getLongValue("warehouseTime") < time) {
                String supplier = String.valueOf(receipt.get("supplierId"));
                BigDecimal money = FinanceEndpoints.money(receipt, "totalMoney");
                BigDecimal covered = paid.containsKey(supplier) ? paid.get(supplier).min(money) : BigDecimal.ZERO;
                paid.put(supplier, paid.containsKey(supplier) ? paid.get(supplier).subtract(covered) : BigDecimal.ZERO);
                owing.put(receipt, money.subtract(covered));
            }
        }
        return owing;
    }
}
