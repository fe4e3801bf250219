// Stand-in for the shop's ERP server: the app's latest version record and the home menus' counters.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * "app/version/last" answers the version record with the highest number.
 * "sp/statistic_data/getSummarizedNumByDeptType?deptType=" answers one record of counters computed
 * from the store, of which each department's home menu reads its own: orders in the shop by status
 * (0 pre-check, 1 quote, 2 dispatch, 3/4 repairing, 5 check, 6 settlement, 7 cashier), reminders
 * due by tonight, the storeroom's open inquiries, demands, purchases and parts not yet issued, and
 * today's money (FinanceEndpoints: payments taken, purchases paid), cars received, appointments,
 * cancelled and reworked orders.
 */
public class IndexEndpoints {

    static final String VERSIONS = "mobile/def/app/version";
    static final String COUNTERS = ErpServer.DEF + "sp/statistic_data/getSummarizedNumByDeptType";
    static final long DAY = 86_400_000L;

    static boolean handles(String path) {
        return path.equals(VERSIONS + "/last") || path.equals(COUNTERS);
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query) {
        JSONArray data = new JSONArray();
        if (path.equals(COUNTERS)) {
            data.add(counters(store, query.get("deptType")));
            return ErpServer.envelope(200, "成功", data);
        }
        JSONObject last = null;
        for (JSONObject version : store.collection(VERSIONS)) {
            if (last == null || version.getIntValue("number") >= last.getIntValue("number")) {
                last = version;
            }
        }
        if (last != null) {
            data.add(last);
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** The start of today, local time. */
    static long today() {
        return dayOf(System.currentTimeMillis());
    }

    /** The start of the day the time falls on, local time. */
    static long dayOf(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    static boolean on(Long time, long from, long to) {
        return time != null && time >= from && time < to;
    }

    /** Page pageIndex (from 1) of pageSize rows, or all rows when the query asks for no page. */
    static JSONArray page(List<?> rows, Map<String, String> query) {
        int size = (int) Math.min(Integer.MAX_VALUE, number(query.get(RecordStore.PAGE_SIZE), Integer.MAX_VALUE));
        long skip = (Math.max(1, number(query.get(RecordStore.PAGE_INDEX), 1)) - 1) * size;
        JSONArray out = new JSONArray();
        for (long i = skip; i < rows.size() && out.size() < size; i++) {
            out.add(rows.get((int) i));
        }
        return out;
    }

    /** A query's whole number, or the value given when it has none. */
    static long number(String text, long otherwise) {
        return text == null || !text.matches("\\d+") ? otherwise : Long.parseLong(text);
    }

    static JSONObject counters(RecordStore store, String deptType) {
        long from = today();
        long to = from + DAY;
        int[] byStatus = new int[RecEndpoints.LEFT];
        int received = 0, cancelled = 0, reworked = 0, unissued = 0;
        BigDecimal income = BigDecimal.ZERO;
        for (JSONObject order : store.collection(RecEndpoints.ORDERS)) {
            int status = order.getIntValue("status");
            boolean inShop = status >= 0 && status < RecEndpoints.LEFT && order.get("cancelTime") == null;
            if (inShop) {
                byStatus[status]++;
            }
            if (on(order.getLong("cancelTime"), from, to)) {
                cancelled++;
            }
            if (on(order.getLong("receiveTime"), from, to)) {
                received++;
                if (FinanceEndpoints.rework(store, order)) {
                    reworked++;
                }
            }
            if (FinanceEndpoints.paid(order) && on(FinanceEndpoints.paidAt(order), from, to)) {
                income = income.add(FinanceEndpoints.money(order, "payment"));
            }
            for (JSONObject item : OrderEndpoints.items(store, order.getString("uuid"))) {
                JSONArray details = item.getJSONArray("itemDetails");
                for (int i = 0; inShop && details != null && i < details.size(); i++) {
                    if (details.getJSONObject(i).get("partId") != null && details.getJSONObject(i).getIntValue("status") == 0) {
                        unissued++;
                    }
                }
            }
        }
        int coming = 0;
        for (JSONObject appoint : store.collection(AppointEndpoints.APPOINTS)) {
            if (appoint.getIntValue("status") != AppointEndpoints.REFUSED && on(appoint.getLong("startTime"), from, to)) {
                coming++;
            }
        }
        int reminds = 0;
        for (JSONObject remind : store.collection(RemindEndpoints.REMINDS)) {
            Long due = remind.getLong("remindTime");
            if (remind.getIntValue("status") == 0 && due != null && due < to) {
                reminds++;
            }
        }
        int inquiries = 0;
        for (JSONObject inquiry : store.collection(StoreroomFlowEndpoints.INQUIRIES)) {
            if (inquiry.getIntValue("status") == 0) {
                inquiries++;
            }
        }
        int purchasing = 0, purchased = 0;
        for (JSONObject purchase : store.collection(StoreroomFlowEndpoints.PURCHASES)) {
            purchasing += purchase.getIntValue("status") == 0 ? 1 : 0;
            purchased += purchase.getIntValue("status") == 1 ? 1 : 0;
        }
        JSONObject out = new JSONObject(true);
        out.put("deptType", number(deptType, 0));
        out.put("waitingPreviewNum", byStatus[0]);
        out.put("waitingClearPriceNum", byStatus[1]);
        out.put("waitingWorkNum", byStatus[2]);
        out.put("repairingNum", byStatus[3] + byStatus[4]);
        out.put("workingNum", byStatus[3] + byStatus[4]);
        out.put("waitingTestNum", byStatus[5]);
        out.put("waitingSettlementNum", byStatus[6]);
        out.put("waitingDeliveryNum", byStatus[7]);
        out.put("totalRemaindNumToday", reminds);
        out.put("waitingInquiryNum", inquiries);
        out.put("waitingPurchaseNum", store.collection(ErpServer.DEF + "sp/demand_parts").size());
        out.put("purchasingNum", purchasing);
        out.put("purchasedNum", purchased);
        out.put("waitingClaimedNum", unissued);
        out.put("insurancedOrderNum", insured(store));
        out.put("realIncomeToday", income);
        out.put("realExpenseToday", FinanceEndpoints.paidOut(store, from, to));
        out.put("receivedNumToday", received);
        out.put("comingNumToday", coming);
        out.put("canceledOrdersNumToday", cancelled);
        out.put("reworkOrdersNumToday", reworked);
        return out;
    }

    /** Orders in the shop with an insurance claim on one of their items (OrderEndpoints.INSURANCES, by orderUuid). */
    private static int insured(RecordStore store) {
        Set<String> uuids = new HashSet<>();
        for (JSONObject claim : store.collection(OrderEndpoints.INSURANCES)) {
            uuids.add(claim.getString("orderUuid"));
        }
        int count = 0;
        for (JSONObject order : store.collection(RecEndpoints.ORDERS)) {
            if (order.getIntValue("status") < RecEndpoints.LEFT && uuids.contains(order.getString("uuid"))) {
                count++;
            }
        }
        return count;
    }
}
