/*
 * Part of the replacement for the app's two servers (the XML web service under
 * DataWS_JT/WebService/ and the JSON service under fcwapp/), which can't be had here.
 * WS_Sys.asmx: sign-in by device IMEI, device registration (kept in memory, pending until the
 * data marks the device approved), version check and the package download.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SysEndpoints {
    private static final String[] USER_KEYS = {"UserId", "UnitId", "KeyId", "CompCode", "RegionCode", "StationId",
            "RoleId", "OrgName", "LoginName"};
    /** Registrations the app sent, by IMEI. */
    static final Map<String, JsonObject> REGISTRATIONS = new LinkedHashMap<>();

    private SysEndpoints() {
    }

    static void register() {
        ReplacementServer.route("WS_Sys.asmx/LoginUserCheck_New", SysEndpoints::login);
        ReplacementServer.route("WS_Sys.asmx/UseRegisterReq", SysEndpoints::registerDevice);
        ReplacementServer.route("WS_Sys.asmx/GetApkUpate", SysEndpoints::versions);
    }

    /** The user of comp whose approved device has this IMEI, or null. */
    static JsonObject approvedUser(String comp, String imei) {
        JsonObject data = ReplacementServer.data();
        for (JsonElement e : data.getAsJsonArray("devices")) {
            JsonObject device = e.getAsJsonObject();
            if (imei.isEmpty() || !imei.equals(Facts.str(device, "IMEI")) || !device.get("Approved").getAsBoolean()) continue;
            for (JsonElement u : data.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                if (user.get("UserId").getAsInt() == device.get("UserId").getAsInt() && comp.equals(Facts.str(user, "CompCode")))
                    return user;
            }
        }
        return null;
    }

    static String login(Params p) {
        JsonArray out = new JsonArray();
        JsonObject user = approvedUser(p.get("strComp"), p.get("strIMEI"));
        if (user != null) {
            JsonObject row = new JsonObject();
            for (String key : USER_KEYS) row.add(key, user.get(key));
            out.add(row);
        }
        return Facts.json(out);
    }

    /** "1" once stored, "0" when something is missing; an approved device needs none. */
    static String registerDevice(Params p) {
        String comp = p.get("CompCode"), imei = p.get("strIMEI"), name = p.get("UserName");
        if (imei.isEmpty() || name.isEmpty() || !Facts.get().comp.equals(comp)) return "0";
        if (approvedUser(comp, imei) != null) return "该设备已授权，请直接登录";
        JsonObject reg = new JsonObject();
        reg.addProperty("CompCode", comp);
        reg.addProperty("UserName", name);
        reg.addProperty("IMEI", imei);
        reg.addProperty("TelNo", p.get("strTelNo"));
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.put(imei, reg);
        }
        return "1";
    }

    private static List<JsonObject> versionsOf(String comp) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ReplacementServer.data().getAsJsonArray("versions"))
            if (comp.equals(Facts.str(e.getAsJsonObject(), "CompCode"))) out.add(e.getAsJsonObject());
        out.sort((a, b) -> b.get("UpdateNo").getAsInt() - a.get("UpdateNo").getAsInt());
        return out;
    }

    /** The company's versions, newest first, with absolute download addresses. */
    static String versions(Params p) {
        JsonArray out = new JsonArray();
        for (JsonObject v : versionsOf(p.get("strComp"))) {
            JsonObject row = v.deepCopy();
            String url = Facts.str(v, "ApkURL");
            if (!url.toLowerCase(Locale.ROOT).startsWith("http")) url = p.baseUrl() + "/DataWS_JT/WebService/" + url;
            row.addProperty("ApkURL", url);
            out.add(row);
        }
        return Facts.json(out);
    }

    /** A small stand-in package file for a version's ApkURL (its name after "Apk/"), or null. */
    static byte[] apk(String name) {
        for (JsonElement e : ReplacementServer.data().getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            String url = Facts.str(v, "ApkURL");
            if (url.toLowerCase(Locale.ROOT).endsWith("/" + name.toLowerCase(Locale.ROOT)))
                return ("Stand-in package " + Facts.str(v, "CompCode") + " " + Facts.str(v, "VersionNo") + "\n")
                        .getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }
}
