// Stand-in for the shop's ERP server: the personal centre's invite count and the city partners' application, subsidies, ranking, bank card and withdrawals.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * invite?mobile= answers [{len}]: how many of the invitations the server holds (INVITES) that
 * mobile made; invite/share?mobile= answers [{url}], that mobile's invitation page on the address
 * the app is pointed at (erp.server.url, else the app's default). An application, a bank card and a
 * withdrawal are the caller's (empId, empName), and each answer is of the caller's own ones.
 * A subsidy (sp/partner/subsidy/list records: empId, type, typeName, inviterName, inviteeName,
 * subsidy, createTime) is its empId's; GET sp/partner/subsidy/list answers the caller's, newest
 * first, paged. sp/partner/subsidy/my answers [{}] of the caller's total, remaining (left), the sum
 * of each type (KINDS: type 1 to 5), his direct invitees (the invitations his mobile made), the
 * indirect ones (the invitations those invitees made) and his level (1 when nobody invited his
 * mobile, one more per inviter above). sp/partner/rank answers [{my, list}]: every employee with
 * subsidies, most earned first, each with his rank, name, withdrawn money (withdrawals not
 * refused) and invitee counts; list is paged, my is the caller's entry (rank 0 when he has none).
 * sp/partner_apply/can answers [{status}] of the latest application (0 under review,
 * 1 a partner), or 2 (may apply); POST sp/partner_apply files one (0). The bank card (POST
 * partner_withdraw/bank {bankName, bankNo, payee}, all needed) replaces the last; partner_withdraw/info
 * answers it with the subsidy left to withdraw (the subsidies of sp/partner/subsidy/list less the
 * withdrawals not refused) and the withdrawal rules, or [] without a card. A withdrawal
 * (partner_withdraw/apply {subsidy}) takes that amount (all that is left without one), at least LEAST
 * and no more than is left, and waits for review (0) in
 * the schedule (GET partner_withdraw, newest first, paged).
 */
public class PartnerEndpoints {

    static final String INVITES = ErpServer.DEF + "invite";
    static final String APPLY = ErpServer.DEF + "sp/partner_apply";
    static final String WITHDRAWALS = ErpServer.DEF + "sp/partner_withdraw";
    static final String CARDS = WITHDRAWALS + "/bank";
    static final String SUBSIDIES = ErpServer.DEF + "sp/partner/subsidy/list";
    static final String MINE = ErpServer.DEF + "sp/partner/subsidy/my";
    static final String RANK = ErpServer.DEF + "sp/partner/rank";
    static final String[] KINDS = {"regSubsidy", "inviteSubsidy", "directMgrSubsidy", "indirectMgrSubsidy", "standardSubsidy"};
    static final int LEAST = 100, DIVISOR = 50;
    static final double FEE_RATE = 0.006;

    static boolean handles(String method, String path, String text) {
        return (method.equals("GET") && (path.equals(INVITES) || path.equals(INVITES + "/share") || path.equals(APPLY + "/can") || path.equals(WITHDRAWALS)
                    || path.equals(WITHDRAWALS + "/info") || path.equals(SUBSIDIES) || path.equals(MINE) || path.equals(RANK)))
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
        } else if (path.equals(WITHDRAWALS) || path.equals(SUBSIDIES)) {
            List<JSONObject> newestFirst = ErpServer.own(store, path);
            Collections.reverse(newestFirst);
            data = IndexEndpoints.page(newestFirst, query);
        } else if (path.equals(MINE)) {
            JSONObject caller = ErpServer.caller();
            JSONObject mine = partner(store, caller);
            for (String kind : KINDS) {
                mine.put(kind, BigDecimal.ZERO);
            }
            for (JSONObject subsidy : ErpServer.own(store, SUBSIDIES)) {
                int type = subsidy.getIntValue("type");
                if (type >= 1 && type <= KINDS.length) {
                    mine.put(KINDS[type - 1], mine.getBigDecimal(KINDS[type - 1]).add(FinanceEndpoints.money(subsidy, "subsidy")));
                }
            }
            mine.put("totalSubsidy", sum(store, SUBSIDIES, mine.get("empId")));
            mine.put("remainSubsidy", left(store));
            int level = 1;
            String mobile = caller == null ? null : caller.getString("mobile");
            for (JSONObject invite; level <= store.collection(INVITES).size()
                    && (invite = store.first(INVITES, "inviteeMobile", mobile)) != null; level++) {
                mobile = invite.getString("mobile");
            }
            mine.put("level", level + "级合伙人");
            data.add(mine);
        } else if (path.equals(RANK)) {
            List<JSONObject> ranked = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JSONObject subsidy : store.collection(SUBSIDIES)) {
                JSONObject emp = store.first(ErpServer.EMPLOYEES, "empId", subsidy.getString("empId"));
                if (emp != null && !seen.contains(emp.getString("empId"))) {
                    seen.add(emp.getString("empId"));
                    ranked.add(partner(store, emp));
                }
            }
            ranked.sort((one, other) -> sum(store, SUBSIDIES, other.get("empId")).compareTo(sum(store, SUBSIDIES, one.get("empId"))));
            JSONObject rank = new JSONObject(true);
            rank.put("my", partner(store, ErpServer.caller()));
            for (int i = 0; i < ranked.size(); i++) {
                ranked.get(i).put("rank", i + 1);
                if (ranked.get(i).get("empId").equals(rank.getJSONObject("my").get("empId"))) {
                    rank.put("my", ranked.get(i).clone());
                }
            }
            rank.put("list", IndexEndpoints.page(ranked, query));
            data.add(rank);
        } else {
            BigDecimal left = left(store);
            BigDecimal money = body.getBigDecimal("subsidy") == null ? left : body.getBigDecimal("subsidy");
            if (card == null || RecEndpoints.isEmpty(body.getString("bankNo"))) {
                return ErpServer.envelope(400, "请先添加银行卡", data);
            }
            if (money.compareTo(left) > 0) {
                return ErpServer.envelope(400, "可提现金额不足", data);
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
        JSONObject caller = ErpServer.caller();
        Object empId = caller == null ? null : caller.get("empId");
        return sum(store, SUBSIDIES, empId).subtract(sum(store, WITHDRAWALS, empId));
    }

    /** The money of the employee's subsidies, or of his withdrawals not refused or failed (status below 0). */
    static BigDecimal sum(RecordStore store, String path, Object empId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject record : store.collection(path)) {
            if (empId != null && String.valueOf(empId).equals(record.getString("empId")) && record.getIntValue("status") >= 0) {
                sum = sum.add(FinanceEndpoints.money(record, path.equals(SUBSIDIES) ? "subsidy" : "money"));
            }
        }
        return sum;
    }

    /** The employee (null: nobody) as a partner: his name, money withdrawn, and invitees direct and through them. */
    private static JSONObject partner(RecordStore store, JSONObject emp) {
        JSONObject partner = new JSONObject(true);
        String mobile = emp == null ? null : emp.getString("mobile");
        List<String> direct = new ArrayList<>();
        int indirect = 0;
        for (JSONObject invite : store.collection(INVITES)) {
            if (mobile != null && mobile.equals(invite.getString("mobile"))) {
                direct.add(invite.getString("inviteeMobile"));
            }
        }
        for (JSONObject invite : store.collection(INVITES)) {
            indirect += direct.contains(invite.getString("mobile")) ? 1 : 0;
        }
        partner.put("empId", emp == null ? null : emp.get("empId"));
        partner.put("empName", emp == null ? null : emp.get("empName"));
        partner.put("withdraw", sum(store, WITHDRAWALS, partner.get("empId")));
        partner.put("directNum", direct.size());
        partner.put("indirectNum", indirect);
        partner.put("rank", 0);
        return partner;
    }
}
