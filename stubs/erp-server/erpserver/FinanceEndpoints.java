// Stand-in for the shop's ERP server: the business summary (经营汇总) computed from the shop's orders and payments.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every list takes startTime and endTime, the starts of the first and last day asked for. An
 * order's money is what the cashier took (receive/collectMoney): total (its whole amount), payment, arrears,
 * cashDiscount and payType, at its payment time (payTime, else the time the order was received).
 * The money paid out is the shop's purchases (sp/purchases: allPrice at purchaseTime), those cancelled
 * and those online not yet paid aside.
 * sp/financialSta/summary: revenue (the orders' totals), real revenue (payments), part cost (the stock
 * parts taken out to the orders at their batches' real cost, those not taken out at their latest
 * purchase price, plus the bought-in parts), gross profit, the cost of
 * the parts bought in for the orders (their part inquiries' chosen quotes), and the cars received.
 * payment/sta: the payments taken and paid out by channel, with what the orders' deductions took
 * off; payment/detls (priceType 2 taken, 1 paid out; blNonOperate 1 the non-operating ones, of
 * which the shop records none): one row each;
 * receivable/detls: the orders left owing.
 */
public class FinanceEndpoints {

    static final String BASE = ErpServer.DEF + "sp/financialSta/";
    static final String SUMMARY = BASE + "summary";
    static final String FUNDS = BASE + "payment/sta";
    static final String FUND_ROWS = BASE + "payment/detls";
    static final String RECEIVABLE = BASE + "receivable/detls";
    static final String[][] CHANNELS = {{"现金", "cashPayment"}, {"卡", "cardPayment"}, {"微信", "weixinPayment"},
            {"支付宝", "aliPayment"}, {"网", "netPayment"}, {"转账", "bankTransferPayment"}, {"支票", "chequePayment"}};
    /** Each deduction of 货币资金, the cashier's figure (payInfo) it sums and its name (none for their total). */
    static final String[][] DEDUCTIONS = {{"advancePayment", "advancePrice", "预收款抵扣"}, {"mealsPayment", "mealsOffsetPrice", "储值卡抵扣"},
            {"meterPayment", "meterOffsetPrice", "计次卡抵扣"}, {"couponPayment", "couponOffsetPrice", "优惠券抵扣"}, {"offsetPayment", "totalDeduct"}};

    static boolean handles(String path) {
        return path.equals(SUMMARY) || path.equals(FUNDS) || path.equals(FUND_ROWS) || path.equals(RECEIVABLE);
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query) {
        long from = query.containsKey("startTime") ? Long.parseLong(query.get("startTime")) : IndexEndpoints.today();
        long to = (query.containsKey("endTime") ? Long.parseLong(query.get("endTime")) : from) + IndexEndpoints.DAY;
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : store.collection(RecEndpoints.ORDERS)) {
            if (paid(order) && IndexEndpoints.on(paidAt(order), from, to)) {
                orders.add(order);
            }
        }
        JSONArray data = new JSONArray();
        if (path.equals(SUMMARY)) {
            data.add(summary(store, orders, from, to));
        } else if (path.equals(FUNDS)) {
            JSONObject funds = new JSONObject(true);
            funds.put("receivePayment", deductions(store, orders, channels(store, orders, "payment", "cashDiscount")));
            funds.put("payPayment", channels(store, purchases(store, from, to), "allPrice", null));
            data.add(funds);
        } else if (path.equals(FUND_ROWS)) {
            if (!"1".equals(query.get("blNonOperate"))) {
                boolean taken = !"1".equals(query.get("priceType"));
                for (JSONObject each : taken ? orders : purchases(store, from, to)) {
                    data.add(fundRow(store, each, taken));
                }
            }
        } else {
            for (JSONObject order : orders) {
                if (money(order, "arrears").signum() > 0) {
                    JSONObject row = new JSONObject(true);
                    row.put("orderNo", order.get("no"));
                    row.put("plateNo", order.get("plateNo"));
                    row.put("carModel", order.get("carBrand"));
                    row.put("orderTypeName", "工单");
                    row.put("orderBalancePrice", money(order, "arrears"));
                    row.put("onAccount", money(order, "arrears"));
                    row.put("deliverTime", order.get("realTime") != null ? order.getLongValue("realTime") : 0);
                    row.put("receiveName", order.get("repairName"));
                    row.put("onAccountName", order.get("name") != null ? order.get("name") : order.get("ownerName"));
                    data.add(row);
                }
            }
        }
        return ErpServer.envelope(200, "成功", IndexEndpoints.page(data, query));
    }

    private static JSONObject summary(RecordStore store, List<JSONObject> orders, long from, long to) {
        BigDecimal revenue = BigDecimal.ZERO, real = BigDecimal.ZERO, partCost = BigDecimal.ZERO, outside = BigDecimal.ZERO;
        for (JSONObject order : orders) {
            revenue = revenue.add(money(order, "total"));
            real = real.add(money(order, "payment"));
            partCost = partCost.add(partCost(store, order));
            outside = outside.add(boughtIn(store, order, null));
        }
        int cars = 0;
        for (JSONObject order : store.collection(RecEndpoints.ORDERS)) {
            cars += IndexEndpoints.on(order.getLong("receiveTime"), from, to) ? 1 : 0;
        }
        JSONObject out = new JSONObject(true);
        out.put("summaryRevenue", revenue);
        out.put("summaryRealRevenue", real);
        out.put("summaryRealCost", partCost.add(outside));
        out.put("summaryProfit", revenue.subtract(partCost).subtract(outside));
        out.put("summaryOutPartPrice", outside);
        out.put("intoShopTimes", cars);
        return out;
    }

    /** What the parts bought in for the order (for its item itemId, unless null) cost: their part inquiries' chosen quotes. */
    static BigDecimal boughtIn(RecordStore store, JSONObject order, String itemId) {
        BigDecimal outside = BigDecimal.ZERO;
        for (JSONObject inquiry : store.collection(StoreroomFlowEndpoints.INQUIRIES)) {
            JSONArray quotes = inquiry.getJSONArray("details");
            boolean ours = String.valueOf(order.get("uuid")).equals(inquiry.getString("orderUuid"))
                    && (itemId == null || itemId.equals(inquiry.getString("orderItemId")));
            for (int i = 0; ours && quotes != null && i < quotes.size(); i++) {
                JSONObject quote = quotes.getJSONObject(i);
                if (quote.getIntValue("status") == 1 && quote.getBigDecimal("purchasePrice") != null) {
                    BigDecimal amount = inquiry.getBigDecimal("amount") != null ? inquiry.getBigDecimal("amount") : BigDecimal.ONE;
                    outside = outside.add(quote.getBigDecimal("purchasePrice").multiply(amount));
                }
            }
        }
        return outside;
    }

    /** What the order's parts cost (partCosts summed). */
    static BigDecimal partCost(RecordStore store, JSONObject order) {
        return sum(partCosts(store, order).values());
    }

    static BigDecimal sum(Iterable<BigDecimal> values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal each : values) {
            sum = sum.add(each);
        }
        return sum;
    }

    /**
     * What each of the order's parts cost, by the part's id: of each part taken out to the order (the
     * moves of sp/order_item_parts out/order/{uuid}, return and replace for it), the real cost of the
     * batches it came from, less what went back; of each part on its items not taken out, its latest
     * purchase price times the amount.
     */
    static Map<Object, BigDecimal> partCosts(RecordStore store, JSONObject order) {
        String uuid = String.valueOf(order.get("uuid"));
        List<JSONObject> moves = store.collection(StockEndpoints.OUT_ORDER + uuid);
        for (String path : new String[]{StockEndpoints.RETURN, StockEndpoints.REPLACE}) {
            for (JSONObject move : store.collection(path)) {
                if (uuid.equals(move.getString("orderUuid")) || uuid.equals(move.getString("orderUUid"))) {
                    moves.add(move);
                }
            }
        }
        Map<Object, BigDecimal> taken = new HashMap<>();
        for (JSONObject move : moves) {
            for (JSONObject out : StockEndpoints.rows(move, "outParts")) {
                for (JSONObject batch : StockEndpoints.rows(out, "batchs")) {
                    take(store, taken, out.getString("partId"), batch.get("partBatchId"), money(batch, "outAmount"));
                }
            }
            for (JSONObject back : StockEndpoints.rows(move, "returnOrReplaceParts")) {
                take(store, taken, back.getString("partId"), back.get("spPartBatchId"), money(back, "nums").negate());
            }
        }
        Map<Object, BigDecimal> costs = new HashMap<>(taken);
        for (JSONObject item : OrderEndpoints.items(store, order.getString("uuid"))) {
            for (JSONObject detail : StockEndpoints.rows(item, "itemDetails")) {
                JSONObject part = detail.get("partId") == null ? null : StockEndpoints.part(store, detail.getString("partId"));
                if (part != null && !taken.containsKey(part.get("id"))) {
                    BigDecimal cost = BigDecimal.valueOf(StockEndpoints.latestPurchasePrice(store, part)).multiply(money(detail, "amount"));
                    costs.put(part.get("id"), costs.containsKey(part.get("id")) ? costs.get(part.get("id")).add(cost) : cost);
                }
            }
        }
        return costs;
    }

    /** Adds the real cost of the amount of the batch (of the part, else of any part holding it) to its part's. */
    private static void take(RecordStore store, Map<Object, BigDecimal> taken, String partId, Object batchId, BigDecimal amount) {
        JSONObject part = StockEndpoints.holder(store, partId, batchId);
        JSONObject batch = part == null ? null : StockEndpoints.batch(store, part, batchId);
        if (batch != null) {
            BigDecimal before = taken.containsKey(part.get("id")) ? taken.get(part.get("id")) : BigDecimal.ZERO;
            taken.put(part.get("id"), before.add(money(batch, "realCost").multiply(amount)));
        }
    }

    /** The amounts summed by the channel each record's payType names (by the shop's pay ways), and in all. */
    private static JSONObject channels(RecordStore store, List<JSONObject> records, String amountKey, String discountKey) {
        JSONObject out = new JSONObject(true);
        BigDecimal sum = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        for (String[] channel : CHANNELS) {
            out.put(channel[1], BigDecimal.ZERO);
        }
        for (String[] key : DEDUCTIONS) {
            out.put(key[0], BigDecimal.ZERO);
        }
        for (JSONObject record : records) {
            BigDecimal amount = money(record, amountKey);
            sum = sum.add(amount);
            discount = discount.add(discountKey == null ? BigDecimal.ZERO : money(record, discountKey));
            String way = payWay(store, record);
            for (String[] channel : CHANNELS) {
                if (way.contains(channel[0])) {
                    out.put(channel[1], out.getBigDecimal(channel[1]).add(amount));
                    break;
                }
            }
        }
        out.put("sumPayment", sum);
        out.put("discount", discount);
        return out;
    }

    /** Adds what the orders' used advances, stored-value and package cards and coupons took off them at the cashier, and in all. */
    private static JSONObject deductions(RecordStore store, List<JSONObject> orders, JSONObject out) {
        for (JSONObject order : orders) {
            JSONObject paid = OrderEndpoints.payInfo(store, order);
            for (String[] key : DEDUCTIONS) {
                out.put(key[0], out.getBigDecimal(key[0]).add(money(paid, key[1])));
            }
        }
        return out;
    }

    private static JSONObject fundRow(RecordStore store, JSONObject record, boolean taken) {
        JSONObject row = new JSONObject(true);
        row.put("price", money(record, taken ? "total" : "allPrice"));
        row.put("actualPrice", money(record, taken ? "payment" : "allPrice"));
        row.put("discountPrice", taken ? money(record, "cashDiscount") : BigDecimal.ZERO);
        row.put("financialStatementTime", taken ? paidAt(record) : record.getLongValue("purchaseTime"));
        row.put("balanceTypeName", payWay(store, record));
        row.put("cashier", taken ? record.get("repairName") : record.get("supplierName"));
        row.put("financialStateType", taken ? 1 : 2);
        row.put("financialStateTypeName", taken ? "工单收款" : "入库付款");
        row.put("brandId", record.get("brandId"));
        row.put("plateNo", record.get("plateNo"));
        return row;
    }

    static String payWay(RecordStore store, JSONObject record) {
        JSONObject way = store.first(OrderEndpoints.PAY_WAYS, "type", record.getString("payType"));
        return way != null ? way.getString("name") : "";
    }

    private static List<JSONObject> purchases(RecordStore store, long from, long to) {
        List<JSONObject> paid = new ArrayList<>();
        for (JSONObject purchase : StatisticEndpoints.within(store, StoreroomFlowEndpoints.PURCHASES, "purchaseTime", from, to)) {
            if (purchasePaidAt(purchase) != null) {
                paid.add(purchase);
            }
        }
        return paid;
    }

    /** When the shop paid for the purchase: bought in person at purchaseTime, online once paid (payStatus 1) at payTime; null if cancelled or unpaid. */
    static Long purchasePaidAt(JSONObject purchase) {
        if (purchase.getIntValue("status") == PurchaseEndpoints.CANCELLED) {
            return null;
        }
        boolean online = purchase.getIntValue("isOnline") == 1;
        return online ? (purchase.getIntValue("payStatus") == 1 ? purchase.getLong("payTime") : null) : purchase.getLong("purchaseTime");
    }

    /** What the shop paid out for purchases between the two times. */
    static BigDecimal paidOut(RecordStore store, long from, long to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject purchase : purchases(store, from, to)) {
            sum = sum.add(money(purchase, "allPrice"));
        }
        return sum;
    }

    /** Whether the cashier has taken the order's money (status 8 waiting for its owner, 9 left). */
    static boolean paid(JSONObject order) {
        return order.getIntValue("status") >= 8 && order.get("payment") != null;
    }

    static Long paidAt(JSONObject order) {
        return order.get("payTime") != null ? order.getLong("payTime") : order.getLong("receiveTime");
    }

    static BigDecimal money(JSONObject record, String key) {
        BigDecimal value = record.getBigDecimal(key);
        return value == null ? BigDecimal.ZERO : value;
    }

    /** An order put back for repair: marked so itself, or holding a reworked item (in the shop or after leaving). */
    static boolean rework(RecordStore store, JSONObject order) {
        if (order.getIntValue("inRework") == 1 || order.getIntValue("outRework") == 1) {
            return true;
        }
        for (JSONObject item : OrderEndpoints.items(store, order.getString("uuid"))) {
            if (item.getIntValue("inRework") == 1 || item.getIntValue("outRework") == 1) {
                return true;
            }
        }
        return false;
    }
}
