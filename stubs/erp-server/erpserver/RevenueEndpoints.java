// Stand-in for the shop's ERP server: the business summary's revenue (营收统计) and workshop (车间统计) tabs, computed from the shop's orders.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each path takes startTime and endTime, the starts of the first and last day asked for, as the
 * summary's other tabs (FinanceEndpoints). The revenue paths count the orders paid in that range;
 * an item's category is its parentItemNo (pItemNo), 1 to 9 in the order of CATEGORIES.
 * revenue/order/sta: revenueSta (revenue: the orders' totals; itemPrice, partPrice, otherPrice:
 * what their items, parts and other charges came to; per category what its items came to with
 * their parts and charges, and the orders holding one), revenuePartSta (the parts' cost, which the
 * screen shows as 配件成本, and what the parts came to less it), orderHourlyWageSta (the technicians' shares of the items' price, as the
 * salary sheet counts them) and orderProfitSta (the totals less the parts' cost, as the summary's
 * gross profit), in all and per category. A part's cost (FinanceEndpoints.partCosts) is shared among
 * the items holding it by their amounts, with the parts bought in for the item (boughtIn).
 * revenue/detls: a row per order paid, with its prices, its total (balancePrice), its parts' cost and
 * the total less it (profit).
 * order/sta: the orders received (receiveTime), handed over (realTime) and cancelled (cancelTime) in
 * the range, and of those received the ones reworked in the shop (inRework) and come back
 * (outRework); order/cancel lists the cancelled ones with their reasons, order/rework
 * (blInnerRework=1, else blOuterRework=1) the reworked ones with the reworked items, their
 * technicians, reasons and pictures.
 */
public class RevenueEndpoints {

    static final String REVENUE = FinanceEndpoints.BASE + "revenue/order/sta";
    static final String REVENUE_ROWS = FinanceEndpoints.BASE + "revenue/detls";
    static final String WORKSHOP = FinanceEndpoints.BASE + "order/sta";
    static final String CANCELLED = FinanceEndpoints.BASE + "order/cancel";
    static final String REWORKED = FinanceEndpoints.BASE + "order/rework";
    static final String[] CATEGORIES = {"洗车", "美容", "装潢", "轮胎", "保养", "维修", "钣金", "喷漆", "精品"};

    static boolean handles(String path) {
        return path.equals(REVENUE) || path.equals(REVENUE_ROWS) || path.equals(WORKSHOP) || path.equals(CANCELLED)
                || path.equals(REWORKED);
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query) {
        long from = query.containsKey("startTime") ? Long.parseLong(query.get("startTime")) : IndexEndpoints.today();
        long to = (query.containsKey("endTime") ? Long.parseLong(query.get("endTime")) : from) + IndexEndpoints.DAY;
        String flag = "1".equals(query.get("blInnerRework")) ? "inRework" : "outRework";
        List<JSONObject> rows = new ArrayList<>();
        int[] counts = new int[5]; // received, handed over, cancelled, reworked in the shop, come back
        for (JSONObject order : store.collection(RecEndpoints.ORDERS)) {
            boolean received = IndexEndpoints.on(order.getLong("receiveTime"), from, to);
            boolean cancelled = IndexEndpoints.on(order.getLong("cancelTime"), from, to);
            counts[0] += received ? 1 : 0;
            counts[1] += IndexEndpoints.on(order.getLong("realTime"), from, to) ? 1 : 0;
            counts[2] += cancelled ? 1 : 0;
            counts[3] += received && StatisticEndpoints.reworked(store, order, "inRework") ? 1 : 0;
            counts[4] += received && StatisticEndpoints.reworked(store, order, "outRework") ? 1 : 0;
            boolean listed = path.equals(CANCELLED) ? cancelled
                    : path.equals(REWORKED) ? received && StatisticEndpoints.reworked(store, order, flag)
                    : FinanceEndpoints.paid(order) && IndexEndpoints.on(FinanceEndpoints.paidAt(order), from, to);
            if (listed) {
                rows.add(order);
            }
        }
        JSONArray data = new JSONArray();
        if (path.equals(REVENUE)) {
            data.add(revenue(store, rows));
        } else if (path.equals(WORKSHOP)) {
            JSONObject out = new JSONObject(true);
            String[] keys = {"orderNums", "outNums", "cancelNums", "inReturnNums", "outReturnNums"};
            for (int i = 0; i < keys.length; i++) {
                out.put(keys[i], counts[i]);
            }
            data.add(out);
        } else {
            for (Object each : IndexEndpoints.page(rows, query)) {
                JSONObject order = (JSONObject) each;
                data.add(path.equals(REVENUE_ROWS) ? revenueRow(store, order)
                        : path.equals(CANCELLED) ? cancelRow(store, order) : reworkRow(store, order, flag));
            }
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** The four figures of the orders paid, each in all and per category (see the class note). */
    private static JSONObject revenue(RecordStore store, List<JSONObject> orders) {
        // per category (the last one for items of none): revenue, part revenue, part cost, wages
        BigDecimal[][] sums = new BigDecimal[CATEGORIES.length + 1][4];
        int[] orderNums = new int[CATEGORIES.length + 1];
        BigDecimal[] totals = new BigDecimal[5]; // revenue, items, parts, others, part cost
        Arrays.fill(totals, BigDecimal.ZERO);
        for (BigDecimal[] each : sums) {
            Arrays.fill(each, BigDecimal.ZERO);
        }
        for (JSONObject order : orders) {
            JSONObject priced = OrderEndpoints.withItems(store, order);
            String[] keys = {"total", "itemTotal", "partTotal", "otherTotal"};
            for (int i = 0; i < keys.length; i++) {
                totals[i] = totals[i].add(FinanceEndpoints.money(i == 0 ? order : priced, keys[i]));
            }
            Map<Object, BigDecimal> costs = FinanceEndpoints.partCosts(store, order);
            totals[4] = totals[4].add(cost(store, order, costs));
            boolean[] holds = new boolean[CATEGORIES.length + 1];
            Map<Object, BigDecimal> amounts = new HashMap<>();
            for (JSONObject item : OrderEndpoints.items(store, order.getString("uuid"))) {
                for (JSONObject detail : StockEndpoints.rows(item, "itemDetails")) {
                    Object part = partKey(store, detail);
                    amounts.put(part, FinanceEndpoints.money(detail, "amount").add(amounts.getOrDefault(part, BigDecimal.ZERO)));
                }
            }
            for (JSONObject item : OrderEndpoints.items(store, order.getString("uuid"))) {
                int category = item.getIntValue("pItemNo") >= 1 && item.getIntValue("pItemNo") <= CATEGORIES.length
                        ? item.getIntValue("pItemNo") - 1 : CATEGORIES.length;
                holds[category] = true;
                BigDecimal[] sum = sums[category];
                sum[0] = sum[0].add(FinanceEndpoints.money(item, "realPrice"));
                sum[2] = sum[2].add(FinanceEndpoints.boughtIn(store, order, item.getString("id")));
                for (JSONObject detail : StockEndpoints.rows(item, "itemDetails")) {
                    BigDecimal price = FinanceEndpoints.money(detail, "realPrice");
                    Object part = partKey(store, detail);
                    sum[0] = sum[0].add(price);
                    sum[1] = sum[1].add(detail.getIntValue("detailType") == 3 ? BigDecimal.ZERO : price);
                    if (costs.containsKey(part) && amounts.get(part).signum() > 0) {
                        sum[2] = sum[2].add(costs.get(part).multiply(FinanceEndpoints.money(detail, "amount"))
                                .divide(amounts.get(part), 2, RoundingMode.HALF_UP));
                    }
                }
                JSONArray operates = item.getJSONArray("operates");
                for (int i = 0; operates != null && i < operates.size(); i++) {
                    sum[3] = sum[3].add(FinanceEndpoints.money(item, "realPrice")
                            .multiply(FinanceEndpoints.money(operates.getJSONObject(i), "ratio")).divide(BigDecimal.valueOf(100)));
                }
            }
            for (int i = 0; i < holds.length; i++) {
                orderNums[i] += holds[i] ? 1 : 0;
            }
        }
        JSONObject revenueSta = new JSONObject(true), partSta = new JSONObject(true), wageSta = new JSONObject(true),
                profitSta = new JSONObject(true);
        JSONArray revenues = new JSONArray(), parts = new JSONArray(), wages = new JSONArray(), profits = new JSONArray();
        BigDecimal wage = BigDecimal.ZERO;
        for (int i = 0; i <= CATEGORIES.length; i++) {
            wage = wage.add(sums[i][3]);
            if (i < CATEGORIES.length) {
                revenues.add(category(i, "itemRevenue", sums[i][0], "orderNums", orderNums[i]));
                parts.add(category(i, "itemPartRevenue", sums[i][2], "itemPartProfit", sums[i][1].subtract(sums[i][2])));
                wages.add(category(i, "orderHourlyWage", sums[i][3], null, null));
                profits.add(category(i, "orderProfit", sums[i][0].subtract(sums[i][2]), null, null));
            }
        }
        revenueSta.put("revenue", totals[0]);
        revenueSta.put("itemPrice", totals[1]);
        revenueSta.put("partPrice", totals[2]);
        revenueSta.put("otherPrice", totals[3]);
        revenueSta.put("itemRevenues", revenues);
        partSta.put("sumPartRevenue", totals[4]);
        partSta.put("sumPartProfit", totals[2].subtract(totals[4]));
        partSta.put("itemRevenues", parts);
        wageSta.put("sumHourlyWage", wage);
        wageSta.put("itemRevenues", wages);
        profitSta.put("sumProfit", totals[0].subtract(totals[4]));
        profitSta.put("itemRevenues", profits);
        JSONObject out = new JSONObject(true);
        out.put("revenueSta", revenueSta);
        out.put("revenuePartSta", partSta);
        out.put("orderHourlyWageSta", wageSta);
        out.put("orderProfitSta", profitSta);
        return out;
    }

    /** The id of the stock part a part line names (its partId when the shop holds none). */
    private static Object partKey(RecordStore store, JSONObject detail) {
        JSONObject part = detail.get("partId") == null ? null : StockEndpoints.part(store, detail.getString("partId"));
        return part != null ? part.get("id") : detail.get("partId");
    }

    /** What the order's parts cost: those of the shop's stock (costs, FinanceEndpoints.partCosts) and those bought in for it. */
    private static BigDecimal cost(RecordStore store, JSONObject order, Map<Object, BigDecimal> costs) {
        return FinanceEndpoints.sum(costs.values()).add(FinanceEndpoints.boughtIn(store, order, null));
    }

    private static JSONObject category(int index, String key, Object value, String otherKey, Object other) {
        JSONObject out = new JSONObject(true);
        out.put("itemName", CATEGORIES[index]);
        out.put(key, value);
        if (otherKey != null) {
            out.put(otherKey, other);
        }
        return out;
    }

    private static JSONObject revenueRow(RecordStore store, JSONObject order) {
        JSONObject priced = WorkshopEndpoints.order(store, OrderEndpoints.withItems(store, order));
        BigDecimal cost = cost(store, order, FinanceEndpoints.partCosts(store, order));
        JSONObject row = new JSONObject(true);
        row.put("orderUuid", order.get("uuid"));
        row.put("plateNo", order.get("plateNo"));
        row.put("brandId", priced.get("brandId"));
        row.put("carModel", order.get("carBrand"));
        row.put("itemPrice", priced.get("itemTotal"));
        row.put("partPrice", priced.get("partTotal"));
        row.put("otherPrice", priced.get("otherTotal"));
        row.put("balancePrice", FinanceEndpoints.money(order, "total"));
        row.put("partRealCost", cost);
        row.put("profit", FinanceEndpoints.money(order, "total").subtract(cost));
        return row;
    }

    private static JSONObject cancelRow(RecordStore store, JSONObject order) {
        String types = order.getString("reasonTypes"), reason = order.getString("reason");
        JSONObject row = new JSONObject(true);
        row.put("brandId", WorkshopEndpoints.order(store, order).get("brandId"));
        row.put("plateNo", order.get("plateNo"));
        row.put("receiveName", order.get("receiveName"));
        row.put("cancelTime", order.get("cancelTime"));
        row.put("cancelReason", reason == null || reason.isEmpty() ? types : types == null ? reason : types + "：" + reason);
        return row;
    }

    /** The order with its items reworked so (flag): their names, technicians, reasons and pictures, each joined by commas. */
    private static JSONObject reworkRow(RecordStore store, JSONObject order, String flag) {
        String[] keys = {"itemName", "principalName", flag.equals("inRework") ? "inWorkReason" : "outWorkReason",
                flag.equals("inRework") ? "inReworkPics" : "outReworkPics"};
        String[] fields = {"reworkItemNames", "repairNames", "reworkReason", "reworkPics"};
        List<List<String>> joined = new ArrayList<>();
        for (String key : keys) {
            joined.add(new ArrayList<>());
        }
        for (JSONObject item : OrderEndpoints.items(store, order.getString("uuid"))) {
            for (int i = 0; item.getIntValue(flag) > 0 && i < keys.length; i++) {
                String value = item.getString(keys[i]);
                if (value != null && !value.isEmpty() && !joined.get(i).contains(value)) {
                    joined.get(i).add(value);
                }
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("orderUuid", order.get("uuid"));
        row.put("orderNo", order.get("no"));
        row.put("plateNo", order.get("plateNo"));
        row.put("brandId", WorkshopEndpoints.order(store, order).get("brandId"));
        for (int i = 0; i < fields.length; i++) {
            row.put(fields[i], joined.get(i).isEmpty() ? null : String.join(",", joined.get(i)));
        }
        return row;
    }
}
