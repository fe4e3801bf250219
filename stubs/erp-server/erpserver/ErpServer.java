// Stand-in for the shop's ERP server (qxzst-sp-apis): answers the app's HTTP calls from a record store.
package erpserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every path under ROOT is answered as {"status", "message", "data"}, data being the JSON text of
 * an array. GET reads, POST adds, PUT merges and DELETE removes records of the path (RecordStore);
 * the login paths (mobile/auth) are checked against the employee records. The login's second step
 * sets a session cookie (sid, a random token for that employee); a request that sends it back is
 * answered knowing its caller ({@link #caller()}).
 *
 * Run alone: java -cp fastjson.jar:classes erpserver.ErpServer [port] [seed.json]
 * (or -Derp.server.port / -Derp.server.seed); in a test: start(port, seedFile) and stop().
 */
public class ErpServer {

    public static final String ROOT = "qxzst-sp-apis/";
    static final String DEF = "mobile/def/";
    public static final String EMPLOYEES = "mobile/def/sp/emps";
    public static final String SHOPS = "mobile/def/sp/shops";
    static final String LOGIN = "mobile/auth";
    static final String LOGIN_ERROR = "手机号或密码错误";

    private static HttpServer server;
    private static RecordStore store;
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
    private static final ThreadLocal<JSONObject> CALLER = new ThreadLocal<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("erp.server.port", "18080"));
        String seed = args.length > 1 ? args[1] : System.getProperty("erp.server.seed");
        port = start(port, seed);
        System.out.println("ERP server stand-in on http://127.0.0.1:" + port + "/" + ROOT);
    }

    /**
     * Starts on 127.0.0.1 with the records of seedFile (null: stubs/erp-server/seed.json, else a
     * seed.json on the class path). Port 0 takes a free port; the bound port is returned.
     */
    public static synchronized int start(int port, String seedFile) throws IOException {
        stop();
        store = new RecordStore();
        SESSIONS.clear();
        store.load(JSON.parseObject(readSeed(seedFile), Feature.OrderedField));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new Handler());
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static String readSeed(String seedFile) throws IOException {
        File file = new File(seedFile != null ? seedFile : "stubs/erp-server/seed.json");
        if (seedFile != null || file.isFile()) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        InputStream in = ErpServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IOException("no seed.json");
        }
        return new String(readAll(in), StandardCharsets.UTF_8);
    }

    static class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            String path = decode(ex.getRequestURI().getRawPath()).replaceAll("/+", "/");
            path = path.startsWith("/") ? path.substring(1) : path;
            if (!path.startsWith(ROOT)) {
                send(ex, 404, "");
                return;
            }
            path = path.substring(ROOT.length());
            if (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            if (JoinCodeEndpoints.handles(path)) { JoinCodeEndpoints.send(ex); return; }
            JSONObject answer;
            CALLER.set(session(ex.getRequestHeaders().getFirst("Cookie")));
            try {
                answer = answer(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()),
                        new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim());
                OrderLog.note(store, ex.getRequestMethod(), path, answer);
                if (path.matches(LOGIN + "/\\d+") && answer.getIntValue("status") == 200) {
                    String token = UUID.randomUUID().toString();
                    SESSIONS.put(token, path.substring(LOGIN.length() + 1));
                    ex.getResponseHeaders().add("Set-Cookie", "sid=" + token + "; Path=/; HttpOnly");
                }
            } catch (RuntimeException e) {
                answer = envelope(500, String.valueOf(e), new JSONArray());
            }
            send(ex, 200, answer.toJSONString());
        }
    }

    static JSONObject answer(String method, String path, Map<String, String> query, String text) {
        JSONObject body = text.startsWith("{") ? JSON.parseObject(text, Feature.OrderedField) : new JSONObject();
        if (path.equals(LOGIN) && method.equals("POST")) {
            return login(body.getString("mobile"), body.getString("password"));
        }
        if (path.matches(LOGIN + "/\\d+") && method.equals("GET")) {
            return permissions(path.substring(LOGIN.length() + 1));
        }
        if (SysEndpoints.handles(method, path)) return SysEndpoints.answer(store, path, query, body);
        if (RecEndpoints.handles(method, path, body)) return RecEndpoints.answer(store, path, body);
        if (StoreroomEndpoints.handles(method, path, body)) return StoreroomEndpoints.answer(store, path, query, body);
        if (PurchaseEndpoints.handles(method, path, query, body)) return PurchaseEndpoints.answer(store, method, path, query, body);
        if (StockEndpoints.handles(method, path, body)) return StockEndpoints.answer(store, method, path, query, body);
        if (IndexEndpoints.handles(path)) return IndexEndpoints.answer(store, path, query);
        if (StatisticEndpoints.handles(method, path)) return StatisticEndpoints.answer(store, path, query);
        if (FinanceEndpoints.handles(path)) return FinanceEndpoints.answer(store, path, query);
        if (StockBalanceEndpoints.handles(path)) return StockBalanceEndpoints.answer(store, path, query);
        if (RevenueEndpoints.handles(path)) return RevenueEndpoints.answer(store, path, query);
        if (FundsEndpoints.handles(path)) return FundsEndpoints.answer(store, path, query);
        if (GoalEndpoints.handles(path)) return GoalEndpoints.answer(store, path, query, body);
        if (PerfEndpoints.handles(method, path, text)) return PerfEndpoints.answer(store, method, path, query, text);
        if (PartnerEndpoints.handles(method, path, text)) return PartnerEndpoints.answer(store, path, query, body);
        if (DocEndpoints.handles(method, path)) return DocEndpoints.answer(store, path, query, body);
        if (WarrantyEndpoints.handles(method, path)) return WarrantyEndpoints.answer(store, path, query, text);
        if (StoreroomFlowEndpoints.handles(method, path, body)) return StoreroomFlowEndpoints.answer(store, path, query, body);
        if (PutHouseEndpoints.handles(method, path, query)) return PutHouseEndpoints.answer(store, query);
        if (WorkshopHelpEndpoints.handles(method, path)) return WorkshopHelpEndpoints.answer(store, path, query, body);
        if (OrderEndpoints.handles(method, path, body)) return OrderEndpoints.answer(store, method, path, query, body);
        if (AppointEndpoints.handles(store, method, path, body)) return AppointEndpoints.answer(store, method, path, query, body);
        if (RemindEndpoints.handles(path)) return RemindEndpoints.answer(store, path, query, body);
        if (OrderAddEndpoints.handles(method, path, body)) return OrderAddEndpoints.answer(store, path, body);
        if (WashEndpoints.handles(method, path, body)) return WashEndpoints.answer(store, path, body);
        if (WorkshopEndpoints.handles(method, path, text)) return WorkshopEndpoints.answer(store, path, query, body, text);
        if (ToolEndpoints.handles(method, path)) return ToolEndpoints.answer(store, body);
        if (CatalogueEndpoints.handles(method, path)) return CatalogueEndpoints.answer(store, path, query);
        if (OwnerAuditEndpoints.handles(method, path)) return OwnerAuditEndpoints.answer(store, path, query, body);
        if (MemberEndpoints.handles(method, path)) return MemberEndpoints.answer(store, path, body);
        List<JSONObject> records;
        switch (method) {
            case "POST":
                records = new ArrayList<>();
                if (text.startsWith("[")) {
                    for (Object each : (JSONArray) JSON.parse(text, Feature.OrderedField)) {
                        if (each instanceof JSONObject) {
                            records.add(store.add(path, (JSONObject) each));
                        }
                    }
                } else if (!body.isEmpty()) {
                    records.add(store.add(path, body));
                } else {
                    records = store.find(path, query);
                }
                break;
            case "PUT":
                records = store.update(path, body);
                break;
            case "DELETE":
                records = store.remove(path, query.containsKey("id") ? query.get("id") : body.getString("id"));
                break;
            default:
                records = store.find(path, query);
        }
        JSONArray data = new JSONArray();
        for (JSONObject record : records) {
            JSONObject out = new JSONObject(true);
            out.putAll(record);
            out.remove("password");
            data.add(out);
        }
        return envelope(200, "成功", data);
    }

    /**
     * First login step: the employee records (one per shop) holding this mobile and password,
     * each joined with its shop's fields, as the app's SpEmpResult list.
     */
    static JSONObject login(String mobile, String password) {
        JSONArray data = new JSONArray();
        for (JSONObject emp : store.collection(EMPLOYEES)) {
            if (mobile != null && mobile.equals(emp.getString("mobile"))
                    && password != null && password.equals(emp.getString("password"))) {
                JSONObject result = new JSONObject(true);
                for (JSONObject shop : store.collection(SHOPS)) {
                    if (String.valueOf(shop.get("shopId")).equals(String.valueOf(emp.get("shopId")))) {
                        result.putAll(shop);
                    }
                }
                result.putAll(emp);
                result.remove("password");
                data.add(result);
            }
        }
        return data.isEmpty() ? envelope(400, LOGIN_ERROR, data) : envelope(200, "成功", data);
    }

    /** Second login step (auth/{spEmpId}): the permission codes of that employee. */
    static JSONObject permissions(String spEmpId) {
        JSONObject emp = store.first(EMPLOYEES, "spEmpId", spEmpId);
        if (emp != null) {
            JSONArray codes = emp.getJSONArray("permissions");
            return envelope(200, "成功", codes == null ? new JSONArray() : codes);
        }
        return envelope(400, "未找到该门店员工", new JSONArray());
    }

    /** The employee whose session the Cookie header names, or null. */
    private static JSONObject session(String cookies) {
        for (String cookie : cookies == null ? new String[0] : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair[0].equals("sid") && pair.length == 2 && SESSIONS.containsKey(pair[1])) {
                return store.first(EMPLOYEES, "spEmpId", SESSIONS.get(pair[1]));
            }
        }
        return null;
    }

    /** The employee who sent the request being answered (by its session cookie), or null. */
    static JSONObject caller() {
        return CALLER.get();
    }

    /** The records of the path that name the caller under empId (none when the caller is not known). */
    static List<JSONObject> own(RecordStore store, String path) {
        JSONObject caller = caller();
        List<JSONObject> own = new ArrayList<>();
        for (JSONObject record : store.collection(path)) {
            if (caller != null && String.valueOf(caller.get("empId")).equals(record.getString("empId"))) {
                own.add(record);
            }
        }
        return own;
    }

    /** Names the caller (empId, empName) on the record under the two fields, unless its id field names someone. */
    static void sign(JSONObject record, String idField, String nameField) {
        JSONObject caller = caller();
        if (caller != null && record.get(idField) == null) {
            record.put(idField, caller.get("empId"));
            record.put(nameField, caller.get("empName"));
        }
    }

    static JSONObject envelope(int status, String message, JSONArray data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("status", status);
        envelope.put("message", message);
        envelope.put("data", data.toJSONString());
        return envelope;
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return query;
    }

    /** A path or query part as the app sent it, percent-encoded UTF-8. */
    static String decode(String raw) throws IOException {
        return URLDecoder.decode(raw, "UTF-8");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
