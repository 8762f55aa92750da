/*
 * Tests of the monthly sales ranking and a station's daily sales. They rebuild the expected table
 * rows from the server's own JSON and compare them with what the screens show. stations and days
 * total the figures for the chosen grade codes, and shown, num and ask come from TableTest. The
 * tests go from the home card to the ranking, then to one station's days, then to one day's
 * statistics, and they change the month and the grade filters along the way.
 */
package com.leo.ws_oil.sys.ui.month.sale;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ui.TableTest;
import com.leo.ws_oil.sys.ui.day.oileveryday.OilEveryDayActivity;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.statistics.StatisticsActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MonthSaleTest extends TableTest {

    /** The business month of the dashboard's day: from the 26th on, the next month. */
    static YearMonth month() {
        // The month rolls over on the 26th: a yesterday that falls on the 26th of March gives
        // April, and one on the 25th gives March.
        return YearMonth.from(yesterday().getDayOfMonth() >= 26 ? yesterday().plusMonths(1) : yesterday());
    }

    static String completion(BigDecimal sale, BigDecimal task) {
        // Rounded to two places before the point moves, then truncated: sale 45 over task 60 gives
        // 0.75, so "75"; a quotient of 0.756 becomes 0.76, so "76".
        return task.signum() == 0 ? "0" : sale.divide(task, 2, RoundingMode.HALF_UP).movePointRight(2).toBigInteger().toString();
    }

    /** Stations by month completion of the grades in use: sale, task, completion, year to date; then the total. */
    static List<String> stations(YearMonth m, List<Integer> codes) throws Exception {
        Map<String, BigDecimal[]> sums = new LinkedHashMap<>();
        for (JsonObject o : ask("WS_Oil.asmx/GetOilMonthSaleInfo_Level2", "comp=JT&regioncode=&stationid=&oilcode=&month=" + m)) {
            // A station gets its entry before the grade filter, so a station that sold only
            // unchosen grades still appears with zeros.
            BigDecimal[] s = sums.computeIfAbsent(o.get("StationName").getAsString(), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            if (!codes.contains(o.get("OilCode").getAsInt())) continue;
            s[0] = s[0].add(num(o, "SaleNum"));
            s[1] = s[1].add(num(o, "TaskNum"));
            s[2] = s[2].add(num(o, "SaleNum_Year"));
        }
        BigDecimal[] total = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (BigDecimal[] s : sums.values()) for (int i = 0; i < 3; i++) total[i] = total[i].add(s[i]);
        List<Map.Entry<String, BigDecimal[]>> ranked = new ArrayList<>(sums.entrySet());
        // Sorted by whole-percent completion, highest first; List.sort is stable, so ties keep the
        // order in which the server listed the stations.
        ranked.sort((x, y) -> Integer.parseInt(completion(y.getValue()[0], y.getValue()[1]))
                - Integer.parseInt(completion(x.getValue()[0], x.getValue()[1])));
        // The total row is appended after sorting, so it always comes last, and its completion
        // comes from the summed sale and task rather than from an average.
        ranked.add(new AbstractMap.SimpleEntry<>("合计", total));
        List<String> rows = new ArrayList<>(asList("站名称|月销量(吨)|月任务量(吨)|月完成率(%)|年累(吨)"));
        for (Map.Entry<String, BigDecimal[]> e : ranked) {
            BigDecimal[] s = e.getValue();
            rows.add(e.getKey() + "|" + shown(s[0]) + "|" + shown(s[1]) + "|" + completion(s[0], s[1]) + "|" + shown(s[2]));
        }
        return rows;
    }

    /** Sale over task, in percent at two places; 0 without a task. */
    static BigDecimal rate(BigDecimal sale, BigDecimal task) {
        // Unlike completion, this keeps two decimal places: sale 45 over task 60 gives 4500 / 60 =
        // 75.00.
        return task.signum() == 0 ? BigDecimal.ZERO : sale.multiply(BigDecimal.valueOf(100)).divide(task, 2, RoundingMode.HALF_UP);
    }

    /** One station's days of the month: sale, task, their rate, month to date; then the total. */
    static List<String> days(String station, YearMonth m, List<Integer> codes) throws Exception {
        Map<String, BigDecimal[]> sums = new LinkedHashMap<>();
        for (JsonObject o : ask("WS_Oil.asmx/GetOilMonthSaleInfo_Level3", "comp=JT&regioncode=&stationid=" + station + "&month=" + m + "&oilcode=")) {
            // Dropping the first five characters turns a value shaped yyyy-MM-dd into MM-dd, the
            // form of the day column; each day gets a row even when none of its grades is chosen.
            BigDecimal[] s = sums.computeIfAbsent(o.get("Day_Batch_Date").getAsString().substring(5), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            if (!codes.contains(o.get("OilCode").getAsInt())) continue;
            String[] fields = {"SaleNum", "TaskNum", "SaleNum_Month"};
            for (int i = 0; i < 3; i++) s[i] = s[i].add(num(o, fields[i]));
        }
        List<String> rows = new ArrayList<>(asList("日期|销量(吨)|任务量(吨)|完成率(%)|月累(吨)"));
        BigDecimal sale = BigDecimal.ZERO, task = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal[]> e : sums.entrySet()) {
            BigDecimal[] s = e.getValue();
            rows.add(e.getKey() + "|" + shown(s[0]) + "|" + shown(s[1]) + "|" + shown(rate(s[0], s[1])) + "|" + shown(s[2]));
            sale = sale.add(s[0]);
            task = task.add(s[1]);
        }
        // The total row has only four columns, with no month-to-date figure.
        rows.add("合计|" + shown(sale) + "|" + shown(task) + "|" + shown(rate(sale, task)));
        return rows;
    }

    @Test
    public void monthCardRanksStationsAndAStationOpensItsDays() throws Exception {
        HomeActivity home = home(APPROVED_IMEI);
        // This radio button narrows the grades to the three codes asserted below, which is also
        // why the array passed on has a single 1.
        home.findViewById(R.id.ninetwo_radioBtn).performClick();
        Activity a = open(home, R.id.oilMonth_SaleView);

        assertEquals("月度销售排行", text(a, R.id.bar_title));
        assertEquals(month().toString(), text(a, R.id.date_tv));
        List<Integer> grades = asList(77, 101, 103);
        assertRows(a, stations(month(), grades));
        // The left arrow moves one month back, and the days screen opened afterwards keeps that
        // month.
        arrow(a, R.id.left_date_image);
        assertEquals(month().minusMonths(1).toString(), text(a, R.id.date_tv));
        assertRows(a, stations(month().minusMonths(1), grades));

        // Row 0 is the header, so row 1 is the top-ranked station.
        String top = rows(a).get(1).split("\\|")[0];
        tap(a, top);
        Activity days = next();
        assertTrue(days instanceof OilEveryDayActivity);
        Bundle extras = days.getIntent().getExtras();
        assertEquals(top, extras.getString("stationName"));
        assertTrue(Arrays.equals(new int[]{0, 1, 0, 0}, extras.getIntArray("checkedArray")));
        assertEquals(top + "销量统计", text(days, R.id.bar_title));
        assertEquals(month().minusMonths(1).toString(), text(days, R.id.date_tv));
        assertRows(days, days(extras.getString("stationId"), month().minusMonths(1), grades));
    }

    @Test
    public void stationDaysFollowTheGradesAndADayOpensThatDaysSales() throws Exception {
        Activity month = open(home(APPROVED_IMEI), R.id.oilMonth_SaleView);
        assertRows(month, stations(month(), asList(77, 102, 101, 103)));
        tap(month, "东环加油站");
        Activity a = next();
        // 1003 is the station id that the tapped station's days are fetched with.
        List<String> rows = days("1003", month(), asList(77, 102, 101, 103));
        assertRows(a, rows);

        String day = rows.get(1).split("\\|")[0];
        tap(a, day);
        Activity sales = next();
        assertTrue(sales instanceof StatisticsActivity);
        assertEquals("OilSaleInfo", sales.getIntent().getStringExtra("type"));
        assertEquals("东环加油站销售统计", text(sales, R.id.bar_title));
        Calendar date = (Calendar) sales.getIntent().getSerializableExtra("date");
        assertTrue(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()).endsWith(day));

        // Each tap toggles a grade off, so two taps leave codes 77 and 102, and two more leave
        // none, where every day sums to zero.
        for (String grade : asList("98#", "95#")) tap(a, grade);
        assertRows(a, days("1003", month(), asList(77, 102)));
        for (String grade : asList("92#", "0#")) tap(a, grade);
        assertRows(a, days("1003", month(), asList()));
    }
}
