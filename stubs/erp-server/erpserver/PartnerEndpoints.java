// Stand-in for the shop's ERP server: the personal centre's invite count and the city partners' application, bank card and withdrawals.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * invite?mobile= answers [{len}]: how many of the invitations the server holds (INVITES) that
 * mobile made; invite/share?mobile= answers [{url}], that mobile's invitation page on the address
 * the app is pointed at (erp.server.url, else the app's default). An application, a bank card and a
 * withdrawal are the caller's (empId, empName), and each answer is of the caller's own ones.
 * sp/partner_apply/can answers [{status}] of the latest application (0 under review,
 * 1 a partner), or 2 (may apply); POST sp/partner_apply files one (0). The bank card (POST
 * partner_withdraw/bank {bankName, bankNo, payee}, all needed) replaces the last; partner_withdraw/info
 * answers it with the subsidy left to withdraw (the subsidies of sp/partner/subsidy/list less the
 * withdrawals not refused) and the withdrawal rules, or [] without a card. A withdrawal
 * (partner_withdraw/apply) takes all that is left, at least LEAST, and waits for review (0) in
 * the schedule (GET partner_withdraw, newest first, paged).
 */
public class PartnerEndpoints {

    static final String INVITES = ErpServer.DEF + "invite";
    static final String APPLY = ErpServer.DEF + "sp/partner_apply";
    static final String WITHDRAWALS = ErpServer.DEF + "sp/partner_withdraw";
    static final String CARDS = WITHDRAWALS + "/bank";
    static final String SUBSIDIES = ErpServer.DEF + "sp/partner/subsidy/list";
    static final int LEAST = 100, DIVISOR = 50;
    static final double FEE_RATE = 0.006;

    static boolean handles(String method, String path, String text) {
        return (method.equals("GET") && (path.equals(INVITES) || path.equals(INVITES + "/share") || path.equals(APPLY + "/can") || path.equals(WITHDRAWALS)
                    || path.equals(WITHDRAWALS + "/info")))
                || (method.equals("POST") && ((path.equals(APPLY) && !text.startsWith("["))
                    || path.equals(CARDS) || path.equals(WITHDRAWALS + "/apply")));
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body) {
        JSONArray data = new JSONArray();
        JSONObject card = last(ErpServer.own(store, CARDS));
        if (path.equals(INVITES)) {
            JSONObject count = new JSONObject(true);
            count.put("len", store.find(INVITES, query).size());
            data.add(count);
        } else if (path.equals(INVITES + "/share")) {
            JSONObject link = new JSONObject(true);
            link.put("url", System.getProperty("erp.server.url", "http://127.0.0.1:18080/").replaceAll("/?$", "/")
                    + "app/invitation_pro.html?mobile=" + query.get("mobile"));
            data.add(link);
        } else if (path.equals(APPLY + "/can")) {
            JSONObject can = new JSONObject(true);
            JSONObject applied = last(ErpServer.own(store, APPLY));
            can.put("status", applied == null ? 2 : applied.getIntValue("status"));
            data.add(can);
        } else if (path.equals(APPLY)) {
            JSONObject applied = last(ErpServer.own(store, APPLY));
            if (applied != null && applied.getIntValue("status") >= 0) {
                return ErpServer.envelope(400, "已提交过申请", data);
            }
            JSONObject apply = new JSONObject(true);
            apply.put("status", 0);
            apply.put("createTime", System.currentTimeMillis());
            ErpServer.sign(apply, "empId", "empName");
            data.add(store.add(APPLY, apply));
        } else if (path.equals(CARDS)) {
            for (String key : new String[]{"bankName", "bankNo", "payee"}) {
                if (RecEndpoints.isEmpty(body.getString(key))) {
                    return ErpServer.envelope(400, "请填写持卡人、卡号和开户行", data);
                }
            }
            body.put("createTime", System.currentTimeMillis());
            ErpServer.sign(body, "empId", "empName");
            data.add(store.add(CARDS, body));
        } else if (path.equals(WITHDRAWALS + "/info")) {
            if (card != null) {
                JSONObject info = new JSONObject(true);
                for (String key : new String[]{"bankName", "bankNo", "payee"}) {
                    info.put(key, card.get(key));
                }
                info.put("subsidy", left(store));
                info.put("least", LEAST);
                info.put("divisor", DIVISOR);
                info.put("aroundFeeRate", FEE_RATE);
                data.add(info);
            }
        } else if (path.equals(WITHDRAWALS)) {
            List<JSONObject> newestFirst = ErpServer.own(store, WITHDRAWALS);
            Collections.reverse(newestFirst);
            data = IndexEndpoints.page(newestFirst, query);
        } else {
            BigDecimal money = left(store);
            if (card == null || RecEndpoints.isEmpty(body.getString("bankNo"))) {
                return ErpServer.envelope(400, "请先添加银行卡", data);
            }
            if (money.compareTo(BigDecimal.valueOf(LEAST)) < 0) {
                return ErpServer.envelope(400, "可提现金额不足" + LEAST + "元", data);
            }
            JSONObject withdrawal = new JSONObject(true);
            withdrawal.put("createTime", System.currentTimeMillis());
            withdrawal.put("money", money);
            withdrawal.put("status", 0);
            ErpServer.sign(withdrawal, "empId", "empName");
            for (String key : new String[]{"bankName", "bankNo", "payee"}) {
                withdrawal.put(key, body.get(key));
            }
            data.add(store.add(WITHDRAWALS, withdrawal));
        }
        return ErpServer.envelope(200, "成功", data);
    }

    private static JSONObject last(List<JSONObject> all) {
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The subsidies earned less what the caller withdrew (refused or failed withdrawals, status below 0, aside). */
    static BigDecimal left(RecordStore store) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject subsidy : store.collection(SUBSIDIES)) {
            sum = sum.add(FinanceEndpoints.money(subsidy, "subsidy"));
        }
        for (JSONObject withdrawal : ErpServer.own(store, WITHDRAWALS)) {
            if (withdrawal.getIntValue("status") >= 0) {
                sum = sum.subtract(FinanceEndpoints.money(withdrawal, "money"));
            }
        }
        return sum;
    }
}
