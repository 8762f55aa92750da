/*
 * Part of the replacement for the app's two servers (the XML web service under
 * DataWS_JT/WebService/ and the JSON service under fcwapp/), which can't be had here.
 * WS_Oil.asmx: the dashboard figures and every oil drill-down, all from Facts.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;

final class OilEndpoints {
    private static final String OIL = "WS_Oil.asmx/";

    private OilEndpoints() {
    }

    static void register() {
        ReplacementServer.route(OIL + "GetOilDataInfo_Level1", OilEndpoints::dashboard);
        ReplacementServer.route(OIL + "GetOilCrudePrice", p -> Facts.json(Facts.get().crude(Facts.day(p.get("qdate")))));
        ReplacementServer.route(OIL + "GetStationStatusInfo_Level1", OilEndpoints::status);
        ReplacementServer.route(OIL + "GetGatherInfo_Level1", OilEndpoints::notUploaded);
        ReplacementServer.route(OIL + "GetOilSaleInfo_Level2", p -> ranking(p, 0));
        ReplacementServer.route(OIL + "GetOilReceiveInfo_Level2", p -> ranking(p, 1));
        ReplacementServer.route(OIL + "GetOilStoreInfo_Level2", p -> ranking(p, 2));
        ReplacementServer.route(OIL + "GetOilLossInfo_Level2", p -> ranking(p, 3));
        ReplacementServer.route(OIL + "GetOilTruckLossInfo_Level2", p -> ranking(p, 4));
        ReplacementServer.route(OIL + "GetOilSaleInfo_Level2_Ex", OilEndpoints::stationSale);
        ReplacementServer.route(OIL + "GetOilCustomerInfo_Level2", OilEndpoints::customer);
        ReplacementServer.route(OIL + "GetOilIncomeMoneyInfo_Level2", OilEndpoints::income);
        ReplacementServer.route(OIL + "GetOilMonthSaleInfo_Level2", OilEndpoints::monthSale);
        ReplacementServer.route(OIL + "GetOilMonthSaleInfo_Level3", OilEndpoints::monthDays);
        ReplacementServer.route(OIL + "GetOilYearSaleInfo_Level2", p -> yearSale(p, false));
        ReplacementServer.route(OIL + "GetOilYearDirectSaleInfo_Level2", p -> yearSale(p, true));
    }

    private static void add(JsonArray rows, String target, int code, String oilName, double value, int scale) {
        JsonObject row = new JsonObject();
        row.addProperty("TargetName", target);
        row.addProperty("OilName", oilName);
        row.addProperty("OilCode", code);
        row.addProperty("SaleNum", Facts.n(value, scale));
        rows.add(row);
    }

    /** Day figures and month/year to date for the user's scope; non-oil and invoices as code 9999. */
    static String dashboard(Params p) {
        Facts f = Facts.get();
        LocalDate d = Facts.day(p.get("begindate"));
        if (d.isBefore(f.firstDay) || !f.comp.equals(p.get("comp"))) return "[]";
        List<Facts.Station> scope = f.scope(p);
        YearMonth m = Facts.businessMonth(d);
        LocalDate monthStart = Facts.monthStart(m);
        int year = Facts.businessYear(d);
        LocalDate yearStart = Facts.yearStart(year);
        double persons = 0;
        for (Facts.Station s : scope) persons += s.persons;
        if (p.get("regioncode").isEmpty() && p.get("stationid").isEmpty()) persons = f.personNum;
        JsonArray rows = new JsonArray();
        for (Facts.Oil o : f.oils) {
            double sale = 0, receive = 0, store = 0, loss = 0, truckLoss = 0, income = 0;
            double monthSale = 0, yearSale = 0, monthTask = 0, yearTask = 0, monthProfit = 0, yearProfit = 0;
            for (Facts.Station s : scope) {
                sale += f.sale(s, o, d);
                receive += f.receive(s, o, d);
                store += f.store(s, o, d);
                loss += f.loss(s, o, d);
                truckLoss += f.truckLoss(s, o, d);
                income += f.income(s, o, d).get("Total");
                monthTask += f.monthTask(s, o, m);
                yearTask += f.yearTask(s, o, year);
                for (LocalDate x = yearStart; !x.isAfter(d); x = x.plusDays(1)) {
                    double v = f.sale(s, o, x), profit = f.profit(s, o, x);
                    yearSale += v;
                    yearProfit += profit;
                    if (!x.isBefore(monthStart)) {
                        monthSale += v;
                        monthProfit += profit;
                    }
                }
            }
            double directMonth = 0, directYear = 0;
            for (LocalDate x = yearStart; !x.isAfter(d); x = x.plusDays(1)) {
                double v = f.direct(o, x);
                directYear += v;
                if (!x.isBefore(monthStart)) directMonth += v;
            }
            double[] customer = f.customer(o, d);
            add(rows, "OilSaleInfo", o.code, o.name, sale, 3);
            add(rows, "OilReceiveInfo", o.code, o.name, receive, 3);
            add(rows, "OilStoreInfo", o.code, o.name, store, 3);
            add(rows, "OilCustomerInfo", o.code, o.name, customer == null ? 0 : customer[3], 3);
            add(rows, "OilLossInfo", o.code, o.name, loss, 2);
            add(rows, "OilTruckLossInfo", o.code, o.name, truckLoss, 2);
            add(rows, "OilIncomeMoney", o.code, o.name, income, 2);
            add(rows, "OilMonthSaleInfo", o.code, o.name, monthSale, 3);
            add(rows, "OilMonthSaleTaskInfo", o.code, o.name, monthTask, 3);
            add(rows, "OilYearSaleInfo", o.code, o.name, yearSale, 3);
            add(rows, "OilYearSaleTaskInfo", o.code, o.name, yearTask, 3);
            add(rows, "OilMonthProfitInfo", o.code, o.name, monthProfit, 2);
            add(rows, "OilYearProfitInfo", o.code, o.name, yearProfit, 2);
            add(rows, "OilSaleAvgPersonInfo", o.code, o.name, persons > 0 ? yearSale / persons : 0, 3);
            add(rows, "OilProfitAvgPersonInfo", o.code, o.name, persons > 0 ? yearProfit / persons : 0, 2);
            add(rows, "DirectOilTodaySaleInfo", o.code, o.name, f.direct(o, d), 3);
            add(rows, "DirectOilTodayProfitInfo", o.code, o.name, f.direct(o, d) * o.directMargin, 2);
            add(rows, "DirectOilMonthSaleInfo", o.code, o.name, directMonth, 3);
            add(rows, "DirectOilMonthTaskInfo", o.code, o.name, f.directMonthTask(o, m), 3);
            add(rows, "DirectOilYearSaleInfo", o.code, o.name, directYear, 3);
            add(rows, "DirectOilYearTaskInfo", o.code, o.name, f.directYearTask(o, year), 3);
        }
        double noOilToday = 0, noOilMonth = 0, noOilYear = 0, noOilMonthTask = 0, noOilYearTask = 0, invoiceMoney = 0;
        int issued = 0, offline = 0;
        for (Facts.Station s : scope) {
            noOilToday += f.noOilIncome(s, d);
            for (LocalDate x = yearStart; !x.isAfter(d); x = x.plusDays(1)) {
                double v = f.noOilIncome(s, x);
                noOilYear += v;
                if (!x.isBefore(monthStart)) noOilMonth += v;
            }
            noOilMonthTask += f.noOilMonthTask(s, m);
            for (int i = 1; i <= 12; i++) noOilYearTask += f.noOilMonthTask(s, YearMonth.of(year, i));
            int[] counts = f.invoiceCounts(s, d);
            issued += counts[0];
            offline += counts[1];
            invoiceMoney += f.invoiceMoney(s, d);
        }
        add(rows, "NoOilTodayIncomeInfo", 9999, "非油", noOilToday, 2);
        add(rows, "NoOilMonthIncomeInfo", 9999, "非油", noOilMonth, 2);
        add(rows, "NoOilMonthTaskInfo", 9999, "非油", noOilMonthTask, 2);
        add(rows, "NoOilYearIncomeInfo", 9999, "非油", noOilYear, 2);
        add(rows, "NoOilYearTaskInfo", 9999, "非油", noOilYearTask, 2);
        add(rows, "InvoiceTodayIssueNumInfo", 9999, "发票", issued, 0);
        add(rows, "InvoiceTodayIssueMoneyInfo", 9999, "发票", invoiceMoney, 2);
        add(rows, "InvoiceTodayOutLineInfo", 9999, "发票", offline, 0);
        return Facts.json(rows);
    }

    /** Station counts by status (0 closed .. 5 skid-mounted) and the company's staff. */
    static String status(Params p) {
        Facts f = Facts.get();
        JsonArray out = new JsonArray();
        if (!f.comp.equals(p.get("comp"))) return "[]";
        int[] counts = new int[6];
        for (Facts.Station s : f.stations) if (s.status >= 0 && s.status < 6) counts[s.status]++;
        JsonObject row = new JsonObject();
        for (int i = 0; i < 6; i++) row.addProperty("Status_" + i, counts[i]);
        row.addProperty("PersonNum", f.personNum);
        out.add(row);
        return Facts.json(out);
    }

    /** Reporting stations in scope whose batch for the day is not uploaded. */
    static String notUploaded(Params p) {
        Facts f = Facts.get();
        LocalDate d = Facts.day(p.get("begindate"));
        JsonArray out = new JsonArray();
        if (d.isBefore(f.firstDay)) return "[]";
        for (Facts.Station s : f.scope(p)) {
            if (f.has(s, d)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("RegionCode", s.region);
            row.addProperty("stationid", s.id);
            row.addProperty("StationName", s.name);
            row.addProperty("Day_Batch_Date", d.toString());
            out.add(row);
        }
        return Facts.json(out);
    }

    private static JsonObject saleRow(Facts.Station s, Facts.Oil o, LocalDate d, double value, int scale, double rate) {
        JsonObject row = new JsonObject();
        row.addProperty("RegionCode", s.region);
        row.addProperty("RegionName", s.regionName);
        row.addProperty("stationid", s.id);
        row.addProperty("StationName", s.name);
        row.addProperty("Day_Batch_Date", d.toString());
        row.addProperty("OilCode", o.code);
        row.addProperty("OilName", o.name);
        row.addProperty("TargetNum", Facts.n(value, scale));
        row.addProperty("TargetRate", Facts.n(rate, 2));
        return row;
    }

    /**
     * One row per station x oil: 0 sales (rate = % of day task), 1 received, 2 stock, 3 loss,
     * 4 transport loss (rate = the oil's share, in per mille, of the litres the station received).
     */
    static String ranking(Params p, int kind) {
        Facts f = Facts.get();
        LocalDate d = Facts.day(p.get("begindate"));
        JsonArray out = new JsonArray();
        for (Facts.Station s : f.scope(p)) {
            if (!f.has(s, d)) continue;
            double litres = 0;
            for (Facts.Oil o : f.oils) litres += f.receive(s, o, d) * 1000 / o.density;
            for (Facts.Oil o : f.oils) {
                double task = f.dayTask(s, o), sale = f.sale(s, o, d);
                switch (kind) {
                    case 0:
                        out.add(saleRow(s, o, d, sale, 3, task > 0 ? sale * 100 / task : 0));
                        break;
                    case 1:
                        out.add(saleRow(s, o, d, f.receive(s, o, d), 3, 0));
                        break;
                    case 2:
                        out.add(saleRow(s, o, d, f.store(s, o, d), 3, 0));
                        break;
                    case 3:
                        out.add(saleRow(s, o, d, f.loss(s, o, d), 2, f.lossRate(s, o, d)));
                        break;
                    default:
                        out.add(saleRow(s, o, d, f.truckLoss(s, o, d), 2, litres > 0 ? f.truckLoss(s, o, d) * 1000 / litres : 0));
                }
            }
        }
        return Facts.json(out);
    }

    /** One station's sales by oil; a station pair also gets its A and B members' shares. */
    static String stationSale(Params p) {
        Facts f = Facts.get();
        LocalDate d = Facts.day(p.get("begindate"));
        JsonObject out = new JsonObject();
        JsonArray group = new JsonArray(), a = new JsonArray(), b = new JsonArray();
        String name = "", nameA = "", nameB = "";
        List<Facts.Station> scope = f.scope(p);
        if (!p.get("stationid").isEmpty() && scope.size() == 1 && f.has(scope.get(0), d)) {
            Facts.Station s = scope.get(0);
            name = s.name;
            boolean pair = !s.pairA.isEmpty();
            if (pair) {
                nameA = s.pairA;
                nameB = s.pairB;
            }
            for (Facts.Oil o : f.oils) {
                double sale = f.sale(s, o, d), task = f.dayTask(s, o);
                group.add(saleRow(s, o, d, sale, 3, task > 0 ? sale * 100 / task : 0));
                if (!pair) continue;
                double shareA = Facts.r(sale * s.shareA, 3);
                JsonObject rowA = saleRow(s, o, d, shareA, 3, 0);
                rowA.addProperty("StationName", nameA);
                a.add(rowA);
                if (nameB.isEmpty()) continue;
                JsonObject rowB = saleRow(s, o, d, sale - shareA, 3, 0);
                rowB.addProperty("StationName", nameB);
                b.add(rowB);
            }
        }
        out.addProperty("groupName", name);
        out.addProperty("stationNameA", nameA);
        out.addProperty("stationNameB", nameB);
        out.add("groupSaleDataList", group);
        out.add("stationSaleDataListA", a);
        out.add("stationSaleDataListB", b);
        return Facts.json(out);
    }

    /** The company's customer-held stock per oil for the day. */
    static String customer(Params p) {
        Facts f = Facts.get();
        LocalDate d = Facts.day(p.get("begindate"));
        JsonArray out = new JsonArray();
        if (!f.comp.equals(p.get("comp"))) return "[]";
        for (Facts.Oil o : f.oils) {
            double[] c = f.customer(o, d);
            if (c == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Day_Batch_Date", d.toString());
            row.addProperty("OilCode", o.code);
            row.addProperty("OilName", o.name);
            row.addProperty("InitNum", Facts.n(c[0], 3));
            row.addProperty("ReceiveNum", Facts.n(c[1], 3));
            row.addProperty("PurchaseNum", Facts.n(c[2], 3));
            row.addProperty("LastNum", Facts.n(c[3], 3));
            row.addProperty("TargetNum", Facts.n(c[3], 3));
            out.add(row);
        }
        return Facts.json(out);
    }

    /** Income per station x oil by pay type. */
    static String income(Params p) {
        Facts f = Facts.get();
        LocalDate d = Facts.day(p.get("begindate"));
        JsonArray out = new JsonArray();
        for (Facts.Station s : f.scope(p)) {
            if (!f.has(s, d)) continue;
            for (Facts.Oil o : f.oils) {
                JsonObject row = new JsonObject();
                row.addProperty("OilCode", o.code);
                row.addProperty("OilName", o.name);
                for (Map.Entry<String, Double> e : f.income(s, o, d).entrySet())
                    row.addProperty(e.getKey() + "_Money", Facts.n(e.getValue(), 2));
                row.addProperty("RegionCode", s.region);
                row.addProperty("RegionName", s.regionName);
                row.addProperty("StationId", s.id);
                row.addProperty("StationName", s.name);
                out.add(row);
            }
        }
        return Facts.json(out);
    }

    private static double sales(Facts f, Facts.Station s, Facts.Oil o, LocalDate from, LocalDate to) {
        double t = 0;
        for (LocalDate x = from; !x.isAfter(to); x = x.plusDays(1)) t += f.sale(s, o, x);
        return t;
    }

    /** Month sales, month task and year to date per station x oil. */
    static String monthSale(Params p) {
        Facts f = Facts.get();
        YearMonth m = Facts.month(p.get("month"));
        LocalDate from = Facts.monthStart(m), to = Facts.monthEnd(m);
        JsonArray out = new JsonArray();
        if (!f.anyData(from, to)) return "[]";
        for (Facts.Station s : f.scope(p)) {
            for (Facts.Oil o : f.oils) {
                JsonObject row = new JsonObject();
                row.addProperty("Fin_Month", m.toString());
                row.addProperty("StationId", s.id);
                row.addProperty("RegionCode", s.region);
                row.addProperty("RegionName", s.regionName);
                row.addProperty("StationName", s.name);
                row.addProperty("OilCode", o.code);
                row.addProperty("OilName", o.name);
                row.addProperty("SaleNum", Facts.n(sales(f, s, o, from, to), 3));
                row.addProperty("TaskNum", Facts.n(f.monthTask(s, o, m), 3));
                row.addProperty("SaleNum_Year", Facts.n(sales(f, s, o, Facts.yearStart(m.getYear()), to), 3));
                out.add(row);
            }
        }
        return Facts.json(out);
    }

    /** One station's days of a business month per oil, with the month to date; rate = % of the whole day task. */
    static String monthDays(Params p) {
        Facts f = Facts.get();
        YearMonth m = Facts.month(p.get("month"));
        LocalDate from = Facts.monthStart(m), to = Facts.monthEnd(m);
        JsonArray out = new JsonArray();
        if (p.get("stationid").isEmpty()) return "[]";
        for (Facts.Station s : f.scope(p)) {
            double[] monthToDate = new double[f.oils.size()];
            double dayTask = 0;
            for (Facts.Oil o : f.oils) dayTask += f.dayTask(s, o);
            for (LocalDate x = from; !x.isAfter(to); x = x.plusDays(1)) {
                if (!f.has(s, x)) continue;
                for (int i = 0; i < f.oils.size(); i++) {
                    Facts.Oil o = f.oils.get(i);
                    double sale = f.sale(s, o, x), task = f.dayTask(s, o);
                    monthToDate[i] += sale;
                    JsonObject row = new JsonObject();
                    row.addProperty("RegionCode", s.region);
                    row.addProperty("RegionName", s.regionName);
                    row.addProperty("stationId", s.id);
                    row.addProperty("StationName", s.name);
                    row.addProperty("Day_Batch_Date", x.toString());
                    row.addProperty("OilCode", o.code);
                    row.addProperty("OilName", o.name);
                    row.addProperty("SaleNum", Facts.n(sale, 3));
                    row.addProperty("TaskNum", Facts.n(task, 3));
                    row.addProperty("TaskRate", Facts.n(dayTask > 0 ? sale * 100 / dayTask : 0, 2));
                    row.addProperty("SaleNum_Month", Facts.n(monthToDate[i], 3));
                    out.add(row);
                }
            }
        }
        return Facts.json(out);
    }

    /** Sales and task per business month x oil of a year: the scope's stations, or direct sales. */
    static String yearSale(Params p, boolean direct) {
        Facts f = Facts.get();
        int year = Integer.parseInt(p.get("year").trim());
        JsonArray out = new JsonArray();
        if (!f.comp.equals(p.get("comp")) || !f.anyData(Facts.yearStart(year), Facts.yearEnd(year))) return "[]";
        List<Facts.Station> scope = f.scope(p);
        for (int i = 1; i <= 12; i++) {
            YearMonth m = YearMonth.of(year, i);
            for (Facts.Oil o : f.oils) {
                double sale = 0, task = 0;
                if (direct) {
                    for (LocalDate x = Facts.monthStart(m); !x.isAfter(Facts.monthEnd(m)); x = x.plusDays(1))
                        sale += f.direct(o, x);
                    task = f.directMonthTask(o, m);
                } else {
                    for (Facts.Station s : scope) {
                        sale += sales(f, s, o, Facts.monthStart(m), Facts.monthEnd(m));
                        task += f.monthTask(s, o, m);
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("Fin_Month", m.toString());
                row.addProperty("OilCode", o.code);
                row.addProperty("OilName", o.name);
                row.addProperty("SaleNum", Facts.n(sale, 3));
                row.addProperty("TaskNum", Facts.n(task, 3));
                out.add(row);
            }
        }
        return Facts.json(out);
    }
}
