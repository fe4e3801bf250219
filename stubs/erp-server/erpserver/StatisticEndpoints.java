// Stand-in for the shop's ERP server: the boss centre's cockpit figures (前台, 车间, 库房, 财务), computed from the shop's records.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * GET sp/statistic_data/{metric}?startTime=&endTime= answers one StatisticalDataResult for the time
 * from startTime to the end of endTime's day (today when the query names none): dataFlag (the
 * metric), actualValueLabel (its name) and, for a rate, its numerator and denominator with labels
 * saying what they count and actualValue their quotient; for an amount, actualValue alone. Orders
 * count by the time they were received (receiveTime), payments by the time the cashier took them
 * (FinanceEndpoints.paid, paidAt), appointments by their start, stock moves by their change
 * records (StockEndpoints). A customer is an order's owner (ownerId, else its plate); a VIP one has
 * member data saying so (MemberEndpoints.MEALS, isVip 1).
 * 前台: punctual (calls answered; the shop keeps no calls: 0 of 0), appoint_rate (appointments that
 * arrived), order_rate/appoint (orders of customers not VIP that were booked), order_rate/in_count
 * (orders received), owner_rate/card (orders of VIP customers), cust_churn_rate (customers whose
 * last visit came to half a year ago in the time), owner_rate/new (customers on their first visit),
 * order/cancel_rate (orders cancelled within five minutes of being received).
 * 车间, of the orders received: order/rate/repair_rate (orders given items), inrework and outrework
 * (orders with an item reworked in the shop, or come back after leaving), order_item/rate/tech_*
 * (of the items the workshop took on), part_* (of the items holding parts), order_item/num/average
 * (orders come back), callsum (calls: 0).
 * 库房: part/stock_money (the stock at its batches' real cost), part/dynamic_sales (parts taken out
 * of the shop's parts), part/return_rate (amount returned of the amount taken out).
 * 财务, of the orders paid: revenue_rate/total (what they came to: items, parts and other charges
 * after their discounts) and the share of it of the items (manhour), parts and packages (meals).
 */
public class StatisticEndpoints {

    static final String BASE = ErpServer.DEF + "sp/statistic_data/";
    static final List<String> METRICS = Arrays.asList("punctual", "appoint_rate", "order_rate/appoint", "order_rate/in_count",
            "owner_rate/card", "cust_churn_rate", "owner_rate/new", "order/cancel_rate", "order/rate/repair_rate",
            "order/rate/inrework", "order/rate/outrework", "order_item/rate/tech_inrework", "order_item/rate/tech_outrework",
            "order_item/rate/part_inrework", "order_item/rate/part_outrework", "order_item/num/average", "callsum",
            "part/stock_money", "part/dynamic_sales", "part/return_rate", "revenue_rate/total", "revenue_rate/manhour",
            "revenue_rate/part", "revenue_rate/meals");
    static final long HALF_YEAR = 183 * IndexEndpoints.DAY;
    static final long FIVE_MINUTES = 300_000L;

    static boolean handles(String method, String path) {
        return method.equals("GET") && path.startsWith(BASE) && METRICS.contains(path.substring(BASE.length()));
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query) {
        long from = IndexEndpoints.number(query.get("startTime"), IndexEndpoints.today());
        long to = IndexEndpoints.dayOf(IndexEndpoints.number(query.get("endTime"), from)) + IndexEndpoints.DAY;
        String metric = path.substring(BASE.length());
        JSONArray data = new JSONArray();
        if (metric.startsWith("part/")) {
            data.add(storeroom(store, metric, from, to));
        } else if (metric.startsWith("revenue_rate/")) {
            data.add(finance(store, metric, from, to));
        } else if (metric.startsWith("order/rate/") || metric.startsWith("order_item/") || metric.equals("callsum")) {
            data.add(workshop(store, metric, received(store, from, to)));
        } else {
            data.add(frontDesk(store, metric, from, to));
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** The front desk's figures: calls, appointments, cars received, customers and cancellations. */
    private static JSONObject frontDesk(RecordStore store, String metric, long from, long to) {
        List<JSONObject> received = received(store, from, to);
        switch (metric) {
            case "punctual":
                return rate(metric, "电话接通率", "接通电话", 0, "来电总数", 0);
            case "appoint_rate":
                List<JSONObject> booked = within(store, AppointEndpoints.APPOINTS, "startTime", from, to);
                booked.removeIf(a -> a.getIntValue("status") == AppointEndpoints.REFUSED);
                return rate(metric, "到店率", "到店台次", count(booked, a -> a.get("receiveTime") != null), "预约台次", booked.size());
            case "order_rate/appoint":
                List<JSONObject> normal = new ArrayList<>(received);
                normal.removeIf(o -> vip(store, o));
                return rate(metric, "普通客户预约率", "预约进厂台次", count(normal, o -> o.get("appointId") != null),
                        "普通客户进厂台次", normal.size());
            case "order_rate/in_count":
                return amount(metric, "进厂台次", String.valueOf(received.size()));
            case "owner_rate/card":
                return rate(metric, "VIP车主台次占比", "VIP车主台次", count(received, o -> vip(store, o)), "进厂台次", received.size());
            case "order/cancel_rate":
                return rate(metric, "五分钟脱单率", "五分钟内取消", count(received, o -> o.get("cancelTime") != null
                        && o.getLongValue("cancelTime") - o.getLongValue("receiveTime") <= FIVE_MINUTES), "进厂台次", received.size());
            default:
                Map<String, long[]> visits = visits(store, to);
                int lost = 0, fresh = 0;
                for (long[] firstAndLast : visits.values()) {
                    lost += IndexEndpoints.on(firstAndLast[1] + HALF_YEAR, from, to) ? 1 : 0;
                    fresh += firstAndLast[0] >= from ? 1 : 0;
                }
                return metric.equals("cust_churn_rate") ? rate(metric, "客户流失率", "流失数", lost, "总客户数", visits.size())
                        : rate(metric, "客户新增率", "新客户量", fresh, "总客户数", visits.size());
        }
    }

    /** The workshop's figures over the orders received: items set up, reworked in the shop and come back. */
    private static JSONObject workshop(RecordStore store, String metric, List<JSONObject> received) {
        List<JSONObject> worked = new ArrayList<>(), taken = new ArrayList<>(), withParts = new ArrayList<>();
        for (JSONObject order : received) {
            List<JSONObject> items = OrderEndpoints.items(store, order.getString("uuid"));
            if (!items.isEmpty()) {
                worked.add(order);
            }
            for (JSONObject item : items) {
                if (item.getIntValue("status") >= 2) {
                    taken.add(item);
                }
                for (JSONObject detail : StockEndpoints.rows(item, "itemDetails")) {
                    if (detail.get("partId") != null) {
                        withParts.add(item);
                        break;
                    }
                }
            }
        }
        String flag = metric.endsWith("inrework") ? "inRework" : "outRework";
        String what = flag.equals("inRework") ? "返修" : "投诉";
        Predicate<JSONObject> reworked = record -> record.getIntValue(flag) > 0;
        switch (metric) {
            case "order/rate/repair_rate":
                return rate(metric, "工单维修立项率", "立项工单", worked.size(), "进厂台次", received.size());
            case "order/rate/inrework":
            case "order/rate/outrework":
                return rate(metric, "工单" + what + "率", what + "工单", count(worked, o -> reworked(store, o, flag)), "立项工单", worked.size());
            case "order_item/rate/tech_inrework":
            case "order_item/rate/tech_outrework":
                return rate(metric, "技师" + what + "率", what + "项目", count(taken, reworked), "施工项目", taken.size());
            case "order_item/rate/part_inrework":
            case "order_item/rate/part_outrework":
                return rate(metric, "配件" + what + "率", what + "项目", count(withParts, reworked), "用配件项目", withParts.size());
            case "order_item/num/average":
                return amount(metric, "投诉人次", String.valueOf(count(received, o -> reworked(store, o, "outRework"))));
            default:
                return amount(metric, "咨询量", "0");
        }
    }

    /** The storeroom's figures: the stock's value, and the parts taken out and returned (change records). */
    private static JSONObject storeroom(RecordStore store, String metric, long from, long to) {
        List<JSONObject> parts = store.collection(StockEndpoints.PARTS);
        if (metric.equals("part/stock_money")) {
            BigDecimal value = BigDecimal.ZERO;
            for (JSONObject part : parts) {
                value = value.add(StockEndpoints.value(store, part));
            }
            return amount(metric, "库存资金", value.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        Set<String> moved = new HashSet<>();
        BigDecimal out = BigDecimal.ZERO, back = BigDecimal.ZERO;
        for (JSONObject record : within(store, StockEndpoints.RECORDS, "changeTime", from, to)) {
            int type = record.getIntValue("type");
            if (type == StockEndpoints.OUT) {
                moved.add(record.getString("partId"));
                out = out.add(FinanceEndpoints.money(record, "amount"));
            } else if (type == StockEndpoints.RETURNED) {
                back = back.add(FinanceEndpoints.money(record, "amount"));
            }
        }
        return metric.equals("part/dynamic_sales") ? rate(metric, "动销率", "动销配件种数", moved.size(), "配件种数", parts.size())
                : rate(metric, "配件退料率", "退料数量", back, "出库数量", out);
    }

    /**
     * The finance figures over the orders paid: what they came to by their items, parts and other
     * charges after discounts (OrderEndpoints.withItems), and the items', parts' and packages' share.
     */
    private static JSONObject finance(RecordStore store, String metric, long from, long to) {
        BigDecimal all = BigDecimal.ZERO, items = BigDecimal.ZERO, parts = BigDecimal.ZERO, meals = BigDecimal.ZERO;
        for (JSONObject order : store.collection(RecEndpoints.ORDERS)) {
            if (FinanceEndpoints.paid(order) && IndexEndpoints.on(FinanceEndpoints.paidAt(order), from, to)) {
                JSONObject totals = OrderEndpoints.withItems(store, order);
                all = all.add(FinanceEndpoints.money(totals, "allPrice"));
                items = items.add(FinanceEndpoints.money(totals, "itemTotal"));
                parts = parts.add(FinanceEndpoints.money(totals, "partTotal"));
                meals = meals.add(FinanceEndpoints.money(totals, "mealsDeduct"));
            }
        }
        switch (metric) {
            case "revenue_rate/total":
                return amount(metric, "收益总额", all.setScale(2, RoundingMode.HALF_UP).toPlainString());
            case "revenue_rate/manhour":
                return rate(metric, "工时收益占比", "工时收益(元)", items, "收益总额(元)", all);
            case "revenue_rate/part":
                return rate(metric, "配件收益占比", "配件收益(元)", parts, "收益总额(元)", all);
            default:
                return rate(metric, "套餐收益占比", "套餐收益(元)", meals, "收益总额(元)", all);
        }
    }

    /** The orders received between the two times. */
    private static List<JSONObject> received(RecordStore store, long from, long to) {
        return within(store, RecEndpoints.ORDERS, "receiveTime", from, to);
    }

    /** The records of the path whose time under the key falls between the two times. */
    static List<JSONObject> within(RecordStore store, String path, String timeKey, long from, long to) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : store.collection(path)) {
            if (IndexEndpoints.on(record.getLong(timeKey), from, to)) {
                found.add(record);
            }
        }
        return found;
    }

    /** Each customer's first and last visit (an order received) before the time. */
    private static Map<String, long[]> visits(RecordStore store, long to) {
        Map<String, long[]> visits = new LinkedHashMap<>();
        for (JSONObject order : received(store, 0, to)) {
            long time = order.getLongValue("receiveTime");
            long[] firstAndLast = visits.get(customer(order));
            visits.put(customer(order), firstAndLast == null ? new long[] {time, time}
                    : new long[] {Math.min(firstAndLast[0], time), Math.max(firstAndLast[1], time)});
        }
        return visits;
    }

    /** The order's customer: its owner, else (an order without one) its plate. */
    private static String customer(JSONObject order) {
        return order.get("ownerId") != null ? "owner " + order.get("ownerId") : "plate " + order.get("plateNo");
    }

    /** Whether the order's owner is a VIP member. */
    private static boolean vip(RecordStore store, JSONObject order) {
        JSONObject member = store.first(MemberEndpoints.MEALS, "ownerId", order.getString("ownerId"));
        return member != null && member.getIntValue("isVip") == 1;
    }

    /** Whether the order, or one of its items, is marked so (inRework: reworked in the shop, outRework: come back). */
    static boolean reworked(RecordStore store, JSONObject order, String flag) {
        int marked = order.getIntValue(flag);
        for (JSONObject item : OrderEndpoints.items(store, order.getString("uuid"))) {
            marked = Math.max(marked, item.getIntValue(flag));
        }
        return marked > 0;
    }

    /** How many of the records pass the test. */
    private static int count(List<JSONObject> records, Predicate<JSONObject> test) {
        int count = 0;
        for (JSONObject record : records) {
            count += test.test(record) ? 1 : 0;
        }
        return count;
    }

    /** A rate of two counts. */
    private static JSONObject rate(String flag, String title, String numeratorLabel, int numerator, String denominatorLabel, int denominator) {
        return rate(flag, title, numeratorLabel, BigDecimal.valueOf(numerator), denominatorLabel, BigDecimal.valueOf(denominator));
    }

    /** A rate: the numerator and denominator (whole numbers, as the app reads them) with their labels, and their quotient (0 of 0 is 0). */
    private static JSONObject rate(String flag, String title, String numeratorLabel, BigDecimal numerator, String denominatorLabel,
                                   BigDecimal denominator) {
        JSONObject out = amount(flag, title, denominator.signum() == 0 ? "0"
                : numerator.divide(denominator, 4, RoundingMode.HALF_UP).toPlainString());
        out.put("numeratorLabel", numeratorLabel);
        out.put("numerator", numerator.setScale(0, RoundingMode.HALF_UP).longValue());
        out.put("denominatorLabel", denominatorLabel);
        out.put("denominator", denominator.setScale(0, RoundingMode.HALF_UP).longValue());
        return out;
    }

    /** A figure shown as it is. */
    private static JSONObject amount(String flag, String title, String value) {
        JSONObject out = new JSONObject(true);
        out.put("dataFlag", flag);
        out.put("actualValueLabel", title);
        out.put("actualValue", value);
        return out;
    }
}
