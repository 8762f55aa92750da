/*
 * Part of the replacement for the app's two servers (the XML web service under
 * DataWS_JT/WebService/ and the JSON service under fcwapp/), which can't be had here.
 * The business facts that every oil, non-oil and invoice reply is computed from: each daily
 * figure is a base from data.json scaled by a deterministic factor of the date, so all screens
 * see the same numbers. Days before firstDay, and from today on (not uploaded yet), hold none.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Facts {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static Facts current;

    static final class Oil {
        int code;
        String name;
        double price, margin, density, direct, directMargin, customer;
    }

    static final class Station {
        String id, name, gis, region, regionName, pairA, pairB;
        int status, persons, offlineEvery;
        double noOil, invoices, invoiceAvg, shareA;
        final Map<Integer, Double> sale = new HashMap<>();
    }

    static final class Item {
        String barcode, name, dept;
        double price, qty;
    }

    final JsonObject root;
    final LocalDate firstDay;
    private final LocalDate fixedToday;
    final String comp;
    final int personNum;
    final double taskRatio, directTaskRatio, noOilTaskRatio;
    final Map<String, Double> payShares = new LinkedHashMap<>(), noOilPayShares = new LinkedHashMap<>();
    final List<Oil> oils = new ArrayList<>();
    final List<Station> stations = new ArrayList<>();
    final List<Item> items = new ArrayList<>();
    final Map<String, String> depts = new LinkedHashMap<>();
    final JsonArray crude;

    static synchronized Facts get() {
        JsonObject data = ReplacementServer.data();
        if (current == null || current.root != data) current = new Facts(data);
        return current;
    }

    private Facts(JsonObject d) {
        root = d;
        firstDay = LocalDate.parse(d.get("firstDay").getAsString());
        String today = d.has("today") ? d.get("today").getAsString() : "";
        fixedToday = today.isEmpty() ? null : LocalDate.parse(today);
        JsonObject c = d.getAsJsonObject("company");
        comp = c.get("CompCode").getAsString();
        personNum = c.get("PersonNum").getAsInt();
        taskRatio = c.get("TaskRatio").getAsDouble();
        directTaskRatio = c.get("DirectTaskRatio").getAsDouble();
        noOilTaskRatio = c.get("NoOilTaskRatio").getAsDouble();
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("PayShares").entrySet())
            payShares.put(e.getKey(), e.getValue().getAsDouble());
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("NoOilPayShares").entrySet())
            noOilPayShares.put(e.getKey(), e.getValue().getAsDouble());
        for (JsonElement e : d.getAsJsonArray("oils")) {
            JsonObject o = e.getAsJsonObject();
            Oil oil = new Oil();
            oil.code = o.get("OilCode").getAsInt();
            oil.name = o.get("OilName").getAsString();
            oil.price = o.get("Price").getAsDouble();
            oil.margin = o.get("Margin").getAsDouble();
            oil.density = o.get("Density").getAsDouble();
            oil.direct = o.get("Direct").getAsDouble();
            oil.directMargin = o.get("DirectMargin").getAsDouble();
            oil.customer = o.get("Customer").getAsDouble();
            oils.add(oil);
        }
        Map<String, String> regions = new HashMap<>();
        for (JsonElement e : d.getAsJsonArray("regions"))
            regions.put(str(e.getAsJsonObject(), "RegionCode"), str(e.getAsJsonObject(), "RegionName"));
        for (JsonElement e : d.getAsJsonArray("stations")) {
            JsonObject o = e.getAsJsonObject();
            Station s = new Station();
            s.id = str(o, "StationId");
            s.name = str(o, "StationName");
            s.gis = str(o, "GisShowName");
            s.region = str(o, "RegionCode");
            s.regionName = regions.containsKey(s.region) ? regions.get(s.region) : "";
            s.status = o.get("Status").getAsInt();
            s.persons = (int) dbl(o, "Persons");
            s.offlineEvery = (int) dbl(o, "OfflineEvery");
            s.noOil = dbl(o, "NoOil");
            s.invoices = dbl(o, "Invoices");
            s.invoiceAvg = dbl(o, "InvoiceAvg");
            s.pairA = str(o, "PairA");
            s.pairB = str(o, "PairB");
            s.shareA = dbl(o, "ShareA");
            if (o.has("Sale"))
                for (Map.Entry<String, JsonElement> x : o.getAsJsonObject("Sale").entrySet())
                    s.sale.put(Integer.parseInt(x.getKey()), x.getValue().getAsDouble());
            stations.add(s);
        }
        for (JsonElement e : d.getAsJsonArray("superDepts"))
            depts.put(str(e.getAsJsonObject(), "superdeptid"), str(e.getAsJsonObject(), "superdeptname"));
        for (JsonElement e : d.getAsJsonArray("items")) {
            JsonObject o = e.getAsJsonObject();
            Item i = new Item();
            i.barcode = str(o, "Barcode");
            i.name = str(o, "ItemName");
            i.dept = str(o, "Dept");
            i.price = dbl(o, "Price");
            i.qty = dbl(o, "Qty");
            items.add(i);
        }
        crude = d.getAsJsonArray("crude");
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static double dbl(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static String json(JsonElement e) {
        return GSON.toJson(e);
    }

    static BigDecimal n(double v, int scale) {
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP);
    }

    static double r(double v, int scale) {
        return n(v, scale).doubleValue();
    }

    /** The first day whose batch is not uploaded yet. */
    LocalDate today() {
        return fixedToday != null ? fixedToday : LocalDate.now(ZoneId.of("Asia/Shanghai"));
    }

    // ---- request scope and dates ----

    /** Reporting stations of comp, limited by region and station when those are not empty. */
    List<Station> scope(String comp, String region, String station) {
        List<Station> out = new ArrayList<>();
        if (!this.comp.equals(comp)) return out;
        for (Station s : stations) {
            if (s.sale.isEmpty()) continue;
            if (!region.isEmpty() && !region.equals(s.region)) continue;
            if (!station.isEmpty() && !station.equals(s.id)) continue;
            out.add(s);
        }
        return out;
    }

    List<Station> scope(Params p) {
        return scope(p.get("comp"), p.get("regioncode"), p.get("stationid"));
    }

    static LocalDate day(String s) {
        return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
    }

    static YearMonth month(String s) {
        return YearMonth.parse(s.length() > 7 ? s.substring(0, 7) : s);
    }

    /** Business periods: day 26 on belongs to the next month, Dec 26 on to the next year. */
    static YearMonth businessMonth(LocalDate d) {
        YearMonth m = YearMonth.from(d);
        return d.getDayOfMonth() >= 26 ? m.plusMonths(1) : m;
    }

    static LocalDate monthStart(YearMonth m) {
        return m.minusMonths(1).atDay(26);
    }

    static LocalDate monthEnd(YearMonth m) {
        return m.atDay(25);
    }

    static int businessYear(LocalDate d) {
        return businessMonth(d).getYear();
    }

    static LocalDate yearStart(int year) {
        return LocalDate.of(year - 1, 12, 26);
    }

    static LocalDate yearEnd(int year) {
        return LocalDate.of(year, 12, 25);
    }

    static int days(LocalDate from, LocalDate to) {
        return (int) ChronoUnit.DAYS.between(from, to) + 1;
    }

    /** Whether [from, to] overlaps the days that can hold facts. */
    boolean anyData(LocalDate from, LocalDate to) {
        return !to.isBefore(firstDay) && from.isBefore(today());
    }

    /** Whether the station's batch for day d is uploaded. */
    boolean has(Station s, LocalDate d) {
        return !s.sale.isEmpty() && !d.isBefore(firstDay) && d.isBefore(today())
                && (s.offlineEvery <= 0 || d.toEpochDay() % s.offlineEvery != 0);
    }

    /** A deterministic number in [0, 1) for the day, the two keys and the figure's salt. */
    static double u(LocalDate d, long a, long b, long salt) {
        long x = d.toEpochDay() * 0x9E3779B97F4A7C15L ^ (a + 0x632BE59BD9B4E019L) * 0xBF58476D1CE4E5B9L
                ^ (b * 31 + salt) * 0x94D049BB133111EBL;
        x ^= x >>> 31;
        x *= 0xBF58476D1CE4E5B9L;
        x ^= x >>> 27;
        x *= 0x94D049BB133111EBL;
        x ^= x >>> 33;
        return (x >>> 11) * 0x1.0p-53;
    }

    private static long key(Station s) {
        return s.id.hashCode();
    }

    private static double base(Station s, Oil o) {
        Double b = s.sale.get(o.code);
        return b == null ? 0 : b;
    }

    // ---- oil, per station x oil x day ----

    /** Sales in tonnes. */
    double sale(Station s, Oil o, LocalDate d) {
        return has(s, d) ? r(base(s, o) * (0.85 + 0.3 * u(d, key(s), o.code, 1)), 3) : 0;
    }

    double dayTask(Station s, Oil o) {
        return r(base(s, o) * taskRatio, 3);
    }

    double monthTask(Station s, Oil o, YearMonth m) {
        return r(dayTask(s, o) * days(monthStart(m), monthEnd(m)), 3);
    }

    double yearTask(Station s, Oil o, int year) {
        double t = 0;
        for (int m = 1; m <= 12; m++) t += monthTask(s, o, YearMonth.of(year, m));
        return r(t, 3);
    }

    /** Received (purchased) tonnes: a delivery on some days. */
    double receive(Station s, Oil o, LocalDate d) {
        if (!has(s, d) || u(d, key(s), o.code, 2) >= 0.4) return 0;
        return r(base(s, o) * (2 + 2 * u(d, key(s), o.code, 3)), 3);
    }

    /** Stock in tonnes at the end of the day. */
    double store(Station s, Oil o, LocalDate d) {
        return has(s, d) ? r(base(s, o) * (3 + 3 * u(d, key(s), o.code, 4)), 3) : 0;
    }

    /** Loss rate in per mille of the litres sold. */
    double lossRate(Station s, Oil o, LocalDate d) {
        return has(s, d) ? r(0.5 + 2 * u(d, key(s), o.code, 5), 2) : 0;
    }

    /** Loss in litres. */
    double loss(Station s, Oil o, LocalDate d) {
        return r(sale(s, o, d) * 1000 / o.density * lossRate(s, o, d) / 1000, 2);
    }

    /** Transport loss rate in per mille of the litres received. */
    double truckRate(Station s, Oil o, LocalDate d) {
        return receive(s, o, d) > 0 ? r(0.2 + u(d, key(s), o.code, 6), 2) : 0;
    }

    double truckLoss(Station s, Oil o, LocalDate d) {
        return r(receive(s, o, d) * 1000 / o.density * truckRate(s, o, d) / 1000, 2);
    }

    /** Income in yuan by pay type (keys of PayShares), plus "Total". */
    Map<String, Double> income(Station s, Oil o, LocalDate d) {
        return split(r(sale(s, o, d) * o.price, 2), payShares);
    }

    double profit(Station s, Oil o, LocalDate d) {
        return r(sale(s, o, d) * o.margin, 2);
    }

    /** Splits a total by shares; the first share takes the rounding rest. Adds "Total". */
    static Map<String, Double> split(double total, Map<String, Double> shares) {
        Map<String, Double> out = new LinkedHashMap<>();
        String first = null;
        double rest = total;
        for (Map.Entry<String, Double> e : shares.entrySet()) {
            if (first == null) {
                first = e.getKey();
                out.put(first, 0.0);
                continue;
            }
            double part = r(total * e.getValue(), 2);
            out.put(e.getKey(), part);
            rest -= part;
        }
        if (first != null) out.put(first, r(rest, 2));
        out.put("Total", total);
        return out;
    }

    // ---- company level: direct sales and customer stock ----

    boolean companyDay(LocalDate d) {
        return !d.isBefore(firstDay) && d.isBefore(today());
    }

    double direct(Oil o, LocalDate d) {
        return companyDay(d) ? r(o.direct * (0.7 + 0.6 * u(d, 0, o.code, 7)), 3) : 0;
    }

    double directMonthTask(Oil o, YearMonth m) {
        return r(o.direct * directTaskRatio * days(monthStart(m), monthEnd(m)), 3);
    }

    double directYearTask(Oil o, int year) {
        double t = 0;
        for (int m = 1; m <= 12; m++) t += directMonthTask(o, YearMonth.of(year, m));
        return r(t, 3);
    }

    private double customerLast(Oil o, LocalDate d) {
        return r(o.customer * (1 + 0.5 * u(d, 0, o.code, 8)), 3);
    }

    /** Customer-held stock: {init, delivered, purchased, last}, or null on a day without facts. */
    double[] customer(Oil o, LocalDate d) {
        if (!companyDay(d)) return null;
        double init = d.equals(firstDay) ? o.customer : customerLast(o, d.minusDays(1));
        double last = customerLast(o, d);
        double x = r(o.customer * 0.1 * (0.5 + u(d, 0, o.code, 9)), 3);
        double delta = r(last - init, 3);
        return new double[]{init, r(x + Math.max(-delta, 0), 3), r(x + Math.max(delta, 0), 3), last};
    }

    // ---- crude oil quotes, published on weekdays ----

    private static LocalDate weekday(LocalDate d) {
        while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) d = d.minusDays(1);
        return d;
    }

    private double quote(int market, JsonObject m, LocalDate d) {
        return r(dbl(m, "Base") * (1 + dbl(m, "Amp") * (2 * u(d, market, 0, 10) - 1)), 2);
    }

    /** The latest quote on or before q per market, with the one before it. */
    JsonArray crude(LocalDate q) {
        JsonArray out = new JsonArray();
        LocalDate last = weekday(q.isBefore(today()) ? q : today().minusDays(1));
        if (last.isBefore(firstDay)) return out;
        LocalDate prev = weekday(last.minusDays(1));
        for (int i = 0; i < crude.size(); i++) {
            JsonObject m = crude.get(i).getAsJsonObject();
            double now = quote(i, m, last), before = quote(i, m, prev);
            JsonObject row = new JsonObject();
            row.addProperty("OilAddress", str(m, "Market"));
            row.addProperty("OilDate", String.format("%02d-%02d", last.getMonthValue(), last.getDayOfMonth()));
            row.addProperty("OilPrice", n(now, 2).toPlainString());
            row.addProperty("OilDate_Y", String.format("%02d-%02d", prev.getMonthValue(), prev.getDayOfMonth()));
            row.addProperty("OilPrice_Y", n(before, 2).toPlainString());
            row.addProperty("PriceWay", now > before ? "↑" : "↓");
            out.add(row);
        }
        return out;
    }

    // ---- non-oil, per station x item x day ----

    int qty(Station s, int item, LocalDate d) {
        if (s.noOil <= 0 || !has(s, d)) return 0;
        return (int) Math.round(items.get(item).qty * s.noOil * (0.6 + 0.8 * u(d, key(s), item, 11)));
    }

    double money(Station s, int item, LocalDate d) {
        return r(qty(s, item, d) * items.get(item).price, 2);
    }

    /** Non-oil income of the station on day d, in yuan. */
    double noOilIncome(Station s, LocalDate d) {
        double t = 0;
        for (int i = 0; i < items.size(); i++) t += money(s, i, d);
        return r(t, 2);
    }

    double deptTask(Station s, String dept) {
        double t = 0;
        for (Item i : items) if (i.dept.equals(dept)) t += i.qty * i.price;
        return r(s.noOil * t * noOilTaskRatio, 2);
    }

    double noOilDayTask(Station s) {
        double t = 0;
        for (String dept : depts.keySet()) t += deptTask(s, dept);
        return r(t, 2);
    }

    double noOilMonthTask(Station s, YearMonth m) {
        return r(noOilDayTask(s) * days(monthStart(m), monthEnd(m)), 2);
    }

    // ---- invoices, per station x day: {issued, offline} and money ----

    int[] invoiceCounts(Station s, LocalDate d) {
        if (!has(s, d)) return new int[]{0, 0};
        int issued = (int) Math.round(s.invoices * (0.7 + 0.6 * u(d, key(s), 0, 12)));
        int offline = u(d, key(s), 0, 13) < 0.35 ? Math.min(issued, 1 + (int) (3 * u(d, key(s), 0, 14))) : 0;
        return new int[]{issued, offline};
    }

    double invoiceMoney(Station s, LocalDate d) {
        return r(invoiceCounts(s, d)[0] * s.invoiceAvg * (0.8 + 0.4 * u(d, key(s), 0, 15)), 2);
    }
}
