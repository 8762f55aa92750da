/*
 * Part of the replacement for the app's servers (stubs/): the JSON service under fcwapp/. It works
 * on the same alarm data as AlarmEndpoints and answers in the {"RESULT","MSG","DATA"} envelope.
 * Not served, because nothing in the app reaches them and they would need much code of their own:
 * alarm/initAlarmData, alarm/getPieAlarm, alarm/getWarningProcessInfo and alarm/getLineBar.
 */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.AlarmEndpoints.data;

public class JsonEndpoints {

    public static void register() {
        AlarmEndpoints.load();
        on("alarm/getNoticeList", JsonEndpoints::notices);
        on("alarm/updateNotice", p -> {
            for (AlarmEndpoints.Notice n : data.notices) {
                if (n.noticeId == p.getInt("noticeId", 0)) {
                    n.isRead = "1";
                    return ok(null);
                }
            }
            throw new IllegalArgumentException("消息不存在");
        });
        on("alarm/sendNoticeInfo", p -> {
            AlarmEndpoints.Alarm a = AlarmEndpoints.alarm(p.getInt("keyId", 0));
            for (String id : p.get("noticeUserIds").split(",")) {
                if (!id.trim().isEmpty()) {
                    AlarmEndpoints.notice(AlarmEndpoints.user(Integer.parseInt(id.trim())).id, AlarmEndpoints.unit(a.station).name
                            + "【" + AlarmEndpoints.target(a.target).targetName + "】预警已处理，请知悉");
                }
            }
            return ok(null);
        });
        on("alarm/getFirstAlarmList", p -> ok(AlarmEndpoints.byTarget(select(p, ""))));
        on("alarm/getSecondAlarmList", p -> ok(AlarmEndpoints.byRegion(select(p, p.get("targetUniqueValue")))));
        on("alarm/getThirdAlarmList", JsonEndpoints::third);
        on("alarm/getAlarmDetail", p -> ok(AlarmEndpoints.detail(p.getInt("KeyId", 0))));
        on("alarm/getLog", JsonEndpoints::log);
        on("alarm/getAlarmType", JsonEndpoints::types);
        on("alarm/getAttentionInfo", p -> {
            Map<String, List<Map<String, Object>>> byType = new LinkedHashMap<>();
            for (Map<String, Object> m : AlarmEndpoints.attention(p.getInt("userId", 0))) {
                byType.computeIfAbsent((String) m.get("alarmType"), k -> new ArrayList<>()).add(m);
            }
            return ok(byType);
        });
        on("alarm/getReson", p -> ok(AlarmEndpoints.reasons(p.get("AlarmUniqueValue"))));
        on("alarm/addAttentionInfo", p -> follow(p, true));
        on("alarm/delAttentionInfo", p -> follow(p, false));
        on("handle/getBusiUnit", p -> ok(AlarmEndpoints.unitTree(0)));
        on("handle/getRoles", p -> ok(data.roles));
        on("handle/getNoticePerson", JsonEndpoints::noticePerson);
        on("handle/deal", p -> {
            Map<String, Object> m = AlarmEndpoints.commit(p);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("WaitUnitIds", m.get("waitUnitIds"));
            out.put("WaitRoleIds", m.get("waitRoleIds"));
            out.put("WaitUserIds", m.get("waitUserIds"));
            return ok(out);
        });
        on("handle/addNode", p -> {
            AlarmEndpoints.addNode(p);
            return ok(null);
        });
    }

    /** Requests share AlarmEndpoints' lock; a refused request answers with RESULT 10001 and the reason as MSG. */
    static void on(String path, Endpoint e) {
        ReplacementServer.route(path, p -> {
            synchronized (AlarmEndpoints.class) {
                try {
                    return e.answer(p);
                } catch (IllegalArgumentException ex) {
                    return envelope("10001", ex.getMessage(), null);
                }
            }
        });
    }

    static String ok(Object data) {
        return envelope("10000", "", data);
    }

    static String envelope(String result, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RESULT", result);
        m.put("MSG", msg);
        m.put("DATA", data);
        return AlarmEndpoints.json(m);
    }

    /** The user's notices, newest first, one page of limit rows. */
    static String notices(Params p) {
        List<AlarmEndpoints.Notice> mine = new ArrayList<>();
        for (AlarmEndpoints.Notice n : data.notices) {
            if (n.userId == p.getInt("userId", 0)) {
                mine.add(n);
            }
        }
        mine.sort((a, b) -> a.createTime.equals(b.createTime) ? b.noticeId - a.noticeId : b.createTime.compareTo(a.createTime));
        int limit = Math.max(1, p.getInt("limit", 10));
        int page = Math.max(1, p.getInt("page", 1));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * limit; i < mine.size() && i < page * limit; i++) {
            AlarmEndpoints.Notice n = mine.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("noticeId", n.noticeId);
            m.put("msg", n.msg);
            m.put("createTime", n.createTime);
            m.put("isRead", n.isRead);
            list.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("noticeList", list);
        return ok(out);
    }

    /** The JSON twins send the date window as "type": 1-4 stand for D, W, M, Y. */
    static List<AlarmEndpoints.Alarm> select(Params p, String target) {
        String type = p.get("type");
        int i = "1234".indexOf(type);
        String dateType = type.length() == 1 && i >= 0 ? "DWMY".substring(i, i + 1) : type;
        return AlarmEndpoints.select(p, dateType, p.getInt("unitId", 0), "", target, p.getInt("busiUnitId", 0));
    }

    static String third(Params p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (AlarmEndpoints.Alarm a : select(p, p.get("targetUniqueValue"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("keyId", a.keyId);
            m.put("alarmContent", a.content);
            m.put("RegionName", AlarmEndpoints.unit(AlarmEndpoints.unit(a.station).pid).name);
            m.put("gisShowName", AlarmEndpoints.unit(a.station).name);
            m.put("targetName", AlarmEndpoints.target(a.target).targetName);
            m.put("alarmTriggerTime", AlarmEndpoints.TIME.format(a.at));
            m.put("alarmType", AlarmEndpoints.target(a.target).alarmType);
            m.put("alarmDay", a.at.toLocalDate().toString());
            out.add(m);
        }
        return ok(out);
    }

    static String log(Params p) {
        AlarmEndpoints.Alarm a = AlarmEndpoints.flow(p.getInt("HandleWorkFlowId", 0));
        List<Map<String, Object>> out = new ArrayList<>();
        for (AlarmEndpoints.Log l : a.log) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("HandleTime", l.handleTime);
            m.put("HandleNodeId", l.nodeId);
            m.put("HandleWorkFlowId", a.handleWorkFlowId);
            m.put("Content", l.content);
            m.put("uploadFileList", new ArrayList<>());
            out.add(m);
        }
        return ok(out);
    }

    /** Without alarmType: the alarm types; with it: that type's targets. */
    static String types(Params p) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (p.get("alarmType").isEmpty()) {
            for (AlarmEndpoints.Type t : data.alarmTypes) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("alarmType", t.AlarmType);
                m.put("alarmName", t.AlarmName);
                out.add(m);
            }
        } else {
            for (AlarmEndpoints.Target t : data.targets) {
                if (t.alarmType.equals(p.get("alarmType"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("targetName", t.targetName);
                    m.put("targetUniqueValue", t.targetUniqueValue);
                    out.add(m);
                }
            }
        }
        return ok(out);
    }

    static String follow(Params p, boolean on) {
        if (!AlarmEndpoints.follow(p.getInt("userId", 0), p.get("targetUniqueValue"), on)) {
            throw new IllegalArgumentException(on ? "关注失败" : "取消失败");
        }
        return ok(null);
    }

    /** The users named by id, by unit or by role in the comma-separated Wait*Ids. */
    static String noticePerson(Params p) {
        List<String> users = Arrays.asList(p.get("WaitUserIds").split(","));
        List<String> units = Arrays.asList(p.get("WaitUnitIds").split(","));
        List<String> roles = Arrays.asList(p.get("WaitRoleIds").split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        for (AlarmEndpoints.User u : data.users) {
            if (users.contains("" + u.id) || units.contains("" + u.unitId)
                    || !Collections.disjoint(roles, Arrays.asList(u.roleIds.split(",")))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("busiUnitName", AlarmEndpoints.unit(u.unitId).name);
                m.put("noticeUserName", u.name);
                m.put("noticeUserId", u.id);
                out.add(m);
            }
        }
        return ok(out);
    }
}
