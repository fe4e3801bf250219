// Stand-in for the shop's ERP server: sign-up, SMS codes, trial accounts, joining a shop, passwords and the personal centre's header.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Answers the account paths that need a computed answer. There is no SMS gateway: each code sent
 * is kept in the outbox "sms/outbox" ({mobile, use, code}), where a person reads it as from a phone.
 * A checked code marks the mobile verified for its use (1 trial, 2 password recovery). A mobile
 * gets at most TRIALS trial logins; beyond that the server answers 406.
 * The personal centre's header (sp/emps/center/{spEmpId}) is the employee (its name as the profile
 * saved it, else empName) with its shop's name, and its points and gold coins: the entries of its
 * records in POINTS and COINS (empId), those of a record of used ones (floatType 1) counting off.
 * GET of POINTS or COINS answers the caller's own log: [{totalIntegral, logIntegralRecords}], the
 * same balance and a page of the entries of the asked kind (floatType 0 obtained, 1 used).
 * The profile (GET sp/emps/{empId}) is the employee as EmpPriResult, named as the centre names it.
 */
public class SysEndpoints {

    public static final String OUTBOX = "sms/outbox";
    static final String VERIFIED = "sms/verified";
    static final String TRIALS_DONE = "mobile/def/user_taste_record";
    static final String CENTRE = ErpServer.DEF + "sp/emps/center/";
    static final String POINTS = ErpServer.DEF + "sp/logIntegralController/list";
    static final String COINS = ErpServer.DEF + "sp/logGoldCoinsController/list";
    static final String PROFILE = ErpServer.EMPLOYEES + "/\\d+";
    static final int TRIALS = 4;
    private static final Random RANDOM = new Random();

    static boolean handles(String method, String path) {
        return (method.equals("GET") && (path.equals(POINTS) || path.equals(COINS) || path.matches(PROFILE)))
                || path.startsWith(ErpServer.DEF + "code/") || path.startsWith(TRIALS_DONE + "/")
                || path.equals(ErpServer.DEF + "spregister") || path.equals(ErpServer.DEF + "sp/emps/shop/name")
                || path.equals(ErpServer.DEF + "sp/emps/qrcode") || path.startsWith(CENTRE)
                || path.equals(ErpServer.DEF + "sp/emps/editemppsw") || path.equals("mobile/auth/reset/pwd");
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body) {
        if (path.equals(ErpServer.DEF + "code/check")) {
            return checkCode(store, body.getString("mobile"), body.getString("code"), body.getInteger("use"));
        }
        if (path.startsWith(ErpServer.DEF + "code/")) {
            return sendCode(store, path.substring((ErpServer.DEF + "code/").length()), query.get("use"));
        }
        if (path.startsWith(TRIALS_DONE + "/")) {
            String[] parts = path.substring(TRIALS_DONE.length() + 1).split("/");
            return trial(store, parts[0], parts.length > 1 ? parts[1] : "");
        }
        if (path.equals(ErpServer.DEF + "spregister")) {
            return register(store, body);
        }
        if (path.equals(ErpServer.DEF + "sp/emps/shop/name")) {
            JSONArray data = new JSONArray();
            for (JSONObject shop : store.collection(ErpServer.SHOPS)) {
                if (String.valueOf(shop.get("shopId")).equals(query.get("spShopId"))) {
                    JSONObject out = new JSONObject(true);
                    out.put("spId", shop.get("spId"));
                    out.put("spAreaId", shop.get("areaId"));
                    out.put("name", shop.get("shopName"));
                    out.put("logo", shop.get("logo"));
                    data.add(out);
                }
            }
            return ErpServer.envelope(200, "成功", data);
        }
        if (path.equals(ErpServer.DEF + "sp/emps/qrcode")) {
            return join(store, body);
        }
        if (path.equals(POINTS) || path.equals(COINS)) {
            return log(store, path, query);
        }
        if (path.matches(PROFILE)) {
            return profile(store, path.substring(ErpServer.EMPLOYEES.length() + 1));
        }
        if (path.startsWith(CENTRE)) {
            return centre(store, path.substring(CENTRE.length()));
        }
        if (path.equals(ErpServer.DEF + "sp/emps/editemppsw")) {
            List<JSONObject> emps = employees(store, "empId", body.getString("empId"));
            if (emps.isEmpty() || !String.valueOf(body.get("oldPsw")).equals(emps.get(0).getString("password"))) {
                return ErpServer.envelope(400, "原密码错误", new JSONArray());
            }
            return setPassword(emps, body.getString("newPsw"));
        }
        // mobile/auth/reset/pwd: only for a mobile whose recovery code was checked
        String mobile = body.getString("mobile");
        if (!verified(store, mobile, 2)) {
            return ErpServer.envelope(400, "请先验证手机号", new JSONArray());
        }
        return setPassword(employees(store, "mobile", mobile), body.getString("password"));
    }

    /** sp/emps/center/{spEmpId}: the employee as EmpCenterResult (name, shopName, avatarId, curIntegral, goldCoins). */
    private static JSONObject centre(RecordStore store, String spEmpId) {
        JSONArray data = new JSONArray();
        JSONObject emp = store.first(ErpServer.EMPLOYEES, "spEmpId", spEmpId);
        if (emp != null) {
            JSONObject shop = store.first(ErpServer.SHOPS, "shopId", emp.getString("shopId"));
            JSONObject out = new JSONObject(true);
            out.put("empId", emp.get("empId"));
            out.put("name", name(emp));
            out.put("shopName", shop == null ? null : shop.get("shopName"));
            out.put("avatarId", emp.get("avatarId"));
            out.put("curIntegral", balance(store, POINTS, String.valueOf(emp.get("empId"))));
            out.put("goldCoins", balance(store, COINS, String.valueOf(emp.get("empId"))).toPlainString());
            data.add(out);
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** The name the profile saved, else the employee's empName. */
    private static Object name(JSONObject emp) {
        return emp.get("name") != null ? emp.get("name") : emp.get("empName");
    }

    /** sp/emps/{empId}: the employee as EmpPriResult (name, mobile, gender, idNo, birthday, nativePlace, avatarId). */
    private static JSONObject profile(RecordStore store, String empId) {
        JSONArray data = new JSONArray();
        JSONObject emp = store.first(ErpServer.EMPLOYEES, "empId", empId);
        if (emp != null) {
            JSONObject out = new JSONObject(true);
            out.put("name", name(emp));
            for (String key : new String[]{"mobile", "gender", "idNo", "birthday", "nativePlace", "avatarId"}) {
                out.put(key, emp.get(key));
            }
            data.add(out);
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** The caller's points or gold coins log as LogIntegralTotalResult: the balance, and a page of the entries of the query's floatType. */
    private static JSONObject log(RecordStore store, String path, Map<String, String> query) {
        JSONObject caller = ErpServer.caller();
        JSONArray entries = new JSONArray();
        for (JSONObject record : ErpServer.own(store, path)) {
            if (record.getIntValue("floatType") == IndexEndpoints.number(query.get("floatType"), 0)
                    && record.getJSONArray("logIntegralRecords") != null) {
                entries.addAll(record.getJSONArray("logIntegralRecords"));
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("totalIntegral", caller == null ? BigDecimal.ZERO : balance(store, path, caller.getString("empId")));
        out.put("logIntegralRecords", IndexEndpoints.page(entries, query));
        JSONArray data = new JSONArray();
        data.add(out);
        return ErpServer.envelope(200, "成功", data);
    }

    /** The sum of the entries (logIntegralRecords' integral) of the employee's records on the path, used ones counting off. */
    private static BigDecimal balance(RecordStore store, String path, String empId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject record : store.collection(path)) {
            JSONArray entries = record.getJSONArray("logIntegralRecords");
            for (int i = 0; empId.equals(record.getString("empId")) && entries != null && i < entries.size(); i++) {
                BigDecimal integral = FinanceEndpoints.money(entries.getJSONObject(i), "integral");
                sum = record.getIntValue("floatType") == 1 ? sum.subtract(integral) : sum.add(integral);
            }
        }
        return sum;
    }

    private static JSONObject sendCode(RecordStore store, String mobile, String use) {
        if ("2".equals(use) && employees(store, "mobile", mobile).isEmpty()) {
            return ErpServer.envelope(400, "该手机号未注册", new JSONArray());
        }
        JSONObject sms = new JSONObject(true);
        sms.put("mobile", mobile);
        sms.put("use", use);
        sms.put("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
        store.add(OUTBOX, sms);
        return ErpServer.envelope(200, "成功", new JSONArray());
    }

    /** The code last sent to the mobile for this use, or null. */
    private static String lastCode(RecordStore store, String mobile, Object use) {
        String code = null;
        for (JSONObject sms : store.collection(OUTBOX)) {
            if (sms.getString("mobile").equals(mobile) && String.valueOf(use).equals(sms.getString("use"))) {
                code = sms.getString("code");
            }
        }
        return code;
    }

    private static JSONObject checkCode(RecordStore store, String mobile, String code, Integer use) {
        if (mobile == null || code == null || !code.equals(lastCode(store, mobile, use))) {
            return ErpServer.envelope(400, "验证码错误", new JSONArray());
        }
        int done = trialsDone(store, mobile);
        if (use != null && use == 1 && done >= TRIALS) {
            return ErpServer.envelope(406, "体验次数已用完", new JSONArray());
        }
        JSONObject mark = new JSONObject(true);
        mark.put("mobile", mobile);
        mark.put("use", use);
        store.add(VERIFIED, mark);
        JSONArray data = new JSONArray();
        data.add(done);
        return ErpServer.envelope(200, "成功", data);
    }

    /** A trial account of the role (an employee record with "taste": 1 and that empType). */
    private static JSONObject trial(RecordStore store, String mobile, String role) {
        if (!verified(store, mobile, 1) && employees(store, "mobile", mobile).isEmpty()) {
            return ErpServer.envelope(400, "请先验证手机号", new JSONArray());
        }
        if (trialsDone(store, mobile) >= TRIALS) {
            return ErpServer.envelope(406, "体验次数已用完", new JSONArray());
        }
        for (JSONObject emp : store.collection(ErpServer.EMPLOYEES)) {
            if ("1".equals(emp.getString("taste")) && role.equals(emp.getString("empType"))) {
                JSONObject record = new JSONObject(true);
                record.put("mobile", mobile);
                record.put("empType", emp.get("empType"));
                store.add(TRIALS_DONE, record);
                JSONObject account = new JSONObject(true);
                account.put("mobile", emp.get("mobile"));
                account.put("password", emp.get("password"));
                JSONArray data = new JSONArray();
                data.add(account);
                return ErpServer.envelope(200, "成功", data);
            }
        }
        return ErpServer.envelope(400, "暂无体验账号", new JSONArray());
    }

    /** A new company: one shop record per shop given, and its owner as manager of each shop. */
    private static JSONObject register(RecordStore store, JSONObject sp) {
        JSONObject owner = sp.getJSONObject("emp");
        JSONArray shops = sp.getJSONArray("list");
        if (owner == null || owner.getString("mobile") == null || shops == null || shops.isEmpty()) {
            return ErpServer.envelope(400, "注册信息不完整", new JSONArray());
        }
        if (!employees(store, "mobile", owner.getString("mobile")).isEmpty()) {
            return ErpServer.envelope(400, "该手机号已注册", new JSONArray());
        }
        int spId = 1 + maxOf(store.collection(ErpServer.SHOPS), "spId");
        int empId = 1 + maxOf(store.collection(ErpServer.EMPLOYEES), "empId");
        JSONArray shopIds = new JSONArray();
        for (int i = 0; i < shops.size(); i++) {
            JSONObject given = shops.getJSONObject(i);
            JSONObject shop = new JSONObject(true);
            int shopId = 1 + maxOf(store.collection(ErpServer.SHOPS), "shopId");
            shop.put("shopId", shopId);
            shop.put("shopName", given.getString("name"));
            shop.put("spId", spId);
            shop.put("spName", sp.getString("name"));
            shop.put("areaId", null);
            shop.put("areaName", given.getString("areaLabel"));
            shop.put("address", given.getString("address"));
            shop.put("bossId", empId);
            store.add(ErpServer.SHOPS, shop);
            shopIds.add(shopId);
            addEmployee(store, shopId, empId, owner.getString("mobile"), owner.getString("password"),
                    sp.getString("contactPerson"), 5);
        }
        JSONObject result = new JSONObject(true);
        result.put("spId", spId);
        result.put("shopIds", shopIds);
        JSONArray data = new JSONArray();
        data.add(result);
        return ErpServer.envelope(200, "成功", data);
    }

    /** A person joins a shop (scanned from its QR code) in the role chosen. */
    private static JSONObject join(RecordStore store, JSONObject param) {
        String mobile = param.getString("mobile");
        Integer shopId = param.getInteger("spShopId");
        Integer role = param.getInteger("empType") != null ? param.getInteger("empType") : param.getInteger("deptType");
        if (mobile == null || shopId == null || role == null) {
            return ErpServer.envelope(400, "信息不完整", new JSONArray());
        }
        List<JSONObject> same = employees(store, "mobile", mobile);
        for (JSONObject emp : same) {
            if (shopId.equals(emp.getInteger("shopId"))) {
                return ErpServer.envelope(400, "您已是该门店员工", new JSONArray());
            }
        }
        int empId = same.isEmpty() ? 1 + maxOf(store.collection(ErpServer.EMPLOYEES), "empId") : same.get(0).getInteger("empId");
        addEmployee(store, shopId, empId, mobile, param.getString("password"), param.getString("name"), role);
        return ErpServer.envelope(200, "成功", new JSONArray());
    }

    /** An employee record; the role's permission codes are those an employee of that role has. */
    private static void addEmployee(RecordStore store, int shopId, int empId, String mobile, String password,
                                    String name, int role) {
        JSONObject emp = new JSONObject(true);
        emp.put("spEmpId", 1 + maxOf(store.collection(ErpServer.EMPLOYEES), "spEmpId"));
        emp.put("empId", empId);
        emp.put("empName", name);
        emp.put("mobile", mobile);
        emp.put("password", password);
        emp.put("shopId", shopId);
        emp.put("empType", role);
        emp.put("deptType", role);
        emp.put("deptId", role);
        emp.put("userState", "1");
        JSONArray permissions = new JSONArray();
        for (JSONObject other : store.collection(ErpServer.EMPLOYEES)) {
            if (Integer.valueOf(role).equals(other.getInteger("empType")) && other.getJSONArray("permissions") != null) {
                permissions = other.getJSONArray("permissions");
                break;
            }
        }
        emp.put("permissions", permissions);
        store.add(ErpServer.EMPLOYEES, emp);
    }

    private static JSONObject setPassword(List<JSONObject> emps, String password) {
        if (emps.isEmpty() || password == null || password.isEmpty()) {
            return ErpServer.envelope(400, "未找到该员工", new JSONArray());
        }
        for (JSONObject emp : emps) {
            emp.put("password", password);
        }
        return ErpServer.envelope(200, "成功", new JSONArray());
    }

    private static boolean verified(RecordStore store, String mobile, int use) {
        for (JSONObject mark : store.collection(VERIFIED)) {
            if (String.valueOf(mobile).equals(mark.getString("mobile")) && Integer.valueOf(use).equals(mark.getInteger("use"))) {
                return true;
            }
        }
        return false;
    }

    private static int trialsDone(RecordStore store, String mobile) {
        int done = 0;
        for (JSONObject record : store.collection(TRIALS_DONE)) {
            if (String.valueOf(mobile).equals(record.getString("mobile"))) {
                done++;
            }
        }
        return done;
    }

    private static List<JSONObject> employees(RecordStore store, String field, String value) {
        List<JSONObject> found = new java.util.ArrayList<>();
        for (JSONObject emp : store.collection(ErpServer.EMPLOYEES)) {
            if (value != null && value.equals(emp.getString(field))) {
                found.add(emp);
            }
        }
        return found;
    }

    private static int maxOf(List<JSONObject> records, String field) {
        int max = 0;
        for (JSONObject record : records) {
            Integer v = record.getInteger(field);
            max = v != null && v > max ? v : max;
        }
        return max;
    }
}
