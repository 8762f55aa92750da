/*
 * Part of the replacement for the app's servers (stubs/): the alarm service WS_Alarm.asmx.
 * Every answer is computed from alarm-data.json and the request. Handling a node, adding a
 * signer, following a target and reading a notice change the data in memory only.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlarmEndpoints {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Rows per page of the work lists; small, so that this data's longer lists take several pages. */
    static final int PAGE_SIZE = 5;
    static Data data;

    static class Data {
        String compCode;
        List<Unit> units;
        List<Role> roles;
        List<User> users;
        List<Type> alarmTypes;
        List<Target> targets;
        Map<String, List<NodeSpec>> flows;
        Map<String, List<Reason>> reasons;
        List<Alarm> alarms;
        List<Follow> follows;
        List<Notice> notices;
    }

    static class Unit { int id; Integer pid; String name; }
    static class Role { int RoleId; String RoleName; }
    static class User { int id; String name; int unitId; String roleIds; }
    static class Type { String AlarmType; String AlarmName; }
    static class Target { String targetUniqueValue; String targetName; String alarmType; String flow; }
    static class NodeSpec { String nodeCode; int nodeType; String userIds; String unitIds; String roleIds; String remark; int timeLimit; int allowAddNote; }
    static class Reason { int KeyId; int OrderId; String BusiAlarmObj; String ReasonNum; String Reason; }
    static class Follow { int userId; String targetUniqueValue; Follow(int u, String t) { userId = u; targetUniqueValue = t; } }
    static class Notice { int noticeId; int userId; int daysAgo; String time; String isRead; String msg; String createTime; }

    static class Alarm {
        int keyId; String target; int station; int daysAgo; String time; int level; String color; String content;
        String alarmUniqueValue; int handleWorkFlowId; int passed;
        transient LocalDateTime at;
        transient List<Node> nodes;
        transient List<Log> log;
        transient Set<Integer> handledBy;
        transient int nodeSeq;
    }

    /** One workflow node, with the keys of the app's NodeDataListBean. */
    static class Node {
        int handleWorkFlowId; int handleNodeId; int keyId; String alarmUniqueValue; String nodeCode;
        int nodeLevel; int nodeType; String nodeSort; int orderId; Integer handleResult; String userName;
        String suggestion; String reason; String beginTime; String endTime; String userIds; String unitIds;
        String roleIds; String waitRoleIds; String waitunitIds; String waitUserIds; int allowAddNote;
        String addNodeCode; String remark; int timeLimit; int isReal = 1;
    }

    /** One row of the handling log, with the keys of the app's WarnLogBean. */
    static class Log {
        String handleTime; String content; String reason; String suggestion; String attachment = "无";
        transient int nodeId;
    }

    /** Registers the WS_Alarm.asmx paths on fresh data: every start of the server begins from the file. */
    public static void register() {
        data = null;
        load();
        on("AlarmQuery_GetAlarmType", p -> json(sameComp(p) ? data.alarmTypes : new ArrayList<>()));
        on("AlarmQuery_GetAttentionInfo", p -> json(sameComp(p) ? attention(p.getInt("userId", 0)) : new ArrayList<>()));
        on("AlarmHandle_addAttention", p -> follow(p.getInt("userId", 0), p.get("targetUniqueValue"), true) ? "1" : "0");
        on("AlarmHandle_delAttention", p -> follow(p.getInt("userId", 0), p.get("targetUniqueValue"), false) ? "1" : "0");
        on("HandleAlarm_GetRoles", p -> json(sameComp(p) ? data.roles : new ArrayList<>()));
        on("HandleAlarm_GetBusiUnitAndPerson", p -> json(sameComp(p) ? unitTree(p.getInt("unitId", 0)) : new ArrayList<>()));
        on("GetAlarmHomeData_Part1", AlarmEndpoints::part1);
        on("GetAlarmHomeData_Part1_1", p -> json(byTarget(select(p, p.get("qDateType"), p.getInt("unitId", 0), p.get("qType"), "", 0))));
        on("GetAlarmHomeData_Part1_2", p -> json(byRegion(select(p, p.get("qDateType"), p.getInt("unitId", 0), p.get("qType"), p.get("targetUniqueValue"), 0))));
        on("GetAlarmHomeData_Part1_3", AlarmEndpoints::part1_3);
        on("GetAlarmHomeData_Part2", AlarmEndpoints::part2);
        on("GetAlarmHomeData_Part2_1", p -> json(detail(p.getInt("alarmKeyId", 0))));
        on("GetAlarmHomeData_HandleLog", p -> json(flow(p.getInt("handleWorkFlowId", 0)).log));
        on("HandleAlarm_GetHandleReason", p -> json(reasons(p.get("alarmUniqueValue"))));
        on("HandleAlarm_Commit", p -> json(new ArrayList<>(Arrays.asList(commit(p)))));
        on("AlarmHandle_AddNode", p -> addNode(p));
    }

    /** Requests run one at a time, because the handling calls change the shared data. */
    static void on(String name, Endpoint e) {
        ReplacementServer.route("WS_Alarm.asmx/" + name, p -> {
            synchronized (AlarmEndpoints.class) {
                return e.answer(p);
            }
        });
    }

    static synchronized void load() {
        if (data != null) {
            return;
        }
        String path = System.getProperty("server.alarmData", "stubs/server/alarm-data.json");
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        int key = 1;
        for (Map.Entry<String, List<Reason>> e : data.reasons.entrySet()) {
            for (int i = 0; i < e.getValue().size(); i++) {
                Reason reason = e.getValue().get(i);
                reason.KeyId = key++;
                reason.OrderId = i + 1;
                reason.BusiAlarmObj = e.getKey();
            }
        }
        for (Notice n : data.notices) {
            n.createTime = TIME.format(today().minusDays(n.daysAgo).atTime(LocalTime.parse(n.time)));
        }
        for (Alarm a : data.alarms) {
            seed(a);
        }
    }

    /** Builds the alarm's workflow from its target's flow and replays the nodes it has already passed. */
    static void seed(Alarm a) {
        a.nodes = new ArrayList<>();
        a.log = new ArrayList<>();
        a.handledBy = new HashSet<>();
        a.at = today().minusDays(a.daysAgo).atTime(LocalTime.parse(a.time));
        for (NodeSpec s : data.flows.get(target(a.target).flow)) {
            Node n = node(a, s.nodeCode, s.nodeType, s.remark, s.timeLimit, s.allowAddNote);
            setHandler(n, s.userIds, s.unitIds == null ? null : s.unitIds.replace("$station", "" + a.station)
                    .replace("$region", "" + unit(a.station).pid), s.roleIds);
            a.nodes.add(n);
        }
        renumber(a);
        a.log.add(log(a.at, "预警产生：" + a.content, null, null, 0));
        LocalDateTime t = a.at;
        current(a).beginTime = TIME.format(t);
        for (int i = 0; i < a.passed && current(a) != null; i++) {
            Node n = current(a);
            User u = null;
            for (User each : data.users) {
                if (u == null && canHandle(n, each)) {
                    u = each;
                }
            }
            t = t.plusHours(1);
            boolean drafting = n.nodeLevel == 1 && n.nodeType == 0;
            handle(a, n, u, 1, 0, drafting ? "已核实，正在整改" : "同意", drafting ? reasons(a.alarmUniqueValue).get(0).Reason : null, t);
        }
    }

    static Node node(Alarm a, String code, int type, String remark, int timeLimit, int allowAddNote) {
        Node n = new Node();
        n.handleWorkFlowId = a.handleWorkFlowId;
        n.orderId = ++a.nodeSeq;
        n.handleNodeId = a.handleWorkFlowId * 100 + n.orderId;
        n.keyId = a.keyId;
        n.alarmUniqueValue = a.alarmUniqueValue;
        n.nodeCode = code;
        n.nodeType = type;
        n.remark = remark;
        n.timeLimit = timeLimit;
        n.allowAddNote = allowAddNote;
        return n;
    }

    /** Who may handle the node, as ids for the app's check and as names for its "等待处理" text. */
    static void setHandler(Node n, String userIds, String unitIds, String roleIds) {
        n.userIds = userIds;
        n.unitIds = unitIds;
        n.roleIds = roleIds;
        n.waitUserIds = userIds == null ? null : user(Integer.parseInt(userIds)).name;
        n.waitunitIds = unitIds == null ? null : unit(Integer.parseInt(unitIds)).name;
        n.waitRoleIds = roleIds == null ? null : role(Integer.parseInt(roleIds)).RoleName;
    }

    /** Nodes run one after another, so level and sort follow the position. */
    static void renumber(Alarm a) {
        for (int i = 0; i < a.nodes.size(); i++) {
            a.nodes.get(i).nodeLevel = i + 1;
            a.nodes.get(i).nodeSort = "" + (i + 1);
        }
    }

    /** The first node without a result, or null when the workflow is finished. */
    static Node current(Alarm a) {
        for (Node n : a.nodes) {
            if (n.handleResult == null) {
                return n;
            }
        }
        return null;
    }

    /** The app's own rule: the node names the user, the user's unit or one of the user's roles. */
    static boolean canHandle(Node n, int userId, int unitId, String roleIds) {
        return ("" + userId).equals(n.userIds) || ("" + unitId).equals(n.unitIds)
                || (n.roleIds != null && Arrays.asList(roleIds.split(",")).contains(n.roleIds));
    }

    static boolean canHandle(Node n, User u) {
        return canHandle(n, u.id, u.unitId, u.roleIds);
    }

    /**
     * Passes the node, or on a reject sends the workflow back to level {@code back}: the nodes from
     * there up to this one are pending again. Either way the log gets a row.
     */
    static Node handle(Alarm a, Node n, User u, int result, int back, String suggestion, String reason, LocalDateTime t) {
        String what;
        if (result == 2) {
            what = "驳回第" + back + "层";
            for (Node m : a.nodes) {
                if (m.nodeLevel >= back && m.nodeLevel <= n.nodeLevel) {
                    m.handleResult = null;
                    m.userName = m.suggestion = m.endTime = m.beginTime = null;
                    if (m.nodeLevel == 1) {
                        m.reason = null;
                    }
                }
            }
        } else {
            what = "通过";
            n.handleResult = 1;
            n.userName = u.name;
            n.suggestion = suggestion;
            n.endTime = TIME.format(t);
            if (reason != null && !reason.isEmpty()) {
                n.reason = reason;
            }
        }
        a.handledBy.add(u.id);
        a.log.add(log(t, u.name + "处理【" + n.remark + "】：" + what, reason, suggestion, n.handleNodeId));
        Node next = current(a);
        if (next != null) {
            next.beginTime = TIME.format(t);
        }
        return next;
    }

    static Log log(LocalDateTime t, String content, String reason, String suggestion, int nodeId) {
        Log l = new Log();
        l.handleTime = TIME.format(t);
        l.content = content;
        l.reason = reason;
        l.suggestion = suggestion;
        l.nodeId = nodeId;
        return l;
    }

    /** HandleAlarm_Commit: the node must be the alarm's current one. */
    static Map<String, Object> commit(Params p) {
        Alarm a = alarmOf(p);
        Node n = null;
        for (Node each : a.nodes) {
            if (each.handleNodeId == p.getInt("HandleNodeId", 0)) {
                n = each;
            }
        }
        if (n == null || n != current(a)) {
            throw new IllegalArgumentException("该节点不可处理");
        }
        int result = p.getInt("HandleResult", 1);
        String reason = p.get("handleReason");
        if (reason.isEmpty() && !p.get("reasonCode").isEmpty()) {
            for (Reason r : reasons(a.alarmUniqueValue)) {
                if (r.ReasonNum.equals(p.get("reasonCode"))) {
                    reason = r.Reason;
                }
            }
        }
        User u = user(p.getInt("handleUserId", 0));
        Node next = handle(a, n, u, result, p.getInt("rebackLevel", Math.max(1, n.nodeLevel - 1)), p.get("Suggestion"), reason, now());
        if (next != null) {
            String msg = unit(a.station).name + "【" + target(a.target).targetName + "】预警待您处理";
            for (User each : data.users) {
                if (canHandle(next, each)) {
                    notice(each.id, msg);
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("handleResult", "" + result);
        m.put("waitUserIds", next == null || next.userIds == null ? "" : next.userIds);
        m.put("waitRoleIds", next == null || next.roleIds == null ? "" : next.roleIds);
        m.put("waitUnitIds", next == null || next.unitIds == null ? "" : next.unitIds);
        return m;
    }

    /** AlarmHandle_AddNode: a signer's node goes after the node being handled and the signers already added to it. */
    static String addNode(Params p) {
        Alarm a = alarmOf(p);
        int level = p.getInt("handleNodeLevel", 0);
        Node cur = level >= 1 && level <= a.nodes.size() ? a.nodes.get(level - 1) : current(a);
        String type = p.get("handlerType");
        String value = p.get("handlerValue");
        String remark = p.get("addNodeRemark");
        Node n = node(a, "JQ" + (a.nodeSeq + 1), 2, remark, 24, 0);
        setHandler(n, type.equals("P") ? value : null, type.equals("U") ? value : null, type.equals("R") ? value : null);
        String name = type.equals("P") ? n.waitUserIds : type.equals("U") ? n.waitunitIds : type.equals("R") ? n.waitRoleIds : null;
        if (name == null) {
            throw new IllegalArgumentException("处理者类型错误");
        }
        int at = a.nodes.indexOf(cur) + 1;
        while (at < a.nodes.size() && a.nodes.get(at).nodeType == 2 && a.nodes.get(at).handleResult == null) {
            at++;
        }
        a.nodes.add(at, n);
        cur.addNodeCode = n.nodeCode;
        renumber(a);
        a.log.add(log(now(), user(p.getInt("handleUserId", 0)).name + "加签给" + name + "处理", null, remark, cur.handleNodeId));
        return "1";
    }

    static Alarm alarmOf(Params p) {
        int flowId = p.getInt("handleWorkFlowId", 0);
        return flowId != 0 ? flow(flowId) : alarm(p.getInt("alarmKeyId", 0));
    }

    /** GetAlarmHomeData_Part1: counts per alarm type in the window and the user's unit, and the three work lists. */
    static String part1(Params p) {
        List<Alarm> list = select(p, p.get("qDateType"), p.getInt("unitId", 0), "", "", 0);
        List<Map<String, Object>> all = new ArrayList<>();
        List<Map<String, Object>> notEnd = new ArrayList<>();
        int notEndCount = 0;
        for (Type t : data.alarmTypes) {
            int nums = 0, open = 0;
            for (Alarm a : list) {
                if (target(a.target).alarmType.equals(t.AlarmType)) {
                    nums++;
                    open += current(a) != null ? 1 : 0;
                }
            }
            notEndCount += open;
            all.add(typeItem(t, nums, open, "A"));
            notEnd.add(typeItem(t, nums, open, "N"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alarmNumsCount", list.size());
        m.put("alarmNumsDataList", all);
        m.put("notEndNumsCount", notEndCount);
        m.put("notEndNumsDataList", notEnd);
        m.put("waitCount", workList(p, "W").size());
        m.put("doneCount", workList(p, "D").size());
        m.put("myAttentionCount", workList(p, "F").size());
        return json(m);
    }

    static Map<String, Object> typeItem(Type t, int nums, int open, String qType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alarmType", t.AlarmType);
        m.put("alarmName", t.AlarmName);
        m.put("alarmNums", nums);
        m.put("notEndNums", open);
        m.put("qType", qType);
        return m;
    }

    /**
     * The company's alarms of the request's alarmType in the date window, under unitId and region
     * (0: all), optionally of one target, and with qType "N" only the unfinished ones. Newest first.
     */
    static List<Alarm> select(Params p, String dateType, int unitId, String qType, String target, int region) {
        List<Alarm> out = new ArrayList<>();
        for (Alarm a : data.alarms) {
            if (sameComp(p) && inWindow(a, dateType) && under(a.station, unitId) && under(a.station, region)
                    && (p.get("alarmType").isEmpty() || p.get("alarmType").equals(target(a.target).alarmType))
                    && (target.isEmpty() || target.equals(a.target)) && (!qType.equals("N") || current(a) != null)) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((Alarm a) -> a.at).reversed());
        return out;
    }

    /** D today, W the last 7 days, M the last 30, Y the last 365; anything else is no limit. */
    static boolean inWindow(Alarm a, String dateType) {
        long days = ChronoUnit.DAYS.between(a.at.toLocalDate(), today());
        int limit = "D".equals(dateType) ? 1 : "W".equals(dateType) ? 7 : "M".equals(dateType) ? 30 : "Y".equals(dateType) ? 365 : Integer.MAX_VALUE;
        return days < limit;
    }

    /** True when unit id lies in the tree under root; root 0 means the whole company. */
    static boolean under(int id, int root) {
        for (Unit u = unit(id); root != 0; u = u.pid == null ? null : unit(u.pid)) {
            if (u == null) {
                return false;
            }
            if (u.id == root) {
                return true;
            }
        }
        return true;
    }

    /** W: the current node is the user's to handle; D: the user handled a node, or it is finished in the user's unit; F: followed targets. */
    static List<Alarm> workList(Params p, String qType) {
        int userId = p.getInt("userId", 0);
        List<Alarm> out = new ArrayList<>();
        for (Alarm a : select(p, p.get("qDateType"), 0, "", "", 0)) {
            Node n = current(a);
            if (qType.equals("W") ? n != null && canHandle(n, userId, p.getInt("unitId", 0), p.get("roleIds"))
                    : qType.equals("D") ? a.handledBy.contains(userId) || n == null && under(a.station, p.getInt("unitId", 0))
                    : qType.equals("F") && follows(userId, a.target)) {
                out.add(a);
            }
        }
        return out;
    }

    /** [{num, targetUniqueValue, targetName}] for the targets that have alarms. */
    static List<Map<String, Object>> byTarget(List<Alarm> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Target t : data.targets) {
            int num = 0;
            for (Alarm a : list) {
                num += a.target.equals(t.targetUniqueValue) ? 1 : 0;
            }
            if (num > 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("num", num);
                m.put("targetUniqueValue", t.targetUniqueValue);
                m.put("targetName", t.targetName);
                out.add(m);
            }
        }
        return out;
    }

    /** [{name, num, percent, busiUnitId}] per region (the station's parent unit) that has alarms. */
    static List<Map<String, Object>> byRegion(List<Alarm> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Unit region : data.units) {
            int num = 0;
            for (Alarm a : list) {
                num += region.id == unit(a.station).pid ? 1 : 0;
            }
            if (num > 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", region.name);
                m.put("num", num);
                m.put("percent", Math.round(num * 100.0 / list.size()) + "%");
                m.put("busiUnitId", "" + region.id);
                out.add(m);
            }
        }
        return out;
    }

    static String part1_3(Params p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Alarm a : select(p, p.get("qDateType"), p.getInt("unitId", 0), p.get("qType"), p.get("targetUniqueValue"), p.getInt("regionCode", 0))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("keyId", a.keyId);
            m.put("alarmContent", a.content);
            m.put("alarmColorShow", a.color);
            out.add(m);
        }
        return json(out);
    }

    /** GetAlarmHomeData_Part2: one page of the W, D or F list. */
    static String part2(Params p) {
        List<Alarm> list = workList(p, p.get("qType"));
        int page = Math.max(1, p.getInt("page", 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < list.size() && i < page * PAGE_SIZE; i++) {
            Alarm a = list.get(i);
            int done = 0;
            for (Node n : a.nodes) {
                done += n.handleResult != null ? 1 : 0;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rowsCounts", i + 1);
            m.put("keyId", a.keyId);
            m.put("targetName", target(a.target).targetName);
            m.put("busiUnitName", unit(a.station).name);
            m.put("nodeTotal", a.nodes.size());
            m.put("disposeNodeNum", done);
            m.put("alarmDay", a.at.toLocalDate().toString());
            m.put("alarmColorShow", a.color);
            rows.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageSize", PAGE_SIZE);
        m.put("dataCounts", list.size());
        m.put("dataLists", rows);
        return json(m);
    }

    /** The alarm detail with its workflow: GetAlarmHomeData_Part2_1 and the JSON alarm/getAlarmDetail. */
    static Map<String, Object> detail(int keyId) {
        Alarm a = alarm(keyId);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("regionName", unit(unit(a.station).pid).name);
        c.put("targetName", target(a.target).targetName);
        c.put("alarmContent", a.content);
        c.put("alarmLevel", a.level);
        c.put("alarmColorShow", a.color);
        c.put("busiUnitName", unit(a.station).name);
        c.put("keyId", a.keyId);
        c.put("handleWorkFlowId", a.handleWorkFlowId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alarmContentData", new ArrayList<>(Arrays.asList(c)));
        m.put("businessFormDataList", new ArrayList<>());
        m.put("nodeDataList", a.nodes);
        return m;
    }

    static List<Reason> reasons(String alarmUniqueValue) {
        List<Reason> list = data.reasons.get(alarmUniqueValue);
        return list == null ? new ArrayList<Reason>() : list;
    }

    /** Every target with this user's follow flag: Num "1" when followed. */
    static List<Map<String, Object>> attention(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Target t : data.targets) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TargetName", t.targetName);
            m.put("Num", follows(userId, t.targetUniqueValue) ? "1" : "0");
            m.put("TargetUniqueValue", t.targetUniqueValue);
            m.put("alarmType", t.alarmType);
            out.add(m);
        }
        return out;
    }

    static boolean follows(int userId, String target) {
        for (Follow f : data.follows) {
            if (f.userId == userId && f.targetUniqueValue.equals(target)) {
                return true;
            }
        }
        return false;
    }

    /** Adds or removes a follow; false for an unknown user or target. */
    static boolean follow(int userId, String target, boolean on) {
        if (findUser(userId) == null || target(target) == null) {
            return false;
        }
        data.follows.removeIf(f -> f.userId == userId && f.targetUniqueValue.equals(target));
        if (on) {
            data.follows.add(new Follow(userId, target));
        }
        return true;
    }

    /** The units under root (all when root is 0) as a flat list linked by pid, each with its users as childList. */
    static List<Map<String, Object>> unitTree(int root) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Unit u : data.units) {
            if (under(u.id, root)) {
                List<Map<String, Object>> users = new ArrayList<>();
                for (User each : data.users) {
                    if (each.unitId == u.id) {
                        users.add(unitItem(each.id, u.id, each.name, 1, new ArrayList<>()));
                    }
                }
                out.add(unitItem(u.id, u.id == root ? null : u.pid, u.name, 0, users));
            }
        }
        return out;
    }

    static Map<String, Object> unitItem(int id, Integer pid, String name, int type, List<?> children) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("pid", pid);
        m.put("name", name);
        m.put("type", type);
        m.put("childList", children);
        return m;
    }

    static void notice(int userId, String msg) {
        Notice n = new Notice();
        for (Notice each : data.notices) {
            n.noticeId = Math.max(n.noticeId, each.noticeId);
        }
        n.noticeId++;
        n.userId = userId;
        n.msg = msg;
        n.isRead = "0";
        n.createTime = TIME.format(now());
        data.notices.add(n);
    }

    static boolean sameComp(Params p) {
        return p.get("compCode").isEmpty() || p.get("compCode").equalsIgnoreCase(data.compCode);
    }

    /** The "today" of data.json when it names one, else the real date. */
    static LocalDate today() {
        JsonObject d = ReplacementServer.data();
        String day = d == null || !d.has("today") ? "" : d.get("today").getAsString();
        return day.isEmpty() ? LocalDate.now() : LocalDate.parse(day);
    }

    static LocalDateTime now() {
        return today().atTime(LocalTime.now().withNano(0));
    }

    static String json(Object o) {
        return GSON.toJson(o);
    }

    static Alarm alarm(int keyId) {
        for (Alarm a : data.alarms) {
            if (a.keyId == keyId) {
                return a;
            }
        }
        throw new IllegalArgumentException("预警不存在");
    }

    static Alarm flow(int handleWorkFlowId) {
        for (Alarm a : data.alarms) {
            if (a.handleWorkFlowId == handleWorkFlowId) {
                return a;
            }
        }
        throw new IllegalArgumentException("流程不存在");
    }

    static User findUser(int id) {
        for (User u : data.users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    static User user(int id) {
        User u = findUser(id);
        if (u == null) {
            throw new IllegalArgumentException("用户不存在");
        }
        return u;
    }

    static Unit unit(int id) {
        for (Unit u : data.units) {
            if (u.id == id) {
                return u;
            }
        }
        throw new IllegalArgumentException("单位不存在");
    }

    static Role role(int id) {
        for (Role r : data.roles) {
            if (r.RoleId == id) {
                return r;
            }
        }
        throw new IllegalArgumentException("角色不存在");
    }

    static Target target(String id) {
        for (Target t : data.targets) {
            if (t.targetUniqueValue.equals(id)) {
                return t;
            }
        }
        return null;
    }
}
