/*
 * Part of the replacement for the app's two servers (the XML web service under
 * DataWS_JT/WebService/ and the JSON service under fcwapp/), which can't be had here.
 * WS_NoOil.asmx: convenience-store (non-oil) income by department, item, day, month and year.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class NoOilEndpoints {
    private static final String NO_OIL = "WS_NoOil.asmx/";

    private NoOilEndpoints() {
    }

    static void register() {
        ReplacementServer.route(NO_OIL + "GetNoOilSuperDept", NoOilEndpoints::superDepts);
        ReplacementServer.route(NO_OIL + "GetNoOilSaleInfo_Level2", NoOilEndpoints::dayByDept);
        ReplacementServer.route(NO_OIL + "GetNoOilSaleDetailInfo", NoOilEndpoints::items);
        ReplacementServer.route(NO_OIL + "GetNoOilMonthSaleInfo", NoOilEndpoints::monthByStation);
        ReplacementServer.route(NO_OIL + "GetNoOilMonthSaleInfo_Level2", NoOilEndpoints::monthDays);
        ReplacementServer.route(NO_OIL + "GetNoOilYearSaleInfo", NoOilEndpoints::year);
    }

    /** Stations in scope that run a shop. */
    private static List<Facts.Station> shops(Facts f, Params p) {
        List<Facts.Station> out = new ArrayList<>();
        for (Facts.Station s : f.scope(p)) if (s.noOil > 0) out.add(s);
        return out;
    }

    /** Department ids chosen by a comma-separated list; "", "-1" or a list holding -1 mean all. */
    private static List<String> chosen(Facts f, String csv) {
        List<String> ids = new ArrayList<>();
        for (String id : csv.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids.isEmpty() || ids.contains("-1") ? new ArrayList<>(f.depts.keySet()) : ids;
    }

    static String superDepts(Params p) {
        Facts f = Facts.get();
        JsonArray out = new JsonArray();
        if (!f.comp.equals(p.get("comp"))) return "[]";
        for (Map.Entry<String, String> e : f.depts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("superdeptid", e.getKey());
            row.addProperty("superdeptname", e.getValue());
            out.add(row);
        }
        return Facts.json(out);
    }

    /** One row per station x department for the day, with the payment split. */
    static String dayByDept(Params p) {
        Facts f = Facts.get();
        LocalDate d = Facts.day(p.get("begindate"));
        List<String> depts = chosen(f, p.get("superdeptid"));
        JsonArray out = new JsonArray();
        for (Facts.Station s : shops(f, p)) {
            if (!f.has(s, d)) continue;
            for (String dept : depts) {
                if (!f.depts.containsKey(dept)) continue;
                int qty = 0;
                double money = 0;
                for (int i = 0; i < f.items.size(); i++) {
                    if (!f.items.get(i).dept.equals(dept)) continue;
                    qty += f.qty(s, i, d);
                    money += f.money(s, i, d);
                }
                JsonObject row = new JsonObject();
                row.addProperty("RegionCode", s.region);
                row.addProperty("RegionName", s.regionName);
                row.addProperty("StationId", s.id);
                row.addProperty("GisShowName", s.gis);
                row.addProperty("SuperDeptId", dept);
                row.addProperty("SuperDeptName", f.depts.get(dept));
                row.addProperty("QTY_Total", qty);
                for (Map.Entry<String, Double> e : Facts.split(Facts.r(money, 2), f.noOilPayShares).entrySet())
                    row.addProperty("Amount_" + e.getKey(), Facts.n(e.getValue(), 2));
                out.add(row);
            }
        }
        return Facts.json(out);
    }

    /** Items of the chosen departments sold in scope that day, by quantity and money. */
    static String items(Params p) {
        Facts f = Facts.get();
        LocalDate d = Facts.day(p.get("begindate"));
        List<String> depts = chosen(f, p.get("superdeptid"));
        List<String> barcodes = Arrays.asList(p.get("barcode").split(","));
        List<Facts.Station> shops = shops(f, p);
        JsonArray out = new JsonArray();
        for (int i = 0; i < f.items.size(); i++) {
            Facts.Item item = f.items.get(i);
            if (!depts.contains(item.dept) || !p.get("barcode").isEmpty() && !barcodes.contains(item.barcode)) continue;
            int qty = 0;
            double money = 0;
            for (Facts.Station s : shops) {
                qty += f.qty(s, i, d);
                money += f.money(s, i, d);
            }
            if (qty == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("ItemName", item.name);
            row.addProperty("SaleMoney", Facts.n(money, 2));
            row.addProperty("SaleNum", qty);
            out.add(row);
        }
        return Facts.json(out);
    }

    private static double income(Facts f, Facts.Station s, YearMonth m) {
        double t = 0;
        for (LocalDate x = Facts.monthStart(m); !x.isAfter(Facts.monthEnd(m)); x = x.plusDays(1)) t += f.noOilIncome(s, x);
        return Facts.r(t, 2);
    }

    /** One row per shop for the business month, highest income first. */
    static String monthByStation(Params p) {
        Facts f = Facts.get();
        YearMonth m = Facts.month(p.get("month"));
        if (!f.anyData(Facts.monthStart(m), Facts.monthEnd(m))) return "[]";
        List<JsonObject> rows = new ArrayList<>();
        for (Facts.Station s : shops(f, p)) {
            JsonObject row = new JsonObject();
            row.addProperty("TaskMonth", m.toString());
            row.addProperty("RegionCode", s.region);
            row.addProperty("RegionName", s.regionName);
            row.addProperty("stationid", s.id);
            row.addProperty("StationName", s.name);
            row.addProperty("TaskNum", Facts.n(f.noOilMonthTask(s, m), 2));
            row.addProperty("Amount_Total", Facts.n(income(f, s, m), 2));
            rows.add(row);
        }
        rows.sort((a, b) -> Double.compare(b.get("Amount_Total").getAsDouble(), a.get("Amount_Total").getAsDouble()));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return Facts.json(out);
    }

    /** One shop's uploaded days of the month by department; the rate is the share of the day task. */
    static String monthDays(Params p) {
        Facts f = Facts.get();
        YearMonth m = Facts.month(p.get("month"));
        JsonArray out = new JsonArray();
        if (p.get("stationid").isEmpty()) return "[]";
        for (Facts.Station s : shops(f, p)) {
            double dayTask = f.noOilDayTask(s);
            for (LocalDate x = Facts.monthStart(m); !x.isAfter(Facts.monthEnd(m)); x = x.plusDays(1)) {
                if (!f.has(s, x)) continue;
                for (Map.Entry<String, String> dept : f.depts.entrySet()) {
                    double money = 0;
                    for (int i = 0; i < f.items.size(); i++)
                        if (f.items.get(i).dept.equals(dept.getKey())) money += f.money(s, i, x);
                    JsonObject row = new JsonObject();
                    row.addProperty("Day_Batch_Date", x.toString());
                    row.addProperty("SuperDeptId", Integer.parseInt(dept.getKey()));
                    row.addProperty("SuperDeptName", dept.getValue());
                    row.addProperty("Amount_Total", Facts.n(money, 2));
                    row.addProperty("TaskNum", Facts.n(f.deptTask(s, dept.getKey()), 2));
                    row.addProperty("TaskRate", Facts.n(dayTask > 0 ? money * 100 / dayTask : 0, 2));
                    out.add(row);
                }
            }
        }
        return Facts.json(out);
    }

    /** Income and task per business month of the year for the scope. */
    static String year(Params p) {
        Facts f = Facts.get();
        int year = Integer.parseInt(p.get("year").trim());
        JsonArray out = new JsonArray();
        if (!f.anyData(Facts.yearStart(year), Facts.yearEnd(year))) return "[]";
        List<Facts.Station> shops = shops(f, p);
        if (shops.isEmpty()) return "[]";
        for (int i = 1; i <= 12; i++) {
            YearMonth m = YearMonth.of(year, i);
            double task = 0, income = 0;
            for (Facts.Station s : shops) {
                task += f.noOilMonthTask(s, m);
                income += income(f, s, m);
            }
            JsonObject row = new JsonObject();
            row.addProperty("Fin_Month", m.toString());
            row.addProperty("TaskNum", Facts.n(task, 2));
            row.addProperty("Amount_Total", Facts.n(income, 2));
            out.add(row);
        }
        return Facts.json(out);
    }
}
