// Stand-in for the shop's ERP server: goal schemes (目标方案), their split tasks, reports, progress and ranking.
package erpserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tasks are kept in TASKS: a scheme (POST sp/sptask, createFlag 0) is its own root; a split
 * (createFlag 1) hangs under its parentId in the parent's tree (rootId); editSptask changes one,
 * removeTask removes one with its splits. Reports (POST sp/sptask/reportWork) are kept in REPORTS
 * by taskId. A task's complete is the sum of the reports on it and on the tasks split from it; its
 * resolvedTarget the targets split from it. The task lists answer the tasks with these figures:
 * firstComeIn the schemes, newest first; workDesk every task; getAllTasks the schemes (canResolved)
 * and the splits (canSee); getNodeTree the scheme with its splits nested. getTaskReports answers a
 * task's reports of one day, getTaskReportList those of startTime–endTime; getQuotaEmp the staff
 * a director is picked from. The progress answers (myAndSubor, getTargetSchedule, getTaskPlan,
 * getReportRinking) are computed from the tree's tasks and reports: "my" being the tasks the
 * caller directs and "sub" the others' tasks split below them. A task's target is spread evenly
 * over its startTime–endTime for the plans of a week, month or the time gone by. A task's creater
 * is the caller.
 */
public class GoalEndpoints {

    static final String TASKS = ErpServer.DEF + "sp/sptask";
    static final String REPORTS = TASKS + "/reportWork";
    static final long DAY = IndexEndpoints.DAY;

    static boolean handles(String path) {
        return path.equals(TASKS) || path.startsWith(TASKS + "/");
    }

    static JSONObject answer(RecordStore store, String path, Map<String, String> query, JSONObject body) {
        String op = path.equals(TASKS) ? "" : path.substring(TASKS.length() + 1);
        JSONArray data = new JSONArray();
        JSONObject root = store.first(TASKS, "id", query.get("rootId"));
        switch (op) {
            case "":
                return create(store, body);
            case "editSptask":
                JSONObject task = store.first(TASKS, "id", body.getString("id"));
                if (task == null || RecEndpoints.isEmpty(body.getString("title"))) {
                    return ErpServer.envelope(400, "请输入任务名称", data);
                }
                for (String key : new String[]{"title", "timeFlag", "target", "remark", "members", "startTime", "endTime"}) {
                    if (body.get(key) != null) {
                        task.put(key, body.get(key));
                    }
                }
                director(task, body);
                data.add(view(store, task));
                break;
            case "removeTask":
                JSONObject gone = store.first(TASKS, "id", body.getString("id"));
                for (JSONObject each : gone == null ? new ArrayList<JSONObject>() : tree(store, gone)) {
                    data.addAll(store.remove(TASKS, each.getString("id")));
                }
                break;
            case "reportWork":
                return report(store, body);
            case "firstComeIn":
                for (JSONObject each : store.collection(TASKS)) {
                    if (each.get("parentId") == null) {
                        data.add(0, view(store, each));
                    }
                }
                break;
            case "workDesk":
                for (JSONObject each : store.collection(TASKS)) {
                    data.add(view(store, each));
                }
                break;
            case "getAllTasks":
                JSONObject lists = new JSONObject(true);
                JSONArray schemes = new JSONArray(), splits = new JSONArray();
                for (JSONObject each : store.collection(TASKS)) {
                    String words = query.get("keyword");
                    if (words == null || String.valueOf(each.get("title")).contains(words)) {
                        (each.get("parentId") == null ? schemes : splits).add(view(store, each));
                    }
                }
                lists.put("canResolved", schemes);
                lists.put("canSee", splits);
                data.add(lists);
                break;
            case "getNodeTree":
                if (root != null) {
                    data.add(nested(store, root));
                }
                break;
            case "getTaskReports":
            case "getTaskReportList":
                boolean day = op.equals("getTaskReports");
                long from = day ? IndexEndpoints.dayOf(IndexEndpoints.number(query.get("time"), System.currentTimeMillis()))
                        : IndexEndpoints.number(query.get("startTime"), 0);
                long to = (day ? from : IndexEndpoints.number(query.get("endTime"), Long.MAX_VALUE - DAY)) + DAY;
                for (JSONObject each : store.collection(REPORTS)) {
                    if (String.valueOf(each.get("taskId")).equals(query.get("taskId")) && IndexEndpoints.on(each.getLong("createTime"), from, to)) {
                        data.add(each);
                    }
                }
                break;
            case "getQuotaEmp":
                for (JSONObject emp : store.collection(ErpServer.EMPLOYEES)) {
                    JSONObject out = new JSONObject(true);
                    out.putAll(emp);
                    out.remove("password");
                    data.add(out);
                }
                break;
            case "myAndSubor":
            case "getTargetSchedule":
            case "getTaskPlan":
            case "getReportRinking":
                if (root != null) {
                    data.add(progress(store, op, root, query));
                }
                break;
        }
        return ErpServer.envelope(200, "成功", data);
    }

    /** sp/sptask: a new scheme, or a split of the task parentId names. */
    private static JSONObject create(RecordStore store, JSONObject param) {
        JSONObject parent = store.first(TASKS, "id", param.getString("parentId"));
        if (RecEndpoints.isEmpty(param.getString("title")) || param.getBigDecimal("target") == null
                || (param.get("parentId") != null && parent == null)) {
            return ErpServer.envelope(400, "请输入任务名称和目标值", new JSONArray());
        }
        JSONObject task = new JSONObject(true);
        for (String key : new String[]{"parentId", "quota", "quotaName", "title", "timeFlag", "shareToMonth", "startTime",
                "endTime", "unit", "target", "remark", "members"}) {
            task.put(key, param.get(key));
        }
        director(task, param);
        task.put("taskState", 1);
        task.put("createTime", System.currentTimeMillis());
        ErpServer.sign(task, "createrId", "createrName");
        task.putIfAbsent("createrId", task.get("directorId"));
        task.putIfAbsent("createrName", task.get("directorName"));
        store.add(TASKS, task);
        if (parent == null) {
            task.put("rootId", task.get("id"));
            task.put("taskno", String.valueOf(param.get("taskno")));
        } else {
            task.put("rootId", parent.get("rootId"));
            task.put("taskno", parent.getString("taskno") + children(store, parent).size());
        }
        JSONArray data = new JSONArray();
        data.add(view(store, task));
        return ErpServer.envelope(200, "成功", data);
    }

    /** The director picked ([{empId: name}]) as the task's directorId and directorName. */
    private static void director(JSONObject task, JSONObject param) {
        JSONArray picked = param.getJSONArray("director");
        if (picked != null && !picked.isEmpty()) {
            for (Map.Entry<String, Object> entry : picked.getJSONObject(0).entrySet()) {
                task.put("directorId", Integer.valueOf(entry.getKey()));
                task.put("directorName", entry.getValue());
            }
        }
    }

    /** sptask/reportWork: the amount done on a task, answered with its reportId. */
    private static JSONObject report(RecordStore store, JSONObject param) {
        JSONObject task = store.first(TASKS, "id", param.getString("taskId"));
        if (task == null || param.getBigDecimal("reportComplete") == null) {
            return ErpServer.envelope(400, "请输入完成数量", new JSONArray());
        }
        JSONObject report = new JSONObject(true);
        report.putAll(param);
        report.put("createTime", System.currentTimeMillis());
        store.add(REPORTS, report);
        JSONObject answer = new JSONObject(true);
        answer.put("reportId", report.get("id"));
        JSONArray data = new JSONArray();
        data.add(answer);
        return ErpServer.envelope(200, "成功", data);
    }

    private static List<JSONObject> children(RecordStore store, JSONObject task) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject each : store.collection(TASKS)) {
            if (String.valueOf(task.get("id")).equals(String.valueOf(each.get("parentId")))) {
                found.add(each);
            }
        }
        return found;
    }

    /** The task and every task split from it, below it. */
    private static List<JSONObject> tree(RecordStore store, JSONObject task) {
        List<JSONObject> found = new ArrayList<>();
        found.add(task);
        for (JSONObject child : children(store, task)) {
            found.addAll(tree(store, child));
        }
        return found;
    }

    /** The sum of the reports on these tasks between the two times. */
    private static BigDecimal reported(RecordStore store, List<JSONObject> tasks, long from, long to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject report : store.collection(REPORTS)) {
            for (JSONObject task : tasks) {
                if (String.valueOf(task.get("id")).equals(report.getString("taskId"))
                        && IndexEndpoints.on(report.getLong("createTime"), from, to)) {
                    sum = sum.add(report.getBigDecimal("reportComplete"));
                }
            }
        }
        return sum;
    }

    private static BigDecimal target(JSONObject task) {
        return FinanceEndpoints.money(task, "target");
    }

    /** The task's target spread over its period, as far as that overlaps from–to. */
    private static BigDecimal plan(JSONObject task, long from, long to) {
        long start = task.getLongValue("startTime");
        long end = task.getLongValue("endTime") + DAY;
        long overlap = Math.min(end, to) - Math.max(start, from);
        if (end <= start || overlap <= 0) {
            return BigDecimal.ZERO;
        }
        return target(task).multiply(BigDecimal.valueOf(Math.min(overlap, end - start)))
                .divide(BigDecimal.valueOf(end - start), 2, RoundingMode.HALF_UP);
    }

    private static BigDecimal ratio(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? BigDecimal.ZERO : part.divide(whole, 4, RoundingMode.HALF_UP);
    }

    private static JSONObject view(RecordStore store, JSONObject task) {
        JSONObject out = new JSONObject(true);
        out.putAll(task);
        BigDecimal complete = reported(store, tree(store, task), 0, Long.MAX_VALUE);
        BigDecimal resolved = BigDecimal.ZERO;
        for (JSONObject child : children(store, task)) {
            resolved = resolved.add(target(child));
        }
        out.put("complete", complete);
        out.put("resolvedTarget", resolved);
        out.put("percNum", ratio(complete, target(task)).multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP) + "%");
        return out;
    }

    private static JSONObject nested(RecordStore store, JSONObject task) {
        JSONObject out = view(store, task);
        JSONArray child = new JSONArray();
        for (JSONObject each : children(store, task)) {
            child.add(nested(store, each));
        }
        out.put("child", child);
        return out;
    }

    /**
     * The tree's tasks the caller directs (mine true; the scheme's director's when no one is known),
     * or the others' tasks split below those.
     */
    private static List<JSONObject> whose(RecordStore store, List<JSONObject> tasks, JSONObject root, boolean mine) {
        JSONObject caller = ErpServer.caller();
        String me = String.valueOf(caller != null ? caller.get("empId") : root.get("directorId"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject task : tasks) {
            if (me.equals(String.valueOf(task.get("directorId")))) {
                for (JSONObject each : mine ? Collections.singletonList(task) : tree(store, task)) {
                    if (me.equals(String.valueOf(each.get("directorId"))) == mine && !found.contains(each)) {
                        found.add(each);
                    }
                }
            }
        }
        return found;
    }

    /** The tasks of the set that were not split from another task of the set: their targets are not counted twice. */
    private static List<JSONObject> tops(List<JSONObject> tasks) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject task : tasks) {
            boolean inner = false;
            for (JSONObject other : tasks) {
                inner |= String.valueOf(other.get("id")).equals(String.valueOf(task.get("parentId")));
            }
            if (!inner) {
                found.add(task);
            }
        }
        return found;
    }

    private static BigDecimal plan(List<JSONObject> tasks, long from, long to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject task : tops(tasks)) {
            sum = sum.add(plan(task, from, to));
        }
        return sum;
    }

    private static JSONObject progress(RecordStore store, String op, JSONObject root, Map<String, String> query) {
        List<JSONObject> all = tree(store, root);
        long now = System.currentTimeMillis();
        JSONObject out = new JSONObject(true);
        out.put("unit", root.get("unit"));
        if (op.equals("myAndSubor")) {
            out.put("all", done(store, all, root, now));
            out.put("my", done(store, whose(store, all, root, true), root, now));
            out.put("subor", done(store, whose(store, all, root, false), root, now));
        } else if (op.equals("getTargetSchedule")) {
            out.put("all", schedule(store, all, root));
            out.put("my", schedule(store, whose(store, all, root, true), root));
            out.put("sub", schedule(store, whose(store, all, root, false), root));
        } else if (op.equals("getTaskPlan")) {
            Calendar month = Calendar.getInstance();
            month.setTimeInMillis(root.getLongValue("startTime"));
            out.put("taskYear", month.get(Calendar.YEAR));
            JSONObject tasks = new JSONObject(true), flags = new JSONObject(true);
            for (int m = 1; m <= 12; m++) {
                month.set(month.get(Calendar.YEAR), m - 1, 1, 0, 0, 0);
                long from = month.getTimeInMillis();
                month.add(Calendar.MONTH, 1);
                long to = month.getTimeInMillis();
                JSONArray those = new JSONArray();
                boolean complete = true;
                for (JSONObject task : all) {
                    if (plan(task, from, to).signum() > 0) {
                        JSONObject shown = view(store, task);
                        those.add(shown);
                        complete &= shown.getBigDecimal("complete").compareTo(target(task)) >= 0;
                    }
                }
                tasks.put("task" + m, those);
                flags.put("flag" + m, those.isEmpty() || from > now ? 0 : to > now ? 1 : complete ? 2 : 3);
            }
            out.put("task", tasks);
            out.put("flag", flags);
        } else {
            rank(store, all, root, query, out);
        }
        return out;
    }

    /** myAndSubor: done so far, what should be done by now, and the share of the target done. */
    private static JSONObject done(RecordStore store, List<JSONObject> tasks, JSONObject root, long now) {
        JSONObject out = new JSONObject(true);
        BigDecimal compl = reported(store, tasks, 0, Long.MAX_VALUE);
        out.put("unit", root.get("unit"));
        out.put("timeFlag", root.get("timeFlag"));
        out.put("compl", compl);
        out.put("shouldCom", plan(tasks, 0, now));
        out.put("percNum", ratio(compl, plan(tasks, 0, Long.MAX_VALUE)));
        return out;
    }

    /** getTargetSchedule: this week's and this month's reports against their share of the targets. */
    private static JSONObject schedule(RecordStore store, List<JSONObject> tasks, JSONObject root) {
        Calendar week = Calendar.getInstance();
        week.setFirstDayOfWeek(Calendar.MONDAY);
        week.setTimeInMillis(IndexEndpoints.today());
        week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(IndexEndpoints.today());
        month.set(Calendar.DAY_OF_MONTH, 1);
        long weekFrom = week.getTimeInMillis();
        long monthFrom = month.getTimeInMillis();
        month.add(Calendar.MONTH, 1);
        JSONObject out = new JSONObject(true);
        JSONArray shown = new JSONArray();
        int open = 0;
        for (JSONObject task : tasks) {
            JSONObject each = view(store, task);
            shown.add(each);
            open += each.getBigDecimal("complete").compareTo(target(task)) < 0 ? 1 : 0;
        }
        BigDecimal thisWeek = reported(store, tasks, weekFrom, weekFrom + 7 * DAY);
        BigDecimal thisMonth = reported(store, tasks, monthFrom, month.getTimeInMillis());
        BigDecimal weekPlan = plan(tasks, weekFrom, weekFrom + 7 * DAY);
        BigDecimal monthPlan = plan(tasks, monthFrom, month.getTimeInMillis());
        out.put("unit", root.get("unit"));
        out.put("unComplNum", open);
        out.put("thisWeek", thisWeek);
        out.put("weekPlan", weekPlan);
        out.put("weekPerc", ratio(thisWeek, weekPlan));
        out.put("thisMonth", thisMonth);
        out.put("monthPlan", monthPlan);
        out.put("monthPerc", ratio(thisMonth, monthPlan));
        out.put("tasks", shown);
        return out;
    }

    /**
     * getReportRinking?timeFlag=&timeNum=: each director's reports in that year (1), quarter (2),
     * month (3) or week (4) of the scheme's year against the share of their targets, most first,
     * with the change from the period before.
     */
    private static void rank(RecordStore store, List<JSONObject> all, JSONObject root, Map<String, String> query, JSONObject out) {
        int flag = (int) IndexEndpoints.number(query.get("timeFlag"), 1);
        int num = (int) IndexEndpoints.number(query.get("timeNum"), 1);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(root.getLongValue("startTime"));
        int year = at.get(Calendar.YEAR);
        long[] now = period(year, flag, num);
        long[] before = flag == 1 ? period(year - 1, 1, num) : period(year, flag, num - 1);
        Map<String, List<JSONObject>> byDirector = new LinkedHashMap<>();
        for (JSONObject task : all) {
            String id = String.valueOf(task.get("directorId"));
            if (!byDirector.containsKey(id)) {
                byDirector.put(id, new ArrayList<JSONObject>());
            }
            byDirector.get(id).add(task);
        }
        List<JSONObject> rows = new ArrayList<>();
        JSONArray directors = new JSONArray();
        for (List<JSONObject> tasks : byDirector.values()) {
            JSONObject row = new JSONObject(true);
            BigDecimal total = reported(store, tasks, now[0], now[1]);
            BigDecimal last = reported(store, tasks, before[0], before[1]);
            row.put("directorId", tasks.get(0).get("directorId"));
            row.put("directorName", tasks.get(0).get("directorName"));
            row.put("plan", plan(tasks, now[0], now[1]));
            row.put("totalReport", total);
            row.put("addPerc", ratio(total.subtract(last), last));
            row.put("unit", root.get("unit"));
            rows.add(row);
            JSONObject who = new JSONObject(true);
            who.put("empId", row.get("directorId"));
            who.put("empName", row.get("directorName"));
            directors.add(who);
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getBigDecimal("totalReport").compareTo(a.getBigDecimal("totalReport"));
            }
        });
        out.put("taskYear", year);
        out.put("timeNum", num);
        out.put("personRink", rows);
        out.put("directors", directors);
    }

    /** The start and end of the year (1), or of its quarter (2), month (3) or Monday-first week (4) numbered num. */
    static long[] period(int year, int flag, int num) {
        Calendar at = Calendar.getInstance();
        at.setFirstDayOfWeek(Calendar.MONDAY);
        at.clear();
        at.set(Calendar.YEAR, year);
        int field = Calendar.YEAR, step = 1;
        if (flag == 2 || flag == 3) {
            at.set(Calendar.MONTH, flag == 2 ? (num - 1) * 3 : num - 1);
            field = Calendar.MONTH;
            step = flag == 2 ? 3 : 1;
        } else if (flag == 4) {
            at.set(Calendar.WEEK_OF_YEAR, num);
            at.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            field = Calendar.WEEK_OF_YEAR;
        }
        long from = at.getTimeInMillis();
        at.add(field, step);
        return new long[]{from, at.getTimeInMillis()};
    }
}
