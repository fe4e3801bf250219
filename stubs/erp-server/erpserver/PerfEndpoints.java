// Stand-in for the shop's ERP server: employees' rewards and fines (奖励/扣款) and the salary sheet they feed.
package erpserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * POST sp/emp/reward [{empId, rewardOrFine (1 reward, 0 fine), fee, reason}] keeps each entry in
 * REWARDS, dated and with the employee's name; GET lists them (startDate–endDate as yyyy-MM-dd,
 * rewardOrFine, empId, paged). GET sp/emps/salary?year=&month=|season= answers one page
 * [{results, addedField: base pay, addedField2: performance, addedField3: rewards, addedField4:
 * fines}] of the shop's employees (deptId, empName filter them), each with the rewards and fines
 * of that month, quarter or year summed; the base pay is the employee record's baseSalary. Of the
 * orders received in that period (not cancelled), salePerf (施工维修绩效) is the value (allPrice)
 * of the repair orders the employee received (receiveId), manhourPerf (工时绩效) the employee's
 * share (ratio, in %) of the realPrice of each item dispatched to them (operates). No record names
 * who sold a card or carries a figure for a car check, so saleCardPerf and detectPerf are 0.
 * totalPerf sums them, and totalSalary is base pay, performance and rewards less fines.
 */
public class PerfEndpoints {

    static final String REWARDS = ErpServer.DEF + "sp/emp/reward";
    static final String SALARY = ErpServer.DEF + "sp/emps/salary";

    static boolean handles(String method, String path, String text) {
        return path.equals(SALARY) || (path.equals(REWARDS) && (method.equals("GET") || text.startsWith("[")));
    }

    static JSONObject answer(RecordStore store, String method, String path, Map<String, String> query, String text) {
        JSONArray data = new JSONArray();
        if (path.equals(SALARY)) {
            data.add(sheet(store, query));
        } else if (method.equals("POST")) {
            JSONArray given = JSON.parseArray(text);
            for (int i = 0; i < given.size(); i++) {
                JSONObject each = given.getJSONObject(i);
                if (each.getBigDecimal("fee") == null || each.getBigDecimal("fee").signum() <= 0
                        || store.first(ErpServer.EMPLOYEES, "empId", each.getString("empId")) == null) {
                    return ErpServer.envelope(400, "请输入金额和员工", new JSONArray());
                }
            }
            for (int i = 0; i < given.size(); i++) {
                JSONObject entry = given.getJSONObject(i);
                entry.put("empName", store.first(ErpServer.EMPLOYEES, "empId", entry.getString("empId")).get("empName"));
                entry.put("createTime", System.currentTimeMillis());
                data.add(store.add(REWARDS, entry));
            }
        } else {
            long from = date(query.get("startDate"), 0);
            long to = date(query.get("endDate"), Long.MAX_VALUE - IndexEndpoints.DAY) + IndexEndpoints.DAY;
            JSONArray found = new JSONArray();
            for (JSONObject entry : store.collection(REWARDS)) {
                boolean in = IndexEndpoints.on(entry.getLong("createTime"), from, to)
                        && (query.get("rewardOrFine") == null || query.get("rewardOrFine").equals(entry.getString("rewardOrFine")))
                        && (query.get("empId") == null || query.get("empId").equals(entry.getString("empId")));
                if (in) {
                    found.add(entry);
                }
            }
            data = IndexEndpoints.page(found, query);
        }
        return ErpServer.envelope(200, "成功", data);
    }

    private static JSONObject sheet(RecordStore store, Map<String, String> query) {
        int season = (int) IndexEndpoints.number(query.get("season"), 0), month = (int) IndexEndpoints.number(query.get("month"), 0);
        long[] period = GoalEndpoints.period((int) IndexEndpoints.number(query.get("year"), Calendar.getInstance().get(Calendar.YEAR)),
                season > 0 ? 2 : month > 0 ? 3 : 1, season > 0 ? season : month);
        long from = period[0];
        long to = period[1];
        BigDecimal base = BigDecimal.ZERO, perfs = BigDecimal.ZERO, rewards = BigDecimal.ZERO, fines = BigDecimal.ZERO;
        JSONArray rows = new JSONArray();
        String dept = query.get("deptId"), name = query.get("empName");
        for (JSONObject emp : store.collection(ErpServer.EMPLOYEES)) {
            if ((dept != null && !dept.isEmpty() && !dept.equals(emp.getString("deptId")))
                    || (name != null && !String.valueOf(emp.get("empName")).contains(name))) {
                continue;
            }
            BigDecimal reward = BigDecimal.ZERO, fine = BigDecimal.ZERO;
            for (JSONObject entry : store.collection(REWARDS)) {
                if (emp.getString("empId").equals(entry.getString("empId")) && IndexEndpoints.on(entry.getLong("createTime"), from, to)) {
                    if (entry.getIntValue("rewardOrFine") == 1) {
                        reward = reward.add(entry.getBigDecimal("fee"));
                    } else {
                        fine = fine.add(entry.getBigDecimal("fee"));
                    }
                }
            }
            BigDecimal pay = FinanceEndpoints.money(emp, "baseSalary");
            BigDecimal[] perf = perf(store, emp.getString("empId"), from, to);
            BigDecimal totalPerf = perf[0].add(perf[1]);
            JSONObject row = new JSONObject(true);
            row.put("empId", emp.get("empId"));
            row.put("empName", emp.get("empName"));
            row.put("baseSalary", pay);
            row.put("reward", reward);
            row.put("fine", fine);
            row.put("salePerf", perf[0]);
            row.put("manhourPerf", perf[1]);
            row.put("saleCardPerf", BigDecimal.ZERO);
            row.put("detectPerf", BigDecimal.ZERO);
            row.put("totalPerf", totalPerf);
            row.put("totalSalary", pay.add(totalPerf).add(reward).subtract(fine));
            rows.add(row);
            base = base.add(pay);
            perfs = perfs.add(totalPerf);
            rewards = rewards.add(reward);
            fines = fines.add(fine);
        }
        JSONObject page = new JSONObject(true);
        page.put("results", IndexEndpoints.page(rows, query));
        page.put("addedField", base.toPlainString());
        page.put("addedField2", perfs.toPlainString());
        page.put("addedField3", rewards.toPlainString());
        page.put("addedField4", fines.toPlainString());
        return page;
    }

    /** Of the orders received between the two times: the value of those the employee received, and their share of the items dispatched to them. */
    private static BigDecimal[] perf(RecordStore store, String empId, long from, long to) {
        BigDecimal sold = BigDecimal.ZERO, share = BigDecimal.ZERO;
        for (JSONObject order : store.collection(RecEndpoints.ORDERS)) {
            if (order.get("cancelTime") != null || !IndexEndpoints.on(order.getLong("receiveTime"), from, to)) {
                continue;
            }
            if (empId.equals(order.getString("receiveId"))) {
                sold = sold.add(OrderEndpoints.withItems(store, order).getBigDecimal("allPrice"));
            }
            for (JSONObject item : OrderEndpoints.items(store, order.getString("uuid"))) {
                JSONArray operates = item.getJSONArray("operates");
                for (int i = 0; operates != null && i < operates.size(); i++) {
                    if (empId.equals(operates.getJSONObject(i).getString("empId"))) {
                        share = share.add(FinanceEndpoints.money(item, "realPrice")
                                .multiply(FinanceEndpoints.money(operates.getJSONObject(i), "ratio")).divide(BigDecimal.valueOf(100)));
                    }
                }
            }
        }
        return new BigDecimal[]{sold, share};
    }

    private static long date(String text, long otherwise) {
        try {
            return text == null || text.isEmpty() ? otherwise : new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException e) {
            return otherwise;
        }
    }
}
