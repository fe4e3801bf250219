// Stand-in for the shop's ERP server: the business summary's stock (库存统计) and customers (客户统计), computed from the shop's records.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Both take startTime and endTime, the starts of the first and last day asked for (as FinanceEndpoints).
 * sp/financialSta/stock/balance: the stock at its batches' real cost at the start of the time
 * (initialSumRealCost), the moves in and out during it by the stock's change records (StockEndpoints.move,
 * each with its sumRealCost), and the stock left at its end (restStockSumRealCost = start + in - out).
 * In: receipts (purchase), material returned from orders (manufactReturn), check gains (inventoryProfit);
 * out: parts taken out to orders (manufactOut), returns to the supplier (return), check losses
 * (inventoryLoss), scraps. A batch's stock that no change record brought in (kept before the records
 * began) counts from its warehousingTime, as received then. The shop records no boutique sales, internal
 * use or moves between warehouses: those are 0.
 * sp/financialSta/cust/inc/sta: the customers (car files' owners, else plates) on file before the start and
 * before the end of the time, a car file counting from its createTime, else its first order received, else
 * from the first; and the member-card holders (member data with isVip 1, MemberEndpoints.MEALS), from
 * their createTime, else their owner's.
 */
public class StockBalanceEndpoints {

    static final String STOCK = FinanceEndpoints.BASE + "stock/balance";
    static final String CUSTOMERS = FinanceEndpoints.BASE + "cust/inc/sta";
    /** The field each change record's type (StockEndpoints.IN .. SCRAPPED) adds to; the first three bring stock in. */
    static final String[] MOVES = {"purchase", "manufactReturn", "inventoryProfit", "manufactOut", "return", "inventoryLoss", "scrap"};

    static boolean handles(String path) {
        return path.equals(STOCK) || path.equals(CUSTOMERS);
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query) {
        long from = query.containsKey("startTime") ? Long.parseLong(query.get("startTime")) : IndexEndpoints.today();
        long to = (query.containsKey("endTime") ? Long.parseLong(query.get("endTime")) : from) + IndexEndpoints.DAY;
        JSONArray data = new JSONArray();
        data.add(path.equals(STOCK) ? stock(store, from, to) : customers(store, from, to));
        return ErpServer.envelope(200, "成功", data);
    }

    private static JSONObject stock(RecordStore store, long from, long to) {
        BigDecimal[] sums = new BigDecimal[MOVES.length];
        Arrays.fill(sums, BigDecimal.ZERO);
        BigDecimal before = opening(store, from), start = before;
        for (JSONObject record : store.collection(StockEndpoints.RECORDS)) {
            int type = record.getIntValue("type");
            if (record.getLongValue("changeTime") < from) {
                start = start.add(signed(record, "sumRealCost"));
            } else if (record.getLongValue("changeTime") < to && type >= 0 && type < MOVES.length) {
                sums[type] = sums[type].add(FinanceEndpoints.money(record, "sumRealCost"));
            }
        }
        sums[StockEndpoints.IN] = sums[StockEndpoints.IN].add(opening(store, to).subtract(before));
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        for (int type = 0; type < MOVES.length; type++) {
            in = type <= StockEndpoints.GAIN ? in.add(sums[type]) : in;
            out = type > StockEndpoints.GAIN ? out.add(sums[type]) : out;
        }
        JSONObject result = new JSONObject(true);
        result.put("initialSumRealCost", start);
        for (String none : new String[]{"boutiqueSaleReturn", "innerReturn", "movingIn", "boutiqueSaleOut", "innerOut", "movingOut"}) {
            result.put(none + "SumRealCost", BigDecimal.ZERO);
        }
        for (int type = 0; type < MOVES.length; type++) {
            result.put(MOVES[type] + "SumRealCost", sums[type]);
        }
        result.put("inStockSumRealCost", in);
        result.put("outStockSumRealCost", out);
        result.put("restStockSumRealCost", start.add(in).subtract(out));
        return result;
    }

    /**
     * The real cost of what the batches received before the time held before any change record of
     * theirs: their amount now less what their change records (by partBatchId) moved.
     */
    private static BigDecimal opening(RecordStore store, long time) {
        BigDecimal value = BigDecimal.ZERO;
        List<JSONObject> records = store.collection(StockEndpoints.RECORDS);
        for (JSONObject part : store.collection(StockEndpoints.PARTS)) {
            String partId = String.valueOf(part.containsKey("partId") ? part.get("partId") : part.get("id"));
            for (JSONObject batch : store.collection(StockEndpoints.batches(part))) {
                BigDecimal held = FinanceEndpoints.money(batch, "amount");
                for (JSONObject record : records) {
                    if (partId.equals(record.getString("partId")) && String.valueOf(batch.get("partBatchId")).equals(record.getString("partBatchId"))) {
                        held = held.subtract(signed(record, "amount"));
                    }
                }
                if (batch.getLongValue("warehousingTime") < time) {
                    value = value.add(held.multiply(FinanceEndpoints.money(batch, "realCost")));
                }
            }
        }
        return value;
    }

    /** The record's amount under the key, below 0 when it took stock out. */
    private static BigDecimal signed(JSONObject record, String key) {
        BigDecimal amount = FinanceEndpoints.money(record, key);
        return record.getIntValue("type") <= StockEndpoints.GAIN ? amount : amount.negate();
    }

    /** Each customer's (car file owner's, else plate's) earliest car file time. */
    private static Map<String, Long> since(RecordStore store) {
        Map<String, Long> since = new LinkedHashMap<>();
        for (JSONObject car : store.collection(RecEndpoints.CARS)) {
            Long time = car.getLong("createTime");
            if (time == null) {
                for (JSONObject order : store.collection(RecEndpoints.ORDERS)) {
                    boolean own = String.valueOf(car.get("uuid")).equals(order.getString("carUuid"))
                            || car.get("plateNo") != null && car.get("plateNo").equals(order.get("plateNo"));
                    Long received = order.getLong("receiveTime");
                    time = own && received != null && (time == null || received < time) ? received : time;
                }
            }
            String key = car.get("ownerId") != null ? "owner " + car.get("ownerId") : "plate " + car.get("plateNo");
            long at = time == null ? 0 : time;
            since.put(key, since.containsKey(key) ? Math.min(since.get(key), at) : at);
        }
        return since;
    }

    private static JSONObject customers(RecordStore store, long from, long to) {
        Map<String, Long> since = since(store);
        int[] counts = new int[4];
        for (long at : since.values()) {
            counts[0] += at < from ? 1 : 0;
            counts[1] += at < to ? 1 : 0;
        }
        for (JSONObject member : store.collection(MemberEndpoints.MEALS)) {
            Long time = member.getLong("createTime");
            long at = time != null ? time : since.containsKey("owner " + member.get("ownerId")) ? since.get("owner " + member.get("ownerId")) : 0;
            counts[2] += member.getIntValue("isVip") == 1 && at < from ? 1 : 0;
            counts[3] += member.getIntValue("isVip") == 1 && at < to ? 1 : 0;
        }
        JSONObject result = new JSONObject(true);
        result.put("beginningCustNums", counts[0]);
        result.put("endingCustNums", counts[1]);
        result.put("beginningVipNums", counts[2]);
        result.put("endingVipNums", counts[3]);
        return result;
    }
}
